/*
 * Creates the input dialog with multiLine true, so the field wraps and shows at least three lines.
 * The colour and done buttons go to the listener's two methods.
 */
package com.dorrinor.ui.stickerView;

import android.content.Context;

/**
 * Dialog that edits a sticker's text over several lines; its colour button and done button are
 * reported to the OnSharePlatformClick listener.
 */
public class TextMultipleInputDialog extends InputDialog {

    public TextMultipleInputDialog(Context context) {
        super(context, true);
    }

    /**
     * Passing null throws NullPointerException at once, because listener::onPlatformClick is
     * evaluated here.
     */
    public void setOnPlatformClickListener(OnSharePlatformClick listener) {
        setButtons(listener::onPlatformClick, listener::onDoneClick);
    }

    public interface OnSharePlatformClick {
        void onPlatformClick(android.view.View v);

        void onDoneClick(android.view.View v);
    }
}
