package com.dorrinor.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.dorrinor.ui.stickerView.StickerViewImage;
import com.dorrinor.ui.stickerView.TextStickerView;
import listener.EditListener;
import colorpicker.ColorPicker;

/**
 * Fragment that places text stickers on a frame layout. Each frame id keeps its own remembered
 * text sticker and logo in the fields below, and the sticker callbacks pick one of them by the
 * current frame id.
 */
public class AddTextFragment extends BaseFragment implements View.OnClickListener, ColorPicker.ClickCallback, EditListener, View.OnTouchListener, RecyclerViewItemInterface {

    /**
     * Static, so every instance of this fragment shares one current frame id. The default is "10".
     * Ids are compared as strings with equals, so "10" and "010" are different frames.
     */
    private static String selectedFrame = "10";
    private TextStickerView mCurrentTextStickerViewFirst, mCurrentTextStickerViewSecond, mCurrentTextStickerViewFourth, mCurrentTextStickerViewFifth, mCurrentTextStickerViewSixth;
    private TextStickerView mCurrentTextStickerViewSeventh, mCurrentTextStickerViewTen, mCurrentTextStickerViewElevan;
    private StickerViewImage mCurrentViewLogoTen, mCurrentViewLogoElevan;
    private StickerViewImage stickerViewImage2;
    private TextStickerView mCurrentTextStickerView13, mCurrentTextStickerView12, mCurrentTextStickerViewEight, mCurrentTextStickerViewNine;
    private StickerViewImage mCurrentViewLogo13, mCurrentViewLogo12;
    private StickerViewImage mCurrentViewLogoFirst, mCurrentViewLogoSecond, mCurrentViewLogoFourth, mCurrentViewLogoSixth, mCurrentViewLogoSeventh, mCurrentViewLogoNine, mCurrentViewLogoEight;


