/*
 * Text sticker that lays out text with a StaticLayout over a background drawable whose intrinsic
 * size sets the sticker's width and height. The constructor takes that size from a resource
 * drawable. fitTextToBounds replaces the background with a gradient sized to the measured text,
 * resets both bound rectangles to that size and shrinks the font until the layout fits. draw needs
 * textLayout, which only createLayout or fitTextToBounds build, so one of them must run before the
 * first draw.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.brandemaker.dailypost.R;

public final class TextSticker extends Sticker {
    public Layout.Alignment alignment;
    public Rect backgroundBounds;
    /**
     * Source of getWidth and getHeight, so replacing it resizes the sticker.
     */
    public Drawable  background = null;
    /**
     * Upper and lower font sizes for the fitting loop; as float fields they start at 0, and
     * fitTextToBounds fits only when maxTextSize is above 0.
     */
    public float maxTextSize;
    public float minTextSize;
    /**
     * Line spacing passed to every StaticLayout here: line height times spacingMult plus
     * spacingAdd.
     */
    public float spacingAdd = 1.0F;
    public float spacingMult = 1.0F;
    /**
     * Shared paint whose text size measureTextHeight changes, so any caller that measures must
     * reset the size afterwards, as fitTextToBounds does.
     */
    public final TextPaint textPaint;
    public StaticLayout textLayout;

    public String text;
    public Rect textBounds;
    public Path textPath;

    public TextSticker(Context context) {
        background = context.getDrawable(R.drawable.sticker_transparent_background_normal);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Define a circular arc
        textPath = new Path(); // Create a new Path object
        RectF arcBounds = new RectF(50, 100, 200, 250);
        textPath.addArc(arcBounds, -180, 200); // Add a circular arc to the path
        this.minTextSize *= 3;
        this.maxTextSize *= 3;
        this.alignment = Layout.Alignment.ALIGN_CENTER;
        this.textPaint.setTextSize(this.maxTextSize);
        // 1 is Paint.HINTING_ON.
        this.textPaint.setHinting(1);

        // Both rectangles start at the resource drawable's intrinsic size; fitTextToBounds resets
        // them later.
        this.backgroundBounds = new Rect(0, 0, getWidth(), getHeight());
        this.textBounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public final void draw(Canvas canvas) {
        Matrix matrix = this.matrix;
        canvas.save();
        canvas.concat(matrix);
        // Background and text each run in their own save, concat and restore pair with the same
        // matrix.
        Drawable drawable = this.background;
        if (drawable != null) {
            drawable.setBounds(this.backgroundBounds);
            this.background.draw(canvas);
        }
        canvas.restore();
        canvas.save();
        canvas.concat(matrix);
        // When the text area spans the full width, the layout is only centred vertically; for
        // example, height 200 and layout height 80 shift it down 60. Otherwise it starts at
        // textBounds left and is centred within textBounds.
        if (this.textBounds.width() == getWidth()) {
            canvas.translate(0.0f, (float) ((getHeight() / 2) - (this.textLayout.getHeight() / 2)));
        } else {
            canvas.translate((float) this.textBounds.left, (float) ((this.textBounds.height() / 2) + this.textBounds.top - (this.textLayout.getHeight() / 2)));
        }
        this.textLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * Measures by building a throwaway ALIGN_NORMAL layout with font padding, and leaves textPaint
     * at textSize as a side effect.
     */
    public final int measureTextHeight(CharSequence charSequence, int width, float textSize) {
        this.textPaint.setTextSize(textSize);
        return new StaticLayout(charSequence, this.textPaint, width, Layout.Alignment.ALIGN_NORMAL, this.spacingMult, this.spacingAdd, true).getHeight();
    }

    /**
     * Rebuilds textLayout at textBounds width with the current paint and alignment, and returns
     * its height in pixels.
     */
    public final int createLayout() {
        this.textLayout = new StaticLayout(this.text, this.textPaint, this.textBounds.width(), this.alignment, this.spacingMult, this.spacingAdd, true);
        return this.textLayout.getHeight();
    }

    /**
     * Picks the line with the most characters, not the widest in pixels, and measures it; on a tie
     * the first such line is kept. split drops trailing empty lines, so with more than one piece
     * the last one is non-empty and longestLine is set. For example, "ab\nwxyz" measures "wxyz".
     */
    public final int measureTextWidth() {
        int i = 0;
        String[] split = this.text.split("\\n");
        if (split.length > 1) {
            Paint paint = this.textPaint;
            String longestLine = null;
            for (String line : split) {
                if (line.length() > i) {
                    longestLine = line;
                    i = line.length();
                }
            }
            return (int) paint.measureText(longestLine);
        }
        return (int) this.textPaint.measureText(this.text);
    }

    /**
     * Sizes a gradient background to the text width and layout height, adopts it so getWidth and
     * getHeight report that size, resets both rectangles to it, then shrinks the font. Both
     * measurements use the paint's current text size and the old textBounds width. Returns this
     * for chaining.
     */
    public final TextSticker fitTextToBounds() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setSize(measureTextWidth(), createLayout());

        measureTextWidth();
        createLayout();
        getWidth();
        getHeight();

        // GradientDrawable reports its setSize values as its intrinsic size, so from here on
        // getWidth and getHeight follow the text.
        background = gradientDrawable ;

        this.backgroundBounds.set(0, 0, getWidth(), getHeight());
        this.textBounds.set(0, 0, getWidth(), getHeight());
        int height = this.textBounds.height();
        int width = this.textBounds.width();
        // Fitting is skipped for null or empty text, an empty box or a maximum that is not
        // positive; textLayout then keeps the layout built above.
        if (this.text != null && this.text.length() > 0 && height > 0 && width > 0 && this.maxTextSize > 0.0f) {
            float textSize = this.maxTextSize;
            int measureTextHeight = measureTextHeight(this.text, width, textSize);
            // Shrink the text in steps of 2 until it fits or reaches the minimum size.
            while (measureTextHeight > height && textSize > this.minTextSize) {
                // Math.max makes the last step land exactly on minTextSize; for example, max 35
                // and min 30 try 35, 33, 31 and 30.
                textSize = Math.max(textSize - 2.0f, this.minTextSize);
                measureTextHeight = measureTextHeight(this.text, width, textSize);
            }
            if (textSize == this.minTextSize && measureTextHeight > height) {
                TextPaint fitPaint = new TextPaint(this.textPaint);
                fitPaint.setTextSize(textSize);
                StaticLayout staticLayout = new StaticLayout(this.text, fitPaint, width, this.alignment, this.spacingMult, this.spacingAdd, false);
                if (staticLayout.getLineCount() > 0 && staticLayout.getLineForVertical(height) - 1 >= 0) {
                    this.text = this.text.toString();
                }
            }
            // Restores the chosen size, because measureTextHeight left the paint at the last size
            // tried, then builds the layout that draw will use.
            this.textPaint.setTextSize(textSize);
            this.textLayout = new StaticLayout(this.text, this.textPaint, this.textBounds.width(), this.alignment, this.spacingMult, this.spacingAdd, true);
        }
        return this;
    }

    @Override
    public final int compareTo(Object obj) {
        return this.zIndex - ((Sticker) obj).zIndex;
    }

    @Override
    public final Drawable getDrawable() {
        return this.background;
    }

    @Override
    public final int getWidth() {
        return this.background.getIntrinsicWidth();
    }

    @Override
    public final int getHeight() {
        return this.background.getIntrinsicHeight();
    }

    /**
     * Returns this so it can be chained, like fitTextToBounds.
     */
    public final TextSticker setTextColor(int i) {
        this.textPaint.setColor(i);
        return this;
    }
}
