/*
 * Resumes navigation after an interstitial closes. The kind picks which fragment's static entry
 * point gets the stored fragment.
 */
package com.dorrinor.ui.fragment;

import ads.AdManager;

import androidx.fragment.app.Fragment;

/**
 * AdCallback run when an interstitial closes. kind 1 opens the subscription screen from
 * AccountFragment; any other value (5) continues registration from RegisterProfileFragment to the
 * main screen.
 */
public final class FragmentActionDispatcherTwo implements AdManager.AdCallback {
    public final int kind;
    public final Fragment fragment;

    public FragmentActionDispatcherTwo(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onAdClosed() {
        // The cast depends on kind: a 1 paired with anything but an AccountFragment, or any other
        // value paired with anything but a RegisterProfileFragment, throws ClassCastException when
        // the ad closes.
        switch (kind) {
            case 1:
                AccountFragment.openSubscriptionScreen((AccountFragment) fragment);
                return;
            default:
                RegisterProfileFragment.onStartIntentCallback((RegisterProfileFragment) fragment);
        }
    }
}
