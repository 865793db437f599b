package com.dorrinor.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.dorrinor.ui.stickerView.TextStickerView;
import listener.EditListener;
import picker.ColorPicker;

/**
 * Fragment that places text stickers on a frame. It keeps one "current" text sticker field per
 * frame id, "1", "2" and "4" to "13". No field or branch exists for "3", so while that frame (or
 * any unlisted id) is selected, the shown sticker callbacks and the final hand-off in
 * addTextSticker do nothing.
 */
public class EditPhotoFragment extends BaseFragment implements View.OnClickListener, ColorPicker.ClickCallback, EditListener,
        View.OnTouchListener, RecyclerViewItemInterface {

    /**
     * Static, so every instance of this fragment shares one selected frame and starts from "10"
     * until it is reassigned. Every branch below calls equals on this value, so it must never be
     * set to null or those calls throw.
     */
    private static String selectedFrame = "10";

    /**
     * One field per frame id, picked by string comparison on selectedFrame. In the shown code only
     * onDoubleClick and onEdit assign them, so each stays null until a sticker is double-clicked
     * or edited while its frame is selected.
     */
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

    // Adds a text sticker to the layout; its callbacks act on the sticker field of the selected frame.
    private void addTextSticker(final RelativeLayout relativeLayout, String title, final boolean isBottom) {
        // -16777216 equals 0xFF000000 as a signed 32-bit int, the same value as Color.BLACK.
        int newInt = -16777216;
        final TextStickerView textStickerView2 = new TextStickerView(baseActivity, newInt, 0L);
        textStickerView2.setIsBottom(isBottom);
        textStickerView2.setBitmap(textAsBitmap(title, 40.0F, 0));
        textStickerView2.setText(title);
        // Only a sticker added at the bottom starts in edit mode. Every callback below sets
        // in-edit to true anyway, so this affects only the state before the first interaction.
        if (isBottom) {
            textStickerView2.setInEdit(true);
        } else {
            textStickerView2.setInEdit(false);
        }
        // The listener reads selectedFrame each time an event fires, not when the sticker is
        // added. A sticker added while frame "2" is selected and tapped after the frame changes to
        // "5" acts on the frame-5 field, not the frame-2 one.
        textStickerView2.setOperationListener(new TextStickerView.OperationListener() {
                                                  @Override
                                                  public void onClick(TextStickerView textStickerView) {
                                                      // Marks the sticker built in this call as in edit,
                                                      // not necessarily the argument. Both are normally
                                                      // the same view, but only the argument is stored in
                                                      // the field by onDoubleClick and onEdit.
                                                      textStickerView2.setInEdit(true);
                                                      // onClick never assigns the field. It customizes
                                                      // whatever sticker the selected frame's field
                                                      // already holds, which may be an earlier sticker or
                                                      // null if none was double-clicked or edited under
                                                      // this frame.
                                                      if (!selectedFrame.equals("1")) {
                                                          if (!selectedFrame.equals("2")) {
                                                              if (!selectedFrame.equals("4")) {
                                                                  if (!selectedFrame.equals("5")) {
                                                                      if (!selectedFrame.equals("6")) {
                                                                          if (!selectedFrame.equals("7")) {
                                                                              if (!selectedFrame.equals("8")) {
                                                                                  if (!selectedFrame.equals("9")) {
                                                                                      if (!selectedFrame.equals("10")) {
                                                                                          if (!selectedFrame.equals("11")) {
                                                                                              if (!selectedFrame.equals("12")) {
                                                                                                  if (!selectedFrame.equals("13")) {
                                                                                                      // Reached for "3" or any unknown id. Tapping then
                                                                                                      // only marks the sticker as in edit.
                                                                                                      return;
                                                                                                  }
                                                                                                  doCompanyNameCustomize(mCurrentTextStickerView13);
                                                                                                  return;
                                                                                              }
                                                                                              doCompanyNameCustomize(mCurrentTextStickerView12);
                                                                                              return;
                                                                                          }
                                                                                          doCompanyNameCustomize(mCurrentTextStickerViewElevan);
                                                                                          return;
                                                                                      }
                                                                                      doCompanyNameCustomize(mCurrentTextStickerViewTen);
                                                                                      return;
                                                                                  }
                                                                                  doCompanyNameCustomize(mCurrentTextStickerViewNine);
                                                                                  return;
                                                                              }
                                                                              doCompanyNameCustomize(mCurrentTextStickerViewEight);
                                                                              return;
                                                                          }
                                                                          doCompanyNameCustomize(mCurrentTextStickerViewSeventh);
                                                                          return;
                                                                      }
                                                                      doCompanyNameCustomize(mCurrentTextStickerViewSixth);
                                                                      return;
                                                                  }
                                                                  doCompanyNameCustomize(mCurrentTextStickerViewFifth);
                                                                  return;
                                                              }
                                                              doCompanyNameCustomize(mCurrentTextStickerViewFourth);
                                                              return;
                                                          }
                                                          doCompanyNameCustomize(mCurrentTextStickerViewSecond);
                                                          return;
                                                      }
                                                      doCompanyNameCustomize(mCurrentTextStickerViewFirst);
                                                  }

                                                  // Removes the sticker held in the selected frame's
                                                  // field, not the sticker whose delete control was
                                                  // tapped. If the field holds another sticker, that
                                                  // one is removed and the tapped one stays.
                                                  @Override
                                                  public void onDeleteClick() {
                                                      // This chain tests ids in a different order from the
                                                      // nested ones ("10" before "9", "13" before "12",
                                                      // "8" last). Each literal matches only itself, so
                                                      // the order doesn't change the result, and branches
                                                      // can be reordered safely as long as each id still
                                                      // maps to its own field.
                                                      if (selectedFrame.equals("1")) {
                                                          relativeLayout.removeView(mCurrentTextStickerViewFirst);
                                                      } else if (selectedFrame.equals("2")) {
                                                          relativeLayout.removeView(mCurrentTextStickerViewSecond);
                                                      } else if (selectedFrame.equals("4")) {
                                                          relativeLayout.removeView(mCurrentTextStickerViewFourth);
                                                      } else if (selectedFrame.equals("5")) {
                                                          relativeLayout.removeView(mCurrentTextStickerViewFifth);
                                                      } else if (selectedFrame.equals("6")) {
                                                          relativeLayout.removeView(mCurrentTextStickerViewSixth);
                                                      } else if (selectedFrame.equals("7")) {
                                                          relativeLayout.removeView(mCurrentTextStickerViewSeventh);
                                                      } else if (selectedFrame.equals("10")) {
                                                          relativeLayout.removeView(mCurrentTextStickerViewTen);
                                                      } else if (selectedFrame.equals("9")) {
                                                          relativeLayout.removeView(mCurrentTextStickerViewNine);
                                                      } else if (selectedFrame.equals("11")) {
                                                          relativeLayout.removeView(mCurrentTextStickerViewElevan);
                                                      } else if (selectedFrame.equals("13")) {
                                                          relativeLayout.removeView(mCurrentTextStickerView13);
                                                      } else if (selectedFrame.equals("12")) {
                                                          relativeLayout.removeView(mCurrentTextStickerView12);
                                                      } else if (selectedFrame.equals("8")) {
                                                          relativeLayout.removeView(mCurrentTextStickerViewEight);
                                                      }
                                                  }

                                                  @Override
                                                  public void onDoubleClick(TextStickerView textStickerView) {
                                                      textStickerView2.setInEdit(true);
                                                      // First stores the tapped sticker as the frame's
                                                      // current one, so the customization below works on
                                                      // this sticker and not an older one. If the two
                                                      // steps are swapped, the previous sticker is
                                                      // customized instead.
                                                      if (EditPhotoFragment.selectedFrame.equals("1")) {
                                                          mCurrentTextStickerViewFirst = textStickerView;
                                                          mCurrentTextStickerViewFirst.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("2")) {
                                                          mCurrentTextStickerViewSecond = textStickerView;
                                                          mCurrentTextStickerViewSecond.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("4")) {
                                                          mCurrentTextStickerViewFourth = textStickerView;
                                                          mCurrentTextStickerViewFourth.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("5")) {
                                                          mCurrentTextStickerViewFifth = textStickerView;
                                                          mCurrentTextStickerViewFifth.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("6")) {
                                                          mCurrentTextStickerViewSixth = textStickerView;
                                                          mCurrentTextStickerViewSixth.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("7")) {
                                                          mCurrentTextStickerViewSeventh = textStickerView;
                                                          mCurrentTextStickerViewSeventh.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("10")) {
                                                          mCurrentTextStickerViewTen = textStickerView;
                                                          mCurrentTextStickerViewTen.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("9")) {
                                                          mCurrentTextStickerViewNine = textStickerView;
                                                          mCurrentTextStickerViewNine.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("11")) {
                                                          mCurrentTextStickerViewElevan = textStickerView;
                                                          mCurrentTextStickerViewElevan.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("13")) {
                                                          mCurrentTextStickerView13 = textStickerView;
                                                          mCurrentTextStickerView13.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("12")) {
                                                          mCurrentTextStickerView12 = textStickerView;
                                                          mCurrentTextStickerView12.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("8")) {
                                                          mCurrentTextStickerViewEight = textStickerView;
                                                          mCurrentTextStickerViewEight.setInEdit(true);
                                                      }
                                                      // Runs after the assignment above. For every listed
                                                      // id the field now holds the tapped sticker. For "3"
                                                      // or an unknown id nothing was stored and this chain
                                                      // returns without customizing.
                                                      if (!EditPhotoFragment.selectedFrame.equals("1")) {
                                                          if (!EditPhotoFragment.selectedFrame.equals("2")) {
                                                              if (!EditPhotoFragment.selectedFrame.equals("4")) {
                                                                  if (!EditPhotoFragment.selectedFrame.equals("5")) {
                                                                      if (!EditPhotoFragment.selectedFrame.equals("6")) {
                                                                          if (!EditPhotoFragment.selectedFrame.equals("7")) {
                                                                              if (!EditPhotoFragment.selectedFrame.equals("8")) {
                                                                                  if (!EditPhotoFragment.selectedFrame.equals("9")) {
                                                                                      if (!EditPhotoFragment.selectedFrame.equals("10")) {
                                                                                          if (!EditPhotoFragment.selectedFrame.equals("11")) {
                                                                                              if (!EditPhotoFragment.selectedFrame.equals("12")) {
                                                                                                  if (!EditPhotoFragment.selectedFrame.equals("13")) {
                                                                                                      return;
                                                                                                  }
                                                                                                  doCompanyNameCustomize(mCurrentTextStickerView13);
                                                                                                  return;
                                                                                              }
                                                                                              doCompanyNameCustomize(mCurrentTextStickerView12);
                                                                                              return;
                                                                                          }
                                                                                          doCompanyNameCustomize(mCurrentTextStickerViewElevan);
                                                                                          return;
                                                                                      }
                                                                                      doCompanyNameCustomize(mCurrentTextStickerViewTen);
                                                                                      return;
                                                                                  }
                                                                                  doCompanyNameCustomize(mCurrentTextStickerViewNine);
                                                                                  return;
                                                                              }
                                                                              doCompanyNameCustomize(mCurrentTextStickerViewEight);
                                                                              return;
                                                                          }
                                                                          doCompanyNameCustomize(mCurrentTextStickerViewSeventh);
                                                                          return;
                                                                      }
                                                                      doCompanyNameCustomize(mCurrentTextStickerViewSixth);
                                                                      return;
                                                                  }
                                                                  doCompanyNameCustomize(mCurrentTextStickerViewFifth);
                                                                  return;
                                                              }
                                                              doCompanyNameCustomize(mCurrentTextStickerViewFourth);
                                                              return;
                                                          }
                                                          doCompanyNameCustomize(mCurrentTextStickerViewSecond);
                                                          return;
                                                      }
                                                      doCompanyNameCustomize(mCurrentTextStickerViewFirst);
                                                  }

                                                  @Override
                                                  public void onEdit(TextStickerView textStickerView) {
                                                      textStickerView2.setInEdit(true);
                                                      // Same bookkeeping as onDoubleClick but without
                                                      // opening customization. An edit gesture only makes
                                                      // this sticker the frame's current one, so a later
                                                      // onClick or onTop customizes it.
                                                      if (EditPhotoFragment.selectedFrame.equals("1")) {
                                                          mCurrentTextStickerViewFirst = textStickerView;
                                                          mCurrentTextStickerViewFirst.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("2")) {
                                                          mCurrentTextStickerViewSecond = textStickerView;
                                                          mCurrentTextStickerViewSecond.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("4")) {
                                                          mCurrentTextStickerViewFourth = textStickerView;
                                                          mCurrentTextStickerViewFourth.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("5")) {
                                                          mCurrentTextStickerViewFifth = textStickerView;
                                                          mCurrentTextStickerViewFifth.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("6")) {
                                                          mCurrentTextStickerViewSixth = textStickerView;
                                                          mCurrentTextStickerViewSixth.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("7")) {
                                                          mCurrentTextStickerViewSeventh = textStickerView;
                                                          mCurrentTextStickerViewSeventh.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("10")) {
                                                          mCurrentTextStickerViewTen = textStickerView;
                                                          mCurrentTextStickerViewTen.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("9")) {
                                                          mCurrentTextStickerViewNine = textStickerView;
                                                          mCurrentTextStickerViewNine.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("11")) {
                                                          mCurrentTextStickerViewElevan = textStickerView;
                                                          mCurrentTextStickerViewElevan.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("13")) {
                                                          mCurrentTextStickerView13 = textStickerView;
                                                          mCurrentTextStickerView13.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("12")) {
                                                          mCurrentTextStickerView12 = textStickerView;
                                                          mCurrentTextStickerView12.setInEdit(true);
                                                      } else if (EditPhotoFragment.selectedFrame.equals("8")) {
                                                          mCurrentTextStickerViewEight = textStickerView;
                                                          mCurrentTextStickerViewEight.setInEdit(true);
                                                      }
                                                  }

                                                  @Override
                                                  public void onTop(TextStickerView textStickerView) {
                                                      textStickerView2.setInEdit(true);
                                                      // Same as onClick. It uses the stored field and
                                                      // never reassigns it, so bringing a sticker to the
                                                      // top customizes the frame's current sticker, which
                                                      // may be a different one.
                                                      if (!EditPhotoFragment.selectedFrame.equals("1")) {
                                                          if (!EditPhotoFragment.selectedFrame.equals("2")) {
                                                              if (!EditPhotoFragment.selectedFrame.equals("4")) {
                                                                  if (!EditPhotoFragment.selectedFrame.equals("5")) {
                                                                      if (!EditPhotoFragment.selectedFrame.equals("6")) {
                                                                          if (!EditPhotoFragment.selectedFrame.equals("7")) {
                                                                              if (!EditPhotoFragment.selectedFrame.equals("8")) {
                                                                                  if (!EditPhotoFragment.selectedFrame.equals("9")) {
                                                                                      if (!EditPhotoFragment.selectedFrame.equals("10")) {
                                                                                          if (!EditPhotoFragment.selectedFrame.equals("11")) {
                                                                                              if (!EditPhotoFragment.selectedFrame.equals("12")) {
                                                                                                  if (!EditPhotoFragment.selectedFrame.equals("13")) {
                                                                                                      return;
                                                                                                  }
                                                                                                  doCompanyNameCustomize(mCurrentTextStickerView13);
                                                                                                  return;
                                                                                              }
                                                                                              doCompanyNameCustomize(mCurrentTextStickerView12);
                                                                                              return;
                                                                                          }
                                                                                          doCompanyNameCustomize(mCurrentTextStickerViewElevan);
                                                                                          return;
                                                                                      }
                                                                                      doCompanyNameCustomize(mCurrentTextStickerViewTen);
                                                                                      return;
                                                                                  }
                                                                                  doCompanyNameCustomize(mCurrentTextStickerViewNine);
                                                                                  return;
                                                                              }
                                                                              doCompanyNameCustomize(mCurrentTextStickerViewEight);
                                                                              return;
                                                                          }
                                                                          doCompanyNameCustomize(mCurrentTextStickerViewSeventh);
                                                                          return;
                                                                      }
                                                                      doCompanyNameCustomize(mCurrentTextStickerViewSixth);
                                                                      return;
                                                                  }
                                                                  doCompanyNameCustomize(mCurrentTextStickerViewFifth);
                                                                  return;
                                                              }
                                                              doCompanyNameCustomize(mCurrentTextStickerViewFourth);
                                                              return;
                                                          }
                                                          doCompanyNameCustomize(mCurrentTextStickerViewSecond);
                                                          return;
                                                      }
                                                      doCompanyNameCustomize(mCurrentTextStickerViewFirst);
                                                  }
                                              }
        );
        // Each value of -1 is MATCH_PARENT, so the sticker view covers the whole layout in both
        // directions. It is added before the hand-off below, so it is already a child of the
        // layout when setCurrentEditTextSticker runs.
        relativeLayout.addView(textStickerView2, new RelativeLayout.LayoutParams(-1, -1));
        // Passes the new sticker together with the frame's field as it is now. This method never
        // writes the field, so the value passed is whatever a previous onDoubleClick or onEdit
        // stored, or null if neither has run for this frame. With "3" or an unknown id this call
        // is skipped entirely.
        if (selectedFrame.equals("1")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerViewFirst);
        } else if (selectedFrame.equals("2")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerViewSecond);
        } else if (selectedFrame.equals("4")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerViewFourth);
        } else if (selectedFrame.equals("5")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerViewFifth);
        } else if (selectedFrame.equals("6")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerViewSixth);
        } else if (selectedFrame.equals("7")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerViewSeventh);
        } else if (selectedFrame.equals("10")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerViewTen);
        } else if (selectedFrame.equals("9")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerViewNine);
        } else if (selectedFrame.equals("11")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerViewElevan);
        } else if (selectedFrame.equals("13")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerView13);
        } else if (selectedFrame.equals("12")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerView12);
        } else if (selectedFrame.equals("8")) {
            setCurrentEditTextSticker(textStickerView2, mCurrentTextStickerViewEight);
        }
    }
}
