package com.dorrinor.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.dorrinor.ui.stickerView.TextMultipleInputDialog;
import com.dorrinor.ui.stickerView.TextStickerView;
import com.dorrinor.ui.stickerView.TextStickerViewNew;
import com.dorrinor.ui.utils.FileUtils;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.util.List;

import o000O0oO.OooO_2;
import o000OoOo.OooOOO_2;
import o000OooO.OooOo_2;
import o000Ooo0.Oooo000;
import o000Ooo0.o000oOoO_2;
import o00O0oOO.o0O0ooO_2;

import o00O0oOo.o00O000_2;
import app.sticker.OooOO0_2;
import o00o0OOO.o00O00o0_2;

public class AddTextFragment extends BaseFragment implements View.OnClickListener, o00O00o0_2.OooO00o, o00O000_2, View.OnTouchListener, RecyclerViewItemInterface {

    private RelativeLayout frameToDownload;

    /**
     * This field is static, so one StickerView is shared by every instance. It must be assigned
     * before the callbacks in showInputDialog1 find a text sticker, because they dereference it.
     */
    public static StickerView sticker_view;

    private o0O0ooO_2 cameraPicker;

    /**
     * Distance between the first two touch pointers.
     */
    public float spacing(MotionEvent event) {

        // The event needs at least two pointers. For example, pointers at (0,0) and (3,4) give a
        // spacing of 5.
        float x = event.getX(0) - event.getX(1);

        float y = event.getY(0) - event.getY(1);

        return (float) Math.sqrt(x * x + y * y);

    }



    /**
     * Starts BaseFragmentActivity with the given fragment.
     *
     * @param baseFragment the fragment passed to the activity
     */
    public void startBusinessIntent(BaseFragment baseFragment) {

        Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", baseFragment);
        startActivity(intent);
    }


    /**
     * Saves the bitmap, refreshes the gallery and shows the saved image.
     */
    public void store(Bitmap saveImage, String imageName, String folderName, boolean isLogoImage) {

        if (isLogoImage) {
            FileUtils.saveFileInSDCard(isLogoImage, baseActivity, saveImage, folderName, imageName, Bitmap.CompressFormat.PNG);
        } else {
            FileUtils.saveFileInSDCard(isLogoImage, baseActivity, saveImage, folderName, imageName, Bitmap.CompressFormat.PNG);
        }
        refreshGallery();
        File file = new File(FileUtils.makeDirectory(folderName)
                + File.separator + imageName + ".jpg");
        showFullImage(getActivity(), file);
        // Turns off the drawing cache of frameToDownload once the image has been stored.
        frameToDownload.setDrawingCacheEnabled(false);
    }


    public void takePicture() {
        // The picker is kept in a field so it outlives this call. This fragment is passed both to
        // the constructor and as the OooOO0O callback.
        cameraPicker = new o0O0ooO_2(this);
        cameraPicker.OooO0oO = true;
        cameraPicker.OooO0o = false;
        cameraPicker.OooOO0O = this;
        baseActivity.pickerPathSticker = cameraPicker.OooO0o0();
    }

    public Bitmap textAsBitmap(String text, float textSize, int textColor) {

        TextPaint textPaint = new TextPaint();

        textPaint.setAntiAlias(true);

        // The size is 18 scaled by screen density. A density of 2 gives 36 px.
        textPaint.setTextSize(18 * getResources().getDisplayMetrics().density);

        textPaint.setColor(textColor);

        // Adds 120 px to the measured text width. Text measuring 200 px gives a 320 px wide
        // bitmap.
        int width = (int) (textPaint.measureText(text) + 120.0f);

        float baseline = -textPaint.ascent();

        // The height is ascent plus descent, truncated, plus 5 px.
        int height = (int) (baseline + textPaint.descent()) + 5;

        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

    }

