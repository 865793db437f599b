// Stand-in for Material's com.google.android.material.slider.RangeSlider: a slider with values;
// OnChangeListener is told of a value change (and whether the user made it).
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * This is a blank View here, holding no values and never calling the listener, whereas the library
 * draws a track with thumbs.
 */
public class RangeSlider extends View {
    public interface OnChangeListener {
        void onValueChange(RangeSlider slider, float value, boolean fromUser);
    }

    public RangeSlider(Context context) {
        super(context);
    }

    public RangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
