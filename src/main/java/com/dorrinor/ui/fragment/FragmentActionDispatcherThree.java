/*
 * Resumes an editor action once the interstitial closes. The selector picks which fragment's
 * static entry point receives the stored target.
 */
package com.dorrinor.ui.fragment;

import ads.AdManager;

/**
 * Runs the editor step that waits for the interstitial: selector 2 downloads the poster of an
 * EditPhotoFragment, selector 1 shares the image of an AddTextFragment.
 */
public final class FragmentActionDispatcherThree implements AdManager.AdCallback {
    public final int selector;
    public final Object target;

    /**
     * The target is stored as Object, so its type must match the selector: an AddTextFragment for
     * 1 and an EditPhotoFragment for any other value.
     */
    public FragmentActionDispatcherThree(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public final void onAdClosed() {
        switch (selector) {
            case 1:
                AddTextFragment.notifyShareImage((AddTextFragment) target);
                return;
            // Every selector other than 1 takes this branch. A target that is not an
            // EditPhotoFragment would fail the cast with ClassCastException.
            default:
                EditPhotoFragment.triggerDownloadImage((EditPhotoFragment) target);
        }
    }
}
