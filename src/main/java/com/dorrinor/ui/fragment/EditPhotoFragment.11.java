package com.dorrinor.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.dorrinor.R;
import com.dorrinor.core.constants.Constants;
import com.dorrinor.core.imageloader.GlideImageLoader;
import com.dorrinor.core.pojo.ProductList;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.dorrinor.ui.stickerView.TextEditInputDialog;
import com.dorrinor.ui.stickerView.TextInputDialog;
import com.dorrinor.ui.stickerView.TextStickerViewNew;
import com.dorrinor.ui.utils.FileUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import adconfig.AdsHelper;
import ads.AdManager;
import app.advert.AdvertPrefs;
import callbacks.ColorPicker;
import camera.CameraPicker;
import colorbuilder.ColorDialog;
import colorbuilder.OnColorClickListener;
import colorpicker.OnColorSelectedListener;
import colorrenderer.ColorWheelRenderer;
import colorwheel.ColorWheelFactory;
import completion.CompletionCallback;
import imagerequest.RequestCallback;
import imagetarget.ImageTarget;
import listeners.EditListener;
import loadsource.DataOrigin;
import app.sticker.TextSticker;
import app.ui.Utils;

/**
 * Photo editor screen: a swipeable background from productLists, movable stickers and text, and
 * save or share of the finished frame.
 */
public class EditPhotoFragment extends BaseFragment implements View.OnClickListener, ColorPicker.ClickCallback, EditListener, View.OnTouchListener, RecyclerViewItemInterface {
    private CameraPicker cameraPicker;
    private int xDelta;
    private int yDelta;
    public ImageView image;
    public ImageView imageViewMove;
    private RelativeLayout frameToDownload, layoutSticker;
    /**
     * Static, so every instance of this fragment and the static helpers below share one sticker
     * view.
     */
    public static StickerView sticker_view;
    private ImageView imageBackground;
    private float x1, x2;
    private int selectedPos;
    private ArrayList<ProductList> productLists = new ArrayList<>();
    private EditText mInputText;


    /**
     * Full-screen preview of a saved file with share targets. Home, close and plain dismissal all
     * lead to doExit(); dismiss() also fires the dismiss listener set further down.
     */
    public void showFullImage(Activity activity, File filepath) {


        final Dialog dialog =
                new Dialog(activity, R.style.AppTheme);
        // setCanceledOnTouchOutside(true) below turns cancelable back on, so back presses and
        // outside taps both close the dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_full_image);
        dialog.setCanceledOnTouchOutside(true);
        ImageView closeicon = dialog.findViewById(R.id.iconClose);
        ImageView shareicon = dialog.findViewById(R.id.iconShare);
        ImageView facebookIcon = dialog.findViewById(R.id.imageViewFb);
        ImageView instaIcon = dialog.findViewById(R.id.imageViewInsta);
        ImageView whatsppIcon = dialog.findViewById(R.id.imageViewWp);
        ImageView fullimage = dialog.findViewById(R.id.imageFull);
        ImageView imageViewHome = dialog.findViewById(R.id.imageViewHome);
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);

        if (!AdsHelper.isAdFree()) {
            // Native ads appear only when the user is not ad-free and the "IsShowAds" value is
            // exactly "yes".
            if (AdvertPrefs.getAdvertString(getContext(), "IsShowAds").equals("yes")) {
                ViewGroup nativeContainer = dialog.findViewById(R.id.native_banner);
                String showAdType = AdvertPrefs.getAdvertString(activity, "nativeAdsType");
                AdManager.getInstance(getContext()).showNativeAd(nativeContainer, showAdType);
            }
        }

