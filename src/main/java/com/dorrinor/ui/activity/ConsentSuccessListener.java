/*
 * Holds one target object and forwards two callbacks to it: a closed ad goes to
 * SkipClickListener's skip step, and a consent info update success goes to HowToUseActivity's
 * consent form step.
 */
package com.dorrinor.ui.activity;

import com.google.android.ump.ConsentInformation;

import ads.AdManager;

public final class ConsentSuccessListener implements AdManager.AdCallback, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    /**
     * Each callback casts this to its own type, so it must be a SkipClickListener for onAdClosed
     * and a HowToUseActivity for the consent callback, or a ClassCastException follows.
     */
    public final Object target;

    public ConsentSuccessListener(Object o) {
        target = o;
    }

    @Override
    public final void onAdClosed() {
        SkipClickListener.invokeSkipCallback((SkipClickListener) target);
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener
    public final void onConsentInfoUpdateSuccess() {
        HowToUseActivity.showConsentFormIfRequired((HowToUseActivity) target);
    }
}
