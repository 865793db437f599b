/*
 * Runs once an interstitial closes, releasing the ad manager's showing flag and then dismissing
 * the dialog the ad was shown over.
 */
package com.dorrinor.ui.fragment;

import android.app.Dialog;

import ads.AdManager;

/**
 * After the interstitial, clears the showing flag and closes the dialog.
 */
public final class FragmentActionDispatcher implements AdManager.AdCallback {
    public final Dialog dialog;

    public FragmentActionDispatcher(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAdClosed() {
        // The flag is cleared first, so the ad manager sees no interstitial showing even if the
        // dismiss leads straight into another ad request.
        AdManager.interShowing = false;
        dialog.dismiss();
    }
}
