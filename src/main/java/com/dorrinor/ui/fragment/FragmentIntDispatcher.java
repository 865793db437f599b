/*
 * After an interstitial closes, passes a stored int to one of two fragment methods. selector 0
 * expects a HomeFragment and any other value a SearchFragment. A fragment of the wrong type fails
 * the cast with ClassCastException.
 */
package com.dorrinor.ui.fragment;

import androidx.fragment.app.Fragment;

import ads.AdManager;

public final class FragmentIntDispatcher implements AdManager.AdCallback {
    public final int selector;
    public final Fragment fragment;
    public final int value;

    public FragmentIntDispatcher(Fragment fragment, int value, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final void onAdClosed() {
        switch (selector) {
            case 0 :
                ((HomeFragment) fragment).openSubCategoryPage(value, true);
                return;
            default:
                SearchFragment.openEditPhotoAfterAd((SearchFragment) fragment, value);
                return;
        }
    }
}