    /**
     * Adds one text sticker that fills linFrameLayout, then passes the current frame's logo to
     * setCurrentEditLogo. isBottom sets both the sticker's bottom flag and whether it starts in
     * edit mode.
     */
    private void addTextSticker(final RelativeLayout linFrameLayout, String text, boolean isBottom) {
        final TextStickerView textStickerView2 = new TextStickerView(baseActivity, Color.BLACK, 0);

        textStickerView2.setIsBottom(isBottom);

        // The text becomes a bitmap at size 40 on a transparent background, so only the glyphs are
        // drawn over the frame.
        Bitmap textBitmap = textAsBitmap(text, 40, Color.TRANSPARENT);

        textStickerView2.setBitmap(textBitmap);

        // The raw text is set next to the bitmap so it stays available after rendering.
        textStickerView2.setText(text);

        // Only a bottom sticker starts in edit mode. Any other sticker waits for a touch callback.
        if (isBottom) {
            textStickerView2.setInEdit(true);
        } else {
            textStickerView2.setInEdit(false);
        }

        // The callbacks below read selectedFrame when the event fires, not when the sticker was
        // created. A sticker added under one frame acts on the fields of whichever frame is
        // current at that moment.
        textStickerView2.setOperationListener(new TextStickerView.OperationListener() {

            @Override
            public void onDeleteClick() {

                // This removes the sticker remembered for the current frame, not the sticker whose
                // delete was pressed. If onEdit or onDoubleClick has not yet stored one for this
                // frame, the field may still be null. Frame "9" and ids without a branch remove
                // nothing.
                if (selectedFrame.equals("1")) {
                    linFrameLayout.removeView(mCurrentTextStickerViewFirst);
                } else if (selectedFrame.equals("2")) {
                    linFrameLayout.removeView(mCurrentTextStickerViewSecond);
                } else if (selectedFrame.equals("4")) {
                    linFrameLayout.removeView(mCurrentTextStickerViewFourth);
                } else if (selectedFrame.equals("5")) {
                    linFrameLayout.removeView(mCurrentTextStickerViewFifth);
                } else if (selectedFrame.equals("6")) {
                    linFrameLayout.removeView(mCurrentTextStickerViewSixth);
                } else if (selectedFrame.equals("7")) {
                    linFrameLayout.removeView(mCurrentTextStickerViewSeventh);
                } else if (selectedFrame.equals("10")) {
                    linFrameLayout.removeView(mCurrentTextStickerViewTen);
                } else if (selectedFrame.equals("11")) {
                    linFrameLayout.removeView(mCurrentTextStickerViewElevan);
                } else if (selectedFrame.equals("13")) {
                    linFrameLayout.removeView(mCurrentTextStickerView13);
                } else if (selectedFrame.equals("12")) {
                    linFrameLayout.removeView(mCurrentTextStickerView12);
                } else if (selectedFrame.equals("8")) {
                    linFrameLayout.removeView(mCurrentTextStickerViewEight);
                }
            }

            @Override
            public void onEdit(TextStickerView textStickerView) {

                // This remembers the touched sticker under the current frame, so later onTop and
                // onClick calls act on it. Ids without a branch keep nothing.
                if (selectedFrame.equals("1")) {
                    mCurrentTextStickerViewFirst = textStickerView;
                    mCurrentTextStickerViewFirst.setInEdit(true);
                } else if (selectedFrame.equals("2")) {
                    mCurrentTextStickerViewSecond = textStickerView;
                    mCurrentTextStickerViewSecond.setInEdit(true);
                } else if (selectedFrame.equals("4")) {
                    mCurrentTextStickerViewFourth = textStickerView;
                    mCurrentTextStickerViewFourth.setInEdit(true);
                } else if (selectedFrame.equals("5")) {
                    mCurrentTextStickerViewFifth = textStickerView;
                    mCurrentTextStickerViewFifth.setInEdit(true);
                } else if (selectedFrame.equals("6")) {
                    mCurrentTextStickerViewSixth = textStickerView;
                    mCurrentTextStickerViewSixth.setInEdit(true);
                } else if (selectedFrame.equals("7")) {
                    mCurrentTextStickerViewSeventh = textStickerView;
                    mCurrentTextStickerViewSeventh.setInEdit(true);
                } else if (selectedFrame.equals("10")) {
                    mCurrentTextStickerViewTen = textStickerView;
                    mCurrentTextStickerViewTen.setInEdit(true);
                } else if (selectedFrame.equals("9")) {
                    mCurrentTextStickerViewNine = textStickerView;
                    mCurrentTextStickerViewNine.setInEdit(true);
                } else if (selectedFrame.equals("11")) {
                    mCurrentTextStickerViewElevan = textStickerView;
                    mCurrentTextStickerViewElevan.setInEdit(true);
                } else if (selectedFrame.equals("13")) {
                    mCurrentTextStickerView13 = textStickerView;
                    mCurrentTextStickerView13.setInEdit(true);
                } else if (selectedFrame.equals("12")) {
                    mCurrentTextStickerView12 = textStickerView;
                    mCurrentTextStickerView12.setInEdit(true);
                } else if (selectedFrame.equals("8")) {
                    mCurrentTextStickerViewEight = textStickerView;
                    mCurrentTextStickerViewEight.setInEdit(true);
                }
            }

            @Override
            public void onTop(TextStickerView textStickerView) {

                // This customizes the remembered sticker for the frame, not the textStickerView
                // argument. Before any onEdit or onDoubleClick, the field passed here may be null.
                if (selectedFrame.equals("1")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewFirst);
                } else if (selectedFrame.equals("2")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewSecond);
                } else if (selectedFrame.equals("4")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewFourth);
                } else if (selectedFrame.equals("5")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewFifth);
                } else if (selectedFrame.equals("6")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewSixth);
                } else if (selectedFrame.equals("7")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewSeventh);
                } else if (selectedFrame.equals("10")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewTen);
                } else if (selectedFrame.equals("9")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewNine);
                } else if (selectedFrame.equals("11")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewElevan);
                } else if (selectedFrame.equals("13")) {
                    doCompanyNameCustomize(mCurrentTextStickerView13);
                } else if (selectedFrame.equals("12")) {
                    doCompanyNameCustomize(mCurrentTextStickerView12);
                } else if (selectedFrame.equals("8")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewEight);
                }
            }

            @Override
            public void onDoubleClick(TextStickerView textStickerView) {
                // The sticker created in addTextSticker is put in edit mode even when the
                // callback's argument is a different view.
                textStickerView2.setInEdit(true);

                // The sticker must be stored before the customize chain below runs. Otherwise
                // doCompanyNameCustomize would get the previous sticker for this frame, or null.
                if (selectedFrame.equals("1")) {
                    mCurrentTextStickerViewFirst = textStickerView;
                    mCurrentTextStickerViewFirst.setInEdit(true);
                } else if (selectedFrame.equals("2")) {
                    mCurrentTextStickerViewSecond = textStickerView;
                    mCurrentTextStickerViewSecond.setInEdit(true);
                } else if (selectedFrame.equals("4")) {
                    mCurrentTextStickerViewFourth = textStickerView;
                    mCurrentTextStickerViewFourth.setInEdit(true);
                } else if (selectedFrame.equals("5")) {
                    mCurrentTextStickerViewFifth = textStickerView;
                    mCurrentTextStickerViewFifth.setInEdit(true);
                } else if (selectedFrame.equals("6")) {
                    mCurrentTextStickerViewSixth = textStickerView;
                    mCurrentTextStickerViewSixth.setInEdit(true);
                } else if (selectedFrame.equals("7")) {
                    mCurrentTextStickerViewSeventh = textStickerView;
                    mCurrentTextStickerViewSeventh.setInEdit(true);
                } else if (selectedFrame.equals("10")) {
                    mCurrentTextStickerViewTen = textStickerView;
                    mCurrentTextStickerViewTen.setInEdit(true);
                } else if (selectedFrame.equals("9")) {
                    mCurrentTextStickerViewNine = textStickerView;
                    mCurrentTextStickerViewNine.setInEdit(true);
                } else if (selectedFrame.equals("11")) {
                    mCurrentTextStickerViewElevan = textStickerView;
                    mCurrentTextStickerViewElevan.setInEdit(true);
                } else if (selectedFrame.equals("13")) {
                    mCurrentTextStickerView13 = textStickerView;
                    mCurrentTextStickerView13.setInEdit(true);
                } else if (selectedFrame.equals("12")) {
                    mCurrentTextStickerView12 = textStickerView;
                    mCurrentTextStickerView12.setInEdit(true);
                } else if (selectedFrame.equals("8")) {
                    mCurrentTextStickerViewEight = textStickerView;
                    mCurrentTextStickerViewEight.setInEdit(true);
                }

                if (selectedFrame.equals("1")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewFirst);
                } else if (selectedFrame.equals("2")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewSecond);
                } else if (selectedFrame.equals("4")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewFourth);
                } else if (selectedFrame.equals("5")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewFifth);
                } else if (selectedFrame.equals("6")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewSixth);
                } else if (selectedFrame.equals("7")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewSeventh);
                } else if (selectedFrame.equals("10")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewTen);
                } else if (selectedFrame.equals("9")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewNine);
                } else if (selectedFrame.equals("11")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewElevan);
                } else if (selectedFrame.equals("13")) {
                    doCompanyNameCustomize(mCurrentTextStickerView13);
                } else if (selectedFrame.equals("12")) {
                    doCompanyNameCustomize(mCurrentTextStickerView12);
                } else if (selectedFrame.equals("8")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewEight);
                }
            }

            @Override
            public void onClick(TextStickerView textStickerView) {
                // Unlike onDoubleClick, a click stores nothing. The customize call uses whatever
                // sticker onEdit or onDoubleClick last kept for the current frame.
                textStickerView2.setInEdit(true);

                if (selectedFrame.equals("1")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewFirst);
                } else if (selectedFrame.equals("2")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewSecond);
                } else if (selectedFrame.equals("4")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewFourth);
                } else if (selectedFrame.equals("5")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewFifth);
                } else if (selectedFrame.equals("6")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewSixth);
                } else if (selectedFrame.equals("7")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewSeventh);
                } else if (selectedFrame.equals("10")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewTen);
                } else if (selectedFrame.equals("9")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewNine);
                } else if (selectedFrame.equals("11")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewElevan);
                } else if (selectedFrame.equals("13")) {
                    doCompanyNameCustomize(mCurrentTextStickerView13);
                } else if (selectedFrame.equals("12")) {
                    doCompanyNameCustomize(mCurrentTextStickerView12);
                } else if (selectedFrame.equals("8")) {
                    doCompanyNameCustomize(mCurrentTextStickerViewEight);
                }
            }
        });

        // MATCH_PARENT in both directions makes the sticker view cover the whole frame layout. Its
        // drawing and touch area is the full frame, not just the text bounds.
        linFrameLayout.addView(textStickerView2, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));


        // After the text sticker is added, stickerViewImage2 is paired with the logo for the
        // current frame. Frame "5" passes nothing. For frame "8" the inner checks never match, so
        // mCurrentViewLogoEight is the logo used. Frames "9" to "13" and any other id make no call
        // here.
        if (selectedFrame.equals("1")) {
            setCurrentEditLogo(stickerViewImage2, mCurrentViewLogoFirst);
        } else if (selectedFrame.equals("2")) {
            setCurrentEditLogo(stickerViewImage2, mCurrentViewLogoSecond);
        } else if (selectedFrame.equals("4")) {
            setCurrentEditLogo(stickerViewImage2, mCurrentViewLogoFourth);
        } else if (selectedFrame.equals("5")) {
            // frame 5 has no logo
        } else if (selectedFrame.equals("6")) {
            setCurrentEditLogo(stickerViewImage2, mCurrentViewLogoSixth);
        } else if (selectedFrame.equals("7")) {
            setCurrentEditLogo(stickerViewImage2, mCurrentViewLogoSeventh);
        } else if (selectedFrame.equals("8")) {
            if (selectedFrame.equals("9")) {
                setCurrentEditLogo(stickerViewImage2, mCurrentViewLogoNine);
            } else if (selectedFrame.equals("10")) {
                setCurrentEditLogo(stickerViewImage2, mCurrentViewLogoTen);
            } else if (selectedFrame.equals("11")) {
                setCurrentEditLogo(stickerViewImage2, mCurrentViewLogoElevan);
            } else if (selectedFrame.equals("13")) {
                setCurrentEditLogo(stickerViewImage2, mCurrentViewLogo13);
            } else if (selectedFrame.equals("12")) {
                setCurrentEditLogo(stickerViewImage2, mCurrentViewLogo12);
            } else {
                setCurrentEditLogo(stickerViewImage2, mCurrentViewLogoEight);
            }
        }

    }

}
