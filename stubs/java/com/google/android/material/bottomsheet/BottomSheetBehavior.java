// Stand-in for Material's com.google.android.material.bottomsheet.BottomSheetBehavior: the behaviour of a
// bottom sheet, one per sheet view (from(view) gives the same object each time). The peek height is the
// height the collapsed sheet shows: while collapsed the sheet is clipped to it (0 = no limit).
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class BottomSheetBehavior<V extends View> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;

    private static final Map<View, BottomSheetBehavior<?>> BEHAVIORS = new WeakHashMap<>();

    private final V view;
    private int peekHeight;
    private int state = STATE_COLLAPSED;

    private BottomSheetBehavior(V view) {
        this.view = view;
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        // Any non-null view gets a behaviour here, but the library throws unless the view's
        // CoordinatorLayout params hold a BottomSheetBehavior.
        if (view == null) throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        BottomSheetBehavior<?> behavior = BEHAVIORS.get(view);
        if (behavior == null) {
            behavior = new BottomSheetBehavior<>(view);
            BEHAVIORS.put(view, behavior);
        }
        return (BottomSheetBehavior<V>) behavior;
    }

    static BottomSheetBehavior<?> find(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            BottomSheetBehavior<?> behavior = BEHAVIORS.get(v);
            if (behavior != null) return behavior;
        }
        return null;
    }

    public void setPeekHeight(int peekHeight) {
        // Here a negative value such as PEEK_HEIGHT_AUTO (-1) becomes 0, meaning no limit, while
        // the library computes an automatic height for it.
        this.peekHeight = Math.max(0, peekHeight);
        apply();
    }

    public int getPeekHeight() {
        return peekHeight;
    }

    public void setState(int state) {
        this.state = state;
        apply();
    }

    public int getState() {
        return state;
    }

    private void apply() {
        if (state == STATE_COLLAPSED && peekHeight > 0) {
            view.setClipBounds(new android.graphics.Rect(0, 0, Integer.MAX_VALUE / 2, peekHeight));
        } else {
            view.setClipBounds(null);
        }
    }
}
