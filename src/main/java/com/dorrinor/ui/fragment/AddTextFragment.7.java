package com.dorrinor.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;
import com.dorrinor.R;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.dorrinor.ui.stickerView.StickerViewImage;
import com.dorrinor.ui.stickerView.TextStickerView;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;

import colordialog.ColorDialogBuilder;
import colorwheel.ColorWheelFactories;
import colorselection.ColorPickerCallbacks;
import colordialog.ColorDialogCallbacks;
import colorrenderer.ColorWheelRenderers;

import editing.EditListener;
import colorpicker.ColorPicker;

/**
 * Editor screen for a post: the user picks one of thirteen frames, adds text, logo and stickers,
 * and recolours the background or the text. Frames are keyed by the strings "1" to "13".
 */
public class AddTextFragment extends BaseFragment implements View.OnClickListener,
        ColorPicker.ClickCallback, EditListener, View.OnTouchListener, RecyclerViewItemInterface {

    /**
     * These flags are static, so they are shared by every instance of this fragment and outlive
     * it.
     */
    private static boolean isDownload = true, isShare;
    public ImageView imageViewAddText, userCustomImage;
    public RelativeLayout relativePost, defaultFrame;
    private RoundedImageView imageCompany1, imageCompany12, imageCompany13, imageCompanyElevan, imageCompanyTen,
            imageCompanyNine;
    private ImageView backgroundColor, textColor, imageSticker, imageStickerRemove, textIncrease, textDecrease,
            textStyle;
    private EditText editMessage;
    private ImageView imageFrameFirst, imageFrameSecond, imageFrameThird, imageFrameFourth,
            imageFrameFifth, imageFrameSixth, imageFrameSeventh,
            imageFrameEight, imageFrameElevan, imageFrameTen, imageFrameNine, imageFrame12, imageFrame13;
    public ImageView imageSecondCompany, imageCompany8, imageCompanyFifth, imageCompanySixth, imageCompanySeventh,
            imageCompanyFourth;
    /**
     * The key of the frame on screen. It starts at "10", and it is static, so a recreated fragment
     * keeps the last choice. Every frame case in onClick writes one of the keys "1" to "13" here
     * through hideShowFrames.
     */
    private static String selectedFrame = "10";
    private RelativeLayout layoutFrameSecond, layoutFrameThird, layoutFrameFourth, layoutFrameEight, layoutFrame12,
            layoutFrame13, layoutFrameEleven, layoutFrameFirst,
            layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameNine, layoutFrameTen;
    private CircleImageView imageProfile3;

    private StickerViewImage mCurrentViewLogoFirst;
    private TextStickerView mCurrentTextStickerViewFirst;

    private StickerViewImage mCurrentViewLogoSecond;
    private TextStickerView mCurrentTextStickerViewSecond;


    private StickerViewImage mCurrentViewLogo13;
    private TextStickerView mCurrentTextStickerView13;


    private StickerViewImage mCurrentViewLogoFourth;
    private TextStickerView mCurrentTextStickerViewFourth;


    private StickerViewImage mCurrentViewLogoFifth;
    private TextStickerView mCurrentTextStickerViewFifth;


    private StickerViewImage mCurrentViewLogoSixth;
    private TextStickerView mCurrentTextStickerViewSixth;


    private StickerViewImage mCurrentViewLogoSeventh;
    private TextStickerView mCurrentTextStickerViewSeventh;

    private StickerViewImage mCurrentViewLogoEight;
    private TextStickerView mCurrentTextStickerViewEight;


    private StickerViewImage mCurrentViewLogoNine;
    private TextStickerView mCurrentTextStickerViewNine;


    private StickerViewImage mCurrentViewLogoTen;
    private TextStickerView mCurrentTextStickerViewTen;


    private StickerViewImage mCurrentViewLogoElevan;
    private TextStickerView mCurrentTextStickerViewElevan;


    private StickerViewImage mCurrentViewLogo12;
    private TextStickerView mCurrentTextStickerView12;

    private RelativeLayout frameToDownload;

    private com.dorrinor.ui.stickerView.StickerView stickerView;
    private RelativeLayout layoutSticker;
    /**
     * Views placed on layoutSticker. The remove case takes a sticker out of this list and out of
     * the layout together, so the two stay in step.
     */
    private ArrayList<View> mViews;

    private HorizontalScrollView horizontalScrollView;
    private CardView cardNext;


    /**
     * One handler for every clickable view on the screen, chosen by view id. Nothing runs after
     * the switch, so return and break have the same effect here.
     */
    @Override
    public void onClick(final View v) {

        switch (v.getId()) {
            case R.id.imageStickerRemove:
                // Nothing has been picked yet, so there is nothing to remove.
                if (stickerView == null) {
                    return;
                }
                mViews.remove(stickerView);
                layoutSticker.removeView(stickerView);
                return;


            case R.id.imageSticker:
                // Both flags are cleared before the storage check, so this path counts as neither
                // a download nor a share.
                isShare = false;
                isDownload = false;
                checkForExternalStorage();
                break;
            case R.id.imageViewAddText:
                addText("Typed here..");
                break;
            case R.id.textIncrease:
                doChangeSize();
                break;
            case R.id.textDecrease:
                // getTextSize() is in pixels, so the new size is set with COMPLEX_UNIT_PX to avoid
                // scaling it by density again. Each tap takes off 2 px and stops once the size is
                // 20 px or less. For example, 24 goes to 22, then 20, and then further taps do
                // nothing. A size of 21 px still drops once, to 19.
                if (editMessage.getTextSize() <= 20) {
                    return;
                }
                editMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, editMessage.getTextSize() - 2);
                return;
            case R.id.textStyle:
                doFontStyle(true, mCurrentTextStickerViewFifth);
                break;
            // The braces give each colour case its own colorDialogBuilder and renderer names.
            case R.id.backgroundColor: {
                ColorDialogBuilder colorDialogBuilder =
                        new ColorDialogBuilder(baseActivity);
                colorDialogBuilder.dialogBuilder.setTitle("Choose color");
                colorDialogBuilder.setPrimaryColor(baseActivity.getResources().getColor(R.color.colorPrimary));
                ColorWheelRenderers renderer = ColorWheelFactories.create(1);
                colorDialogBuilder.colorPickerView.setRenderer(renderer);
                colorDialogBuilder.colorPickerView.setDensity(12);
                colorDialogBuilder.setColorSelectedListener(new ColorPickerCallbacks() {
                    @Override
                    public void onColorSelected(int color) {

                    }
                });
                // The colour is applied only when the dialog's confirm callback fires. Cancel
                // leaves the background unchanged.
                colorDialogBuilder.setColorClickListener(new ColorDialogCallbacks() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        relativePost.setBackgroundColor(selectedColor);
                    }
                });
                colorDialogBuilder.dialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                colorDialogBuilder.create().show();
                break;
            }
            case R.id.textColor: {
                ColorDialogBuilder colorDialogBuilder =
                        new ColorDialogBuilder(baseActivity);
                colorDialogBuilder.dialogBuilder.setTitle("Choose color");
                colorDialogBuilder.setPrimaryColor(baseActivity.getResources().getColor(R.color.colorPrimary));
                ColorWheelRenderers renderer = ColorWheelFactories.create(1);
                colorDialogBuilder.colorPickerView.setRenderer(renderer);
                colorDialogBuilder.colorPickerView.setDensity(12);
                colorDialogBuilder.setColorSelectedListener(new ColorPickerCallbacks() {
                    @Override
                    public void onColorSelected(int color) {

                    }
                });
                colorDialogBuilder.setColorClickListener(new ColorDialogCallbacks() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // The hint is recoloured as well, so the placeholder text matches the
                        // chosen colour before anything is typed.
                        editMessage.setHintTextColor(selectedColor);
                        editMessage.setTextColor(selectedColor);
                    }
                });
                colorDialogBuilder.dialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                colorDialogBuilder.create().show();
                break;
            }

            // Every frame case follows the same steps. It shows that frame's company image and
            // defaultFrame, and it hides userCustomImage. Then it passes the frame's key to
            // hideShowFrames, with that frame's layout first and the other twelve layouts after
            // it. Adding a frame means adding its layout to every call.
            case R.id.imageFrameEight:
                imageCompany8.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("8", layoutFrameEight, layoutFrameFirst, layoutFrameSecond, layoutFrameThird,
                        layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh,
                        layoutFrameNine, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                break;
            case R.id.imageFrameSecond:
                imageSecondCompany.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("2", layoutFrameSecond, layoutFrameFirst, layoutFrameThird,
                        layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh,
                        layoutFrameEight, layoutFrameNine, layoutFrameTen, layoutFrameEleven,
                        layoutFrame12, layoutFrame13);
                break;
            case R.id.imageFrameFourth:
                imageCompanyFourth.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("4", layoutFrameFourth, layoutFrameFirst, layoutFrameSecond, layoutFrameThird,
                        layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight,
                        layoutFrameNine, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                break;
            case R.id.imageFrameFifth:
                imageCompanyFifth.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("5", layoutFrameFifth, layoutFrameFirst, layoutFrameSecond, layoutFrameThird,
                        layoutFrameFourth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight,
                        layoutFrameNine, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                break;

            case R.id.imageFrameSixth:
                imageCompanySixth.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("6", layoutFrameSixth, layoutFrameFirst, layoutFrameSecond, layoutFrameThird,
                        layoutFrameFourth, layoutFrameFifth, layoutFrameSeventh, layoutFrameEight,
                        layoutFrameNine, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                break;
            case R.id.imageFrameSeventh:
                imageCompanySeventh.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("7", layoutFrameSeventh, layoutFrameFirst, layoutFrameSecond, layoutFrameThird,
                        layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameEight,
                        layoutFrameNine, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);

                break;
            case R.id.imageFrameNine:
                imageCompanyNine.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("9", layoutFrameNine, layoutFrameFirst, layoutFrameSecond, layoutFrameFourth,
                        layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight,
                        layoutFrameThird, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                break;
            case R.id.imageFrameTen:
                imageCompanyTen.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("10", layoutFrameTen, layoutFrameFirst, layoutFrameSecond, layoutFrameFourth,
                        layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight,
                        layoutFrameThird, layoutFrameNine, layoutFrameEleven, layoutFrame12, layoutFrame13);
                break;
            case R.id.imageFrameElevan:
                imageCompanyElevan.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                // From here the leftover layouts are listed in a different order than in the
                // earlier cases. Only the first layout is tied to the key.
                hideShowFrames("11", layoutFrameEleven, layoutFrameTen, layoutFrameFirst, layoutFrameSecond,
                        layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh,
                        layoutFrameEight, layoutFrameThird, layoutFrameNine, layoutFrame12, layoutFrame13);
                break;
            case R.id.imageFrame12:
                imageCompany12.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("12", layoutFrame12, layoutFrameEleven, layoutFrameTen, layoutFrameFirst,
                        layoutFrameSecond, layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh,
                        layoutFrameEight, layoutFrameThird, layoutFrameNine, layoutFrame13);
                break;
            case R.id.imageFrame13:
                imageCompany13.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("13", layoutFrame13, layoutFrameEleven, layoutFrameTen, layoutFrameFirst,
                        layoutFrameSecond, layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh,
                        layoutFrameEight, layoutFrameThird, layoutFrameNine, layoutFrame12);
                break;
            case R.id.imageFrameFirst:
                imageCompany1.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("1", layoutFrameFirst, layoutFrameSecond, layoutFrameThird, layoutFrameFourth,
                        layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight, layoutFrameNine,
                        layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                break;
            case R.id.imageFrameThird:
                // Frame 3 shows imageProfile3, a circular image, in place of a company image.
                imageProfile3.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("3", layoutFrameThird, layoutFrameFirst, layoutFrameSecond, layoutFrameFourth,
                        layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight, layoutFrameNine,
                        layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                break;
            case R.id.cardNext:
                // Each tap moves the frame strip 200 px to the right of where it is now, and the
                // vertical position stays the same. HorizontalScrollView clamps the target to its
                // content, so taps at the right end do nothing.
                horizontalScrollView.smoothScrollTo(horizontalScrollView.getScrollX() + 200,
                        horizontalScrollView.getScrollY());
                break;

            case R.id.frameToDownload:
                // Take the selected frame's logo and text stickers out of edit mode
                if (selectedFrame.equals("1")) {
                    if (mCurrentViewLogoFirst == null) {
                        return;
                    }
                    mCurrentViewLogoFirst.setInEdit(false);
                    if (mCurrentTextStickerViewFirst == null) {
                        return;
                    }
                    mCurrentTextStickerViewFirst.setInEdit(false);
                } else if (selectedFrame.equals("2")) {

                    // For this frame the logo is optional. A missing text sticker ends the handler
                    // early.
                    if (mCurrentViewLogoSecond != null) {
                        mCurrentViewLogoSecond.setInEdit(false);
                    }
                    if (mCurrentTextStickerViewSecond == null) {
                        return;
                    }
                    mCurrentTextStickerViewSecond.setInEdit(false);
                } else if (selectedFrame.equals("4")) {
                    if (mCurrentViewLogoFourth != null) {
                        mCurrentViewLogoFourth.setInEdit(false);
                    }
                    if (mCurrentTextStickerViewFourth == null) {
                        return;
                    }
                    mCurrentTextStickerViewFourth.setInEdit(false);
                } else if (selectedFrame.equals("5")) {
                    if (mCurrentViewLogoFifth != null) {
                        mCurrentViewLogoFifth.setInEdit(false);
                    }
                    if (mCurrentTextStickerViewFifth == null) {
                        return;
                    }
                    mCurrentTextStickerViewFifth.setInEdit(false);
                } else if (selectedFrame.equals("6")) {
                    if (mCurrentViewLogoSixth != null) {
                        mCurrentViewLogoSixth.setInEdit(false);
                    }

                    if (mCurrentTextStickerViewSixth == null) {
                        return;
                    }
                    mCurrentTextStickerViewSixth.setInEdit(false);

                } else if (selectedFrame.equals("7")) {
                    if (mCurrentViewLogoSeventh != null) {
                        mCurrentViewLogoSeventh.setInEdit(false);
                    }


                    if (mCurrentTextStickerViewSeventh == null) {
                        return;
                    }
                    mCurrentTextStickerViewSeventh.setInEdit(false);
                } else if (!selectedFrame.equals("8")) {
                    return;
                } else if (selectedFrame.equals("9")) {
                    if (mCurrentViewLogoNine != null) {
                        mCurrentViewLogoNine.setInEdit(false);
                    }
                    if (mCurrentTextStickerViewNine == null) {
                        return;
                    }
                    mCurrentTextStickerViewNine.setInEdit(false);
                } else if (selectedFrame.equals("10")) {
                    if (mCurrentViewLogoTen != null) {
                        mCurrentViewLogoTen.setInEdit(false);
                    }


                    if (mCurrentTextStickerViewTen == null) {
                        return;
                    }
                    mCurrentTextStickerViewTen.setInEdit(false);
                } else if (selectedFrame.equals("11")) {
                    if (mCurrentViewLogoElevan != null) {
                        mCurrentViewLogoElevan.setInEdit(false);
                    }
                    if (mCurrentTextStickerViewElevan == null) {
                        return;
                    }
                    mCurrentTextStickerViewElevan.setInEdit(false);
                } else if (selectedFrame.equals("13")) {
                    if (mCurrentViewLogo13 != null) {
                        mCurrentViewLogo13.setInEdit(false);
                    }
                    if (mCurrentTextStickerView13 == null) {
                        return;
                    }
                    mCurrentTextStickerView13.setInEdit(false);

                } else if (selectedFrame.equals("12")) {
                    if (mCurrentViewLogo12 != null) {
                        mCurrentViewLogo12.setInEdit(false);
                    }
                    if (mCurrentTextStickerView12 == null) {
                        return;
                    }
                    mCurrentTextStickerView12.setInEdit(false);

                } else {
                    if (mCurrentViewLogoEight != null) {
                        mCurrentViewLogoEight.setInEdit(false);
                    }

                    if (mCurrentTextStickerViewEight == null) {
                        return;
                    }
                    mCurrentTextStickerViewEight.setInEdit(false);
                }
                break;
        }
    }

    /**
     * Every time this screen is created it turns on the activity's download and share options.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(baseActivity.getResources().getString(R.string.title_edit_frame));
        BaseFragmentActivity.isDownloadEnable = true;
        BaseFragmentActivity.isShareEnable = true;
        // This comes after both flags are set, so the options menu is rebuilt and reads the new
        // values.
        getActivity().invalidateOptionsMenu();
    }


}
