/*
 * Holds one target and forwards two callbacks: a closed ad finishes the intro's last page through
 * NextStepClickListener, and a purchase query response goes to
 * SubscriptionActivity.onResumePurchasesResult.
 */
package com.dorrinor.ui.activity;

import com.android.billingclient.api.BillingResult;

import java.util.List;

import billing.PurchaseQueryCallback;

import ads.AdManager;

public final class SubscriptionFlowListener implements AdManager.AdCallback, PurchaseQueryCallback {
    /**
     * Must be a NextStepClickListener or a SubscriptionActivity to match the callback that is
     * used.
     */
    public final Object target;

    public SubscriptionFlowListener(Object o) {
        target = o;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        SubscriptionActivity.onResumePurchasesResult((SubscriptionActivity) target, billingResult, list);
    }

    @Override
    public final void onAdClosed() {
        NextStepClickListener.invokeThirdPageCallback((NextStepClickListener) target);
    }
}
