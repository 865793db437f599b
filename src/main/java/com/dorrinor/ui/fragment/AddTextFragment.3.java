package com.dorrinor.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sticker.TextSticker;

import com.dorrinor.R;
import com.dorrinor.core.constants.Constants;
import com.dorrinor.core.imageloader.GlideImageLoader;
import com.dorrinor.core.pojo.CustomFrameList;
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

import ads.AdManager;

import o000OoO.o000O00O_2;

import o00O0o0O.OooO0o_2;

import listener.EditListener;
import o00o0OOO.o00O00o0_2;
import o00o0OOO.oOO00O_2;

public class AddTextFragment extends BaseFragment implements View.OnClickListener, o00O00o0_2.OooO00o, EditListener, View.OnTouchListener, RecyclerViewItemInterface {

    public RecyclerView rvUserImage;
    public RelativeLayout relativePost;
    public UserImageAdapter userImageAdapter;
    public ImageView userCustomImage;
    public RelativeLayout defaultFrame;
    private ImageView imageFacebookCommon, imageInstaCommon, imageWhatsAppCommon, imageTwitterCommon, imagePintRestCommon, imageYouTubeCommon;
    private ArrayList<CustomFrameList> customFrameLists = new ArrayList<>();
    /**
     * Static, so the value is shared by every instance of this fragment. It starts true, so a
     * granted permission check saves the image until this is changed.
     */
    private static boolean isDownload = true;
    private static boolean isShare;
    /**
     * Static and shared across instances. The default "10" matches none of the logo branches in
     * addStickerViewLogo, so logo delete, edit and focus do nothing until another frame is
     * selected.
     */
    private static String selectedFrame = "10";
    private EditText editMessage;
    public static StickerView sticker_view;
    public static TextStickerViewNew mTextStickerView = null;
    private RelativeLayout frameToDownload;
    private List<TextStickerViewNew> mTextList = new ArrayList<>();
    private com.dorrinor.ui.stickerView.StickerView mCurrentView;
    private StickerViewImage mCurrentViewLogoFirst;
    private StickerViewImage mCurrentViewLogoSecond;
    private StickerViewImage mCurrentViewLogoFourth;
    private StickerViewImage mCurrentViewLogoFifth;
    private StickerViewImage mCurrentViewLogoSixth;
    private StickerViewImage mCurrentViewLogoSeventh;
    private StickerViewImage mCurrentViewLogoEight;

    /**
     * The request code 123 here must match the one passed when asking for permissions below.
     */
    @oOO00O_2(123)
    private void checkForExternalStorage() {
        String[] cameraImageStorage = {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };

        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.POST_NOTIFICATIONS
        };

