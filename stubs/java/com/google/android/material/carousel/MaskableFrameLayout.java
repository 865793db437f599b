// Stand-in for Material's com.google.android.material.carousel.MaskableFrameLayout: a FrameLayout that
// draws its children. OooO00o(layout, canvas) is its child-drawing step (obfuscated name of the
// super.dispatchDraw lambda); OooO0O0(cornerSize) its corner-size operator, which keeps the size as given.
package com.google.android.material.carousel;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.material.shape.CornerSize;

public class MaskableFrameLayout extends FrameLayout {
    public MaskableFrameLayout(Context context) {
        super(context);
    }

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void OooO00o(MaskableFrameLayout layout, Canvas canvas) {
        layout.drawChildren(canvas);
    }

    public static CornerSize OooO0O0(CornerSize cornerSize) {
        return cornerSize;
    }

    /**
     * Children are drawn unclipped here, while the library's layout masks them to its shape.
     */
    void drawChildren(Canvas canvas) {
        super.dispatchDraw(canvas);
    }
}
