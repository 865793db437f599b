package com.dorrinor.ui.fragment;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrinor.R;
import com.dorrinor.core.pojo.ProductList;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.ui.adapter.FontStyleAdapter;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.dorrinor.ui.stickerView.TextStickerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textview.MaterialTextView;
import com.hsalf.smilerating.SmileRating;
import java.util.ArrayList;

import colordialog.ColorClickListener;
import colordialog.ColorDialogBuilder;
import colorlistener.ColorSelectedListener;
import renderer.WheelRenderer;
import rendererfactory.WheelRenderers;
import fontsupport.FontLoader;
import viewsupport.ViewHelper;

import editor.EditListener;
import picker.ColorPicker;
import ads.AdManager;

/**
 * Fragment that edits a poster photo. It owns the bottom sheets for rating, font style and text
 * color, the show/hide toggles for contact lines, and the drag, pinch and rotate handling of the
 * message field.
 */
public class EditPhotoFragment extends BaseFragment implements View.OnClickListener, ColorPicker.ClickCallback, EditListener, View.OnTouchListener, RecyclerViewItemInterface {

    /**
     * The list is static, so all instances share it and it outlives the fragment. doFontStyleList
     * refills it.
     */
    public static ArrayList<Integer> arrayList = new ArrayList<>();
    private static boolean IS_SHOW_ADDRESS = true;
    private static boolean IS_SHOW_WEBSITE = true;
    public float scaleDifference;
    public RelativeLayout.LayoutParams params;
    public int startWidth;
    public int startHeight;
    /**
     * 0 means no gesture, 1 is a one-finger drag, 2 is a two-finger scale and rotate.
     */
    private int mode = 0;
    private float oldDist = 1f;
    // rotation at the start of a two-finger gesture
    private float d = 0f;
    private float newRotation = 0f;
    /**
     * The message touch listener declares its own fields with these names and never touches these.
     */
    public float dx = 0, dy = 0, x = 0, y = 0, angle = 0;
    private TextView textAddress;
    private TextView textPhone;
    private TextView textEmail;
    private MaterialTextView textCompanyDescription;


    private EditText editMessage;
    private TextView textSecondPhone;
    private TextView textMailSecond;
    private TextView textAddressSecond;
    private TextView textAddressFourth;
    private TextView textPhoneFourth;
    private TextView textAddressFifth;
    private TextView textEmailFifth;
    private TextView textWebsiteFifth;
    private TextView textPhoneFifth;
    private TextView textAddressSixth;
    private TextView textEmailSixth;
    private TextView textWebsiteSixth;
    private TextView textPhoneSixth;
    private TextView textEmailSeventh;
    private TextView textPhoneSeventh;
    private TextView textAddressSeventh;
    private TextView textAddressEight;
    private TextView textPhoneEight;
    private TextView textEmailEight;
    private TextView textCompanyDescriptionTen;
    private TextView textPhoneNine;
    private TextView textEmailNine;
    private TextView textCompanyDescriptionNine;
    private TextView textCompanyDescriptionElevan;
    private TextView textPhoneTen;
    private TextView textEmailTen;
    private TextView textCompanyDescription13;
    private TextView textEmail13;
    private TextView textPhone13;
    private TextView textCompanyDescription12;
    private TextView textEmail12;
    private TextView textPhone12;
    private TextView textEmailElevan;
    private TextView textPhoneElevan;
    private TextView textWebsite;

    private ArrayList<ProductList> productLists = new ArrayList<>();
    private int selectedPos;


