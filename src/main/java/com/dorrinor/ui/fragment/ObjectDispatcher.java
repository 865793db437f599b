package com.dorrinor.ui.fragment;

import ads.AdManager;

/**
 * selector chooses which static method receives target, and target's runtime type must match that
 * case. Any value other than 0, 1 or 2 goes to HomeFragment.openFestivalListPage.
 */
public final class ObjectDispatcher implements AdManager.AdCallback {
    public final int selector;
    public final Object target;

    public ObjectDispatcher(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onAdClosed() {
        switch (selector) {
            case 0:
                ((SignInClickListener) target).openRegisterProfile(true);
                return;
            case 1:
                VerificationFragment.NumberCheckCallback.completeResponseRedirect((VerificationFragment.NumberCheckCallback) target);
                return;
            case 2:
                AddTextFragment.notifyDownloadImage((AddTextFragment) target);
                return;
            default:
                ((HomeFragment) target).openFestivalListPage(true);
                return;
        }
    }
}