    public void showInputDialog(TextStickerView textStickerViewNew) {

        // Every call builds a new dialog, which closes on back or on a touch outside it.
        TextMultipleInputDialog textInputDialog = new TextMultipleInputDialog(baseActivity);

        textInputDialog.setCancelable(true);

        textInputDialog.setCanceledOnTouchOutside(true);

        textInputDialog.getEditInput().addTextChangedListener(new TextWatcher() {

            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override

            public void afterTextChanged(Editable s) {

                // Leading and trailing whitespace is dropped before the text reaches the sticker.
                String text = s.toString().trim();

                textStickerViewNew.setText(text);

            }

        });

        textInputDialog.setOnPlatformClickListener(new TextMultipleInputDialog.OnSharePlatformClick() {

            @Override
            public void onPlatformClick(View view) {

                o000oOoO_2 builder = new o000oOoO_2(baseActivity);

                builder.OooO00o.setTitle("Choose color");
                builder.OooO0o0(baseActivity.getResources().getColor(com.dorrinor.R.color.colorPrimary));
                OooOo_2 renderer = OooO_2.OooOOOo(1);
                builder.OooO0OO.setRenderer(renderer);
                builder.OooO0OO.setDensity(12);

                // Choosing a swatch does nothing by itself. The colour is applied only in the
                // positive-button callback below.
                builder.OooO0o(new OooOOO_2() {
                    @Override
                    public void onColorSelected(int selectedColorIndex) {

                    }

                });

                // selectedColor is applied through setFontColor here, while the TextStickerViewNew
                // variant uses setTextColor.
                builder.OooO0oO(new Oooo000() {

                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        textStickerViewNew.setFontColor(selectedColor);
                    }

                });

                builder.OooO00o.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

                builder.OooO00o().show();
            }

            @Override

            public void onDoneClick(View view) {

                textInputDialog.dismiss();

            }

        });

        textInputDialog.show();

        // Keeps the keyboard open and pans the window instead of resizing it, so the dialog stays
        // in view.
        textInputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    public void showInputDialog(TextStickerViewNew textStickerViewNew) {

        // Every call builds a new dialog, which closes on back or on a touch outside it.
        TextMultipleInputDialog textInputDialog = new TextMultipleInputDialog(baseActivity);

        textInputDialog.setCancelable(true);

        textInputDialog.setCanceledOnTouchOutside(true);

        EditText editInput = textInputDialog.getEditInput();

        // The sticker receives this dialog's EditText before the watcher is attached.
        textStickerViewNew.setEditText(editInput);

        editInput.addTextChangedListener(new TextWatcher() {

            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override

            public void afterTextChanged(Editable s) {

                // Trimming means leading and trailing spaces never reach the sticker, and
                // whitespace-only input counts as empty.
                String text = s.toString().trim();

                textStickerViewNew.setText(text);

                // Editing is only offered once the sticker holds some text
                if (!isEquals(text + "$", "$")) {

                    // The edit listener is replaced after every text change, so a tap on the
                    // sticker always uses the listener set by the latest keystroke.
                    textStickerViewNew.setOnEditClickListener(new TextStickerViewNew.OnEditClickListener() {

                        @Override

                        public void onEditClick(View view) {

                            // Each reopen builds a new dialog, a new watcher and a new EditText
                            // handed to the sticker through setEditText.
                            showInputDialog(textStickerViewNew);

                            editInput.setText(textStickerViewNew.getmText());


                        }

                    });

                } else {

                    // Once the trimmed text is empty, tapping the sticker does nothing, so an
                    // empty sticker cannot reopen the dialog.
                    textStickerViewNew.setOnEditClickListener(new TextStickerViewNew.OnEditClickListener() {

                        @Override

                        public void onEditClick(View view) {

                        }

                    });

                }

            }

        });

        textInputDialog.setOnPlatformClickListener(new TextMultipleInputDialog.OnSharePlatformClick() {

            @Override

            public void onPlatformClick(View view) {

                o000oOoO_2 builder = new o000oOoO_2(baseActivity);

                builder.OooO00o.setTitle("Choose color");
                builder.OooO0o0(baseActivity.getResources().getColor(com.dorrinor.R.color.colorPrimary));
                OooOo_2 renderer = OooO_2.OooOOOo(1);
                builder.OooO0OO.setRenderer(renderer);
                builder.OooO0OO.setDensity(12);

                builder.OooO0o(new OooOOO_2() {
                    @Override
                    public void onColorSelected(int selectedColorIndex) {

                    }

                });

                // Applies the chosen colour only when the positive button is pressed.
                builder.OooO0oO(new Oooo000() {

                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        textStickerViewNew.setTextColor(selectedColor);
                    }

                });

                builder.OooO00o.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

                builder.OooO00o().show();

            }

            @Override

            public void onDoneClick(View view) {

                textInputDialog.dismiss();

            }

        });

