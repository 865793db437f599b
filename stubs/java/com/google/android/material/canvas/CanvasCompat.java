// Stand-in for Material's com.google.android.material.canvas.CanvasCompat: canvas helpers; CanvasOperation
// is a drawing step run on a canvas.
package com.google.android.material.canvas;

import android.graphics.Canvas;

/**
 * The library's saveLayerAlpha helpers are absent here.
 */
public class CanvasCompat {
    public interface CanvasOperation {
        void run(Canvas canvas);
    }

    private CanvasCompat() {
    }
}
