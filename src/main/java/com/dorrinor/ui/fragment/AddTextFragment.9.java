package com.dorrinor.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.dorrinor.R;
import com.dorrinor.core.constants.Constants;
import com.dorrinor.core.imageloader.GlideImageLoader;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.dorrinor.ui.stickerView.StickerViewImage;
import com.dorrinor.ui.stickerView.TextStickerView;
import com.dorrinor.ui.utils.FileUtils;
import com.xiaopo.flying.sticker.StickerView;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import imageload.LoadException;
import imagerequest.RequestListener;
import imagesource.DataSource;
import imagetarget.Target;

import app.advert.AdvertPrefs;
import ads.AdManager;
import premium.AdsHelper;
import app.sticker.DrawableSticker;
import app.sticker.Sticker;

import picker.ImagePicker;

import editor.EditListener;

import media.TokenParser;

import permissions.AppSettingsDialog;
import permissions.ColorPicker;

public class AddTextFragment extends BaseFragment implements View.OnClickListener, ColorPicker.ClickCallback, EditListener, View.OnTouchListener, RecyclerViewItemInterface {

    public static StickerView sticker_view;
    private EditText editMessage;
    private ImageView textStyle, textIncrease, textDecrease, backgroundColor, imageSticker, imageStickerRemove, textColor, imageFrameFirst, imageFrameSecond, imageFrameThird, imageFrameFourth, imageFrameFifth, imageFrameSixth, imageFrameSeventh, imageFrameEight, imageFrameNine, imageFrameTen, imageFrameElevan, imageFrame12, imageFrame13;
    public ImageView imageViewAddText;
    private CardView cardNext;
    private RelativeLayout frameToDownload, layoutSticker, cardCompanyLogo, cardSecondCompanyLogo, cardCompanyLogoFourth, cardCompanyLogoFifth, cardCompanyLogoSixth, cardCompanyLogoSeventh, cardCompanyLogoEight, cardCompanyLogoNine, cardCompanyLogoTen, cardCompanyLogoElevan, cardCompanyLogo12, cardCompanyLogo13, layoutFrameSecond;

    private static String selectedFrame = "10";
    private ImagePicker imagePicker;

    private SharedPreferences mysharedpreferences;

    private int mode = 0;
    public int startHeight;
    public int startWidth;
    public float scaleDifference;
    public RelativeLayout.LayoutParams params;
    private ArrayList<View> mViews;
    private StickerViewImage mCurrentViewLogoFirst, mCurrentViewLogoSecond, mCurrentViewLogoFourth, mCurrentViewLogoFifth, mCurrentViewLogoSixth, mCurrentViewLogoSeventh, mCurrentViewLogoEight;
    private TextStickerView mCurrentTextStickerViewFirst, mCurrentTextStickerViewSecond, mCurrentTextStickerViewFourth, mCurrentTextStickerViewFifth, mCurrentTextStickerViewSixth, mCurrentTextStickerViewSeventh, mCurrentTextStickerViewEight;
    private float oldDist = 1f;
    private float d = 0f;
    private float newRotation = 0f;
    public float dx = 0;
    public float dy = 0;
    public float x = 0;
    public float y = 0;
    public float angle = 0;
    private static int sizeProgress = 20;
    private String adRewardId;
    private int app_adShowStatus = 0;

