/*
 * Runnable that logs a billing event for a fixed result from OooOO0_2 and then reports that same
 * result to a WrappedBillingListener.
 */
package app.billing;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.OooOO0_2;
import com.dorrinor.ui.activity.WrappedBillingListener;

import logging.EventLogger;

public final class CallbackRunnable implements Runnable {
    public final BillingClientImpl client;
    public final WrappedBillingListener listener;


    public CallbackRunnable(BillingClientImpl billingClient, WrappedBillingListener listener) {
        this.client = billingClient;
        this.listener = listener;
    }

    @Override
    public final void run() {
        BillingClientImpl b = client;
        WrappedBillingListener l = listener;
        b.OooO0o.logBillingEvent(EventLogger.buildEvent(24, 8, OooOO0_2.OooOOO0));
        // The purchases argument here is null rather than an empty list, so the listener must
        // handle a null list.
        l.onPurchasesUpdated(OooOO0_2.OooOOO0, null);
    }
}
