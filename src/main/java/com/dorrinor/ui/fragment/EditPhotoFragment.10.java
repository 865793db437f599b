package com.dorrinor.ui.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.dorrinor.R;
import com.dorrinor.core.constants.Constants;
import com.dorrinor.core.pojo.ProductList;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.ui.adapter.RegistrationCallback;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.dorrinor.ui.stickerView.StickerViewImage;
import com.dorrinor.ui.stickerView.TextStickerView;
import com.dorrinor.ui.utils.FileUtils;
import com.xiaopo.flying.sticker.StickerView;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ads.AdManager;
import app.advert.AdvertPrefs;

import imagepicker.ImagePicker;

import pickercallback.EditListener;

import pickermodel.TokenParser;

import app.sticker.OooO0OO_2;

import o00o0OOO.o00O00OO_2;
import o00o0OOO.o00O00o0_2;

public class EditPhotoFragment extends BaseFragment implements View.OnClickListener , o00O00o0_2.OooO00o, EditListener,  View.OnTouchListener,RecyclerViewItemInterface {

    public static StickerView sticker_view;
    private ArrayList<View> mViews;

    private ImagePicker imagePicker;


    private ImageView btnPickImage;


    private ImageView textColor;


    private Button changeTheme;


    private ImageView textStyle;
    private ImageView textSize;



    private ImageView btnAddText;
    private ImageView cardNext;

    private ImageView imageFrameFirst;
    private ImageView imageFrameSecond;
    private ImageView imageFrameThird;
    private ImageView imageFrameFourth;
    private ImageView imageFrameFifth;
    private ImageView imageFrameSixth;
    private ImageView imageFrameSeventh;
    private ImageView imageFrameEight;
    private ImageView imageFrameNine;
    private ImageView imageFrameTen;
    private ImageView imageFrameElevan;
    private ImageView imageFrame13;
    private ImageView imageFrame12;

    private RelativeLayout cardCompanyLogo;
    public CardView cardView;
    private RelativeLayout cardSecondCompanyLogo;
    private RelativeLayout cardCompanyLogoFourth;
    private RelativeLayout cardCompanyLogoFifth;
    private RelativeLayout cardCompanyLogoSixth;
    private RelativeLayout cardCompanyLogoSeventh;
    private RelativeLayout cardCompanyLogoEight;
    private RelativeLayout cardCompanyLogoNine;
    private RelativeLayout cardCompanyLogoTen;
    private RelativeLayout cardCompanyLogoElevan;
    private RelativeLayout cardCompanyLogo13;
    private RelativeLayout cardCompanyLogo12;
    private int selectedPos;


    private static String selectedFrame = "10";


    private StickerViewImage mCurrentViewLogoFirst;
    private StickerViewImage mCurrentViewLogoSecond;
    private StickerViewImage mCurrentViewLogoFourth;
    private StickerViewImage mCurrentViewLogoFifth;
    private StickerViewImage mCurrentViewLogoSixth;
    private StickerViewImage mCurrentViewLogoSeventh;
    private StickerViewImage mCurrentViewLogoEight;
    private StickerViewImage mCurrentViewLogoNine;
    private TextStickerView mCurrentTextStickerViewNine;
    private StickerViewImage mCurrentViewLogoTen;
    private TextStickerView mCurrentTextStickerViewTen;
    private StickerViewImage mCurrentViewLogoElevan;
    private TextStickerView mCurrentTextStickerViewElevan;
    private StickerViewImage mCurrentViewLogo13;
    private TextStickerView mCurrentTextStickerView13;
    private StickerViewImage mCurrentViewLogo12;
    private TextStickerView mCurrentTextStickerView12;
    private TextStickerView mCurrentTextStickerViewFirst;
    private TextStickerView mCurrentTextStickerViewSecond;
    private TextStickerView mCurrentTextStickerViewFourth;
    private TextStickerView mCurrentTextStickerViewFifth;
    private TextStickerView mCurrentTextStickerViewSixth;
    private TextStickerView mCurrentTextStickerViewSeventh;
    private TextStickerView mCurrentTextStickerViewEight;

