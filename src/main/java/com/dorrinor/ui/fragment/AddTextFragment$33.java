package com.dorrinor.ui.fragment;

import android.app.Dialog;
import android.view.View;

import ads.AdManager;
import adstate.AdsHelper;

/**
 * Closes the given dialog. Premium users close it at once; everyone else sees a back interstitial
 * first, with the dialog and code 0 handed to the dispatcher.
 */
class AddTextFragment$33 implements View.OnClickListener {
    public final AddTextFragment this$0;
    public final Dialog val$dialog;

    public AddTextFragment$33(AddTextFragment imageAnnotationFragment, Dialog dialog) {
        this.this$0 = imageAnnotationFragment;
        this.val$dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (AdsHelper.isPremiumUser()) {
            dismiss(this.val$dialog, true);
        } else {
            AdManager.getInstance(this.this$0.getContext()).showBackInterstitialByCountry(this.this$0.getActivity(), new DialogActionDispatcher(this.val$dialog, 0));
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
