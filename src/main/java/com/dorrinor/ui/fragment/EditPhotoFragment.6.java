package com.dorrinor.ui.fragment;

import android.view.View;
import android.widget.EditText;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.dorrinor.ui.stickerView.StickerViewImage;
import com.dorrinor.ui.stickerView.TextStickerView;

import edit.EditListener;
import colorpicker.ColorPicker;

public class EditPhotoFragment extends BaseFragment implements View.OnClickListener, ColorPicker.ClickCallback, EditListener, View.OnTouchListener, RecyclerViewItemInterface {


    /**
     * Shared by all instances of this fragment and kept across them. Each frame value picks its
     * own logo and text sticker pair in downloadImageFinal; it must never be null, or equals()
     * there throws.
     */
    private static String selectedFrame = "10";



    private com.dorrinor.ui.stickerView.StickerView stickerView;


    private EditText editMessage;

    private com.dorrinor.ui.stickerView.StickerView mCurrentView;
    /**
     * One text sticker per frame. Only the one matching selectedFrame is taken out of edit mode;
     * the others keep their state.
     */
    private TextStickerView mCurrentTextStickerView13;
    private TextStickerView mCurrentTextStickerView12;
    private TextStickerView mCurrentTextStickerViewTen;
    private TextStickerView mCurrentTextStickerViewNine;
    private TextStickerView mCurrentTextStickerViewEight;
    private TextStickerView mCurrentTextStickerViewSeventh;
    private TextStickerView mCurrentTextStickerViewSixth;
    private TextStickerView mCurrentTextStickerViewFifth;
    private TextStickerView mCurrentTextStickerViewElevan;
    private TextStickerView mCurrentTextStickerViewFourth;
    private TextStickerView mCurrentTextStickerViewSecond;
    private TextStickerView mCurrentTextStickerViewFirst;


    /**
     * One logo sticker per frame, chosen by selectedFrame in the same way as the text stickers.
     */
    private StickerViewImage mCurrentViewLogo13;
    private StickerViewImage mCurrentViewLogo12;
    private StickerViewImage mCurrentViewLogoTen;
    private StickerViewImage mCurrentViewLogoNine;
    private StickerViewImage mCurrentViewLogoEight;
    private StickerViewImage mCurrentViewLogoSeventh;
    private StickerViewImage mCurrentViewLogoSixth;
    private StickerViewImage mCurrentViewLogoFifth;
    private StickerViewImage mCurrentViewLogoElevan;
    private StickerViewImage mCurrentViewLogoFourth;
    private StickerViewImage mCurrentViewLogoSecond;
    private StickerViewImage mCurrentViewLogoFirst;




    /**
     * Static, so the last choice stays after the fragment is recreated; downloadImageFinal
     * overwrites both on every call.
     */
    private static boolean isDownload = true;
    private static boolean isShare = false;


    // Takes every sticker of the selected frame out of edit mode before saving or sharing the image
    public void downloadImageFinal(boolean optionShare, boolean optionDownload){
        // Null when no sticker is selected.
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        // Exact string match. A value with no branch, such as "3", clears only mCurrentView. The
        // order of "13" before "12" has no effect.
        if (selectedFrame.equals("1")) {
            if (mCurrentViewLogoFirst != null){
                mCurrentViewLogoFirst.setInEdit(false);
            }
            if (mCurrentTextStickerViewFirst != null){
                mCurrentTextStickerViewFirst.setInEdit(false);
            }
        } else if (selectedFrame.equals("2")) {
            if (mCurrentViewLogoSecond != null){
                mCurrentViewLogoSecond.setInEdit(false);
            }
            if (mCurrentTextStickerViewSecond != null){
                mCurrentTextStickerViewSecond.setInEdit(false);
            }
        } else if (selectedFrame.equals("4")){
            if (mCurrentViewLogoFourth != null){
                mCurrentViewLogoFourth.setInEdit(false);
            }
            if (mCurrentTextStickerViewFourth != null){
                mCurrentTextStickerViewFourth.setInEdit(false);
            }
        }else if (selectedFrame.equals("5")){
            if (mCurrentViewLogoFifth != null){
                mCurrentViewLogoFifth.setInEdit(false);
            }
            if (mCurrentTextStickerViewFifth != null){
                mCurrentTextStickerViewFifth.setInEdit(false);
            }
        }else if (selectedFrame.equals("6")){
            if (mCurrentViewLogoSixth != null){
                mCurrentViewLogoSixth.setInEdit(false);
            }
            if (mCurrentTextStickerViewSixth != null){
                mCurrentTextStickerViewSixth.setInEdit(false);
            }
        }else if (selectedFrame.equals("7")){
            if (mCurrentViewLogoSeventh != null){
                mCurrentViewLogoSeventh.setInEdit(false);
            }
            if (mCurrentTextStickerViewSeventh != null){
                mCurrentTextStickerViewSeventh.setInEdit(false);
            }
        }else if (selectedFrame.equals("8")){
            if (mCurrentViewLogoEight != null){
                mCurrentViewLogoEight.setInEdit(false);
            }
            if (mCurrentTextStickerViewEight != null){
                mCurrentTextStickerViewEight.setInEdit(false);
            }
        }else if (selectedFrame.equals("9")){
            if (mCurrentViewLogoNine != null){
                mCurrentViewLogoNine.setInEdit(false);
            }
            if (mCurrentTextStickerViewNine != null){
                mCurrentTextStickerViewNine.setInEdit(false);
            }
        }else if (selectedFrame.equals("10")){
            if (mCurrentViewLogoTen != null){
                mCurrentViewLogoTen.setInEdit(false);
            }
            if (mCurrentTextStickerViewTen != null){
                mCurrentTextStickerViewTen.setInEdit(false);
            }
        }else if (selectedFrame.equals("11")){
            if (mCurrentViewLogoElevan != null){
                mCurrentViewLogoElevan.setInEdit(false);
            }
            if (mCurrentTextStickerViewElevan != null){
                mCurrentTextStickerViewElevan.setInEdit(false);
            }
        }else if (selectedFrame.equals("13")) {
            if (mCurrentViewLogo13 != null){
                mCurrentViewLogo13.setInEdit(false);
            }
            if (mCurrentTextStickerView13 != null){
                mCurrentTextStickerView13.setInEdit(false);
            }
        }else if (selectedFrame.equals("12")) {
            if (mCurrentViewLogo12 != null){
                mCurrentViewLogo12.setInEdit(false);
            }
            if (mCurrentTextStickerView12 != null){
                mCurrentTextStickerView12.setInEdit(false);
            }
        }
        // Throws if editMessage was never bound.
        editMessage.setCursorVisible(false);
        // Both flags are stored before checkForExternalStorage runs.
        isDownload = optionDownload;
        isShare = optionShare;
        checkForExternalStorage();
    }

}
