/*
 * Touch listener that hands each event on by selector. EDIT_PHOTO (0) goes to
 * EditPhotoFragment.onViewTouch, and SEARCH or any other value goes to SearchView.OooO. The
 * delegate's return value says whether the touch was consumed.
 */
package com.dorrinor.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

public final class TouchDispatcher implements View.OnTouchListener {
    /**
     * Each shared instance holds only its final selector, so one instance can serve many views.
     */
    public static final TouchDispatcher EDIT_PHOTO = new TouchDispatcher(0);
    public static final TouchDispatcher SEARCH = new TouchDispatcher(1);
    public final int selector;

    public TouchDispatcher(int i) {
        this.selector = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (selector) {
            case 0 :
                return EditPhotoFragment.onViewTouch(view, motionEvent);
            default :
                return SearchView.OooO(view, motionEvent);
        }
    }
}