    @Override
    public void onImagesChosen(List<TokenParser> images) {
        // Null, empty, or a null first entry ends here; only the first chosen image is used.
        if (images == null || images.size() <= 0 || images.get(0) == null)
            return;
        String imagePath = images.get(0).path;
        String paths = images.get(0).path;
        String titles = images.get(0).title;

        // The check is case-sensitive and matches ".png" anywhere in the path. PNG inputs ask
        // uCrop to write PNG so transparency survives; other inputs get uCrop's default format.
        if (imagePath.contains(".png")) {
            Bundle crop_options = new Bundle();
            crop_options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
            Uri image = Uri.parse(FileUtils.validateFileUrl(imagePath));

            // Output and input are the same Uri, so the cropped result replaces the picked file.
            Uri dest = Uri.parse(FileUtils.validateFileUrl(imagePath));

            Intent intent = new Intent();
            Bundle extras = new Bundle();
            extras.putParcelable("com.yalantis.ucrop.InputUri", image);
            extras.putParcelable("com.yalantis.ucrop.OutputUri", dest);
            extras.putAll(crop_options);
            intent.setClass(baseActivity, UCropActivity.class);
            intent.putExtras(extras);
            // Because the crop is started from the activity, the result arrives in the activity's
            // onActivityResult under request code 69, not in this fragment.
            baseActivity.startActivityForResult(intent, 69);
        } else {
            Uri image = Uri.parse(FileUtils.validateFileUrl(imagePath));
            Uri dest = Uri.parse(FileUtils.validateFileUrl(imagePath));
            Intent intent = new Intent();
            Bundle crop_options = new Bundle();
            crop_options.putParcelable("com.yalantis.ucrop.InputUri", image);
            crop_options.putParcelable("com.yalantis.ucrop.OutputUri", dest);
            intent.setClass(baseActivity, UCropActivity.class);
            intent.putExtras(crop_options);
            baseActivity.startActivityForResult(intent, 69);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog opens only for a permanent denial, since the system prompt will not
        // appear again.
        if (ColorPicker.somePermissionPermanentlyDenied(this, perms))
            new AppSettingsDialog.Builder(this).build().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ColorPicker.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // One finger drags the view; two fingers scale and rotate it.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        RelativeLayout layout = (RelativeLayout) v;
        // Masking strips the pointer index so the second finger's POINTER_DOWN and POINTER_UP
        // reach their cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // params is captured only on the first touch; the MOVE branch writes back into
                // this same object.
                params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
                startWidth = params.width;
                startHeight = params.height;
                // dx and dy hold the offset from the finger to the view's margins, so the grabbed
                // point stays under the finger. For example, leftMargin 100 and rawX 250 give dx
                // 150; moving to rawX 300 then sets leftMargin to 150.
                dx = event.getRawX() - params.leftMargin;
                dy = event.getRawY() - params.topMargin;
                mode = 1;
                break;
            case MotionEvent.ACTION_UP:
                break;
            // Lifting either finger stops all movement until a fresh ACTION_DOWN sets mode 1
            // again, so a leftover single finger does not jump the view.
            case MotionEvent.ACTION_POINTER_UP:
                mode = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Spreads of 10 px or less leave mode unchanged, which keeps the later division by
                // oldDist away from tiny values.
                if (oldDist > 10f)
                    mode = 2;
                d = rotation(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    x = event.getRawX();
                    y = event.getRawY();
                    params.leftMargin = (int) (x - dx);
                    params.topMargin = (int) (y - dy);
                    params.rightMargin = layoutSticker.getMeasuredWidth() - params.leftMargin + layout.getMeasuredWidth();
                    params.bottomMargin = layoutSticker.getMeasuredHeight() - params.topMargin + layout.getMeasuredHeight();
                    layout.setLayoutParams(params);
                } else if (mode == 2) {
                    if (event.getPointerCount() == 2) {
                        newRotation = rotation(event);
                        angle = newRotation - d;
                        x = event.getRawX();
                        y = event.getRawY();
                        float newDist = spacing(event);
                        if (newDist > 10f) {
                            // Scale is the current spread over the spread at the second finger's
                            // down, times the current scale: 200 / 100 × 1.0 gives 2.0.
                            float scale = newDist / oldDist * layout.getScaleX();
                            // Results of 0.6 or below are dropped, so pinching cannot shrink the
                            // view past that.
                            if (scale > 0.6) {
                                scaleDifference = scale;
                                layout.setScaleX(scale);
                                layout.setScaleY(scale);
                            }
                        }
                        // rotationBy adds to the present rotation, so only the angle gained since
                        // the second finger went down is applied.
                        layout.animate().rotationBy(angle).setDuration(0).setInterpolator(new LinearInterpolator()).start();
                        x = event.getRawX();
                        y = event.getRawY();
                        params.leftMargin = (int) ((x - dx) + scaleDifference);
                        params.topMargin = (int) ((y - dy) + scaleDifference);
                        params.rightMargin = layoutSticker.getMeasuredWidth() - params.leftMargin + layout.getMeasuredWidth();
                        params.bottomMargin = layoutSticker.getMeasuredHeight() - params.topMargin + layout.getMeasuredHeight();
                        layout.setLayoutParams(params);
                    }
                }
                break;
        }
        // Consuming every event keeps the rest of the gesture stream coming to this view.
        return true;
    }

