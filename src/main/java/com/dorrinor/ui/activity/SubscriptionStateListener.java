/*
 * Turns a billing result into SessionManager's subscription flag; it is called statically with the
 * listener, the result and the purchase list.
 */
package com.dorrinor.ui.activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.dorrinor.core.session.SessionManager;

import java.util.List;

/**
 * Receives the owned subscriptions: premium is on while one of them is purchased.
 */
public class SubscriptionStateListener {

    public static void onPurchasesListResult(SubscriptionStateListener listener, BillingResult billingResult, List purchases) {
        // A non-zero OooO00o_4 or a null list returns early, leaving the stored flag as it was.
        if (billingResult.OooO00o_4 != 0 || purchases == null) {
            return;
        }
        boolean purchased = false;
        for (Object purchase : purchases) {
            // One purchase whose OooO0O0() equals 1 is enough for true; an empty list stores
            // false.
            purchased |= ((Purchase) purchase).OooO0O0() == 1;
        }
        SessionManager.getInstance().setSubscription(purchased);
    }
}
