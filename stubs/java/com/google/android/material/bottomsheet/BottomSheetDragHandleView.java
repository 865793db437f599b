// Stand-in for Material's com.google.android.material.bottomsheet.BottomSheetDragHandleView: the handle at
// the top of a sheet; activating it expands a collapsed sheet or collapses an expanded one.
// OooO00o(handle, host, args) is the library's accessibility-action lambda under its obfuscated name.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class BottomSheetDragHandleView extends ImageView {
    public BottomSheetDragHandleView(Context context) {
        super(context);
    }

    public BottomSheetDragHandleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Expands or collapses the sheet this handle sits in; false when it is in none. */
    public static boolean OooO00o(BottomSheetDragHandleView handle, View host, Object arguments) {
        return handle.expandOrCollapse();
    }

    boolean expandOrCollapse() {
        BottomSheetBehavior<?> behavior = BottomSheetBehavior.find(this);
        if (behavior == null) return false;
        behavior.setState(behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED
                ? BottomSheetBehavior.STATE_EXPANDED : BottomSheetBehavior.STATE_COLLAPSED);
        return true;
    }
}
