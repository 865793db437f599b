/*
 * Ad-close callback that opens one of two HomeFragment pages. selector 0 opens the
 * register-profile festival page, and any other value opens the add-business page, both called
 * with true.
 */
package com.dorrinor.ui.fragment;

import ads.AdManager;

public final class HomeFragmentActionDispatcher implements AdManager.AdCallback {
    public final int selector;
    public final HomeFragment fragment;

    public HomeFragmentActionDispatcher(HomeFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onAdClosed() {
        switch (selector) {
            case 0 :
                fragment.openRegisterProfileFestivalPage(true);
                return;
            default:
                fragment.openAddBusinessPage(true);
        }
    }
}
