package com.dorrinor.ui.fragment;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Layout;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.sticker.TextSticker;

import com.dorrinor.R;
import com.dorrinor.core.constants.Constants;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.dorrinor.ui.stickerView.StickerViewImage;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.xiaopo.flying.sticker.StickerView;

import colordialog.ColorDialogBuilder;
import colordialog.OnColorClickListener;
import colorselect.OnColorSelectedListener;
import colorwheel.ColorWheelFactory;
import wheelrenderer.ColorWheelRenderer;

import listener.EditListener;
import picker.ColorPicker;

/**
 * Fragment whose dialogs edit a post. The frame, size, color and visibility choices sit in static
 * fields, so they outlive a single dialog and carry over to later instances in the same process.
 */
public class EditPhotoFragment extends BaseFragment implements View.OnClickListener, ColorPicker.ClickCallback, EditListener, View.OnTouchListener, RecyclerViewItemInterface {


    /**
     * Static and shared. addText reads its width, height and sticker count, so it must be set and
     * laid out before text is added.
     */
    public static StickerView sticker_view;
    /**
     * Selects which logo slot the delete, edit and add paths act on. It is compared as a string,
     * so a value like "01" matches no branch.
     */
    private static String selectedFrame = "10";

    private StickerViewImage mCurrentViewLogo12;
    private StickerViewImage mCurrentViewLogo13;
    private StickerViewImage mCurrentViewLogoEight;
    private StickerViewImage mCurrentViewLogoElevan;
    private StickerViewImage mCurrentViewLogoFifth;
    private StickerViewImage mCurrentViewLogoFirst;
    private StickerViewImage mCurrentViewLogoFourth;
    private StickerViewImage mCurrentViewLogoNine;
    private StickerViewImage mCurrentViewLogoSecond;
    private StickerViewImage mCurrentViewLogoSeventh;
    private StickerViewImage mCurrentViewLogoSixth;
    private StickerViewImage mCurrentViewLogoTen;

    public void addStickerViewLogo(Bitmap bitmap, final RelativeLayout relativeLayout, StickerViewImage stickerViewImage) {
        final StickerViewImage stickerViewImageLogo = new StickerViewImage(getActivity());

        stickerViewImageLogo.setBitmap(bitmap);
        // These callbacks read selectedFrame when they fire, not when the logo is added. Changing
        // the frame afterwards sends a later delete or edit to a different slot.
        stickerViewImageLogo.setOperationListener(new StickerViewImage.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Deletion goes by slot. It removes the view currently held for the selected
                // frame, whichever view raised the click.
                if (selectedFrame.equals("1")) {
                    relativeLayout.removeView(mCurrentViewLogoFirst);
                } else if (selectedFrame.equals("2")) {
                    relativeLayout.removeView(mCurrentViewLogoSecond);

                } else if (selectedFrame.equals("4")) {
                    relativeLayout.removeView(mCurrentViewLogoFourth);

                } else if (selectedFrame.equals("5")) {
                    relativeLayout.removeView(mCurrentViewLogoFifth);

                } else if (selectedFrame.equals("6")) {
                    relativeLayout.removeView(mCurrentViewLogoSixth);

                } else if (selectedFrame.equals("7")) {
                    relativeLayout.removeView(mCurrentViewLogoSeventh);

                } else if (selectedFrame.equals("8")) {
                    if (selectedFrame.equals("9")) {
                        relativeLayout.removeView(mCurrentViewLogoNine);

                    } else if (selectedFrame.equals("10")) {
                        relativeLayout.removeView(mCurrentViewLogoTen);

                    } else if (selectedFrame.equals("11")) {
                        relativeLayout.removeView(mCurrentViewLogoElevan);

                    } else if (selectedFrame.equals("13")) {
                        relativeLayout.removeView(mCurrentViewLogo13);

                    } else if (selectedFrame.equals("12")) {
                        relativeLayout.removeView(mCurrentViewLogo12);

                    } else {
                        relativeLayout.removeView(mCurrentViewLogoEight);

                    }
                }
            }

            @Override
            public void onEdit(StickerViewImage stickerViewImage) {

                // Each slot must already hold a view, because setInEdit(false) is called on the
                // old one before it is replaced. A null slot throws here. The old view is cleared
                // first so only one logo per slot shows as being edited.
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
                    if (selectedFrame.equals("9")) {
                        mCurrentViewLogoNine.setInEdit(false);
                        mCurrentViewLogoNine = stickerViewImage;
                        mCurrentViewLogoNine.setInEdit(true);

                    } else if (selectedFrame.equals("10")) {
                        mCurrentViewLogoTen.setInEdit(false);
                        mCurrentViewLogoTen = stickerViewImage;
                        mCurrentViewLogoTen.setInEdit(true);

                    } else if (selectedFrame.equals("11")) {
                        mCurrentViewLogoElevan.setInEdit(false);
                        mCurrentViewLogoElevan = stickerViewImage;
                        mCurrentViewLogoElevan.setInEdit(true);

                    } else if (selectedFrame.equals("13")) {
                        mCurrentViewLogo13.setInEdit(false);
                        mCurrentViewLogo13 = stickerViewImage;
                        mCurrentViewLogo13.setInEdit(true);

                    } else if (selectedFrame.equals("12")) {
                        mCurrentViewLogo12.setInEdit(false);
                        mCurrentViewLogo12 = stickerViewImage;
                        mCurrentViewLogo12.setInEdit(true);

                    } else {
                        mCurrentViewLogoEight.setInEdit(false);
                        mCurrentViewLogoEight = stickerViewImage;
                        mCurrentViewLogoEight.setInEdit(true);

                    }
                }
            }

