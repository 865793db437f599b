/*
 * Closes a dialog shown by AddTextFragment when its close control is tapped. The ad check decides
 * whether the dialog is dismissed at once or handed, inside a DialogActionDispatcher, to the ad
 * manager's back interstitial.
 */
package com.dorrinor.ui.fragment;

import android.app.Dialog;
import android.view.View;

import ads.AdManager;
import adstate.AdsHelper;

/**
 * Closes the given dialog. Premium users close it at once; everyone else sees a back interstitial
 * first, with the dialog and code 0 handed to the dispatcher.
 */
class AddTextCloseClickListener implements View.OnClickListener {
    public final AddTextFragment fragment;
    public final Dialog dialog;

    public AddTextCloseClickListener(AddTextFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (AdsHelper.isPremiumUser()) {
            dismiss(this.dialog, true);
        } else {
            // The fragment's context and activity are read at tap time, so the fragment must still
            // be attached when the close control is tapped.
            AdManager.getInstance(this.fragment.getContext()).showBackInterstitialByCountry(this.fragment.getActivity(), new DialogActionDispatcher(this.dialog, 0));
        }
    }

    /**
     * Static entry point for closing the dialog from outside the listener.
     */
    public static void dismissDialog(Dialog dialog) {
        dismiss(dialog, true);
    }

    /**
     * The Boolean is not read.
     */
    private static void dismiss(Dialog dialog, Boolean bool) {
        dialog.dismiss();
    }
}
