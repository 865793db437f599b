/*
 * Callbacks for touch down, move and up on a sticker, each receiving the hosting StickerView and
 * the raw MotionEvent.
 */
package app.sticker;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public interface StickerActionListener {
    void onStickerDown(StickerView stickerView, MotionEvent motionEvent);

    void onStickerMove(StickerView stickerView, MotionEvent motionEvent);

    void onStickerUp(StickerView stickerView, MotionEvent motionEvent);
}
