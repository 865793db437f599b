/*
 * Animator update listener that forwards each frame to an end-icon delegate. The delegate's
 * concrete class must match the kind given at construction, or the cast fails.
 */
package com.google.android.material.textfield;

import android.animation.ValueAnimator;

public final class OooO00o implements ValueAnimator.AnimatorUpdateListener {
    public final int OooO00o;
    public final Object OooO0O0;

    public OooO00o(EndIconDelegate delegate, int kind) {
        this.OooO00o = kind;
        this.OooO0O0 = delegate;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Kind 0 goes to the clear-text delegate; any other kind goes to the dropdown delegate.
        switch (OooO00o) {
            case 0 -> ClearTextEndIconDelegate.OooO0OO((ClearTextEndIconDelegate) OooO0O0, animator);
            default -> DropdownMenuEndIconDelegate.OooO00o((DropdownMenuEndIconDelegate) OooO0O0, animator);
        }
    }
}
