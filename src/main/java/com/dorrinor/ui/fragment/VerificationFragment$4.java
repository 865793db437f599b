package com.dorrinor.ui.fragment;

import com.dorrinor.core.pojo.LoginResponse;
import com.dorrinor.core.remote.VPNCallBack;
import com.google.android.material.snackbar.Snackbar;

import ads.AdManager;
import adstate.AdsHelper;

/**
 * Answer of check_mobile_number for the verified number. A known user (is_found 1) is signed in
 * and, after an interstitial unless ad-free, sent to the main screen through
 * completeResponseRedirect; a new number goes on to registration.
 */
class VerificationFragment$4 implements VPNCallBack.VPNICallBack<LoginResponse> {
    public final VerificationFragment this$0;

    public VerificationFragment$4(VerificationFragment verificationFragment) {
        this.this$0 = verificationFragment;
    }

    @Override
    public void onResponse(LoginResponse loginResponse) {
        this$0.hideProgressBar();
        if (this$0.getActivity() == null || !this$0.isAdded()) {
            return;
        }
        if (loginResponse.getData() == null) {
            Snackbar.make(this$0.getView(), loginResponse.getMessage(), Snackbar.LENGTH_LONG).show();
        } else if (loginResponse.getData().getIsfound() == 1) {
            this$0.createLoginSession(loginResponse.getData());
            if (AdsHelper.isAdFree()) {
                completeResponseRedirect(this);
            } else {
                AdManager.getInstance(this$0.getActivity()).showInterstitial(this$0.getActivity(), new ObjectDispatcher(this, 1));
            }
        } else {
            this$0.openRegisterProfile();
        }
    }

    @Override
    public void onFailure(int stat, String msg, Object errorObject) {
        this$0.hideProgressBar();
        if (this$0.getActivity() != null && this$0.isAdded()) {
            Snackbar.make(this$0.getView(), msg, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Static entry point used once the interstitial has closed.
     */
    public static void completeResponseRedirect(VerificationFragment$4 callback) {
        callback.this$0.openMainActivity();
    }
}