    public void refreshGallery() {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.parse("file://" + Environment.getExternalStorageDirectory()));
        baseActivity.sendBroadcast(intent);
    }

    public void setImageSticker(Uri uri) {
        Bitmap bitmap = null;
        // A null uri adds nothing. A decode failure is logged and no sticker is added.
        if (uri != null) {
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
                Objects.toString(bitmap);
                Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                DrawableSticker sticker = new DrawableSticker(drawable);
                sticker.height = 0;
                sticker.width = 1;
                sticker.centerY = sticker_view.getWidth() * 0.5F - sticker.getWidth() / 2;
                sticker.centerX = sticker_view.getHeight() * 0.5F - sticker.getHeight2() / 2;
                // One above the current count puts the new sticker on top of the existing ones.
                sticker.zIndex = sticker_view.getStickerCount() + 1;
                sticker_view.OooO00o(sticker);
                sticker_view.OooOOO(sticker);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void pickImage() {
        // Chosen images come back through onImagesChosen because the listener is this fragment.
        // Only one image can be picked, and the camera is offered.
        imagePicker = new ImagePicker(this);
        imagePicker.showCamera = true;
        imagePicker.maxSize = 400;
        imagePicker.multiple = false;
        imagePicker.listener = this;
        imagePicker.start();
    }

    public void shareImage() {
        Constants.CHECK_DOWNLOAD = false;
        SessionManager.getInstance().setIsDownloadable(true);
        // Subscribers go straight to sharing; everyone else sees an interstitial first, and the
        // dispatcher continues afterwards.
        if (SessionManager.getInstance().getSubscription()) {
            redirectToShareScreen();
        } else {
            AdManager.getInstance(getContext()).showInterstitialByCountry(getActivity(), new FragmentActionDispatcherThree(this, 1));
        }
    }

    public void sharedata(File file, String packname) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            try {
                Intent shareintent = new Intent(Intent.ACTION_SEND);
                shareintent.setType("video/*");
                shareintent.setPackage(packname);
                shareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                shareintent.putExtra(Intent.EXTRA_TEXT, "Downlaod App :https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                startActivity(shareintent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "This App is not installed ", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            try {
                Uri photoURI = FileProvider.getUriForFile(getContext(), "com.brandemaker.dailypost.fileprovider", file);
                Intent shareintent = new Intent(Intent.ACTION_SEND);
                shareintent.setType("video/*");
                shareintent.setPackage(packname);
                shareintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareintent.putExtra(Intent.EXTRA_STREAM, photoURI);
                shareintent.putExtra(Intent.EXTRA_TEXT, "Downlaod App :https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                startActivity(shareintent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), "This App is not installed ", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        // The view fields are dereferenced below, so they must already be bound when this runs.
        mViews = new ArrayList<>();
        mCurrentViewLogoFirst = new StickerViewImage(getActivity());
        mCurrentViewLogoSecond = new StickerViewImage(getActivity());
        mCurrentViewLogoFourth = new StickerViewImage(getActivity());
        mCurrentViewLogoFifth = new StickerViewImage(getActivity());
        mCurrentViewLogoSixth = new StickerViewImage(getActivity());
        mCurrentViewLogoSeventh = new StickerViewImage(getActivity());
        mCurrentViewLogoEight = new StickerViewImage(getActivity());
        mCurrentTextStickerViewFirst = new TextStickerView(getActivity());
        mCurrentTextStickerViewSecond = new TextStickerView(getActivity());
        mCurrentTextStickerViewFourth = new TextStickerView(getActivity());
        mCurrentTextStickerViewFifth = new TextStickerView(getActivity());
        mCurrentTextStickerViewSixth = new TextStickerView(getActivity());
        mCurrentTextStickerViewSeventh = new TextStickerView(getActivity());
        mCurrentTextStickerViewEight = new TextStickerView(getActivity());
        // sizeProgress and selectedFrame are static and outlive the instance, so they are reset to
        // their defaults on every view creation.
        sizeProgress = 20;
        // Text-only mode shows the text tools and hides the image-sticker tools; otherwise only
        // the add-text button is shown.
        if (Constants.IS_ONLY_TEXT) {
            imageSticker.setVisibility(View.GONE);
            imageStickerRemove.setVisibility(View.GONE);
            imageViewAddText.setVisibility(View.GONE);
            editMessage.setVisibility(View.VISIBLE);
            textStyle.setVisibility(View.VISIBLE);
            textColor.setVisibility(View.VISIBLE);
            textIncrease.setVisibility(View.VISIBLE);
        } else {
            imageViewAddText.setVisibility(View.VISIBLE);
            editMessage.setVisibility(View.GONE);
            textStyle.setVisibility(View.GONE);
            textColor.setVisibility(View.GONE);
            textIncrease.setVisibility(View.GONE);
        }
        fillUI(true);
        layoutFrameSecond.setVisibility(View.VISIBLE);
        selectedFrame = "10";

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

        textStyle.setOnClickListener(this);
        textColor.setOnClickListener(this);
        backgroundColor.setOnClickListener(this);
        textIncrease.setOnClickListener(this);
        textDecrease.setOnClickListener(this);
        imageSticker.setOnClickListener(this);
        imageStickerRemove.setOnClickListener(this);

        frameToDownload.setOnClickListener(this);
        cardNext.setOnClickListener(this);
        imageViewAddText.setOnClickListener(this);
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
        cardCompanyLogo12.setOnTouchListener(this);
        doMessageTextTouch();
        doFontStyleList();
        doCustomImageUser();
        mysharedpreferences = baseActivity.getSharedPreferences(baseActivity.getPackageName(), Context.MODE_PRIVATE);
        // Missing keys fall back to 0 and an empty string.
        app_adShowStatus = mysharedpreferences.getInt("app_adShowStatus", 0);
        adRewardId = mysharedpreferences.getString("am_Reward1", "");
        // Of all the callbacks, only a sticker click has an effect: it opens the input dialog.
        sticker_view.Oooo0 = new StickerView.OooO00o() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
                showInputDialog1();
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
            }

            public void onStickerFlipped(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerTouchedDown(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerNotClicked() {
            }

            @Override
            public void onStickerTouchedUp(@NonNull Sticker sticker) {
            }
        };
    }

    public void showFullImage(final Activity activity, final File file) {
        final Dialog dialog = new Dialog(activity, R.style.AppTheme);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_full_image);
        // On Android's Dialog, passing true here also turns cancelable back on, so the
        // setCancelable(false) call above does not end up applying.
        dialog.setCanceledOnTouchOutside(true);
        ImageView imageViewClose = dialog.findViewById(R.id.iconClose);
        ImageView imageViewShare = dialog.findViewById(R.id.iconShare);
        ImageView imageViewFb = dialog.findViewById(R.id.imageViewFb);
        ImageView imageViewInsta = dialog.findViewById(R.id.imageViewInsta);
        ImageView imageViewWp = dialog.findViewById(R.id.imageViewWp);
        ImageView imageViewFull = dialog.findViewById(R.id.imageFull);
        ImageView imageViewHome = dialog.findViewById(R.id.imageViewHome);
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        // The native ad loads only for users who are not ad-free and when the stored "IsShowAds"
        // flag is exactly "yes".
        if (!AdsHelper.isAdFree() && AdvertPrefs.getAdvertString(getContext(),"IsShowAds").equals("yes")) {
            ViewGroup container = dialog.findViewById(R.id.native_banner);
            String adType = AdvertPrefs.getAdvertString(activity,"nativeAdsType");
            AdManager.getInstance(getContext()).selectNativeByCountry(container,adType);
        }
        // A null file or empty path leaves the full image empty, but the dialog still opens.
        if (file != null && !file.getAbsolutePath().isEmpty()) {
            GlideImageLoader imageLoader = new GlideImageLoader(getActivity());
            imageLoader.bindFileImage(imageViewFull, file.getAbsolutePath(), new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(LoadException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });
        }
        imageViewHome.setOnClickListener(new View.OnClickListener() {
            private void dismissAndFinish(Dialog dialog, Boolean adShown) {
                // The flag is cleared before finishing so later ad checks do not treat an
                // interstitial as still on screen.
                AdManager.interShowing = false;
                dialog.dismiss();
                baseActivity.finish();
            }

            @Override
            public void onClick(View v) {
                // Ad-free users leave at once; the others finish only after the interstitial
                // callback.
                if (AdsHelper.isAdFree()) {
                    dialog.dismiss();
                    baseActivity.finish();
                } else {
                    AdManager.getInstance(getContext()).showInterstitialByCountry(getActivity(), ()->this.dismissAndFinish(dialog, true));
                }
            }
        });
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdsHelper.isAdFree()) {
                    dialog.dismiss();
                } else {
                    AdManager.getInstance(getContext()).showInterstitialByCountry(getActivity(), new FragmentActionDispatcher(dialog));
                }
            }
        });
        imageViewWp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each social button shares to a fixed package; if it is absent, sharedata shows a
                // toast.
                sharedata(file, "com.whatsapp");

            }
        });
        imageViewFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedata(file, "com.facebook.katana");
            }
        });
        imageViewInsta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedata(file, "com.instagram.android");
            }
        });
        imageViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileUtils.mShare(file.getAbsolutePath(), dialog.getContext());
            }
        });

        // Every dismissal path, including the home and close buttons, ends in doExit.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                doExit();
            }
        });
        dialog.show();
    }

}