        // API 33 and up checks the media and notification permissions. Older versions check camera
        // and external storage instead. Both branches otherwise run the same steps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (getActivity() != null) {
                if (o00O00o0_2.OooO00o(getActivity(), permissions)) {
                    // isDownload wins over isShare when both are set. When neither is set, the
                    // image-source dialog opens instead of saving.
                    if (isDownload) {
                        // An empty message has its hint cleared so the hint text is not drawn into
                        // the captured bitmap. The hint is restored once the image is stored.
                        if (editMessage.getText().toString().trim().isEmpty() || editMessage.getText().toString().trim() == null) {
                            editMessage.setHint("");
                        }
                        frameToDownload.setDrawingCacheEnabled(true);
                        // Transparent areas of the frame come out white in the captured image.
                        frameToDownload.setDrawingCacheBackgroundColor(Color.WHITE);
                        Bitmap _bitmap = Bitmap.createBitmap(frameToDownload.getDrawingCache());
                        // Name is the short app name, then the frame id, then the current millis.
                        // For example, frame "10" gives the short name followed by "10" and the
                        // timestamp, so repeated saves get distinct names.
                        final String bName = baseActivity.getResources().getString(R.string.app_name_short) + selectedFrame + System.currentTimeMillis();
                        // The last argument is true for a download and false for a share.
                        store(_bitmap, bName, Constants.DOWNLOAD_PATH, true);
                        editMessage.setCursorVisible(true);
                        editMessage.setHint(baseActivity.getResources().getString(R.string.ip_type_message));

                    } else if (isShare) {
                        if (editMessage.getText().toString().trim().isEmpty() || editMessage.getText().toString().trim() == null) {
                            editMessage.setHint("");
                        }
                        frameToDownload.setDrawingCacheEnabled(true);
                        frameToDownload.setDrawingCacheBackgroundColor(Color.WHITE);
                        Bitmap _bitmap = Bitmap.createBitmap(frameToDownload.getDrawingCache());
                        final String bName = baseActivity.getResources().getString(R.string.app_name_short) + selectedFrame + System.currentTimeMillis();
                        store(_bitmap, bName, Constants.DOWNLOAD_PATH, false);
                        editMessage.setCursorVisible(true);
                        editMessage.setHint(baseActivity.getResources().getString(R.string.ip_type_message));

                    } else {
                        showOptionListDialog();
                    }
                } else {
                    // Ask for the missing permissions
                    o00O00o0_2.OooO0OO(this, getString(R.string.permission_storage), 123, permissions);

                }
            }
        } else {
            if (getActivity() != null) {
                if (o00O00o0_2.OooO00o(getActivity(), cameraImageStorage)) {
                    if (isDownload) {
                        if (editMessage.getText().toString().trim().isEmpty() || editMessage.getText().toString().trim() == null) {
                            editMessage.setHint("");
                        }
                        frameToDownload.setDrawingCacheEnabled(true);
                        frameToDownload.setDrawingCacheBackgroundColor(Color.WHITE);
                        Bitmap _bitmap = Bitmap.createBitmap(frameToDownload.getDrawingCache());
                        final String bName = baseActivity.getResources().getString(R.string.app_name_short) + selectedFrame + System.currentTimeMillis();
                        store(_bitmap, bName, Constants.DOWNLOAD_PATH, true);
                        editMessage.setCursorVisible(true);
                        editMessage.setHint(baseActivity.getResources().getString(R.string.ip_type_message));

                    } else if (isShare) {
                        if (editMessage.getText().toString().trim().isEmpty() || editMessage.getText().toString().trim() == null) {
                            editMessage.setHint("");
                        }
                        frameToDownload.setDrawingCacheEnabled(true);
                        frameToDownload.setDrawingCacheBackgroundColor(Color.WHITE);
                        Bitmap _bitmap = Bitmap.createBitmap(frameToDownload.getDrawingCache());
                        final String bName = baseActivity.getResources().getString(R.string.app_name_short) + selectedFrame + System.currentTimeMillis();
                        store(_bitmap, bName, Constants.DOWNLOAD_PATH, false);
                        editMessage.setCursorVisible(true);
                        editMessage.setHint(baseActivity.getResources().getString(R.string.ip_type_message));

                    } else {
                        showOptionListDialog();
                    }
                } else {
                    // Ask for the missing permissions
                    o00O00o0_2.OooO0OO(this, getString(R.string.permission_storage), 123, cameraImageStorage);

                }
            }
        }
    }

    /**
     * Clears the interstitial-showing flag before moving on, whatever the ad outcome.
     */
    private void handleShareAdResult(Boolean isShowAd) {
        AdManager.interShowing = false;
        redirectToShareScreen();
    }

    private void handleDownloadAdResult(Boolean isShowAd) {
        AdManager.interShowing = false;
        redirectToDownloadScreen();
    }

    /**
     * Each new text view is kept in mTextList and in the static mTextStickerView. It is pinned to
     * the top of relativePost before the input dialog opens for it.
     */
    private void createTextStickView() {
        mTextStickerView = new TextStickerViewNew(baseActivity, null);
        mTextList.add(mTextStickerView);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mTextStickerView.setLayoutParams(param);
        relativePost.addView(mTextStickerView);
        showInputDialog(mTextStickerView);
    }

    /**
     * Returns null when there is no sticker view or the selected sticker is not text.
     */
    private static TextSticker currentTextSticker() {
        if (sticker_view != null && sticker_view.getCurrentSticker() instanceof TextSticker) {
            return (TextSticker) sticker_view.getCurrentSticker();
        } else {
            return null;
        }
    }

    /**
     * An empty stored string skips parsing, and the adapter still gets built. Parsed entries are
     * appended to whatever customFrameLists already holds.
     */
    private void doCustomImageUser() {
        oo0oOO0.OooOOO0_2 gson = new oo0oOO0.OooOOO0_2();
        String bucketList = SessionManager.getInstance().getKeyCustomFrameCategory();
        if (!bucketList.isEmpty()) {
            ArrayList<CustomFrameList> bucketListCustomImage = gson.OooO0O0(bucketList, new OooO0o_2<ArrayList<CustomFrameList>>() {
            }.getType());
            customFrameLists.addAll(bucketListCustomImage);
        }
        populateAdapter();
    }

    /**
     * Does nothing while the fragment is detached. The adapter reports item clicks back to
     * OnItemClick.
     */
    private void populateAdapter() {
        if (getActivity() != null) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            rvUserImage.setLayoutManager(mLayoutManager);
            rvUserImage.setHasFixedSize(true);
            userImageAdapter = new UserImageAdapter(getActivity(), customFrameLists);
            rvUserImage.setAdapter(userImageAdapter);
            rvUserImage.setNestedScrollingEnabled(false);
            userImageAdapter.setRecyclerViewItemInterface(this);
        }
    }

    /**
     * Picking a custom frame hides every social icon and the default frame, then shows the user
     * image in their place.
     */
    @Override
    public void OnItemClick(int Position, Object item) {
        if (item != null && item instanceof CustomFrameList) {
            imageFacebookCommon.setVisibility(View.GONE);
            imageInstaCommon.setVisibility(View.GONE);
            imageWhatsAppCommon.setVisibility(View.GONE);
            imageTwitterCommon.setVisibility(View.GONE);
            imagePintRestCommon.setVisibility(View.GONE);
            imageYouTubeCommon.setVisibility(View.GONE);
            defaultFrame.setVisibility(View.GONE);
            userCustomImage.setVisibility(View.VISIBLE);
            setImage(((CustomFrameList) item).getImage(), userCustomImage);
        }
    }

    /**
     * A null or empty URL leaves the view's current image as it is.
     */
    private void setImage(String url, ImageView imageView) {
        if (url != null && !url.isEmpty()) {
            GlideImageLoader imageLoader = new GlideImageLoader(getActivity());
            imageLoader.bindImage(imageView, url, new o000OO00.OooOO0O_2<Drawable>() {
                @Override
                public boolean onLoadFailed(o000O00O_2 e, Object model, o0OoO0o.Oooo000<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, o0OoO0o.Oooo000<Drawable> target, o000.OooO00o dataSource, boolean isFirstResource) {
                    return false;
                }
            });
        }
    }

    /**
     * True only when every argument is non-empty and all are equal ignoring case. ("a", "A") gives
     * true, ("a", "") gives false, and no arguments gives true. Passing a null array throws.
     */
    public static boolean isEquals(String... args) {
        String lastStr = null;
        for (String str : args) {
            if (TextUtils.isEmpty(str))
                return false;

            if (lastStr != null && !str.equalsIgnoreCase(lastStr))
                return false;

            lastStr = str;
        }
        return true;
    }

    /**
     * A null URL does nothing. An empty one is not filtered out here.
     */
    private void setLogoSticker(String url, RelativeLayout frame, StickerViewImage sticker) {
        if (url != null) {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(baseActivity).OooOO0()
                    .load(url)
                    .OooOoo0(new o000OO00.OooOO0O_2<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(o000O00O_2 e, Object model, o0OoO0o.Oooo000<Bitmap> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, o0OoO0o.Oooo000<Bitmap> target, o000.OooO00o dataSource, boolean isFirstResource) {
                            addStickerViewLogo(resource, frame, sticker);
                            return false;
                        }
                    });
            // Start the load without a view; the bitmap is delivered to the listener above.
            o000OO00.OooOO0_2 futureTarget = new o000OO00.OooOO0_2<>();
            requestBuilder.OooOoO(futureTarget, futureTarget, requestBuilder, o000OOo0.OooO_2.OooO0O0);
        }
    }

    /**
     * Only frames "1", "2" and "4" to "8" have a logo field. For any other frame, delete, edit and
     * edit focus have no effect. The sticker is full width and dim_300 tall.
     */
    public void addStickerViewLogo(final Bitmap bitmap, RelativeLayout frame, StickerViewImage sticker) {

        StickerViewImage stickerViewImage = new StickerViewImage(getActivity());
        stickerViewImage.setBitmap(bitmap);
        stickerViewImage.setOperationListener(new StickerViewImage.OperationListener() {
            @Override
            public void onDeleteClick() {
                if (selectedFrame.equals("1")) {
                    frame.removeView(mCurrentViewLogoFirst);
                } else if (selectedFrame.equals("2")) {
                    frame.removeView(mCurrentViewLogoSecond);
                } else if (selectedFrame.equals("4")) {
                    frame.removeView(mCurrentViewLogoFourth);
                } else if (selectedFrame.equals("5")) {
                    frame.removeView(mCurrentViewLogoFifth);
                } else if (selectedFrame.equals("6")) {
                    frame.removeView(mCurrentViewLogoSixth);
                } else if (selectedFrame.equals("7")) {
                    frame.removeView(mCurrentViewLogoSeventh);
                } else if (selectedFrame.equals("8")) {
                    frame.removeView(mCurrentViewLogoEight);
                }
            }

            @Override
            public void onEdit(StickerViewImage stickerViewImage) {

                // The field for the selected frame must already be set, since its setInEdit is
                // called before it is replaced.
                if (selectedFrame.equals("1")) {
                    mCurrentViewLogoFirst.setInEdit(false);
                    mCurrentViewLogoFirst = stickerViewImage;
                    mCurrentViewLogoFirst.setInEdit(true);

                } else if (selectedFrame.equals("2")) {
                    mCurrentViewLogoSecond.setInEdit(false);
                    mCurrentViewLogoSecond = stickerViewImage;
                    mCurrentViewLogoSecond.setInEdit(true);

                } else if (selectedFrame.equals("4")) {
                    mCurrentViewLogoFourth.setInEdit(false);
                    mCurrentViewLogoFourth = stickerViewImage;
                    mCurrentViewLogoFourth.setInEdit(true);

                } else if (selectedFrame.equals("5")) {
                    mCurrentViewLogoFifth.setInEdit(false);
                    mCurrentViewLogoFifth = stickerViewImage;
                    mCurrentViewLogoFifth.setInEdit(true);

                } else if (selectedFrame.equals("6")) {
                    mCurrentViewLogoSixth.setInEdit(false);
                    mCurrentViewLogoSixth = stickerViewImage;
                    mCurrentViewLogoSixth.setInEdit(true);

                } else if (selectedFrame.equals("7")) {
                    mCurrentViewLogoSeventh.setInEdit(false);
                    mCurrentViewLogoSeventh = stickerViewImage;
                    mCurrentViewLogoSeventh.setInEdit(true);

                } else if (selectedFrame.equals("8")) {
                    mCurrentViewLogoEight.setInEdit(false);
                    mCurrentViewLogoEight = stickerViewImage;
                    mCurrentViewLogoEight.setInEdit(true);
                }
            }

            @Override
            public void onTop(StickerViewImage stickerViewImage) {
            }
        });

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, frame.getResources().getDimensionPixelSize(R.dimen.dim_300));
        frame.addView(stickerViewImage, layoutParams);
        if (selectedFrame.equals("1")) {
            setCurrentEditLogo(stickerViewImage, mCurrentViewLogoFirst);
        } else if (selectedFrame.equals("2")) {
            setCurrentEditLogo(stickerViewImage, mCurrentViewLogoSecond);
        } else if (selectedFrame.equals("4")) {
            setCurrentEditLogo(stickerViewImage, mCurrentViewLogoFourth);
        } else if (selectedFrame.equals("5")) {
            setCurrentEditLogo(stickerViewImage, mCurrentViewLogoFifth);
        } else if (selectedFrame.equals("6")) {
            setCurrentEditLogo(stickerViewImage, mCurrentViewLogoSixth);
        } else if (selectedFrame.equals("7")) {
            setCurrentEditLogo(stickerViewImage, mCurrentViewLogoSeventh);
        } else if (selectedFrame.equals("8")) {
            setCurrentEditLogo(stickerViewImage, mCurrentViewLogoEight);
        }
    }

    private void setCurrentEditLogo(StickerViewImage stickerView, StickerViewImage _old) {
        if (_old != null) {
            _old.setInEdit(false);
        }
        stickerView.setInEdit(false);

    }

    private void setCurrentEditTextSticker(TextStickerView stickerView, TextStickerView _old) {
        if (_old != null) {
            _old.setInEdit(false);
        }
        stickerView.setInEdit(false);

    }

    /**
     * Keeps at most one sticker in edit mode, turning off the previous one first. stickerView must
     * be non-null.
     */
    private void setCurrentEdit(com.dorrinor.ui.stickerView.StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        mCurrentView.setInEdit(true);
    }


    /**
     * Width is forced to the screen width and height is whatever the view asks for. A view
     * measuring zero height makes createBitmap throw. ARGB_8888 uses 4 bytes per pixel, so 1080 by
     * 1920 takes about 8.3 MB.
     */
    private Bitmap loadBitmapFromView(Context context, View v) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        v.measure(View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * Static and a no-op when no text sticker is selected. The text is refitted because a new
     * typeface changes the glyph widths.
     */
    public static void onFontChange(Typeface tf) {
        TextSticker textSticker = currentTextSticker();
        if (textSticker != null) {
            textSticker.textPaint.setTypeface(tf);
            textSticker.fitTextToBounds();
            sticker_view.OooOO0o(textSticker);
            sticker_view.invalidate();
        }
    }

    public void addText(String inputText) {
        TextSticker textSticker = new TextSticker(getContext());
        String.valueOf(0);
        textSticker.textPaint.setLetterSpacing(0f);
        textSticker.setTextColor(Color.BLACK);
        textSticker.text = inputText;

        // maxTextSize is read back from the paint, so it equals the 54 set just before.
        textSticker.minTextSize=54f;
        textSticker.textPaint.setTextSize(54f);
        textSticker.maxTextSize=textSticker.textPaint.getTextSize();
        textSticker.alignment = Layout.Alignment.ALIGN_CENTER;
        textSticker.height=0f;
        textSticker.width=1f;
        textSticker.fitTextToBounds();

        // Centers the sticker. With a 1080 px wide view and a 400 px wide sticker, xPosition is
        // 540 - 200 = 340.
        int xPosition = sticker_view.getWidth()/2 - textSticker.getWidth()/2;
        int yPosition = sticker_view.getHeight()/2 - textSticker.getHeight2()/2;

        textSticker.centerY=xPosition;
        textSticker.centerX =yPosition;
        // The new sticker takes the next z index. With 3 stickers already added it gets 3.
        textSticker.zIndex=sticker_view.getStickerCount();

        sticker_view.OooO00o(textSticker);
    }

    /**
     * The positive button only closes the dialog, which the builder does by default.
     */
    private void showMaterialDialog(String title, String message) {

        new MaterialAlertDialogBuilder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getActivity().getResources().getString(R.string.dialog_subscription), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton(getActivity().getResources().getString(R.string.dialog_watch_ad), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .show();
    }

    private void redirectToDownloadScreen() {
        // This flag is also read by redirectToShareScreen, so setting it here affects later share
        // results.
        Constants.CHECK_DOWNLOAD = true;
        sticker_view.OooOOO0(true);
        SessionManager.getInstance().setIsDownloadable(true);
        if (Constants.CHECK_DOWNLOAD) {
            // Download picture
            downloadImageFinal(false, true);
        } else {
            //  Share
            downloadImageFinal(true, false);
        }
    }


    private void redirectToShareScreen() {
        if (Constants.CHECK_DOWNLOAD) {
            // Download picture
            downloadImageFinal(false, true);
        } else {
            //  Share
            downloadImageFinal(true, false);
        }
    }

    private void rateUs() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needs the fragment attached, since getActivity supplies the package name.
        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName()));
        startActivity(intent);
    }


    private void showOptionListDialog() {
        final CharSequence[] items = {getString(R.string.dialog_capture_img), getString(R.string.dialog_choose_img), "Cancel"};
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
        builder.setTitle(getString(R.string.dialog_select_img_title));
        // Items are matched by their label text, so two equal labels would always take the first
        // matching branch.
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals(getString(R.string.dialog_capture_img))) {
                takePicture();
            } else if (items[item].equals(getString(R.string.dialog_choose_img))) {
                pickImage();
            } else if (items[item].equals("Cancel")) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

}
