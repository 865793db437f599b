package com.dorrinor.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.dorrinor.R;
import com.dorrinor.core.pojo.ProductList;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.dorrinor.ui.stickerView.StickerViewImage;
import com.dorrinor.ui.stickerView.TextStickerView;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;

import colorlisteners.OnColorSelectedListener;
import colorpicker.ColorPickerBuilder;
import colorpicker.OnColorClickListener;
import colorwheel.ColorWheelRenderer;
import colorwheelfactory.ColorWheelFactory;

import listener.EditListener;
import picker.ColorPicker;

/**
 * This screen edits a photo placed in one of thirteen frame layouts. Every frame except the third
 * has its own logo sticker and text sticker, and the selected frame decides which pair the
 * download step acts on.
 */
public class EditPhotoFragment extends BaseFragment implements View.OnClickListener, ColorPicker.ClickCallback,
        EditListener, View.OnTouchListener, RecyclerViewItemInterface {

    /**
     * These flags are static, so a value set here is still seen after the fragment is recreated.
     * Only the image-pick button changes them in this fragment.
     */
    private static boolean isShare = false, isDownload = true;
    private int selectedPosition, selectedPos;
    /**
     * This is static, so the chosen frame outlives this fragment instance and is shared by every
     * instance. It holds "1" to "13" as strings and must be compared with equals, never with ==.
     */
    private static String selectedFrame = "10"; // by default show frameTen
    private ImageView btnAddText;
    private ImageView btnPickImage;
    private ImageView cardNext;
    private EditText editMessage;
    private Button changeTheme;
    private RelativeLayout frameToDownload;
    private HorizontalScrollView horizontalScrollView;
    private RoundedImageView imageCompany1;
    private RoundedImageView imageCompany12;
    private RoundedImageView imageCompany13;
    private RoundedImageView imageCompany8;
    private RoundedImageView imageCompanyElevan;
    private RoundedImageView imageCompanyFifth;
    private RoundedImageView imageCompanyFourth;
    private RoundedImageView imageCompanyNine;
    private RoundedImageView imageCompanySeventh;
    private RoundedImageView imageCompanySixth;
    private RoundedImageView imageCompanyTen;
    private ImageView imageFrame12;
    private ImageView imageFrame13;
    private ImageView imageFrameEight;
    private ImageView imageFrameElevan;
    private ImageView imageFrameFifth;
    private ImageView imageFrameFirst;
    private ImageView imageFrameFourth;
    private ImageView imageFrameNine;
    private ImageView imageFrameSecond;
    private ImageView imageFrameSeventh;
    private ImageView imageFrameSixth;
    private ImageView imageFrameTen;
    private ImageView imageFrameThird;
    private CircleImageView imageProfile3;
    private RoundedImageView imageSecondCompany;
    private RelativeLayout layoutFrame12;
    private RelativeLayout layoutFrame13;
    private RelativeLayout layoutFrameEight;
    private RelativeLayout layoutFrameEleven;
    private RelativeLayout layoutFrameFifth;
    private RelativeLayout layoutFrameFirst;
    private RelativeLayout layoutFrameFourth;
    private RelativeLayout layoutFrameNine;
    private RelativeLayout layoutFrameSecond;
    private RelativeLayout layoutFrameSeventh;
    private RelativeLayout layoutFrameSixth;
    private RelativeLayout layoutFrameTen;
    private RelativeLayout layoutFrameThird;
    private TextStickerView mCurrentTextStickerView12;
    private TextStickerView mCurrentTextStickerView13;
    private TextStickerView mCurrentTextStickerViewEight;
    private TextStickerView mCurrentTextStickerViewElevan;
    private TextStickerView mCurrentTextStickerViewFifth;
    private TextStickerView mCurrentTextStickerViewFirst;
    private TextStickerView mCurrentTextStickerViewFourth;
    private TextStickerView mCurrentTextStickerViewNine;
    private TextStickerView mCurrentTextStickerViewSecond;
    private TextStickerView mCurrentTextStickerViewSeventh;
    private TextStickerView mCurrentTextStickerViewSixth;
    private TextStickerView mCurrentTextStickerViewTen;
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
    private ImageView textColor;
    private ImageView textSize;
    private ImageView textStyle;
    public ImageView userCustomImage;
    public RelativeLayout defaultFrame;
    /**
     * This starts as an empty list so it is non-null when the fragment is created without
     * arguments.
     */
    private ArrayList<ProductList> productLists = new ArrayList<>();

    /**
     * A single handler serves every clickable view on the screen. Each handled case returns
     * directly, and unknown ids fall to the empty default.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Before the frame is captured, the selected frame's logo and text stickers leave edit
            // mode. The logo is handled before the null check on the text sticker, so a frame with
            // a logo but no text sticker still has its logo taken out of edit mode before the
            // early return.
            case R.id.frameToDownload:
                // Take the stickers of the selected frame out of edit mode
                if (selectedFrame.equals("1")) {
                    if (mCurrentViewLogoFirst != null) {
                        mCurrentViewLogoFirst.setInEdit(false);
                    }
                    // Returning here leaves onClick. Since nothing follows the switch, this
                    // behaves the same as ending the case.
                    if (mCurrentTextStickerViewFirst == null) {
                        return;
                    }
                    mCurrentTextStickerViewFirst.setInEdit(false);
                } else if (selectedFrame.equals("2")) {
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
                } else {
                    if (selectedFrame.equals("9")) {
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
                    } else if (selectedFrame.equals("8")) {
                        if (mCurrentViewLogoEight != null) {
                            mCurrentViewLogoEight.setInEdit(false);
                        }
                        if (mCurrentTextStickerViewEight == null) {
                            return;
                        }
                        mCurrentTextStickerViewEight.setInEdit(false);
                    }
                }
                return;
            case R.id.imageFrameFirst:
                // Each frame case shows that frame's own company image and the default frame, then
                // hides the user's custom image before switching layouts.
                imageCompany1.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                // The first argument is the id later stored as the selected frame, and it matches
                // the strings tested under frameToDownload. The chosen frame's layout comes next,
                // followed by the other twelve. Every case passes all thirteen layouts exactly
                // once, so any new frame must be added to every call.
                hideShowFrames("1", layoutFrameFirst, layoutFrameSecond, layoutFrameThird, layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight, layoutFrameNine, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                return;
            case R.id.imageFrameSecond:
                imageSecondCompany.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("2", layoutFrameSecond, layoutFrameFirst, layoutFrameThird, layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight, layoutFrameNine, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                return;
            case R.id.imageFrameThird:
                // Frame 3 shows a circular profile image here, where the other frames show a
                // rounded company image.
                imageProfile3.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("3", layoutFrameThird, layoutFrameFirst, layoutFrameSecond, layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight, layoutFrameNine, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                return;
            case R.id.imageFrameFourth:
                imageCompanyFourth.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("4", layoutFrameFourth, layoutFrameFirst, layoutFrameSecond, layoutFrameThird, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight, layoutFrameNine, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                return;
            case R.id.imageFrameFifth:
                imageCompanyFifth.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("5", layoutFrameFifth, layoutFrameFirst, layoutFrameSecond, layoutFrameThird, layoutFrameFourth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight, layoutFrameNine, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                return;
            case R.id.imageFrameSixth:
                imageCompanySixth.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("6", layoutFrameSixth, layoutFrameFirst, layoutFrameSecond, layoutFrameThird, layoutFrameFourth, layoutFrameFifth, layoutFrameSeventh, layoutFrameEight, layoutFrameNine, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                return;
            case R.id.imageFrameSeventh:
                imageCompanySeventh.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("7", layoutFrameSeventh, layoutFrameFirst, layoutFrameSecond, layoutFrameThird, layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameEight, layoutFrameNine, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                return;
            case R.id.imageFrameEight:
                imageCompany8.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("8", layoutFrameEight, layoutFrameFirst, layoutFrameSecond, layoutFrameThird, layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameNine, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                return;
            case R.id.imageFrameNine:
                imageCompanyNine.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("9", layoutFrameNine, layoutFrameFirst, layoutFrameSecond, layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight, layoutFrameThird, layoutFrameTen, layoutFrameEleven, layoutFrame12, layoutFrame13);
                return;
            case R.id.imageFrameTen:
                imageCompanyTen.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("10", layoutFrameTen, layoutFrameFirst, layoutFrameSecond, layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight, layoutFrameThird, layoutFrameNine, layoutFrameEleven, layoutFrame12, layoutFrame13);
                return;
            case R.id.imageFrameElevan:
                imageCompanyElevan.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("11", layoutFrameEleven, layoutFrameTen, layoutFrameFirst, layoutFrameSecond, layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight, layoutFrameThird, layoutFrameNine, layoutFrame12, layoutFrame13);
                return;
            case R.id.imageFrame12:
                imageCompany12.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("12", layoutFrame12, layoutFrameEleven, layoutFrameTen, layoutFrameFirst, layoutFrameSecond, layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight, layoutFrameThird, layoutFrameNine, layoutFrame13);
                return;
            case R.id.imageFrame13:
                imageCompany13.setVisibility(View.VISIBLE);
                defaultFrame.setVisibility(View.VISIBLE);
                userCustomImage.setVisibility(View.GONE);
                hideShowFrames("13", layoutFrame13, layoutFrameEleven, layoutFrameTen, layoutFrameFirst, layoutFrameSecond, layoutFrameFourth, layoutFrameFifth, layoutFrameSixth, layoutFrameSeventh, layoutFrameEight, layoutFrameThird, layoutFrameNine, layoutFrame12);
                return;
            case R.id.changeTheme:
                doChangeTheme();
                return;
            case R.id.textStyle:
                doFontStyle(true, mCurrentTextStickerViewFifth);
                return;
            case R.id.textSize:
                doChangeSize();
                return;
            case R.id.btnPickImage:
                // Both flags are cleared before the storage check, so anything reading them
                // afterwards sees neither a download nor a share request.
                isDownload = false;
                isShare = false;
                checkForExternalStorage();
                return;
            case R.id.btnAddText:
                // New text starts with this placeholder, which the user then replaces.
                addText("type here..");
                return;
            case R.id.cardNext:
                // Each tap moves the frame strip 200 pixels to the right, keeping the current
                // vertical offset. HorizontalScrollView clamps the target, so repeated taps stop
                // at the end of the strip.
                horizontalScrollView.smoothScrollTo(horizontalScrollView.getScrollX() + 200, horizontalScrollView.getScrollY());
                return;
            case R.id.textColor:
                // In the colour dialog, only a confirmed click changes anything, applying the
                // colour to both the message text and its hint. Live selection does nothing, and
                // cancel only dismisses the dialog.
                final ColorPickerBuilder build = new ColorPickerBuilder(baseActivity);
                build.dialogBuilder.setTitle("Choose color");
                build.setInitialColor(baseActivity.getResources().getColor(R.color.colorPrimary));
                ColorWheelRenderer colorWheelRenderer = ColorWheelFactory.getRenderer(1);
                build.colorPickerView.setRenderer(colorWheelRenderer);
                build.colorPickerView.setDensity(12);
                build.setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int i) {
                    }
                });
                build.setOnColorClickListener(new OnColorClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i, Integer[] numArr) {
                        editMessage.setHintTextColor(i);
                        editMessage.setTextColor(i);
                    }
                });
                build.dialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                build.build().show();
                return;
            default:
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEditToolbarTitle(baseActivity.getResources().getString(R.string.title_edit_frame));
        // The static menu flags are set before invalidateOptionsMenu so that the rebuilt menu
        // already sees download and share enabled. Swapping the order would rebuild the menu with
        // the old values.
        BaseFragmentActivity.isDownloadEnable = true;
        BaseFragmentActivity.isShareEnable = true;
        getActivity().invalidateOptionsMenu();
        // Without arguments, the product list stays empty and both positions stay at 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With arguments present, a missing "attachment" key makes getSerializable return
            // null, which replaces the empty list with null.
            productLists = (ArrayList<ProductList>) bundle.getSerializable("attachment");
            // Both position fields receive the same "ss_id" value, and getInt yields 0 when the
            // key is absent.
            selectedPos = selectedPosition = bundle.getInt("ss_id");
        }
    }
}
