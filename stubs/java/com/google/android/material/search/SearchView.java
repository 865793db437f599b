// Stand-in for Material's com.google.android.material.search.SearchView: a full-screen search container.
// OooO(view, event) is its root touch listener (obfuscated name): it consumes every touch so nothing behind
// the open search receives it. OooO0o0(searchView, view, insets) is its insets listener: it hands the insets on.
package com.google.android.material.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SearchView extends FrameLayout {
    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static boolean OooO(View view, MotionEvent event) {
        return true;
    }

    /**
     * Nothing is applied from the insets here, while the library's listener uses them to lay out
     * its views.
     */
    public static <T> T OooO0o0(SearchView searchView, View view, T insets) {
        return insets;
    }
}
