// Stand-in for Material's com.google.android.material.textfield.ClearTextEndIconDelegate: the clear-text end
// icon. OooO0OO(delegate, animator) is its scale-animation update (obfuscated name): the icon takes the
// animated scale.
package com.google.android.material.textfield;

import android.animation.ValueAnimator;

public class ClearTextEndIconDelegate extends EndIconDelegate {
    public ClearTextEndIconDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    public static void OooO0OO(ClearTextEndIconDelegate delegate, ValueAnimator animator) {
        float scale = (Float) animator.getAnimatedValue();
        delegate.endIconView.setScaleX(scale);
        delegate.endIconView.setScaleY(scale);
    }
}