            @Override
            public void onTop(StickerViewImage stickerViewImage) {
            }
        });
        // -1 is LayoutParams.MATCH_PARENT for both sizes, so the logo view covers the whole
        // layout. It is attached before it is recorded as the slot's current logo.
        relativeLayout.addView(stickerViewImageLogo, new RelativeLayout.LayoutParams(-1, -1));
        if (selectedFrame.equals("1")) {
            setCurrentEditLogo(stickerViewImageLogo, mCurrentViewLogoFirst);

        } else if (selectedFrame.equals("2")) {
            setCurrentEditLogo(stickerViewImageLogo, mCurrentViewLogoSecond);

        } else if (selectedFrame.equals("4")) {
            setCurrentEditLogo(stickerViewImageLogo, mCurrentViewLogoFourth);

        } else if (selectedFrame.equals("5")) {
            setCurrentEditLogo(stickerViewImageLogo, mCurrentViewLogoFifth);

        } else if (selectedFrame.equals("6")) {
            setCurrentEditLogo(stickerViewImageLogo, mCurrentViewLogoSixth);

        } else if (selectedFrame.equals("7")) {
            setCurrentEditLogo(stickerViewImageLogo, mCurrentViewLogoSeventh);

        } else if (selectedFrame.equals("8")) {
            if (selectedFrame.equals("9")) {
                setCurrentEditLogo(stickerViewImageLogo, mCurrentViewLogoNine);

            } else if (selectedFrame.equals("10")) {
                setCurrentEditLogo(stickerViewImageLogo, mCurrentViewLogoTen);

            } else if (selectedFrame.equals("11")) {
                setCurrentEditLogo(stickerViewImageLogo, mCurrentViewLogoElevan);

            } else if (selectedFrame.equals("13")) {
                setCurrentEditLogo(stickerViewImageLogo, mCurrentViewLogo13);

            } else if (selectedFrame.equals("12")) {
                setCurrentEditLogo(stickerViewImageLogo, mCurrentViewLogo12);

            } else {
                setCurrentEditLogo(stickerViewImageLogo, mCurrentViewLogoEight);

            }
        }
    }

    private EditText editMessage;

    /**
     * Adds a black, centered, unspaced text sticker at a fixed size on top of the shared sticker
     * view.
     */
    public void addText(String s) {
        final TextSticker textSticker = new TextSticker(getContext());
        String.valueOf(0);


        int
                color = Color.BLACK;
        float f = 6.0f;
        textSticker.textPaint.setLetterSpacing(0);
        textSticker.setTextColor(color);
        textSticker.text = s;
        // 6 * 9 = 54, so the text starts at 54 px.
        f = 6.0f * 9;
        textSticker.minTextSize = f;
        textSticker.textPaint.setTextSize(f);
        // Read back from the paint, so the max equals the min, 54, as long as the paint keeps the
        // size it was given.
        textSticker.maxTextSize = textSticker.textPaint.getTextSize();
        textSticker.textAlign = Layout.Alignment.ALIGN_CENTER;
        textSticker.extraSpacing = 0;
        textSticker.spacingMultiplier = 1.0f;
        textSticker.fitTextToBounds();
        // place the sticker in the middle of the sticker view
        textSticker.centerY = (sticker_view.getWidth() / 2) - (textSticker.getWidth() / 2);
        textSticker.centerX = (sticker_view.getHeight() / 2) - (textSticker.getHeight2() / 2);
        // The count is taken before adding, so stickers get z-indexes 0, 1, 2 … in the order they
        // are added.
        textSticker.zIndex = sticker_view.getStickerCount();
        sticker_view.addSticker(textSticker);
    }

    /**
     * Last chosen size in px. It is static so reopening the dialog restores it, and it starts at
     * the floor of 20.
     */
    private static int sizeProgress = 20;

    /**
     * Opens a size slider for editMessage. editMessage must be set before this is called, because
     * the stored size is applied to it as soon as the dialog opens.
     */
    public void doChangeSize() {
        View mLayout = getLayoutInflater().inflate(R.layout.layout_font_seekbar, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(mLayout);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        SeekBar seekBarSize = dialog.findViewById(R.id.seekBarSize);
        TextView textProgress = dialog.findViewById(R.id.textProgress);

        // The slider and label are initialised from the stored value before the listener is
        // attached, so this setProgress does not reach the clamping code below.
        seekBarSize.setProgress(sizeProgress);
        editMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeProgress);
        textProgress.setText(String.valueOf(sizeProgress));

        dialog.findViewById(R.id.iconClose).setOnClickListener(view -> {
            dialog.dismiss();
        });

        seekBarSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // the text size never goes below 20
                if (progress >= 20) {
                    // The value is unchanged, so this does not call back into the listener.
                    seekBar.setProgress(progress);
                    editMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, progress);
                    textProgress.setText(String.valueOf(progress));
                    sizeProgress = progress;
                } else {
                    // Calling setProgress from inside onProgressChanged fires the callback again
                    // with 20, which then takes the first branch. For example, dragging to 7 snaps
                    // back to 20 and stores 20.
                    seekBar.setProgress(20);
                    editMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, seekBar.getProgress());
                    textProgress.setText(String.valueOf(seekBar.getProgress()));
                    sizeProgress = seekBar.getProgress();
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * 0 means "nothing picked yet". A picked color whose int is 0 (fully transparent) is therefore
     * treated as unpicked when the dialog reopens.
     */
    private static int selected_color = 0;
    private static int selected_text_color = 0;
    /**
     * Visibility flags for the contact details. All start shown and are read each time the theme
     * dialog opens.
     */
    private static boolean IS_SHOW_ADDRESS = true;
    private static boolean IS_SHOW_EMAIL = true;
    private static boolean IS_SHOW_WEBSITE = true;

    public void doChangeTheme() {
        View mLayout = getLayoutInflater().inflate(R.layout.layout_theme_dialog, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(mLayout);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        ImageView imageColor = dialog.findViewById(R.id.imageColor);
        ImageView fontColor = dialog.findViewById(R.id.fontColor);

        SwitchMaterial switchPhone = dialog.findViewById(R.id.switchPhone);
        SwitchMaterial switchAddress = dialog.findViewById(R.id.switchAddress);
        SwitchMaterial switchEmail = dialog.findViewById(R.id.switchEmail);
        SwitchMaterial switchWebsite = dialog.findViewById(R.id.switchWebsite);

        dialog.findViewById(R.id.iconClose).setOnClickListener(view -> {
            dialog.dismiss();
        });

        // Swatches show the stored choice only once one has been made. Otherwise they keep their
        // layout background.
        if (selected_color != 0) {
            imageColor.setBackgroundColor(selected_color);
        }
        if (selected_text_color != 0) {
            fontColor.setBackgroundColor(selected_text_color);
        }

        imageColor.setOnClickListener(view -> {

            ColorDialogBuilder colorDialog = new ColorDialogBuilder(baseActivity);
            colorDialog.builder.setTitle("Choose color");
            // The picker opens on the app's primary color, not on the previously stored choice.
            colorDialog.setDefaultColor(baseActivity.getResources().getColor(R.color.colorPrimary));
            ColorWheelRenderer colorWheel = ColorWheelFactory.create(1);
            colorDialog.colorPickerView.setRenderer(colorWheel);
            colorDialog.colorPickerView.setDensity(12);
            colorDialog.setOnColorSelectedListener(new OnColorSelectedListener() {
                @Override
                public void onColorSelected(int color) {

                }
            });

            colorDialog.setOnColorClickListener(new OnColorClickListener() {
                @Override
                public void onClick(DialogInterface colorDialog, int color, Integer[] allColors) {
                    // Only a confirmed click stores the color. Moving around the wheel changes
                    // nothing.
                    selected_color = color;
                    imageColor.setBackgroundColor(color);
                }
            });
            colorDialog.builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {

                }
            });
            colorDialog.create().show();

        });

        fontColor.setOnClickListener(view -> {
            ColorDialogBuilder colorDialog = new ColorDialogBuilder(baseActivity);
            colorDialog.builder.setTitle("Choose color");
            colorDialog.setDefaultColor(baseActivity.getResources().getColor(R.color.colorPrimary));
            ColorWheelRenderer colorWheel = ColorWheelFactory.create(1);
            colorDialog.colorPickerView.setRenderer(colorWheel);
            colorDialog.colorPickerView.setDensity(12);
            colorDialog.setOnColorSelectedListener(new OnColorSelectedListener() {
                @Override
                public void onColorSelected(int color) {

                }
            });

            colorDialog.setOnColorClickListener(new OnColorClickListener() {
                @Override
                public void onClick(DialogInterface colorDialog, int color, Integer[] allColors) {
                    selected_text_color = color;
                    fontColor.setBackgroundColor(color);
                    // The text color is applied at once. The background color above is only stored
                    // and shown on the swatch.
                    doFontColor(color);
                }
            });
            colorDialog.builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {

                }
            });
            colorDialog.create().show();
        });

        // The stored flags are applied each time the dialog opens. This runs before the change
        // listeners are attached, so these setChecked calls do not call into them.
        if (IS_SHOW_ADDRESS) {
            switchAddress.setChecked(true);
            doHideShowAddressData(true);
        } else {
            switchAddress.setChecked(false);
            doHideShowAddressData(false);
        }

        if (IS_SHOW_EMAIL) {
            switchEmail.setChecked(true);
            doHideShowEmailData(true);
        } else {
            switchEmail.setChecked(false);
            doHideShowEmailData(false);
        }

        if (IS_SHOW_WEBSITE) {
            switchWebsite.setChecked(true);
            doHideShowWebsiteData(true);
        } else {
            switchWebsite.setChecked(false);
            doHideShowWebsiteData(false);
        }

        switchAddress.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                doHideShowAddressData(true);
            } else {
                doHideShowAddressData(false);
            }
        });

        switchEmail.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                doHideShowEmailData(true);
            } else {
                doHideShowEmailData(false);
            }
        });

        switchWebsite.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                doHideShowWebsiteData(true);
            } else {
                doHideShowWebsiteData(false);
            }
        });

    }

    /**
     * Bottom sheet offering two routes to a download: the ads option or the subscription option.
     */
    public void doChooseAds() {
        View mLayout = getLayoutInflater().inflate(R.layout.dialouge_bottom_choose_ads, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(baseActivity);
        dialog.setContentView(mLayout);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        dialog.findViewById(R.id.iconClose).setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.findViewById(R.id.layoutAds).setOnClickListener(view -> {
            // The sheet is dismissed before the download starts, so it is not left over the screen
            // while downloadImageFinal runs.
            dialog.dismiss();
            // The two flags are always opposite. CHECK_DOWNLOAD decides which of the pair is true.
            if (Constants.CHECK_DOWNLOAD) {
                downloadImageFinal(false, true);
            } else {
                downloadImageFinal(true, false);
            }
        });

        dialog.findViewById(R.id.layoutSubscription).setOnClickListener(view -> {
            dialog.dismiss();

            // This only marks the session as downloadable. No download is started from this path.
            SessionManager.getInstance().setIsDownloadable(true);
        });
    }


}
