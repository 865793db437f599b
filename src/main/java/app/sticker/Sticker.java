/*
 * Abstract base for stickers placed by a transform Matrix: subclasses supply size, drawable and
 * drawing, while the base maps points through the matrix and derives scale, corners and centre.
 * The shown subclasses concatenate matrix onto the canvas in draw, so the same matrix that places
 * a sticker on screen also maps its local corners and centre. Scratch arrays are reused across
 * calls instead of being allocated each time.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class Sticker implements Cloneable, Comparable {
    public float centerX;
    public float centerY;
    public boolean flippedHorizontally = false;
    public boolean flippedVertically = false;
    public float height;
    public int zIndex;
    /**
     * Transform from sticker-local coordinates (origin at the top-left, size getWidth by
     * getHeight) to the view; setMatrix copies into it, so the reference never changes.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Scratch buffer for Matrix.getValues, overwritten by every getMatrixValue or getMatrixScale
     * call.
     */
    public final float[] matrixValues = new float[9];
    public float width;
    public final RectF mappedBounds = new RectF();
    public final float[] mappedPoint = new float[2];
    /**
     * Eight floats hold four corners as x, y pairs, in the layout getCornerPoints writes.
     */
    public final float[] dstPoints = new float[8];
    public final float[] srcPoints = new float[8];
    public final float[] tempPoints = new float[8];

    public abstract void draw(Canvas canvas);

    public abstract Drawable getDrawable();

    public abstract int getHeight();

    public abstract int getWidth();

    public Sticker() { }

    public final void mapPoints(float[] dst, float[] src) {
        this.matrix.mapPoints(dst, src);
    }

    /**
     * Reads one of the nine entries, in row-major order, from the matrix passed in, which need not
     * be this sticker's own.
     */
    public final float getMatrixValue(Matrix matrix, int index) {
        matrix.getValues(this.matrixValues);
        return this.matrixValues[index];
    }

    public final Sticker setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }

    /**
     * Scale is taken as the square root of entry 0 squared plus entry 3 squared, the length of the
     * transformed x axis, so rotation does not change it; for example, scale 2 rotated 90 degrees
     * gives entries 0 and 2, and the result is 2.
     */
    public final float getMatrixScale(Matrix matrix) {
        matrix.getValues(this.matrixValues);
        double pow = Math.pow((double) this.matrixValues[0], 2.0d);
        matrix.getValues(this.matrixValues);
        return (float) Math.sqrt(Math.pow((double) this.matrixValues[3], 2.0d) + pow);
    }

    // Fills the four corners (x, y pairs) of the unmapped sticker, taking flips into account.
    public final void getCornerPoints(float[] points) {
        // Corner order is top-left, top-right, bottom-left, bottom-right of the image as drawn;
        // for a 100 by 50 sticker flipped horizontally the first pair is (100, 0) and the second
        // is (0, 0).
        if (!this.flippedHorizontally) {
            if (!this.flippedVertically) {
                points[0] = 0.0f;
                points[1] = 0.0f;
                points[2] = (float) getWidth();
                points[3] = 0.0f;
                points[4] = 0.0f;
                points[5] = (float) getHeight();
                points[6] = (float) getWidth();
                points[7] = (float) getHeight();
                return;
            }
            points[0] = 0.0f;
            points[1] = (float) getHeight();
            points[2] = (float) getWidth();
            points[3] = (float) getHeight();
            points[4] = 0.0f;
            points[5] = 0.0f;
            points[6] = (float) getWidth();
            points[7] = 0.0f;
        } else if (!this.flippedVertically) {
            points[0] = (float) getWidth();
            points[1] = 0.0f;
            points[2] = 0.0f;
            points[3] = 0.0f;
            points[4] = (float) getWidth();
            points[5] = (float) getHeight();
            points[6] = 0.0f;
            points[7] = (float) getHeight();
        } else {
            points[0] = (float) getWidth();
            points[1] = (float) getHeight();
            points[2] = 0.0f;
            points[3] = (float) getHeight();
            points[4] = (float) getWidth();
            points[5] = 0.0f;
            points[6] = 0.0f;
            points[7] = 0.0f;
        }
    }

    /**
     * Puts the local centre (width/2, height/2) into src, maps it through matrix into dst and
     * stores the mapped point back in pointF; src and dst need at least two slots. For example,
     * 100 by 50 with a translation of (10, 20) yields (60, 45).
     */
    public final void mapCenterPoint(PointF pointF, float[] dst, float[] src) {
        pointF.set((((float) getWidth()) * 1.0f) / 2.0f, (((float) getHeight()) * 1.0f) / 2.0f);
        src[0] = pointF.x;
        src[1] = pointF.y;
        mapPoints(dst, src);
        pointF.set(dst[0], dst[1]);
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares matrix and the scratch arrays with the
     * original; because Cloneable is implemented, the catch branch returning null is not reached.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
}
