/*
 * Home-button handler for the DownloadFragment image viewer. With ads off it only dismisses the
 * dialog; otherwise it shows an interstitial, then in the callback clears AdManager.interShowing
 * and dismisses. It performs no navigation itself.
 */
package com.dorrinor.ui.fragment;

import android.app.Dialog;
import android.view.View;

import adstate.AdsHelper;

import ads.AdManager;

class HomeClickListener implements View.OnClickListener {
    private final DownloadFragment fragment;
    private final Dialog dialog;

    HomeClickListener(DownloadFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (AdsHelper.isAdFree()) {
            dialog.dismiss();
        } else {
            AdManager.getInstance(fragment.getContext()).showInterstitialByCountry(fragment.getActivity(), () ->
                    dismissAfterAd(dialog, Boolean.TRUE));
        }
    }

    static void dismissAfterAd(Dialog dialog, Boolean isShown) {
        AdManager.interShowing = false;
        dialog.dismiss();
    }
}
