// Stand-in for Facebook's com.facebook.shimmer.ShimmerFrameLayout: a FrameLayout that, while its shimmer
// runs, draws a light diagonal band over its children (the loading placeholder look). The shimmer starts
// when the layout is attached; stopShimmer() stops it.
package com.facebook.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean started;

    public ShimmerFrameLayout(Context context) {
        this(context, null);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startShimmer();
    }

    public void startShimmer() {
        started = true;
        invalidate();
    }

    public void stopShimmer() {
        started = false;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The band stays in one fixed place, while the library's shimmer animates it sweeping
        // across the children.
        if (started && getWidth() > 0) {
            float w = getWidth();
            bandPaint.setShader(new LinearGradient(w * 0.3f, 0, w * 0.7f, getHeight(),
                    new int[]{0x00FFFFFF, 0x88FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, w, getHeight(), bandPaint);
        }
    }
}
