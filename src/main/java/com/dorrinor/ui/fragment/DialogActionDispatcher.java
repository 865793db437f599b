package com.dorrinor.ui.fragment;

import android.app.Dialog;

import ads.AdManager;

/**
 * Passes the dialog to one of two static handlers. selector 0 uses
 * AddTextCloseClickListener.dismissDialog, and any other value uses CloseClickListener.
 */
public final class DialogActionDispatcher implements AdManager.AdCallback {
    public final int selector;
    public final Dialog dialog;

    public DialogActionDispatcher(Dialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final void onAdClosed() {
        switch (selector) {
            case 0: {
                AddTextCloseClickListener.dismissDialog(dialog);
                return;
            }
            default: {
                CloseClickListener.dismissDialog(dialog, true);
                return;
            }
        }
    }
}