        // A null file or empty path leaves the image view blank; both load callbacks return false
        // and add nothing.
        if (filepath != null && !filepath.getAbsolutePath().isEmpty()) {
            new GlideImageLoader(getActivity()).bindFileImage(fullimage, filepath.getAbsolutePath(), new RequestCallback<Drawable>() {
                @Override
                public boolean onLoadFailed(CompletionCallback o_, Object o, ImageTarget<Drawable> oooo, boolean z) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o, ImageTarget<Drawable> oooo, DataOrigin o00o, boolean z) {
                    return false;
                }
            });
        }

        imageViewHome.setOnClickListener(v -> {
            dialog.dismiss();
            doExit();
        });

        closeicon.setOnClickListener(v -> {
            dialog.dismiss();
            doExit();
        });

        whatsppIcon.setOnClickListener(v -> {

            sharedata(filepath, "com.whatsapp");

        });
        facebookIcon.setOnClickListener(v -> {

            sharedata(filepath, "com.facebook.katana");

        });
        instaIcon.setOnClickListener(v -> {

            sharedata(filepath, "com.instagram.android");

        });
        shareicon.setOnClickListener(v -> FileUtils.mShare(filepath.getAbsolutePath(), dialog.getContext()));
        dialog.setOnDismissListener(dialog1 -> doExit());
        dialog.show();

    }

    /**
     * Each call replaces mInputText with the new dialog's field, so it always points at the most
     * recently opened dialog.
     */
    public void showInputDialog(final TextStickerViewNew textStickerViewNew) {
        TextInputDialog textInputDialog = new TextInputDialog(baseActivity);
        textInputDialog.setCancelable(true);
        textInputDialog.setCanceledOnTouchOutside(true);
        mInputText = textInputDialog.getEditInput();
        textStickerViewNew.setEditText(mInputText);
        mInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String value = editable.toString().trim();
                textStickerViewNew.setText(value);
                if (!isEquals(Utils.concatenate(value, "$"), "$")) {
                    // The edit listener is swapped on every text change: non-empty text reopens
                    // the dialog prefilled, otherwise taps do nothing.
                    textStickerViewNew.setOnEditClickListener(new TextStickerViewNew.OnEditClickListener() {
                        @Override
                        public void onEditClick(View v) {
                            showInputDialog(textStickerViewNew);
                            // Runs after showInputDialog() has reassigned mInputText, so this
                            // fills the newly opened dialog, not the old one.
                            mInputText.setText(textStickerViewNew.getmText());
                        }
                    });

                } else {
                    textStickerViewNew.setOnEditClickListener(new TextStickerViewNew.OnEditClickListener() {
                        @Override
                        public void onEditClick(View v) {
                        }
                    });

                }

            }
        });

        // While the sticker still shows the placeholder text, tapping edit reopens the dialog with
        // no prefill.
        if (textStickerViewNew.getmText().equals(getResources().getString(R.string.ip_type_here))) {
            textStickerViewNew.setOnEditClickListener(new TextStickerViewNew.OnEditClickListener() {
                @Override
                public void onEditClick(View v) {
                    showInputDialog(textStickerViewNew);
                }
            });
        }

        textInputDialog.setOnPlatformClickListener(new TextInputDialog.OnSharePlatformClick() {
            @Override
            public void onPlatformClick(View v) {
                ColorDialog colorDialog = new ColorDialog(baseActivity);
                colorDialog.builder.setTitle("Choose color");
                colorDialog.setColor(baseActivity.getResources().getColor(R.color.colorPrimary));
                ColorWheelRenderer renderer = ColorWheelFactory.getRenderer(1);
                colorDialog.colorPickerView.setRenderer(renderer);
                colorDialog.colorPickerView.setDensity(12);
                colorDialog.setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int newColor) {

                    }
                });
                colorDialog.setOnColorClickListener(new OnColorClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int positiveResult, final Integer[] colors) {
                        // The color only applies on the positive click; the selected-color and
                        // cancel listeners do nothing.
                        textStickerViewNew.setTextColor(positiveResult);
                    }
                });
                DialogInterface.OnClickListener negativeOnClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                };
                colorDialog.builder.setNegativeButton("cancel", negativeOnClickListener);
                colorDialog.build().show();
            }

            @Override
            public void onDoneClick(View v) {
                textInputDialog.dismiss();
            }
        });
        textInputDialog.show();
        // Pan the window and keep the keyboard shown
        textInputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    /**
     * Edits whichever text sticker is current. With none selected, typing and color picks are
     * ignored.
     */
    public void showInputDialog1() {
        TextEditInputDialog textInputDialog = new TextEditInputDialog(baseActivity);
        textInputDialog.setCancelable(true);
        textInputDialog.setCanceledOnTouchOutside(true);
        textInputDialog.getEditInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String value = editable.toString().trim();
                TextSticker textSticker = currentTextSticker();
                if (textSticker != null) {
                    textSticker.text = value;
                    // Refit before the sticker view is updated, so the redraw uses the size
                    // computed for the new text.
                    textSticker.fitTextToBounds();
                    sticker_view.OooOO0o(textSticker);
                    sticker_view.invalidate();
                }

            }
        });
        textInputDialog.setOnPlatformClickListener(new TextEditInputDialog.OnSharePlatformClick() {
            @Override
            public void onPlatformClick(View v) {
                ColorDialog colorDialog = new ColorDialog(baseActivity);
                colorDialog.builder.setTitle("Choose color");
                colorDialog.setColor(baseActivity.getResources().getColor(R.color.colorPrimary));
                ColorWheelRenderer renderer = ColorWheelFactory.getRenderer(1);
                colorDialog.colorPickerView.setRenderer(renderer);
                colorDialog.colorPickerView.setDensity(12);
                colorDialog.setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int newColor) {

                    }
                });
                colorDialog.setOnColorClickListener(new OnColorClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int positiveResult, final Integer[] colors) {
                        TextSticker textSticker = currentTextSticker();
                        if (textSticker != null) {
                            textSticker.setTextColor(positiveResult);
                            sticker_view.OooOO0o(textSticker);
                            sticker_view.invalidate();
                        }
                    }
                });
                DialogInterface.OnClickListener negativeOnClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                };
                colorDialog.builder.setNegativeButton("cancel", negativeOnClickListener);
                colorDialog.build().show();
            }

            @Override
            public void onDoneClick(View v) {
                textInputDialog.dismiss();
            }
        });

        textInputDialog.show();
        // Pan the window and keep the keyboard shown
        textInputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }




    /**
     * Records the finger's x on down and up and reacts on up. It returns false, so ACTION_UP
     * reaches it only if the view's own handling consumes ACTION_DOWN.
     */
    public class SwipeTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x1 = event.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    x2 = event.getX();
                    float deltaX = x2 - x1;
                    onSwipe(deltaX);
                    break;
                default:
                    return false;
            }
            return false;
        }

        // A horizontal swipe wider than 150px shows the previous or next background image
        public void onSwipe(float i) {
            // The threshold is raw pixels and strict: a 150 px move does nothing. From down at 400
            // to up at 200 gives 200, which moves to the next item.
            float absVal = (i < 0 ? -i : i);
            if (absVal > 150) {
                // A rightward move goes back one item; selectedPos stays within 0 to size-1.
                if (x2 > x1) {
                    if (selectedPos <= 0) {
                        return;
                    }
                    // The index moves before the URL check, so an item with no image is skipped
                    // over without changing the picture.
                    selectedPos--;
                    String imageUrl = productLists.get(selectedPos).getImage();
                    if (imageUrl == null || imageUrl.isEmpty())
                        return;
                    Animation slideAnimation = AnimationUtils.loadAnimation(baseActivity,
                            R.anim.left_right_slide);
                    slideAnimation.setInterpolator(new LinearInterpolator());
                    imageBackground.setAnimation(slideAnimation);
                    Glide.with(baseActivity).load(imageUrl)
                            .OooOO0()
                            .OooO0o()
                            .into(imageBackground);
                } else {
                    // With an empty list, size-1 is -1, so this returns and nothing is fetched.
                    if (selectedPos >= (productLists.size() - 1)) {
                        return;
                    }
                    selectedPos++;
                    String imageUrl = productLists.get(selectedPos).getImage();
                    if (imageUrl == null || imageUrl.isEmpty())
                        return;
                    Animation slideAnimation = AnimationUtils.loadAnimation(baseActivity,
                            R.anim.right_left_slide);
                    slideAnimation.setInterpolator(new LinearInterpolator());
                    imageBackground.setAnimation(slideAnimation);
                    Glide.with(baseActivity).load(imageUrl)
                            .OooOO0()
                            .OooO0o()
                            .into(imageBackground);
                }
            }

        }
    }

    /**
     * Always returns false, so the touch is never consumed here.
     */
    public static boolean onViewTouch(View view, MotionEvent motionEvent) {
        return handleViewTouch(view, motionEvent);
    }

    private static boolean handleViewTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    /**
     * Needs at least two pointers; index 1 must exist. Pointers at (0,0) and (3,4) give 5.
     */
    public float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Angle in degrees of the line from pointer 1 to pointer 0, in (-180, 180]. dx = 1, dy = 1
     * gives 45.
     */
    public float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    /**
     * Writes into the given point and returns nothing. Pointers at (0,0) and (10,20) give (5,10).
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * The fragment goes in as an extra, so BaseFragment must be Serializable or Parcelable. The
     * "bundle" extra is empty.
     */
    public void startBusinessIntent(BaseFragment fragment) {
        Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", fragment);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }


    public void store(Bitmap bitmap, String str, String path, boolean value) {
        if (value) {
            FileUtils.saveFileInSDCard(value, baseActivity, bitmap, path, str, Bitmap.CompressFormat.PNG);
        } else {
            FileUtils.saveFileInSDCard(value, baseActivity, bitmap, path, str, Bitmap.CompressFormat.PNG);
        }
        refreshGallery();
        // The preview is opened only after the save and the gallery refresh.
        final File file = new File(FileUtils.makeDirectory(path) + File.separator + str + ".jpg");
        showFullImage(getActivity(), file);
        frameToDownload.setDrawingCacheEnabled(false);
    }

    public void setImageSticker(Uri imageSticker) {
        if (imageSticker != null) {
            imageViewMove.setImageURI(imageSticker);
        }
    }

    public void takePicture() {
        // Gallery only, no camera. The path it returns is kept on baseActivity.
        cameraPicker = new CameraPicker(this);
        cameraPicker.allowGallery = true;
        cameraPicker.allowCamera = false;
        cameraPicker.callback = this;
        baseActivity.pickerPathSticker = cameraPicker.pickImage();
    }

    public Bitmap textAsBitmap(String str, float scaleSize, int color) {
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        // 18 scaled by screen density, so 36 px at density 2.
        paint.setTextSize(18f * getResources().getDisplayMetrics().density);
        paint.setColor(color);
        // 120 px padding on top of the measured width. An empty string still gives a 120 px wide
        // bitmap, so createBitmap never gets zero width.
        int textWidth = (int) paint.measureText(str) + 120;
        float baseline = -paint.ascent();
        // Ascent plus descent plus 5 px, so the height is always at least 5.
        int height = (int) (baseline + paint.descent()) + 5;
        Bitmap image = Bitmap.createBitmap(textWidth, height, Bitmap.Config.ARGB_8888);
        return image;
    }

    /**
     * Drags a view by rewriting its RelativeLayout margins; the view's layout params must be
     * RelativeLayout.LayoutParams.
     */
    private View.OnTouchListener onTouchListener() {
        return new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Raw screen coordinates, so moving the view does not shift the reference point
                // mid-drag.
                final int X = (int) event.getRawX();
                final int Y = (int) event.getRawY();
                // Masking drops the pointer-index bits, so pointer events match their base action.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        // Offset from finger to left margin at touch-down. Margin 50 and raw x 130
                        // give 80; a move to 200 then sets the margin to 120.
                        xDelta = X - lParams.leftMargin;
                        yDelta = Y - lParams.topMargin;
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:

                        break;
                    case MotionEvent.ACTION_MOVE:
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();

                        layoutParams.leftMargin = X - xDelta;
                        layoutParams.topMargin = Y - yDelta;
                        // Only the left and top margins position the view; right and bottom are
                        // cleared so they cannot push it.
                        layoutParams.rightMargin = 0;
                        layoutParams.bottomMargin = 0;
                        view.setLayoutParams(layoutParams);
                        break;
                }
                layoutSticker.invalidate();
                // Consuming every event keeps the later MOVE events of the gesture coming to this
                // listener.
                return true;
            }
        };
    }


    @Override
    public void OnItemClick(int pos) {

    }

    @Override
    public void OnItemShare(int pos, Object object) {

    }

    @Override
    public void OnItemMoved(int pos, Object object) {

    }

    public static void triggerDownloadImage(EditPhotoFragment fragment) {
        fragment.onDownloadResult(true);
    }

    public static void triggerShareImage(EditPhotoFragment fragment) {
        fragment.onShareResult(true);
    }

    public class DownloadClickListener implements View.OnClickListener {

        public final BottomSheetDialog dialog;

        public DownloadClickListener(BottomSheetDialog dialog) {
            this.dialog = dialog;
        }

        public void downloadOrShare() {
            // Exactly one of the two arguments is true; the flag picks which.
            if (Constants.CHECK_DOWNLOAD) {
                downloadImageFinal(false, true);
            } else {
                downloadImageFinal(true, false);
            }

        }

        @Override
        public void onClick(View view) {
            // The sheet closes before the download or share starts.
            dialog.dismiss();
            downloadOrShare();
        }
    }

    @Override
    public void onError(String reason) {
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // ViewModel factories reached through this fragment get no application, saved-state or
        // argument entries.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
