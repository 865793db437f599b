// Stand-in for Material's com.google.android.material.textfield.DropdownMenuEndIconDelegate: the dropdown
// end icon. OooO00o(delegate, animator) is its fade-animation update (obfuscated name): the icon takes the
// animated alpha.
package com.google.android.material.textfield;

import android.animation.ValueAnimator;

public class DropdownMenuEndIconDelegate extends EndIconDelegate {
    public DropdownMenuEndIconDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    public static void OooO00o(DropdownMenuEndIconDelegate delegate, ValueAnimator animator) {
        delegate.endIconView.setAlpha((Float) animator.getAnimatedValue());
    }
}
