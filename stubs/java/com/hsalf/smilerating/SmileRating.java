// Stand-in for hsalf's com.hsalf.smilerating.SmileRating: a row of five smileys (Terrible ... Great); a tap
// or setSelectedSmile(level) selects one: it is highlighted and its view isSelected().
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class SmileRating extends BaseRating {
    private static final String[] FACES = {":'(", ":(", ":|", ":)", ":D"};
    private static final String[] NAMES = {"Terrible", "Bad", "Okay", "Good", "Great"};

    private int selected = NONE;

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
            // Taps only change the highlight; no selection or rating listener is called, unlike
            // the library.
            face.setOnClickListener(v -> setSelectedSmile(level));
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
}
