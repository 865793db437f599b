// Stand-in for Material's com.google.android.material.search.SearchBar: the toolbar that opens a search.
// OooO00o(bar, enabled) is its touch-exploration listener (obfuscated name): with touch exploration on, the
// bar becomes focusable in touch mode.
package com.google.android.material.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toolbar;

/**
 * This extends the framework Toolbar, whereas the library's SearchBar extends the AndroidX
 * Toolbar.
 */
public class SearchBar extends Toolbar {
    public SearchBar(Context context) {
        super(context);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void OooO00o(SearchBar bar, boolean touchExplorationEnabled) {
        bar.setFocusableInTouchMode(touchExplorationEnabled);
    }
}
