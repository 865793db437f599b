/*
 * Drawable sticker that also implements the touch callbacks and relays each down, move and up
 * event to an optional listener. When no listener is set, each event is silently ignored. Code
 * that dispatches touches to a sticker can therefore pass events through without checking whether
 * anyone is listening, and attaching or replacing listener changes who receives them from the next
 * event on.
 */
package app.sticker;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public final class TouchableDrawableSticker extends DrawableSticker implements StickerActionListener {
    public float lastTouchX;
    public float lastTouchY;
    /**
     * Receives forwarded events and may be null; each callback reads it once into a local before
     * the check, so the check and the call use the same reference.
     */
    public StickerActionListener listener;
    public float touchRadius = 30.0F;
    public int type;

    public TouchableDrawableSticker(Drawable drawable, int type) {
        super(drawable);
        // Stored as given; the shown code never reads it.
        this.type = type;
    }

    @Override
    public final void onStickerDown(StickerView stickerView, MotionEvent motionEvent) {
        StickerActionListener stickerActionListener = this.listener;
        if (stickerActionListener != null) {
            stickerActionListener.onStickerDown(stickerView, motionEvent);
        }
    }

    @Override
    public final void onStickerMove(StickerView stickerView, MotionEvent motionEvent) {
        StickerActionListener stickerActionListener = this.listener;
        if (stickerActionListener != null) {
            stickerActionListener.onStickerMove(stickerView, motionEvent);
        }
    }

    @Override
    public final void onStickerUp(StickerView stickerView, MotionEvent motionEvent) {
        StickerActionListener stickerActionListener = this.listener;
        if (stickerActionListener != null) {
            stickerActionListener.onStickerUp(stickerView, motionEvent);
        }
    }
}
