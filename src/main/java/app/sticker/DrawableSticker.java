/*
 * Sticker backed by a Drawable whose intrinsic size sets the sticker's size; draw applies the
 * sticker matrix and paints the drawable into bounds fixed at construction.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {

    public Drawable drawable;
    /**
     * Computed once in the constructor, so later size changes of the drawable are not reflected; a
     * drawable with no intrinsic size reports -1, which gives an empty rectangle.
     */
    public Rect realBounds;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        this.realBounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public final void draw(Canvas canvas) {
        // save and restore keep the sticker matrix from leaking into later drawing on the same
        // canvas.
        canvas.save();
        canvas.concat(this.matrix);
        this.drawable.setBounds(this.realBounds);
        this.drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final int getWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public final int getHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public final int compareTo(Object obj) {
        return this.zIndex - ((Sticker) obj).zIndex;
    }
}
