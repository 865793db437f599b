package com.dorrinor.ui.fragment;

import android.app.Dialog;

import ads.AdManager;

/**
 * Passes the dialog to one of two static handlers. selector 0 uses HomeClickListener, and any
 * other value uses EditCloseClickListener.
 */
public final class DialogDispatcher implements AdManager.AdCallback {
    public final int selector;
    public final Dialog dialog;

    public DialogDispatcher(Dialog dialog, int selector) {
        this.selector = selector;
        this.dialog = dialog;
    }

    @Override
    public final void onAdClosed() {
        switch (selector) {
            case 0: {
                HomeClickListener.dismissAfterAd(dialog, true);
                return;
            }
            default: {
                EditCloseClickListener.dismissDialog(dialog, true);
            }
            return;
        }
    }
}
