package com.dorrinor.ui.fragment;
import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinor.R;
import com.dorrinor.core.constants.Constants;
import com.dorrinor.core.imageloader.GlideImageLoader;
import com.dorrinor.core.pojo.CustomFrameList;
import com.dorrinor.core.pojo.ProductList;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.ui.adapter.UserImageAdapter;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.dorrinor.ui.stickerView.StickerViewImage;
import com.dorrinor.ui.stickerView.TextStickerView;
import com.dorrinor.ui.stickerView.TextStickerViewNew;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.xiaopo.flying.sticker.StickerView;
import java.util.ArrayList;
import java.util.List;

import editor.EditListener;
import executor.LoadExecutors;
import failure.LoadException;
import json.Gson;
import permissions.ColorPicker;
import permissions.PermissionGranted;
import reflect.TypeToken;
import request.ImageLoadListener;
import request.ResultTarget;
import source.DataOrigin;
import app.sticker.TextSticker;
import target.LoadTarget;

public class EditPhotoFragment extends BaseFragment implements View.OnClickListener, ColorPicker.ClickCallback, EditListener, View.OnTouchListener, RecyclerViewItemInterface {
    public static StickerView sticker_view;
    public static TextStickerViewNew mTextStickerView;
    public ImageView userCustomImage;
    public UserImageAdapter userImageAdapter;
    public RecyclerView rvUserImage;
    private static final int RC_STORAGE_PERMISSION = 123;
    /**
     * The default "10" matches none of the "1" to "8" cases in ShowFrames, and it goes into saved
     * file names until a frame is chosen. Being static, it carries over to later instances.
     */
    private static String selectedFrame = "10";
    /**
     * These static flags are shared by every instance of the fragment and decide what
     * checkForExternalStorage does once permission is held.
     */
    private static boolean isDownload = true, isShare;
    public RelativeLayout defaultFrame;
    private com.dorrinor.ui.stickerView.StickerView mCurrentView;
    private ImageView imageBackground;
    private RelativeLayout frameToDownload, relative;

    private ImageView imageFacebookCommon, imageInstaCommon, imageWhatsAppCommon, imageTwitterCommon, imagePintRestCommon, imageYouTubeCommon;
    private ArrayList<ProductList> productLists = new ArrayList<>();
    private ArrayList<CustomFrameList> customFrameLists = new ArrayList<>();
    private EditText editMessage;
    private int selectedPos;
    private List<TextStickerViewNew> mTextList = new ArrayList<>();

    /**
     * Returns false if any argument is null or empty, otherwise true only when all match ignoring
     * case; ("a", "A") is true, ("a", "") is false, and no arguments at all is true.
     */
    public static boolean isEquals(String... strings) {
        String last = null;
        for (int i = 0; i < strings.length; i++) {
            String s = strings[i];
            if (TextUtils.isEmpty(s))
                return false;
            if (last != null && last.equalsIgnoreCase(s) == false)
                return false;
            last = s;
        }
        return true;
    }

