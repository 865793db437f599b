/*
 * Holds one object and, for each callback, casts it to the type that callback needs and forwards
 * the event. The cast must match the role the instance is registered for: a SearchBar for
 * touch-exploration changes, an Animator for animation end, a SearchView for insets. Otherwise the
 * callback throws ClassCastException.
 */
package com.google.android.material.search;

import android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener;

import insets.InsetsListener;
import insets.AdditionalUserInfo;

import android.animation.Animator;
import android.view.View;

import com.google.android.material.animation.AnimatableView;

public final class OooO00o implements TouchExplorationStateChangeListener, AnimatableView.Listener, InsetsListener {
    public final Object OooO00o;

    public OooO00o(Object obj) {
        this.OooO00o = obj;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        SearchBar.OooO00o((SearchBar) this.OooO00o, z);
    }

    /**
     * Starts the held Animator as soon as the watched animation finishes, chaining the two in
     * sequence.
     */
    @Override
    public final void onAnimationEnd() {
        ((Animator) this.OooO00o).start();
    }

    /**
     * Returns whatever insets the SearchView helper computes from the view and the incoming
     * insets.
     */
    @Override
    public final AdditionalUserInfo onApplyWindowInsets(View view, AdditionalUserInfo additionalUserInfo) {
        return SearchView.OooO0o0((SearchView) this.OooO00o, view, additionalUserInfo);
    }
}
