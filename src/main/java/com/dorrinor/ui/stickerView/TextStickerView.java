/*
 * Draws one string with its own TextPaint inside a box, and BaseStickerView moves, scales and
 * rotates it through the matrix. The box size starts from the bitmap given to setBitmap and grows
 * in fitBox when the text or typeface changes. place can pin the sticker to the bottom edge of the
 * view. Every control, tap and double-tap hook goes to the OperationListener. setBitmap resets the
 * box, so it belongs before setText.
 */
package com.dorrinor.ui.stickerView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * The company-name sticker of a frame: one line of text that can be moved, scaled and rotated.
 * Its size comes from the bitmap given to setBitmap (the text's width plus padding); the text
 * itself is drawn by the view, centred in that box.
 */
public class TextStickerView extends BaseStickerView {
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String mStr = "";
    private float boxWidth, boxHeight;
    private boolean isBottom;
    private OperationListener operationListener;

    public TextStickerView(Context context) {
        this(context, null);
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        this(context, Color.BLACK, 0L);
    }

    /**
     * The last argument is not used by the sticker.
     */
    public TextStickerView(Context context, int textColor, long unused) {
        super(context, null);
        textPaint.setColor(textColor);
        // The text size is 18 dp in pixels, e.g. 18 × density 2.0 gives 36 px.
        textPaint.setTextSize(18f * context.getResources().getDisplayMetrics().density);
    }

    /** True puts the text at the bottom of the view, false in its middle. */
    public void setIsBottom(boolean isBottom) {
        this.isBottom = isBottom;
    }

    /** Only the bitmap's size is used: it is the box the text is drawn in. */
    public void setBitmap(Bitmap bitmap) {
        // The box is replaced outright, so a width that fitBox grew earlier is lost. The bitmap
        // must not be null.
        boxWidth = bitmap.getWidth();
        boxHeight = bitmap.getHeight();
        replace();
    }

    public void setText(String text) {
        mStr = text == null ? "" : text;
        fitBox();
        invalidate();
    }

    public String getmStr() {
        return mStr;
    }

    public void setTypeFace(Typeface typeface) {
        textPaint.setTypeface(typeface);
        fitBox();
        invalidate();
    }

    public void setFontColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /** Widens the box when the text no longer fits it, keeping its position. */
    private void fitBox() {
        // When the text is wider than the box, the box becomes the text width plus 120 px, e.g.
        // 300 px of text in a 250 px box gives 420. A box already wide enough is never narrowed.
        float needed = textPaint.measureText(mStr);
        if (needed > boxWidth) {
            boxWidth = needed + 120;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The height never shrinks and is at least one line tall. Ascent is negative, so descent -
        // ascent is the full line height.
        boxHeight = Math.max(boxHeight, fm.descent - fm.ascent);
    }

    @Override
    protected void place(int viewWidth, int viewHeight) {
        // For a bottom sticker, the content's bottom-left corner is mapped through the placed
        // matrix, and the gap to the view's height is added. E.g. a mapped bottom at 400 in a 600
        // px view moves the sticker 200 px down.
        super.place(viewWidth, viewHeight);
        if (isBottom) {
            float[] bottom = {0, contentHeight()};
            matrix.mapPoints(bottom);
            matrix.postTranslate(0, viewHeight - bottom[1]);
        }
    }

    @Override
    protected float contentWidth() {
        return boxWidth;
    }

    @Override
    protected float contentHeight() {
        return boxHeight;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // x centres the text across the box. y is the baseline that centres the glyphs vertically:
        // ascent is negative, so (descent + ascent) / 2 is the glyphs' middle relative to the
        // baseline. E.g. box height 60, ascent -40, descent 10 gives y = 30 + 15 = 45.
        float x = (boxWidth - textPaint.measureText(mStr)) / 2f;
        float y = boxHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(mStr, x, y, textPaint);
    }

    @Override
    protected void onControlDelete() {
        if (operationListener != null) operationListener.onDeleteClick();
    }

    @Override
    protected void onControlTop() {
        if (operationListener != null) operationListener.onTop(this);
    }

    @Override
    protected void onContentDown() {
        // Unlike the image stickers, a touch on the content is reported as an edit whatever
        // isInEdit holds.
        if (operationListener != null) operationListener.onEdit(this);
    }

    @Override
    protected void onTap() {
        if (operationListener != null) operationListener.onClick(this);
    }

    @Override
    protected void onDoubleTap() {
        if (operationListener != null) operationListener.onDoubleClick(this);
    }

    public interface OperationListener {
        void onClick(TextStickerView textStickerView);

        void onDeleteClick();

        void onDoubleClick(TextStickerView textStickerView);

        void onEdit(TextStickerView textStickerView);

        void onTop(TextStickerView textStickerView);
    }
}
