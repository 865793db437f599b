/*
 * Supplies a bitmap as the content of BaseStickerView, which gets its size from the two size
 * overrides and its drawing from drawContent. The control hooks are forwarded to this class's own
 * OperationListener, whose callbacks take a StickerViewImage rather than a StickerView.
 */
package com.dorrinor.ui.stickerView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A logo sticker over a frame: the bitmap can be moved, scaled and rotated, and its
 * controls report delete, edit (touch on a sticker) and bring-to-top to the listener.
 */
public class StickerViewImage extends BaseStickerView {
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap bitmap;
    private OperationListener operationListener;

    public StickerViewImage(Context context) {
        this(context, null);
    }

    public StickerViewImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The bitmap field is updated first, so whatever replace() reads through the size overrides
     * already sees the new image.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        replace();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    @Override
    protected float contentWidth() {
        // When no bitmap has been set, the content is 0 wide and 0 high.
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    @Override
    protected float contentHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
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
        // The content touch becomes an edit when isInEdit, set in BaseStickerView, is false.
        // Without a listener all three hooks are no-ops.
        if (!isInEdit && operationListener != null) operationListener.onEdit(this);
    }

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerViewImage stickerView);

        void onTop(StickerViewImage stickerView);
    }
}
