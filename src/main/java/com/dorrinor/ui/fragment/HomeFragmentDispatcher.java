/*
 * Ad-close callback that chooses between two HomeFragment pages by selector. 0 opens the
 * register-profile redirect page and every other value opens the register-profile page, each
 * called with true.
 */
package com.dorrinor.ui.fragment;

import ads.AdManager;

public final class HomeFragmentDispatcher implements AdManager.AdCallback {
    public final int selector;
    public final HomeFragment fragment;

    public HomeFragmentDispatcher(HomeFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onAdClosed() {
        switch (selector) {
            case 0 :
                fragment.openRegisterProfileRedirectPage(true);
                return;
            default: {
                fragment.openRegisterProfilePage(true);
            }
            return;
        }
    }
}