    @PermissionGranted(RC_STORAGE_PERMISSION)
    private void checkForExternalStorage() {
        String[] perms = new String[]{Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        String[] perms1 = new String[]{Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS};
        // Android 13 (TIRAMISU) splits storage access into READ_MEDIA_IMAGES and READ_MEDIA_VIDEO
        // and makes POST_NOTIFICATIONS a runtime permission, so each API range checks its own set
        // and must request that same set.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (getActivity() != null) {
                if (ColorPicker.hasPermissions(getActivity(), perms1)) {
                    // isDownload is checked before isShare, so if both are set the image is
                    // downloaded; if neither is set the image-source dialog opens instead.
                    if (isDownload) {
                        if (editMessage.getText().toString().trim().isEmpty() || (editMessage.getText().toString().trim() == null)) {
                            // An empty message would otherwise show its hint in the captured
                            // image, so the hint is blanked before capture and restored after the
                            // store call.
                            editMessage.setHint("");
                        }
                        frameToDownload.setDrawingCacheEnabled(true);
                        // Transparent areas of the frame come out white in the saved bitmap
                        // instead of transparent.
                        frameToDownload.setDrawingCacheBackgroundColor(Color.WHITE);
                        // The file name is the short app name, then the product id, then
                        // selectedFrame; for example "BP" + "42" + "10" gives "BP4210".
                        // productLists must hold an entry at selectedPos, or get() throws.
                        store(Bitmap.createBitmap(frameToDownload.getDrawingCache()), baseActivity.getResources().getString(R.string.app_name_short) + productLists.get(selectedPos).getId() + selectedFrame, Constants.DOWNLOAD_PATH, true);
                        editMessage.setCursorVisible(true);
                        editMessage.setHint(baseActivity.getResources().getString(R.string.ip_type_message));
                    }  else if (isShare) {

                        if (editMessage.getText().toString().trim().isEmpty() || (editMessage.getText().toString().trim() == null)) {
                            editMessage.setHint("");
                        }
                        frameToDownload.setDrawingCacheEnabled(true);
                        frameToDownload.setDrawingCacheBackgroundColor(Color.WHITE);
                        store(Bitmap.createBitmap(frameToDownload.getDrawingCache()), baseActivity.getResources().getString(R.string.app_name_short) + productLists.get(selectedPos).getId() + selectedFrame, Constants.DOWNLOAD_PATH, false);
                        editMessage.setCursorVisible(true);
                        editMessage.setHint(baseActivity.getResources().getString(R.string.ip_type_message));
                    } else {
                        showOptionListDialog();
                    }
                } else {
                    ColorPicker.requestPermissions(this, getString(R.string.permission_storage), RC_STORAGE_PERMISSION, perms1);
                }
            }
        } else {
            if (getActivity() != null) {
                if (ColorPicker.hasPermissions(getActivity(), perms)) {
                    if (isDownload) {
                        if (editMessage.getText().toString().trim().isEmpty() || (editMessage.getText().toString().trim() == null)) {
                            editMessage.setHint("");
                        }
                        frameToDownload.setDrawingCacheEnabled(true);
                        frameToDownload.setDrawingCacheBackgroundColor(Color.WHITE);
                        store(Bitmap.createBitmap(frameToDownload.getDrawingCache()), baseActivity.getResources().getString(R.string.app_name_short) + productLists.get(selectedPos).getId() + selectedFrame, Constants.DOWNLOAD_PATH, true);
                        editMessage.setCursorVisible(true);
                        editMessage.setHint(baseActivity.getResources().getString(R.string.ip_type_message));
                    }  else if (isShare) {
                        if (editMessage.getText().toString().trim().isEmpty() || (editMessage.getText().toString().trim() == null)) {
                            editMessage.setHint("");
                        }
                        frameToDownload.setDrawingCacheEnabled(true);
                        frameToDownload.setDrawingCacheBackgroundColor(Color.WHITE);
                        store(Bitmap.createBitmap(frameToDownload.getDrawingCache()), baseActivity.getResources().getString(R.string.app_name_short) + productLists.get(selectedPos).getId() + selectedFrame, Constants.DOWNLOAD_PATH, false);
                        editMessage.setCursorVisible(true);
                        editMessage.setHint(baseActivity.getResources().getString(R.string.ip_type_message));

                    } else {
                        showOptionListDialog();
                    }
                } else {
                    ColorPicker.requestPermissions(this, getString(R.string.permission_storage), RC_STORAGE_PERMISSION, perms);
                }
            }
        }
    }

    private void handleDownloadResult(Boolean isShow) {
        // The interstitial flag is cleared before leaving the screen whatever isShow holds.
        ads.AdManager.interShowing = false;
        redirectToDownloadScreen();
    }

    private void handleShareResult(Boolean isShow) {
        ads.AdManager.interShowing = false;
        redirectToShareScreen();
    }

    public void ShowFrames(String s, View frameView, View frameView1, View frameView2, View frameView3, View frameView4, View frameView5, View frameView6, View frameView7) {
        fillUI(false);
        // selectedFrame is set even when s matches no case, so an unknown value shows no frame but
        // still changes the file name.
        selectedFrame = s;
        if ("1".equals(s)) {
            frameView.setVisibility(View.VISIBLE);
        } else if ("2".equals(s)) {
            frameView1.setVisibility(View.VISIBLE);
        } else if ("3".equals(s)) {
            frameView2.setVisibility(View.VISIBLE);
        } else if ("4".equals(s)) {
            frameView3.setVisibility(View.VISIBLE);
        } else if ("5".equals(s)) {
            frameView4.setVisibility(View.VISIBLE);
        } else if ("6".equals(s)) {
            frameView5.setVisibility(View.VISIBLE);
        } else if ("7".equals(s)) {
            frameView6.setVisibility(View.VISIBLE);
        } else if ("8".equals(s)) {
            frameView7.setVisibility(View.VISIBLE);
        }

    }



    private void createTextStickView() {
        mTextStickerView = new TextStickerViewNew(baseActivity,null);
        // Every text sticker is kept in mTextList and becomes the static mTextStickerView,
        // replacing the previous one.
        mTextList.add(mTextStickerView);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mTextStickerView.setLayoutParams(lp);
        relative.addView(mTextStickerView);


        showInputDialog(mTextStickerView);
    }


    private void createTextStickView1(RelativeLayout relativeLayout) {
        mTextStickerView = new TextStickerViewNew(baseActivity,null);
        mTextList.add(mTextStickerView);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mTextStickerView.setLayoutParams(lp);
        relativeLayout.addView(mTextStickerView,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));



        showInputDialog(mTextStickerView);
    }

    /**
     * This method provides the current in edit Text Sticker.
     *
     * @return the current in edit text.
     */
    public static TextSticker currentTextSticker() {
        // Returns null when nothing is selected or the selection is not a text sticker, so callers
        // must check the result.
        if (sticker_view != null && sticker_view.getCurrentSticker() instanceof TextSticker) {
            return (TextSticker) sticker_view.getCurrentSticker();
        } else {
            return null;
        }
    }


    private void doCustomImageUser() {
        Gson gson = new Gson();
        final String selectedUserFrame = SessionManager.getInstance().getKeyCustomFrameCategory();

        // Parsed frames are appended to customFrameLists rather than replacing it, so each call
        // adds the stored frames again. An empty stored value adds nothing, but the adapter is
        // still built.
        if (!selectedUserFrame.isEmpty()) {
            customFrameLists.addAll(gson.fromJson(selectedUserFrame, new TypeToken<ArrayList<CustomFrameList>>() {
            }.getType()));
        }

        populateAdapter();

    }


    /**
     * The width is forced to the screen width and the height is left unbounded, so the view takes
     * its natural height; on a 1080-pixel-wide screen the bitmap is 1080 by the measured height,
     * at 4 bytes per pixel.
     */
    private Bitmap loadBitmapFromView(Context context, View v) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY);
        v.measure(measuredWidth, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The view must be laid out at the origin after measuring, or draw() would use its old
        // bounds.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(returnedBitmap);
        v.draw(c);
        return returnedBitmap;
    }

    public static void onFontChange(Typeface font) {
        TextSticker currentSticker = currentTextSticker();
        if (currentSticker != null) {
            currentSticker.textPaint.setTypeface(font);
            // The text is refitted after the typeface changes because glyph widths depend on the
            // font.
            currentSticker.fitTextToBounds();
            sticker_view.OooOO0o(currentSticker);
            sticker_view.invalidate();
        }
    }

    /**
     * When the fragment is detached, no layout manager or adapter is set.
     */
    private void populateAdapter() {

        if(getActivity() != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            rvUserImage.setLayoutManager(linearLayoutManager);
            // The list's size does not change with its contents, so RecyclerView skips relayout of
            // itself on item changes.
            rvUserImage.setHasFixedSize(true);
            userImageAdapter = new UserImageAdapter(getActivity(), customFrameLists);
            rvUserImage.setAdapter(userImageAdapter);
            rvUserImage.setNestedScrollingEnabled(false);
            userImageAdapter.setRecyclerViewItemInterface(this);
        }
    }

    private void populateImageAdapter(int selectedPos) {
        // This position is kept for the file name built when the image is saved.
        this.selectedPos = selectedPos;

        String selectedURL = productLists.get(selectedPos).getImage();

        // A null or empty URL leaves the current background as it is.
        if (selectedURL != null && !selectedURL.isEmpty()) {
            //load umage into imageView using glide
            Glide.with(baseActivity).load(selectedURL).OooOO0().OooO0o().into(imageBackground);
        }
    }

    @Override
    public void OnItemClick(int pos, Object obj) {
        // Only CustomFrameList items are handled; they hide the social icons and the default frame
        // and show the user's image in their place.
        if (obj != null) {
            if (obj instanceof CustomFrameList) {

                imageFacebookCommon.setVisibility(View.GONE);
                imageInstaCommon.setVisibility(View.GONE);
                imageWhatsAppCommon.setVisibility(View.GONE);
                imageTwitterCommon.setVisibility(View.GONE);
                imagePintRestCommon.setVisibility(View.GONE);
                imageYouTubeCommon.setVisibility(View.GONE);
                defaultFrame.setVisibility(View.GONE);
                userCustomImage.setVisibility(View.VISIBLE);

                setImage(((CustomFrameList) obj).getImage(), userCustomImage);
            }
        }
    }

    private void setImage(String path, ImageView imageView) {
        // A null or empty path loads nothing and leaves the view unchanged.
        if (path != null && !path.isEmpty()) {
            new GlideImageLoader(getActivity()).bindImage(imageView, path, new ImageLoadListener<Drawable>() {
                @Override
                public boolean onLoadFailed(LoadException glideException, Object o, LoadTarget<Drawable> target, boolean b) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object o, LoadTarget<Drawable> target, DataOrigin dataSource, boolean b){
                    return false;
                }
            });
        }
    }

    private void setLogoSticker(String logoUrl, RelativeLayout view, StickerViewImage sticker){
        // A null URL skips the load; an empty one is still requested.
        if (logoUrl != null){
            RequestBuilder<Bitmap> builder =
                    Glide.with(baseActivity).asBitmap().load(logoUrl)
                            .OooOoo0(new ImageLoadListener<Bitmap>() {
                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, LoadTarget<Bitmap> target, DataOrigin dataSource, boolean isFirstResource) {
                                    // The logo sticker is added only when the bitmap loads; on
                                    // failure nothing is added.
                                    addStickerViewLogo(resource, view , sticker);
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(LoadException e, Object model, LoadTarget<Bitmap> target, boolean isFirstResource) {
                                    return false;
                                }
                            });

            // the same target also receives the request's callbacks
            ResultTarget<Bitmap> resultTarget = new ResultTarget<>();
            builder.into(resultTarget, resultTarget, builder, LoadExecutors.CALLBACK_EXECUTOR);
        }
    }


    /**
     * In this method we redirect user to google play store for rating.
     */
    private void rateUs() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // getActivity() must be non-null here, so the fragment has to be attached.
        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName()));
        startActivity(intent);
    }
    private void showOptionListDialog() {

        final CharSequence[] items = {getString(R.string.dialog_capture_img), getString(R.string.dialog_choose_img), "Cancel"};

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
        builder.setTitle(getString(R.string.dialog_select_img_title));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int item) {

                // Dispatch compares labels, so the two resource strings and "Cancel" must all
                // differ; if two were equal, the first branch would always win.
                if (items[item].equals(getString(R.string.dialog_capture_img))) {

                    takePicture();

                } else if (items[item].equals(getString(R.string.dialog_choose_img))) {

                    pickImage();

                } else if (items[item].equals("Cancel")) {
                    dialogInterface.dismiss();
                }
            }
        });
        builder.show();
    }


    private void redirectToDownloadScreen() {
        // Constants.CHECK_DOWNLOAD is global and keeps this value after the method returns; the
        // share path sets it to false.
        Constants.CHECK_DOWNLOAD = true;
        SessionManager.getInstance().setIsDownloadable(true);
        sticker_view.OooOOO0(true);
        if (Constants.CHECK_DOWNLOAD) {
            downloadImageFinal(false, true);
        } else {
            downloadImageFinal(true, false);
        }
    }

    private void redirectToShareScreen() {
        Constants.CHECK_DOWNLOAD = false;
        SessionManager.getInstance().setIsDownloadable(true);
        if (Constants.CHECK_DOWNLOAD) {
            downloadImageFinal(false, true);
        } else {
            downloadImageFinal(true, false);
        }

    }

    /**
     * Only one sticker is in edit mode at a time; the previous one is cleared before the new one
     * is marked.
     */
    private void setCurrentEdit(com.dorrinor.ui.stickerView.StickerView stickerView) {
        if (mCurrentView != null)
            mCurrentView.setInEdit(false);

        mCurrentView = stickerView;
        stickerView.setInEdit(true);
    }


    private void setCurrentEditTextSticker(TextStickerView currentText, TextStickerView oldSticker) {
        if (oldSticker != null)
            oldSticker.setInEdit(false);

        currentText.setInEdit(false);
    }

    private void setCurrentEditLogo(StickerViewImage currentImage, StickerViewImage oldSticker) {
        if (oldSticker != null)
            oldSticker.setInEdit(false);

        currentImage.setInEdit(false);
    }

    private void setFontColors(TextView textView, int color){
        textView.setTextColor(color);
        // getCompoundDrawables() returns four slots, with null for any side without a drawable.
        // SRC_ATOP keeps each drawable's alpha shape and replaces its colour.
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }
}
