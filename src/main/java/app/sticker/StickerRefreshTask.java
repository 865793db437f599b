/*
 * Runnable that adds its sticker to the StickerView at once when run, so the addition can be
 * posted to run later, for example on a view's message queue.
 */
package app.sticker;

import com.xiaopo.flying.sticker.StickerView;

public final class StickerRefreshTask implements Runnable {
    public final int mode;
    public final Sticker sticker;
    public final StickerView stickerView;

    public StickerRefreshTask(StickerView stickerView, Sticker sticker) {
        this.stickerView = stickerView;
        this.sticker = sticker;
        this.mode = 1;
    }

    @Override
    public final void run() {
        this.stickerView.addStickerImmediately(this.sticker);
    }
}
