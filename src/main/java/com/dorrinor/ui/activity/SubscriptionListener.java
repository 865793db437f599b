/*
 * Holds one target and forwards two billing callbacks with the result and list unchanged: query
 * responses go to SubscriptionStateListener.onPurchasesListResult, and purchase updates go to
 * SubscriptionActivity.onCreatePurchasesResult.
 */
package com.dorrinor.ui.activity;

import com.android.billingclient.api.BillingResult;

import java.util.List;

import billing.PurchaseQueryCallback;
import billing.PurchaseUpdateCallback;

public final class SubscriptionListener implements PurchaseQueryCallback, PurchaseUpdateCallback {
    /**
     * Each callback casts this to a different class, so an instance fits only one of the two uses.
     */
    public final Object target;

    public SubscriptionListener(Object o) {
        target = o;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        SubscriptionStateListener.onPurchasesListResult((SubscriptionStateListener) target, billingResult, list);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        SubscriptionActivity.onCreatePurchasesResult((SubscriptionActivity) target, billingResult, list);
    }
}
