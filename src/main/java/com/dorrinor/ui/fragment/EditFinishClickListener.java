/*
 * Finish handler for an EditPhotoFragment dialog. It dismisses the dialog and finishes the
 * fragment's baseActivity, directly when ads are off, or otherwise in the callback of an
 * interstitial shown through AdManager.
 */
package com.dorrinor.ui.fragment;

import android.app.Dialog;
import android.view.View;

import adstate.AdsHelper;

import ads.AdManager;

class EditFinishClickListener implements View.OnClickListener {
    private final EditPhotoFragment fragment;
    private final Dialog dialog;

    EditFinishClickListener(EditPhotoFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (AdsHelper.isAdFree()) {
            dialog.dismiss();
            fragment.baseActivity.finish();
        } else {
            AdManager.getInstance(fragment.getContext()).showInterstitialByCountry(fragment.getActivity(), () ->
                    dismissAndFinish(dialog, Boolean.TRUE));
        }
    }

    void dismissAndFinish(Dialog dialog, Boolean isShown) {
        // The flag is cleared before anything closes, so it is reset even though the activity is
        // finishing.
        AdManager.interShowing = false;
        dialog.dismiss();
        fragment.baseActivity.finish();
    }
}
