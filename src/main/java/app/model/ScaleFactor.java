/*
 * Mutable pair of horizontal and vertical scale factors, each 1.0 by default.
 */
package app.model;

public final class ScaleFactor {
    public float scaleX;
    public float scaleY;

    public ScaleFactor() {
        // Default scale = 1.0
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
    }

    @Override
    public final String toString() {
        // Float concatenation gives "1.0x1.0" for the default, or "2.0x0.5" for (2f, 0.5f).
        return scaleX + "x" + scaleY;
    }

    public ScaleFactor(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
