/*
 * Close-button handler for a dialog owned by an EditPhotoFragment. With ads off it dismisses the
 * dialog at once; otherwise it asks AdManager for a back interstitial and dismisses in the
 * callback, leaving AdManager.interShowing as it was.
 */
package com.dorrinor.ui.fragment;

import android.app.Dialog;
import android.view.View;

import adstate.AdsHelper;

import ads.AdManager;

class EditCloseClickListener implements View.OnClickListener {
    private final EditPhotoFragment fragment;
    private final Dialog dialog;

    EditCloseClickListener(EditPhotoFragment fragment, Dialog dialog) {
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
