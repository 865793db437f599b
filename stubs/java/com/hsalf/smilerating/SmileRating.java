// Stand-in for hsalf's com.hsalf.smilerating.SmileRating: a row of five smileys (Terrible ... Great); a tap
// or setSelectedSmile(level) selects one (highlighted). The rating is the level + 1 (1..5), 0 when none is
// selected; OnRatingSelectedListener is told of a tap.
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class SmileRating extends BaseRating {
    public interface OnRatingSelectedListener {
        void onRatingSelected(int level, boolean reselected);
    }

    private static final String[] FACES = {":'(", ":(", ":|", ":)", ":D"};
    private static final String[] NAMES = {"Terrible", "Bad", "Okay", "Good", "Great"};

    private int selected = NONE;
    private OnRatingSelectedListener ratingListener;

    public SmileRating(Context context) {
        this(context, null);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < FACES.length; i++) {
            final int level = i;
            TextView face = new TextView(context);
            face.setText(FACES[i] + "\n" + NAMES[i]);
            face.setGravity(Gravity.CENTER);
            face.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            face.setContentDescription(NAMES[i]);
            face.setClickable(true);
            face.setOnClickListener(v -> {
                boolean reselected = selected == level;
                setSelectedSmile(level);
                if (ratingListener != null) ratingListener.onRatingSelected(level + 1, reselected);
            });
            addView(face, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setSelectedSmile(int smile) {
        selected = smile >= TERRIBLE && smile <= GREAT ? smile : NONE;
        for (int i = 0; i < getChildCount(); i++) {
            TextView face = (TextView) getChildAt(i);
            face.setSelected(i == selected);
            if (i == selected) {
                GradientDrawable bg = new GradientDrawable();
                bg.setCornerRadius(24f);
                bg.setColor(0xFFFFD54F);
                face.setBackground(bg);
            } else {
                face.setBackground(null);
            }
        }
    }

    public int getSelectedSmile() {
        return selected;
    }

    public int getRating() {
        return selected + 1;
    }

    public void setOnRatingSelectedListener(OnRatingSelectedListener listener) {
        this.ratingListener = listener;
    }
}
