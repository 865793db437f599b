package com.dorrinor.ui.fragment;

import android.app.Dialog;

import ads.AdManager;

/**
 * selector 0 needs target to be an EditFinishClickListener and extra a Dialog. Any other value needs
 * target to be a DownloadFragment and passes extra uncast.
 */
public final class PairDispatcher implements AdManager.AdCallback {
    public final int selector;
    public final Object target;
    public final Object extra;

    public PairDispatcher(Object target, Object extra, int selector) {
        this.selector = selector;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onAdClosed() {
        switch (selector) {
            case 0: {
                ((EditFinishClickListener) this.target).dismissAndFinish((Dialog) this.extra, true);
                return;
            }
            default: {
                ((DownloadFragment) this.target).showFullImageAfterAd(this.extra, true);
            }
            return;
        }
    }
}
