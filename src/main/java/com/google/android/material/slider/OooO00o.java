/*
 * Static helper: casts the source to RangeSlider and forwards the value and the from-user flag to
 * the listener.
 */
package com.google.android.material.slider;

public final class OooO00o {
    public static void OooO00o(RangeSlider.OnChangeListener onChangeListener, Object obj, float f, boolean z) {
        onChangeListener.onValueChange((RangeSlider) obj, f, z);
    }
}
