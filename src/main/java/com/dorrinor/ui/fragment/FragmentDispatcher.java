/*
 * Runs one navigation step on a stored fragment once an interstitial ad closes. selector picks
 * both the step and the fragment class that the stored reference is cast to. The constructor's
 * pair must therefore match, or onAdClosed throws ClassCastException. Values 0, 1 and 2 map to
 * account, custom and home fragments, and every other value is treated as a
 * RegisterBusinessFragment.
 */
package com.dorrinor.ui.fragment;

import ads.AdManager;

import androidx.fragment.app.Fragment;

public final class FragmentDispatcher implements AdManager.AdCallback {
    public final int selector;
    public final Fragment fragment;

    public FragmentDispatcher(Fragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onAdClosed() {
        switch (selector) {
            case 0: {
                // openEditProfileFragment receives the same fragment as both receiver and
                // argument.
                final AccountFragment accountFragment = (AccountFragment) this.fragment;
                ((AccountFragment) accountFragment).openEditProfileFragment((AccountFragment) accountFragment);
                return;
            }
            case 1: {
                final CustomFragment customFragment = (CustomFragment) this.fragment;
                // Cases 1 and 2 call their open methods with true.
                customFragment.openRegisterProfileForImage(true);
                return;
            }
            case 2: {
                final HomeFragment homeFragment = (HomeFragment) this.fragment;
                homeFragment.openFestivalListRedirectPage(true);
                return;
            }
            default: {
                // Reached for any selector other than 0, 1 or 2, including negative ones.
                // goToHomeScreen also receives the fragment itself as its argument.
                final RegisterBusinessFragment registerBusinessFragment = (RegisterBusinessFragment) this.fragment;
                ((RegisterBusinessFragment) registerBusinessFragment).goToHomeScreen((RegisterBusinessFragment) registerBusinessFragment);
                return;
            }
        }
    }
}