    @Override
    public void onImagesChosen(List<TokenParser> d) {
        // Send the first chosen image to the crop screen
        if(d!=null && d.size()>0 && d.get(0)!=null) {

            String finalPath = d.get(0).filePath;

            // This is a case-sensitive substring test anywhere in the path, so a ".PNG" file takes
            // the other branch and uCrop's default output format.
            if (finalPath.contains(".png")) {

                // keep PNG output for PNG input
                Bundle b1 = new Bundle();
                b1.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
                Uri resultUri1 = Uri.parse(FileUtils.validateFileUrl(finalPath));
                // Input and output URIs are the same, so the cropped result overwrites the picked
                // file. The result goes to baseActivity with request code 69, not to this
                // fragment.
                Uri destinationUri = Uri.parse(FileUtils.validateFileUrl(finalPath));

                Intent intent1 = new Intent();
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("com.yalantis.ucrop.InputUri", resultUri1);
                bundle1.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
                bundle1.putAll(b1);

                intent1.setClass(baseActivity,UCropActivity.class);
                intent1.putExtras(bundle1);

                baseActivity.startActivityForResult(intent1, 69);


            } else {


                Uri resultUri = Uri.parse(FileUtils.validateFileUrl(finalPath));
                Uri destinationUri = Uri.parse(FileUtils.validateFileUrl(finalPath));

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("com.yalantis.ucrop.InputUri", resultUri);
                bundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);


                intent.setClass(baseActivity,UCropActivity.class);
                intent.putExtras(bundle);

                baseActivity.startActivityForResult(intent, 69);

            }

        }

    }
    private LinearLayout layoutAdd;
    private RelativeLayout frameToDownload;
    private RelativeLayout layoutFrameSecond;




    private int mode = 0;

    private float oldDist = 1f;

    private float d = 0f;
    private float newRotation = 0f;
    private RelativeLayout layoutSticker;
    public float dx = 0, dy = 0, x = 0, y = 0, angle = 0;
    public RelativeLayout.LayoutParams params;
    public float scaleDifference;
    public int startWidth, startHeight;
    public ImageView imageViewMove;
    private ArrayList<ProductList> productLists=new ArrayList<>();
    private int selectedPosition;
    private static int sizeProgress=20;


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {


    if (o00O00o0_2.OooO0Oo(this, perms)) {
            new o00O00OO_2
                    .OooO0O0_2(this)
                    .OooO00o()
                    .OooO0O0();
        }

    }




    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        o00O00o0_2.OooO0O0(requestCode, permissions, grantResults, this);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        RelativeLayout layoutDrag = (RelativeLayout) v;


        // Masking drops the pointer index, so a second, third or later finger all match
        // ACTION_POINTER_DOWN.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {


            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event); // calculates the distance between the two touch points
                // Minimal distance between both the fingers

                if (oldDist > 10f) {
                    // mode 0 is idle, 1 is a one-finger drag and 2 is pinch/rotate. Fingers closer
                    // than 10px never enter mode 2, which keeps newDist / oldDist away from a
                    // near-zero divisor.
                    mode = 2;
                }
                // d is set only here, so each move's angle is measured from the finger angle at
                // the moment the second finger went down.
                d = rotation(event); // calculates the angle between the two fingers

                break;


            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger ends all gestures; dragging does not resume until the next
                // ACTION_DOWN.
                mode = 0;
                break;


            case MotionEvent.ACTION_DOWN:
                // params is captured only on ACTION_DOWN, and ACTION_MOVE writes into it, so a
                // move must always follow a down on the same view.
                params = (RelativeLayout.LayoutParams) layoutDrag.getLayoutParams();
                startWidth = params.width;
                startHeight = params.height;


                dx = event.getRawX() - params.leftMargin;
                dy = event.getRawY() - params.topMargin;
                mode = 1;
                break;


            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    x = event.getRawX();
                    y = event.getRawY();
                    int nwX = (int) (event.getRawX() - dx);
                    int nwY = (int) (event.getRawY() - dy);
                    params.leftMargin = nwX;
                    params.topMargin = nwY;


                    params.rightMargin = layoutSticker.getMeasuredWidth() - params.leftMargin + layoutDrag.getMeasuredWidth();

                    params.bottomMargin = layoutSticker.getMeasuredHeight() - params.topMargin + layoutDrag.getMeasuredHeight();

                    layoutDrag.setLayoutParams(params);

                    break;

                } else if (mode == 2) {
                    if (event.getPointerCount() == 2) // 2 fingers only(including the first one)
                    {
                        // FOR ROTATION

                        newRotation = rotation(event);
                        angle = newRotation - d;

                        x = event.getRawX();
                        y = event.getRawY();

                        // CALCULATE SPACING
                        float newDist = spacing(event);
                        if (newDist > 10f) {


                            // The scale is relative to the view's current scale. For example,
                            // fingers going from 100px to 150px apart at scaleX 1.0 give 1.5.
                            float scale = (newDist / oldDist) * layoutDrag.getScaleX(); // new scale relative to the current one
                            // Scales of 0.6 or below are ignored, so the view never shrinks past
                            // that floor.
                            if (scale > 0.6) {

                                scaleDifference = scale;
                                layoutDrag.setScaleX(scale);
                                layoutDrag.setScaleY(scale);

                            }


                        }


                        layoutDrag.animate().rotationBy(angle).setDuration(0).setInterpolator(new LinearInterpolator()).start(); // rotating the view

                        x = event.getRawX();
                        y = event.getRawY();

                        int nwX = (int) (event.getRawX() - dx + scaleDifference);
                        int nwY = (int) (event.getRawY() - dy + scaleDifference);
                        params.leftMargin = nwX;
                        params.topMargin = nwY;

                        params.rightMargin = layoutSticker.getMeasuredWidth() - params.leftMargin + layoutDrag.getMeasuredWidth();
                        params.bottomMargin = layoutSticker.getMeasuredHeight() - params.topMargin + layoutDrag.getMeasuredHeight();

                        layoutDrag.setLayoutParams(params);

                    }
                }


                break;
        }

        // Consuming every event keeps MOVE and UP events coming to this listener after DOWN.
        return true;
    }




    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onViewCreated(@NonNull View root, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);




        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // permitAll lets disk and network calls run on the main thread for this process without a
        // StrictMode penalty.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Ads appear only for non-subscribers when both stored flags equal "yes". equals is called
        // on the returned strings, so they must not be null.
        if (!SessionManager.getInstance().getSubscription() && AdvertPrefs.getAdvertString(getContext(), "IsShowAds").equals("yes") && AdvertPrefs.getAdvertString(getContext(), "isBanner").equals("yes")) {

            AdManager.getInstance(getContext()).selectBannerByCountry(
                    (ViewGroup) root.findViewById(R.id.native_banner)
            );
        }
        mViews = new ArrayList<>();
        mCurrentViewLogoFirst = new StickerViewImage(getActivity());
          mCurrentViewLogoSecond = new StickerViewImage(getActivity());
         mCurrentViewLogoFourth = new StickerViewImage(getActivity());
         mCurrentViewLogoFifth = new StickerViewImage(getActivity());
         mCurrentViewLogoSixth = new StickerViewImage(getActivity());
         mCurrentViewLogoSeventh = new StickerViewImage(getActivity());
         mCurrentViewLogoEight = new StickerViewImage(getActivity());
         mCurrentViewLogoNine = new StickerViewImage(getActivity());
        mCurrentTextStickerViewNine = new TextStickerView(getActivity());
        mCurrentViewLogoTen = new StickerViewImage(getActivity());
        mCurrentTextStickerViewTen = new TextStickerView(getActivity());
        mCurrentViewLogoElevan = new StickerViewImage(getActivity());
        mCurrentTextStickerViewElevan = new TextStickerView(getActivity());
        mCurrentViewLogo13 = new StickerViewImage(getActivity());
         mCurrentTextStickerView13 = new TextStickerView(getActivity());
        mCurrentTextStickerViewFirst = new TextStickerView(getActivity());
        mCurrentTextStickerViewSecond = new TextStickerView(getActivity());
       mCurrentTextStickerViewFourth = new TextStickerView(getActivity());
        mCurrentTextStickerViewFifth = new TextStickerView(getActivity());
        mCurrentTextStickerViewSixth = new TextStickerView(getActivity());
       mCurrentTextStickerViewSeventh = new TextStickerView(getActivity());
        mCurrentTextStickerViewEight = new TextStickerView(getActivity());
        mCurrentViewLogo12 = new StickerViewImage(getActivity());
        mCurrentTextStickerView12 = new TextStickerView(getActivity());

        // The static fields sizeProgress and selectedFrame are shared by every instance, so they
        // are reset each time the view is created.
        sizeProgress=20;










        if (Constants.IS_GREETINGS) {
            layoutAdd.setVisibility(View.VISIBLE);
        } else {
            layoutAdd.setVisibility(View.GONE);
        }
        populateImageAdapter(selectedPosition);

        fillUI(true);


        layoutFrameSecond.setVisibility(View.VISIBLE);
        selectedFrame="10";


        imageFrameFirst.setOnClickListener(this);
        imageFrameSecond.setOnClickListener(this);
        imageFrameThird.setOnClickListener(this);
        imageFrameFourth.setOnClickListener(this);
        imageFrameFifth.setOnClickListener(this);
        imageFrameSixth.setOnClickListener(this);
        imageFrameSeventh.setOnClickListener(this);
        imageFrameEight.setOnClickListener(this);
        imageFrameNine.setOnClickListener(this);
        imageFrameTen.setOnClickListener(this);
        imageFrameElevan.setOnClickListener(this);
        imageFrame13.setOnClickListener(this);
        imageFrame12.setOnClickListener(this);
        btnPickImage.setOnClickListener(this);
        btnAddText.setOnClickListener(this);
        textColor.setOnClickListener(this);
        textStyle.setOnClickListener(this);
        textSize.setOnClickListener(this);
        frameToDownload.setOnClickListener(this);
        cardNext.setOnClickListener(this);
        changeTheme.setOnClickListener(this);

        cardCompanyLogo.setOnTouchListener(this);
        cardSecondCompanyLogo.setOnTouchListener(this);
        cardCompanyLogoFourth.setOnTouchListener(this);
        cardCompanyLogoFifth.setOnTouchListener(this);
        cardCompanyLogoSixth.setOnTouchListener(this);
        cardCompanyLogoSeventh.setOnTouchListener(this);
        cardCompanyLogoEight.setOnTouchListener(this);
        cardCompanyLogoNine.setOnTouchListener(this);
        cardCompanyLogoTen.setOnTouchListener(this);
        cardCompanyLogoElevan.setOnTouchListener(this);
        cardCompanyLogo13.setOnTouchListener(this);
        // cardView and frameToDownload use their own listeners. All the logo cards share onTouch
        // here.
        cardView.setOnTouchListener(TouchDispatcher.EDIT_PHOTO);
        frameToDownload.setOnTouchListener(new FrameTouchListener());
        cardCompanyLogo12.setOnTouchListener(this);
        imageViewMove.setOnTouchListener(onTouchListener());
        doMessageTextTouch();
        doFontStyleList();
        doCustomImageUser();


        // Of the sticker callbacks, only a click does anything: it opens the input dialog.
        sticker_view.Oooo0 = new StickerView.OooO00o() {
            @Override
            public void onStickerAdded(@NonNull OooO0OO_2 sticker) {
            }

            @Override
            public void onStickerClicked(@NonNull OooO0OO_2 sticker) {

                showInputDialog1();
            }

            @Override
            public void onStickerDeleted(@NonNull OooO0OO_2 sticker) {

            }

            @Override
            public void onStickerDragFinished(@NonNull OooO0OO_2 sticker) {

            }

            @Override
            public void onStickerZoomFinished(@NonNull OooO0OO_2 sticker) {

            }

            public void onStickerFlipped(@NonNull OooO0OO_2 sticker) {
            }

            @Override
            public void onStickerTouchedDown(@NonNull OooO0OO_2 sticker) {
            }

            @Override
            public void onStickerTouchedUp(@NonNull OooO0OO_2 sticker) {
            }

            @Override
            public void onStickerDoubleTapped(@NonNull OooO0OO_2 sticker) {
            }

            @Override
            public void onStickerNotClicked() {

            }
        };
    }


    public void pickImage() {
        //Launch the image picker
        imagePicker = new ImagePicker(this);
        // Single selection, so onImagesChosen receives at most one item, through the callback set
        // below.
        imagePicker.maxSize = 400;
        //Set if crop is required
        imagePicker.cropEnabled = true;

        imagePicker.multiple = false;
        //Set the callback
        imagePicker.callback = this;

        //Start
        imagePicker.start();
    }


    public void refreshGallery() {
        Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan request covers the whole external storage root, not one file.
        i.setData(Uri.parse("file://" + Environment.getExternalStorageDirectory()));
        baseActivity.sendBroadcast(i);
    }




    public void shareImage() {

        // The return value is discarded, but the call still throws IndexOutOfBoundsException if
        // productLists has no entry at selectedPos.
        productLists.get(selectedPos).getFrameType();

        // subscribers share directly, others see an interstitial first
        if (SessionManager.getInstance().getSubscription()) {

            redirectToShareScreen();
        } else{

            AdManager.getInstance(getContext()).showInterstitialByCountry(getActivity(),new RegistrationCallback(this,4));
        }
    }

    public void sharedata(File file, String packageName) {


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/*");

                // setPackage limits the share to one app. If that app is missing,
                // ActivityNotFoundException is thrown and shown as a toast.
                share.setPackage(packageName);
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                // getActivity() must be non-null here, so this may only run while the fragment is
                // attached.
                share.putExtra(Intent.EXTRA_TEXT, "Downlaod App :" + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                startActivity(share);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "This App is not installed ", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {


            try {
                // from Android N on, the file is shared through a content URI
                Uri photoURI = FileProvider.getUriForFile(getContext(), "com.brandemaker.dailypost.fileprovider", file);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/*");

                share.setPackage(packageName);
                // Without this flag the receiving app cannot open the content URI.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, photoURI);
                share.putExtra(Intent.EXTRA_TEXT, "Downlaod App :" + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());


                startActivity(share);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "This App is not installed ", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }


        }


    }
}
