package com.dorrinor.ui.fragment;

import android.view.View;

import ads.AdManager;
import adhelper.AdsHelper;

/**
 * Click handler for the sign-in text. Unless the user is ad-free it shows an ad, then opens
 * registration whatever the ad outcome.
 */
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
            AdManager.getInstance(this.owner.getContext()).showAd(this.owner.getActivity(), isDone -> openRegisterProfile(isDone));
        }
    }
    private void openRegisterProfile(Boolean unused) {
        AdManager.redirectPending = false;
        this.owner.startBusinessIntent(new RegisterProfileFragment());
    }
}
