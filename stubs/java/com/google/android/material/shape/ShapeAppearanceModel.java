// Stand-in for Material's com.google.android.material.shape.ShapeAppearanceModel (the corner sizes of a
// shape): only its CornerSizeUnaryOperator, which maps one corner size to another, is used.
package com.google.android.material.shape;

public class ShapeAppearanceModel {
    /**
     * This holds no corner data or builder, unlike the library's model.
     */
    public interface CornerSizeUnaryOperator {
        CornerSize apply(CornerSize cornerSize);
    }
}
