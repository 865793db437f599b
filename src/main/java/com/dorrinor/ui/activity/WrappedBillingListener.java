/*
 * Holds one target: a closed ad moves the intro on from its second page through
 * NextStepClickListener, while both billing result methods pass through onDetailsResult to
 * SubscriptionActivity.onPriceDetailsResult.
 */
package com.dorrinor.ui.activity;

import com.android.billingclient.api.BillingResult;

import java.util.List;

import ads.AdManager;

public final class WrappedBillingListener implements AdManager.AdCallback {
    public final Object target;

    public WrappedBillingListener(Object o) {
        target = o;
    }

    /**
     * Common path for both billing methods, so either answer reaches SubscriptionActivity in the
     * same way.
     */
    public final void onDetailsResult(BillingResult billingResult, List list) {
        SubscriptionActivity.onPriceDetailsResult((SubscriptionActivity) target, billingResult, list);
    }

    /** The SKU details answer, as the billing client's workers deliver it. */
    public final void onSkuDetailsResponse(BillingResult billingResult, List list) {
        onDetailsResult(billingResult, list);
    }

    /** The SKU details timeout answer. */
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        onDetailsResult(billingResult, list);
    }

    @Override
    public final void onAdClosed() {
        // Used by NextStepClickListener as the ad callback for page 1.
        NextStepClickListener.invokeSecondPageCallback((NextStepClickListener) target);
    }
}
