/*
 * Handles clicks on the BusinessFragment sign-in prompt by opening the registration screen through
 * the owner fragment, either directly for ad-free users or after an interstitial ad for the rest.
 */
package com.dorrinor.ui.fragment;

import android.view.View;

import ads.AdManager;
import adstate.AdsHelper;

class SignInClickListener implements View.OnClickListener {
    public final BusinessFragment owner;

    public SignInClickListener(BusinessFragment businessFragment) {
        this.owner = businessFragment;
    }

    @Override
    public void onClick(View view) {
        if (AdsHelper.isAdFree()) {
            this.owner.startBusinessIntent(new RegisterProfileFragment());
        } else {
            AdManager.getInstance(this.owner.getContext()).showInterstitial(this.owner.getActivity(), () -> openRegisterProfile(true));
        }
    }
    /**
     * Interstitial callback: resets interShowing, then starts registration.
     */
    void openRegisterProfile(Boolean unused) {
        AdManager.interShowing = false;
        this.owner.startBusinessIntent(new RegisterProfileFragment());
    }
}
