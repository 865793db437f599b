/*
 * Acknowledges a purchase token through the client's zze handle and reports the outcome to a
 * PurchaseTaskCallback. call puts the client's OooO0O0 string into a Bundle under
 * "playBillingLibraryVersion", then passes 9, the package name, the TokenHolder's token and that
 * bundle to zzd. Whether the request returns or throws, the callback is invoked once and call
 * returns null.
 */
package app.billing;

import android.os.Bundle;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.OooOO0_2;
import com.dorrinor.ui.activity.PurchaseTaskCallback;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zze;

import logging.EventLogger;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class AcknowledgePurchaseTask implements Callable {
  public final BillingClientImpl client;
  public final PurchaseTaskCallback callback;
  public final TokenHolder request;

  @Override // java.util.concurrent.Callable
  public final Object call() {
    Bundle zzd;
    BillingClientImpl billingClientImpl = this.client;
    TokenHolder acknowledgePurchaseResponseListener = this.request;
    PurchaseTaskCallback callout = this.callback;
    // A null client throws NullPointerException here, before any request is made and without
    // calling the callback.
    Objects.requireNonNull(billingClientImpl);
    try {
      zze zze = billingClientImpl.OooO0oO_2;
      String packageName = billingClientImpl.OooO0o0.getPackageName();
      String acknowledgePurchaseParams = acknowledgePurchaseResponseListener.token;
      String str2 = billingClientImpl.OooO0O0;
      Bundle bundle = new Bundle();
      bundle.putString("playBillingLibraryVersion", str2);
      zzd = zze.zzd(9, packageName, acknowledgePurchaseParams, bundle);
    } catch (Exception e) {
      // If the request throws, event 28 is logged and the callback still receives the fixed result
      // OooOO0_2.OooOO0o.
      zzb.zzk("BillingClient", "Error acknowledge purchase!", e);
      billingClientImpl.OooO0o.logBillingEvent(EventLogger.createEvent(28, 3, OooOO0_2.OooOO0o));
      callout.onPurchaseAcknowledged(OooOO0_2.OooOO0o);
      return null;
    }
    // The values read from the returned bundle become the BillingResult's OooO00o and OooO0O0
    // fields.
    int i = zzb.zzb(zzd, "BillingClient");
    String str = zzb.zzf(zzd, "BillingClient");

    BillingResult.OooO00o builder = BillingResult.OooO00o();
    builder.OooO00o = i;
    builder.OooO0O0 = str;
    callout.onPurchaseAcknowledged(builder.OooO00o());
    return null;
  }

  public AcknowledgePurchaseTask(BillingClientImpl billingClientImpl, TokenHolder acknowledgePurchaseResponseListener, PurchaseTaskCallback consumeResponseListener) {
    this.client = billingClientImpl;
    this.request = acknowledgePurchaseResponseListener;
    this.callback = consumeResponseListener;
  }
}
