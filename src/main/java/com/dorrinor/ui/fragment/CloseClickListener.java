/*
 * Close-button handler for the DownloadFragment image viewer. With ads off it dismisses the dialog
 * at once; otherwise it asks AdManager for a back interstitial and dismisses the dialog in the
 * callback, leaving AdManager.interShowing untouched.
 */
package com.dorrinor.ui.fragment;

import android.app.Dialog;
import android.view.View;

import adstate.AdsHelper;

import ads.AdManager;

class CloseClickListener implements View.OnClickListener {
    private final DownloadFragment fragment;
    private final Dialog dialog;

    CloseClickListener(DownloadFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (AdsHelper.isAdFree()) {
            dialog.dismiss();
        } else {
            AdManager.getInstance(fragment.getContext()).showBackInterstitialByCountry(
                    fragment.getActivity(), () -> dismissDialog(dialog, Boolean.TRUE));
        }
    }

    static void dismissDialog(Dialog dialog, Boolean isShown) {
        dialog.dismiss();
    }
}