    public void doExit() {
        View view = getLayoutInflater().inflate(R.layout.dailog_rating, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // The content view gets a parent only after setContentView, so this must follow it. The
        // peek height is in pixels.
        BottomSheetBehavior.from((View) view.getParent()).setPeekHeight(1200);
        bottomSheetDialog.show();

        //set gone later tv_later
        bottomSheetDialog.findViewById(R.id.tv_later).setVisibility(View.GONE);

        SmileRating smileRating = bottomSheetDialog.findViewById(R.id.ratingbar);
        // The sheet opens with a smile already selected. Submit calls rateUs without reading the
        // rating bar.
        smileRating.setSelectedSmile(4);
        bottomSheetDialog.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateUs();
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.findViewById(R.id.imageViewClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }


    /**
     * When syncTitle is true the chosen font goes to editMessage, and textStickerView is not used,
     * so it may be null. When false it goes only to textStickerView.
     */
    public void doFontStyle(final boolean syncTitle, final TextStickerView textStickerView) {
        View view = getLayoutInflater().inflate(R.layout.layout_font_style, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
        MaterialTextView materialTextView = bottomSheetDialog.findViewById(R.id.titleFontStyle);
        RecyclerView fontList = bottomSheetDialog.findViewById(R.id.rvSelectFont);
        bottomSheetDialog.findViewById(R.id.iconClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        // The sheet title previews the current message, but only when the trimmed message is
        // non-empty.
        if (syncTitle) {
            if (editMessage.getText().toString().trim() != null && !editMessage.getText().toString().trim().isEmpty()) {
                materialTextView.setText(editMessage.getText().toString().trim());
            }
        }
        fontList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        fontList.setFocusable(false);
        fontList.setHasFixedSize(true);
        fontList.setItemAnimator(new DefaultItemAnimator());
        ViewHelper.Compat.setNestedScrollingEnabled(fontList, false);
        FontStyleAdapter adapter = new FontStyleAdapter(getActivity(), arrayList);
        fontList.setAdapter(adapter);
        adapter.setItemClickListener(new RecyclerViewItemInterface() {
            @Override
            public void OnItemClick(int position, Object object) {
                Typeface typeface = FontLoader.getFont(baseActivity, arrayList.get(position));
                if (syncTitle) {
                    editMessage.setTypeface(typeface);
                    // The title preview gets the font only when it was given the message text
                    // above.
                    if (editMessage.getText().toString().trim() != null && !editMessage.getText().toString().trim().isEmpty()) {
                        materialTextView.setTypeface(typeface);
                    }
                } else {
                    textStickerView.setTypeFace(typeface);
                }
            }

            @Override
            public void OnItemMoved(int fromPosition, Object object) {

            }

            @Override
            public void OnItemShare(int position, Object object) {

            }

            @Override
            public void OnItemClick(int position) {

            }
        });

    }


    public void doCompanyNameCustomize(final TextStickerView textStickerView) {
        View view = getLayoutInflater().inflate(R.layout.dialog_cutomize_font, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();

        bottomSheetDialog.findViewById(R.id.iconClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.findViewById(R.id.cardStyle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The customize sheet closes before the style sheet opens, so only one sheet is
                // shown at a time.
                bottomSheetDialog.dismiss();
                doFontStyle(false, textStickerView);
            }
        });

        bottomSheetDialog.findViewById(R.id.cardColor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorDialogBuilder settings = new ColorDialogBuilder(baseActivity);
                settings.dialogBuilder.setTitle("Choose color");
                settings.setInitialColor(baseActivity.getResources().getColor(R.color.colorPrimary));
                WheelRenderer renderer = WheelRenderers.forType(1);
                settings.pickerView.setRenderer(renderer);
                settings.pickerView.setDensity(12);
                // This listener does nothing, so moving the wheel does not recolor live. Only the
                // click listener below applies the color.
                settings.setColorSelectedListener(new ColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {

                    }
                });
                settings.setColorClickListener(new ColorClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        textStickerView.setFontColor(selectedColor);
                    }
                });
                // Cancel only closes the dialog. The sticker color stays as it was.
                settings.dialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                settings.build().show();
            }
        });
    }

    /**
     * Fills the shared font list. It must run before doFontStyle, or the grid is empty. It clears
     * first, so calling it again does not duplicate entries. The adapter position is the index in
     * this list, so the order here is the order clicks resolve to.
     */
    public void doFontStyleList() {
        arrayList.clear();
        arrayList.add(R.font.font_extra_bold);
        arrayList.add(R.font.font1);
        arrayList.add(R.font.font2);
        arrayList.add(R.font.font3);
        arrayList.add(R.font.font4);
        arrayList.add(R.font.font5);
        arrayList.add(R.font.font6);
        arrayList.add(R.font.font7);
        arrayList.add(R.font.font8);
        arrayList.add(R.font.font9);
        arrayList.add(R.font.font10);
        arrayList.add(R.font.font11);
        arrayList.add(R.font.font12);
        arrayList.add(R.font.font13);
        arrayList.add(R.font.font14);
        arrayList.add(R.font.font15);
        arrayList.add(R.font.font16);
        arrayList.add(R.font.font17);
        arrayList.add(R.font.font18);
        arrayList.add(R.font.font19);
        arrayList.add(R.font.font20);
        arrayList.add(R.font.font21);
        arrayList.add(R.font.font22);
        arrayList.add(R.font.font23);
        arrayList.add(R.font.font24);
        arrayList.add(R.font.font25);
        arrayList.add(R.font.font26);
        arrayList.add(R.font.font27);
    }

    /**
     * The flag is static, so the choice carries over to later instances. Every email view must
     * already be bound, or this throws.
     */
    public void doHideShowEmailData(boolean status) {
        if (status) {
            IS_SHOW_EMAIL = status;
            textEmail.setVisibility(View.VISIBLE);
            textMailSecond.setVisibility(View.VISIBLE);
            textEmailFifth.setVisibility(View.VISIBLE);
            textEmailSixth.setVisibility(View.VISIBLE);
            textEmailSeventh.setVisibility(View.VISIBLE);
            textEmailEight.setVisibility(View.VISIBLE);
            textEmailNine.setVisibility(View.VISIBLE);
            textEmailTen.setVisibility(View.VISIBLE);
            textEmailElevan.setVisibility(View.VISIBLE);
            textEmail13.setVisibility(View.VISIBLE);
            textEmail12.setVisibility(View.VISIBLE);

        } else {
            IS_SHOW_EMAIL = status;
            textEmail.setVisibility(View.GONE);
            textMailSecond.setVisibility(View.GONE);
            textEmailFifth.setVisibility(View.GONE);
            textEmailSixth.setVisibility(View.GONE);
            textEmailSeventh.setVisibility(View.GONE);
            textEmailEight.setVisibility(View.GONE);
            textEmailNine.setVisibility(View.GONE);
            textEmailTen.setVisibility(View.GONE);
            textEmailElevan.setVisibility(View.GONE);
            textEmail13.setVisibility(View.GONE);
            textEmail12.setVisibility(View.GONE);
        }
    }

    private static boolean IS_SHOW_EMAIL = true;

    /**
     * This toggle also controls the company-description lines of the later layouts, not only the
     * address fields.
     */
    public void doHideShowAddressData(boolean status) {
        if (status) {
            IS_SHOW_ADDRESS = status;
            textAddress.setVisibility(View.VISIBLE);
            textAddressSecond.setVisibility(View.VISIBLE);
            textAddressFourth.setVisibility(View.VISIBLE);
            textAddressFifth.setVisibility(View.VISIBLE);
            textAddressSixth.setVisibility(View.VISIBLE);
            textAddressSeventh.setVisibility(View.VISIBLE);
            textAddressEight.setVisibility(View.VISIBLE);
            textCompanyDescriptionTen.setVisibility(View.VISIBLE);
            textCompanyDescriptionNine.setVisibility(View.VISIBLE);
            textCompanyDescriptionElevan.setVisibility(View.VISIBLE);
            textCompanyDescription13.setVisibility(View.VISIBLE);
            textCompanyDescription12.setVisibility(View.VISIBLE);
        } else {
            IS_SHOW_ADDRESS = status;
            textAddress.setVisibility(View.GONE);
            textAddressSecond.setVisibility(View.GONE);
            textAddressFourth.setVisibility(View.GONE);
            textAddressFifth.setVisibility(View.GONE);
            textAddressSixth.setVisibility(View.GONE);
            textAddressSeventh.setVisibility(View.GONE);
            textAddressEight.setVisibility(View.GONE);
            textCompanyDescriptionTen.setVisibility(View.GONE);
            textCompanyDescriptionNine.setVisibility(View.GONE);
            textCompanyDescriptionElevan.setVisibility(View.GONE);
            textCompanyDescription13.setVisibility(View.GONE);
            textCompanyDescription12.setVisibility(View.GONE);
        }
    }

    /**
     * Only three layouts have a website line, so only these change.
     */
    public void doHideShowWebsiteData(boolean status) {
        if (status) {
            IS_SHOW_WEBSITE = status;
            textWebsite.setVisibility(View.VISIBLE);
            textWebsiteFifth.setVisibility(View.VISIBLE);
            textWebsiteSixth.setVisibility(View.VISIBLE);
        } else {
            IS_SHOW_WEBSITE = status;
            textWebsite.setVisibility(View.GONE);
            textWebsiteFifth.setVisibility(View.GONE);
            textWebsiteSixth.setVisibility(View.GONE);
        }
    }

    /**
     * This applies to every contact line, whether shown or hidden, so hidden lines keep the color
     * when shown again. All of these views must be bound.
     */
    public void doFontColor(int color) {
        setFontColors(textAddress, color);
        setFontColors(textPhone, color);
        setFontColors(textEmail, color);
        setFontColors(textCompanyDescription, color);
        setFontColors(textSecondPhone, color);
        setFontColors(textMailSecond, color);
        setFontColors(textAddressSecond, color);
        setFontColors(textAddressFourth, color);
        setFontColors(textPhoneFourth, color);
        setFontColors(textAddressFifth, color);
        setFontColors(textEmailFifth, color);
        setFontColors(textWebsiteFifth, color);
        setFontColors(textPhoneFifth, color);
        setFontColors(textAddressSixth, color);
        setFontColors(textEmailSixth, color);
        setFontColors(textWebsiteSixth, color);
        setFontColors(textPhoneSixth, color);
        setFontColors(textEmailSeventh, color);
        setFontColors(textPhoneSeventh, color);
        setFontColors(textAddressSeventh, color);
        setFontColors(textPhoneEight, color);
        setFontColors(textEmailEight, color);
        setFontColors(textAddressEight, color);
        setFontColors(textPhoneNine, color);
        setFontColors(textEmailNine, color);
        setFontColors(textCompanyDescriptionNine, color);
        setFontColors(textPhoneTen, color);
        setFontColors(textEmailTen, color);
        setFontColors(textCompanyDescriptionTen, color);
        setFontColors(textPhoneElevan, color);
        setFontColors(textEmailElevan, color);
        setFontColors(textCompanyDescriptionElevan, color);
        setFontColors(textPhone13, color);
        setFontColors(textEmail13, color);
        setFontColors(textCompanyDescription13, color);
        setFontColors(textPhone12, color);
        setFontColors(textEmail12, color);
        setFontColors(textCompanyDescription12, color);
    }


    public void downloadImage() {
        // selectedPos must be a valid index into productLists, or this throws before any download.
        productLists.get(selectedPos).getFrameType();
        // Subscribers go straight to the download screen. Everyone else goes there through the
        // interstitial's dispatcher.
        if (SessionManager.getInstance().getSubscription()) {
            redirectToDownloadScreen();
        } else {
            AdManager.getInstance(getContext()).showInterstitialByCountry(getActivity(), new FragmentActionDispatcherThree(this, 2));
        }
    }


    public void doMessageTextTouch() {
        editMessage.setOnTouchListener(new View.OnTouchListener() {
            public FrameLayout.LayoutParams params;
            public int startWidth;
            public int startHeight;
            public float dx = 0, dy = 0, x = 0, y = 0, angle = 0;

            public boolean onTouch(View view, MotionEvent event) {
                EditText customView = (EditText) view;
                // Masking drops the pointer index from the action, so a second or later finger
                // still matches ACTION_POINTER_DOWN and ACTION_POINTER_UP.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_DOWN:
                        // The cast needs editMessage to sit directly in a FrameLayout; any other
                        // parent throws ClassCastException on the first touch.
                        params = (FrameLayout.LayoutParams) customView.getLayoutParams();
                        startWidth = params.width;
                        startHeight = params.height;
                        // These are offsets from the finger to the current margins, so the field
                        // keeps its place under the finger. Example: leftMargin 40 and rawX 100
                        // give dx 60, and moving to rawX 130 sets leftMargin 70.
                        dx = event.getRawX() - params.leftMargin;
                        dy = event.getRawY() - params.topMargin;
                        mode = 1;
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        // Lifting any finger ends the gesture. The finger still down does not drag
                        // again until a new ACTION_DOWN.
                        mode = 0;
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        oldDist = spacing(event);
                        // If the spacing is 10 or less, mode is not changed, so the two-finger
                        // branch never runs for this gesture.
                        if (oldDist > 10f) {
                            mode = 2;
                        }
                        d = rotation(event);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (mode == 1) {
                            x = event.getRawX();
                            y = event.getRawY();
                            params.leftMargin = (int) (x - dx);
                            params.topMargin = (int) (y - dy);
                            customView.setLayoutParams(params);
                        } else {
                            if (mode == 2) {
                                // Only exactly two pointers scale and rotate. With three or more
                                // fingers the move is ignored.
                                if (event.getPointerCount() == 2) {
                                    newRotation = rotation(event);
                                    angle = newRotation - d;
                                    x = event.getRawX();
                                    y = event.getRawY();
                                    float newDist = spacing(event);
                                    if (newDist > 10f) {
                                        // oldDist is kept for the whole gesture and is multiplied
                                        // by the current scaleX, so the ratio builds up on each
                                        // move. Example: oldDist 100, newDist 150 and scaleX 1.0
                                        // give 1.5, and a second move at 150 gives 2.25.
                                        float scale = newDist / oldDist * customView.getScaleX();
                                        // A scale of 0.6 or less is dropped and the last scale
                                        // stays, so this sets the lower limit on shrinking.
                                        if (scale > 0.6) {
                                            scaleDifference = scale;
                                            customView.setScaleX(scale);
                                            customView.setScaleY(scale);
                                        }
                                    }
                                    // angle is measured from the rotation at pointer-down.
                                    // rotationBy adds it to the current rotation on every move,
                                    // and duration 0 applies it at once.
                                    customView.animate().rotationBy(angle).setDuration(0).
                                            setInterpolator(new LinearInterpolator()).start();
                                    x = event.getRawX();
                                    y = event.getRawY();
                                    params.leftMargin = (int) ((x - dx) + scaleDifference);
                                    params.topMargin = (int) ((y - dy) + scaleDifference);
                                    customView.setLayoutParams(params);
                                }
                            }
                        }
                        break;
                }

                // Returning false leaves the event unconsumed, so the EditText's own touch
                // handling still runs.
                return false;
            }
        });
        editMessage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Not consuming the long press keeps the EditText's default long-press behavior.
                return false;
            }
        });
    }
}
