/*
 * Delivers one ready-made billing outcome on run, with kind choosing both the target and how
 * payload is cast. Kind 0 casts payload to PurchaseTaskCallback, logs event 24 and passes the
 * fixed result OooOO0_2.OooOOO0 to onPurchaseAcknowledged. Any other kind casts payload to
 * BillingResult and forwards it to the BroadcastManager listener at client.OooO0Oo.OooO0O0. A
 * payload whose type doesn't match kind fails with ClassCastException.
 */
package app.billing;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.OooOO0_2;
import com.dorrinor.ui.activity.PurchaseTaskCallback;
import com.google.android.gms.internal.play_billing.zzb;

import logging.EventLogger;

import java.util.Objects;

public final class ListenerNotifier implements Runnable {
  public final BillingClientImpl client;
  public final Object payload;
  public final int kind;

  @Override // java.lang.Runnable
  public final void run() {
    switch (this.kind) {
      case 0: {
        BillingClientImpl billingClientImpl = this.client;
        PurchaseTaskCallback acknowledgePurchaseResponseListener = (PurchaseTaskCallback) this.payload;
        BillingEventLogger eventLogger = billingClientImpl.OooO0o;
        // The same result object is both logged and handed to the callback, so both see identical
        // values.
        BillingResult result = OooOO0_2.OooOOO0;
        eventLogger.logBillingEvent(EventLogger.createEvent(24, 3, result));
        acknowledgePurchaseResponseListener.onPurchaseAcknowledged(result);
        return;
      }
      default: {
        BillingClientImpl billingClientImpl2 = this.client;
        BillingResult result = (BillingResult) this.payload;
        // When no listener is registered, the result is only logged and goes nowhere else.
        if (((BroadcastManager) billingClientImpl2.OooO0Oo.OooO0O0).listener != null) {
          ((BroadcastManager) billingClientImpl2.OooO0Oo.OooO0O0).listener.onPurchasesUpdated(result, null);
        } else {
          Objects.requireNonNull((BroadcastManager) billingClientImpl2.OooO0Oo.OooO0O0);
          zzb.zzj("BillingClient", "No valid listener is set in BroadcastManager");
        }
        return;
      }
    }
  }

  /**
   * kind is any int; only 0 is distinguished, every other value takes the default branch.
   */
  public ListenerNotifier(BillingClientImpl billingClientImpl, Object obj, int kind) {
    this.kind = kind;
    this.client = billingClientImpl;
    this.payload = obj;
  }
}