        textInputDialog.show();

        textInputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    public void showInputDialog1() {

        TextMultipleInputDialog textInputDialog = new TextMultipleInputDialog(baseActivity);

        textInputDialog.setCancelable(true);

        textInputDialog.setCanceledOnTouchOutside(true);

        textInputDialog.getEditInput().addTextChangedListener(new TextWatcher() {

            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override

            public void afterTextChanged(Editable s) {

                String text = s.toString().trim();

                // With no current text sticker the typed text is discarded.
                OooOO0_2 textSticker = currentTextSticker();

                if (textSticker != null) {

                    textSticker.OooOoo0 = text;

                    textSticker.OooOo00();

                    sticker_view.OooOO0o(textSticker);

                    // Forces a redraw so the change shows at once.
                    sticker_view.invalidate();

                }

            }

        });

        textInputDialog.setOnPlatformClickListener(new TextMultipleInputDialog.OnSharePlatformClick() {

            @Override
            public void onPlatformClick(View view) {

                o000oOoO_2 builder = new o000oOoO_2(baseActivity);

                builder.OooO00o.setTitle("Choose color");
                builder.OooO0o0(baseActivity.getResources().getColor(com.dorrinor.R.color.colorPrimary));
                OooOo_2 renderer = OooO_2.OooOOOo(1);
                builder.OooO0OO.setRenderer(renderer);
                builder.OooO0OO.setDensity(12);

                builder.OooO0o(new OooOOO_2() {
                    @Override
                    public void onColorSelected(int selectedColorIndex) {

                    }

                });

                // The sticker is looked up again when the colour is confirmed, so the colour goes
                // to whichever text sticker is current at that moment.
                builder.OooO0oO(new Oooo000() {

                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        OooOO0_2 textSticker;
                        textSticker = currentTextSticker();
                        if (textSticker != null) {
                            textSticker.OooOo0(selectedColor);
                            sticker_view.OooOO0o(textSticker);
                            sticker_view.invalidate();
                        }
                    }

                });

                builder.OooO00o.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

                builder.OooO00o().show();

            }

            @Override

            public void onDoneClick(View view) {

                textInputDialog.dismiss();

            }

        });

        textInputDialog.show();

        textInputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    /**
     * Midpoint between the first two touch pointers.
     */
    private void midPoint(PointF point, MotionEvent event) {

        // The midpoint is written into the caller's PointF, so nothing is allocated per event. For
        // example, (0,0) and (4,2) give (2,1).
        float x = event.getX(0) + event.getX(1);

        float y = event.getY(0) + event.getY(1);

        point.set(x / 2, y / 2);

    }

    /**
     * Angle in degrees of the line through the first two touch pointers.
     */
    public float rotation(MotionEvent event) {

        double delta_x = (event.getX(0) - event.getX(1));

        double delta_y = (event.getY(0) - event.getY(1));

        // atan2 returns a value in -180 to 180 degrees. Screen y grows downward, so pointer 0 at
        // (10,10) and pointer 1 at (0,0) give 45.
        double radians = Math.atan2(delta_y, delta_x);

        return (float) Math.toDegrees(radians);

    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // ViewModel factories used through this fragment receive no application, arguments or
        // saved-state entries.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Invokes the download image callback with TRUE.
     */
    public static void notifyDownloadImage(AddTextFragment addTextFragment) {

        // Always reports success.
        addTextFragment.onDownloadImageResult(Boolean.TRUE);
    }

    /**
     * Invokes the share image callback with TRUE.
     */
    public static void notifyShareImage(AddTextFragment addTextFragment) {

        // Always reports success.
        addTextFragment.onShareImageResult(Boolean.TRUE);
    }

    @Override
    public void OnItemClick(int position) {
    }

    @Override
    public void OnItemMoved(int position, Object view) {

    }

    @Override
    public void OnItemShare(int position, Object view) {

    }
}
