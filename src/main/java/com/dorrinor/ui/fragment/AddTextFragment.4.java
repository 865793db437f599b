package com.dorrinor.ui.fragment;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrinor.R;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.ui.adapter.FontStyleAdapter;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.dorrinor.ui.stickerView.TextStickerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textview.MaterialTextView;
import com.hsalf.smilerating.BaseRating;
import com.hsalf.smilerating.SmileRating;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import adfree.AdsHelper;
import ads.AdManager;
import colordialog.ColorClickListener;
import colordialog.ColorDialogBuilder;
import colorlistener.ColorSelectedListener;
import colorpicker.ColorPicker;
import fontloader.TypefaceLoader;
import listener.EditListener;
import viewutil.ViewHelper;
import wheelfactory.WheelRendererFactory;
import wheelrenderer.WheelRenderer;

public class AddTextFragment extends BaseFragment implements View.OnClickListener, ColorPicker.ClickCallback, EditListener, View.OnTouchListener, RecyclerViewItemInterface {

    /**
     * Static, so the last chosen size survives across fragment instances. The default matches the
     * slider's floor of 20.
     */
    private static int sizeProgress = 20;
    public static TextStickerView textStickerView;
    public static ArrayList<Integer> arrayList = new ArrayList<>();

    private EditText editMessage;
    public RelativeLayout.LayoutParams params;
    public float scaleDifference;
    public int startHeight;
    public int startWidth;

    // touch mode: 0 = none, 1 = drag, 2 = zoom/rotate
    private int mode = 0;
    private float oldDist = 1;
    // rotation at the moment the second finger went down
    private float d = 0;
    private float newRotation = 0;

    public float dx = 0, dy = 0, x = 0, y = 0, angle = 0;


