// Stand-in for Material's com.google.android.material.shape.CornerSize: the size of a shape's corner
// for given bounds.
package com.google.android.material.shape;

import android.graphics.RectF;

public interface CornerSize {
    float getCornerSize(RectF bounds);
}