    public void doChangeSize(){
        View view = getLayoutInflater().inflate(R.layout.layout_font_seekbar, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
        SeekBar seekBar = bottomSheetDialog.findViewById(R.id.seekBarSize);
        TextView textView = bottomSheetDialog.findViewById(R.id.textProgress);
        seekBar.setProgress(sizeProgress);
        // The size is in raw pixels, not sp, and is applied as soon as the sheet opens.
        editMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeProgress);
        textView.setText(String.valueOf(sizeProgress));
        bottomSheetDialog.findViewById(R.id.iconClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // the text size never goes below 20
                if(i>=20) {
                    // Calling setProgress from inside this callback is safe. The same value does
                    // not fire again, and forcing 20 re-enters once with i = 20, which takes this
                    // branch.
                    seekBar.setProgress(i);
                    editMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, i);
                    textView.setText(String.valueOf(i));
                    sizeProgress=i;
                } else{
                    seekBar.setProgress(20);
                    editMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, seekBar.getProgress());
                    textView.setText(String.valueOf(seekBar.getProgress()));
                    sizeProgress=seekBar.getProgress();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });
    }

    public void doCompanyNameCustomize(final TextStickerView stickerView) {
        // The color picker below writes to this static field, so it colors the sticker stored by
        // the most recent call.
        this.textStickerView= stickerView;
        HashMap<String, String> user = SessionManager.getInstance().getUserDetails();
        // The session map must hold company_name, since its value is trimmed with no null check.
        String companyName= user.get("company_name").trim().toString();
        // Only a sticker whose text equals the company name gets the style and color sheet; any
        // other text opens the input dialog.
        if(Objects.equals(stickerView.getmStr().trim().toString(), companyName)){
            View view = getLayoutInflater().inflate(R.layout.dialog_cutomize_font, null);
            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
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
                    bottomSheetDialog.dismiss();
                    doFontStyle(false,stickerView);
                }
            });

            bottomSheetDialog.findViewById(R.id.cardColor).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ColorDialogBuilder builder = new ColorDialogBuilder(baseActivity);
                    builder.dialogBuilder.setTitle("Choose color");
                    builder.initialColor(baseActivity.getResources().getColor(R.color.colorPrimary));
                    WheelRenderer renderer = WheelRendererFactory.getRenderer(1);
                    builder.pickerView.setRenderer(renderer);
                    builder.pickerView.setDensity(12);
                    builder.setOnColorSelectedListener(new ColorSelectedListener() {
                        @Override
                        public void onColorSelected(int selectedColor) {
                        }
                    });
                    builder.setOnColorClickListener(new ColorClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                            textStickerView.setFontColor(selectedColor);
                        }
                    });
                    builder.dialogBuilder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.build().show();

                }
            });

        }else {
            showInputDialog(stickerView);
        }
    }

    public void doExit() {
        View view = getLayoutInflater().inflate(R.layout.dailog_rating, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // After setContentView the view's parent is the sheet container, which is where
        // BottomSheetBehavior is attached. The peek height is in pixels.
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) view.getParent());
        mBehavior.setPeekHeight(1200);
        bottomSheetDialog.show();
        // Hides the later option, leaving only submit or close.
        bottomSheetDialog.findViewById(R.id.tv_later).setVisibility(View.GONE);

        SmileRating smileRating = bottomSheetDialog.findViewById(R.id.ratingbar);
        smileRating.setSelectedSmile(BaseRating.GREAT);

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
     * isInput chooses the target. True styles editMessage and the title preview; false styles the
     * given sticker.
     */
    public void doFontStyle(boolean isInput, final TextStickerView textStickerView) {
        View viewDialog = getLayoutInflater().inflate(R.layout.layout_font_style, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        bottomSheetDialog.setContentView(viewDialog);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
        MaterialTextView textTitle = bottomSheetDialog.findViewById(R.id.titleFontStyle);
        RecyclerView recyclerView=bottomSheetDialog.findViewById(R.id.rvSelectFont);

        bottomSheetDialog.findViewById(R.id.iconClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        if(isInput && editMessage.getText().toString().trim()!=null && !editMessage.getText().toString().trim().isEmpty()){
            textTitle.setText(editMessage.getText().toString().trim());
        }

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        ViewHelper.Lollipop.setNestedScrollingEnabled(recyclerView, false);
        // The adapter shows the static font list. doFontStyleList must fill it first, or the grid
        // is empty.
        FontStyleAdapter fontStyleAdapter = new FontStyleAdapter(getActivity(), arrayList);
        recyclerView.setAdapter(fontStyleAdapter);
        fontStyleAdapter.setItemClickListener(new RecyclerViewItemInterface() {
            @Override
            public void OnItemClick(int pos) {

            }

            @Override
            public void OnItemClick(int pos, Object item) {
                // pos indexes the same static list the adapter shows, so the two must not diverge.
                Typeface typeface = TypefaceLoader.load(baseActivity,arrayList.get(pos));
                if(isInput){
                    editMessage.setTypeface(typeface);
                    if(editMessage.getText().toString().trim()!=null && !editMessage.getText().toString().trim().isEmpty()){
                        textTitle.setTypeface(typeface);
                    }
                }else {
                    textStickerView.setTypeFace(typeface);
                }
            }

            @Override
            public void OnItemMoved(int pos, Object item) {

            }

            @Override
            public void OnItemShare(int pos, Object item) {

            }
        });
    }

    public void doFontStyleList(){
        // Clearing first keeps repeated calls from duplicating entries. The add order sets each
        // font's grid position, with font_extra_bold at 0.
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

    public void doMessageTextTouch() {
        editMessage.setOnTouchListener(new View.OnTouchListener(){
            // These fields hide the fragment's fields of the same names, so dragging never changes
            // the fragment's dx, dy, x, y, angle or params.
            public float dx = 0, dy = 0, x = 0, y = 0, angle = 0;
            public int startWidth;
            public int startHeight;
            public FrameLayout.LayoutParams params;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EditText edittext = (EditText) v;
                // ACTION_MASK strips the pointer index, so ACTION_POINTER_DOWN and
                // ACTION_POINTER_UP match whichever finger goes down or up.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // This cast requires editMessage to sit directly in a FrameLayout; any
                        // other parent throws ClassCastException on the first touch.
                        params = (FrameLayout.LayoutParams) edittext.getLayoutParams();
                        startWidth = params.width;
                        startHeight = params.height;
                        // Stores the finger's offset from the margin so the text keeps its grip
                        // point. Example: leftMargin 50 and a touch at rawX 120 give dx 70; moving
                        // to 200 sets leftMargin to 130.
                        dx = event.getRawX() - params.leftMargin;
                        dy = event.getRawY() - params.topMargin;
                        mode = 1;
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        oldDist = spacing(event);
                        // Only a two-finger spacing above 10 enters zoom mode; otherwise mode
                        // stays 1 and the second finger drags.
                        if (oldDist > 10f) {
                            mode = 2;
                        }
                        d = rotation(event);
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        // Lifting either finger ends both drag and zoom until a new ACTION_DOWN.
                        mode = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mode == 1) {
                            x = event.getRawX();
                            y = event.getRawY();
                            params.leftMargin = (int) (x - dx);
                            params.topMargin = (int) (y - dy);
                            edittext.setLayoutParams(params);
                        }
                        else if (mode == 2) {
                            if(event.getPointerCount()==2) {
                                newRotation = rotation(event);
                                angle = newRotation - d;
                                x = event.getRawX();
                                y = event.getRawY();
                                float newDist = spacing(event);
                                if (newDist > 10f) {
                                    // Scale is relative to the current scaleX. Example: oldDist
                                    // 100, newDist 150 and scaleX 1 give 1.5. Values of 0.6 or
                                    // less are ignored, which keeps the text visible.
                                    float scale = newDist / oldDist * edittext.getScaleX();
                                    if (scale > 0.6) {
                                        scaleDifference = scale;
                                        edittext.setScaleX(scale);
                                        edittext.setScaleY(scale);
                                    }
                                }
                                // A zero duration applies the rotation at once instead of
                                // animating it.
                                edittext.animate().rotationBy(angle).setDuration(0).setInterpolator(new LinearInterpolator()).start();
                                x = event.getRawX();
                                y = event.getRawY();
                                params.leftMargin = (int) ((x - dx)+scaleDifference );
                                params.topMargin = (int) ((y - dy)+scaleDifference);

                                edittext.setLayoutParams(params);
                            }
                        }
                        break;
                }
                // Returning false lets the EditText's own touch handling still run after this
                // listener.
                return false;
            }
        });


        editMessage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
    }

    public void downloadImage() {
        // Ad-free users skip the interstitial and go straight to the download screen.
        if (AdsHelper.isAdFree()) {
            redirectToDownloadScreen();
        } else {
            AdManager.getInstance(getContext()).showInterstitialByCountry(getActivity(), new ObjectDispatcher(this, 2));
        }
    }
}
