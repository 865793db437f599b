/*
 * Fetches SkuDetails for a list of ids in batches of 20 and reports one BillingResult plus a
 * details list to a WrappedBillingListener. The loop shares the response code i, the message str
 * and the accumulating skuDetails list across batches. Each batch is sent through the client's zze
 * handle, and the returned DETAILS_LIST entries are parsed as JSON into SkuDetails. The first
 * batch that fails ends the loop with its own code and message. The listener is called once after
 * the loop.
 */
package app.billing;

import android.os.Bundle;

import logging.EventLogger;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.OooOO0_2;
import com.android.billingclient.api.SkuDetails;
import com.dorrinor.ui.activity.WrappedBillingListener;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zze;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONException;

public final class SkuDetailsTask implements Callable {
  public final BillingClientImpl client;
  public final String skuType;
  public final WrappedBillingListener listener;
  /**
   * Elements are copied into an ArrayList passed to putStringArrayList, so they need to be
   * Strings.
   */
  public final List skuList;

  @Override // java.util.concurrent.Callable
  public final Object call() {
    String str;
    Bundle response;
    BillingClientImpl billingClientImpl = this.client;
    String skuStyle = this.skuType;
    List callableSkuList = this.skuList;
    WrappedBillingListener callout = this.listener;
    Objects.requireNonNull(billingClientImpl);
    ArrayList skuDetails = new ArrayList();
    int size = callableSkuList.size();
    int i;
    int i5 = 0;
    // Queries the SKUs in chunks of 20
    while (true) {
      // A normal exit gives code 0 and an empty message. An empty skuList makes no request and
      // reports code 0 with an empty list.
      if (i5 >= size) {
        str = "";
        i = 0;
        break;
      }
      // Batch end is capped at size. With 45 ids, the batches are [0,20), [20,40) and [40,45).
      int size22 = i5 + 20;
      ArrayList arrayList2 = new ArrayList(callableSkuList.subList(i5, size22 > size ? size : size22));
      Bundle bundle = new Bundle();
      bundle.putStringArrayList("ITEM_ID_LIST", arrayList2);
      bundle.putString("playBillingLibraryVersion", billingClientImpl.OooO0O0);
      try {
        // When OooOOO0 is set, zzl is called with 10 and a second bundle; otherwise zzk is called
        // with 3 and only the id bundle.
        if (billingClientImpl.OooOOO0) {
          zze zze = billingClientImpl.OooO0oO_2;
          String str2 = billingClientImpl.OooO0o0.getPackageName();
          int i2 = billingClientImpl.OooOO0;
          String str3 = billingClientImpl.OooO0O0;
          Bundle bundle2 = new Bundle();
          // Below 9 for OooOO0, bundle2 is sent empty.
          if (i2 >= 9) {
            bundle2.putString("playBillingLibraryVersion", str3);
          }
          if (i2 >= 9) {
            bundle2.putBoolean("enablePendingPurchases", true);
          }
          response = zze.zzl(10, str2, skuStyle, bundle, bundle2);
        } else {
          response = billingClientImpl.OooO0oO_2.zzk(3, billingClientImpl.OooO0o0.getPackageName(), skuStyle, bundle);
        }
      } catch (Exception e) {
        // A throwing request ends the query with code -1 and a null list, which discards any
        // details already collected.
        zzb.zzk("BillingClient", "querySkuDetailsAsync got a remote exception (try to reconnect).", e);
        billingClientImpl.OooO0o.logBillingEvent(EventLogger.createEvent(43, 8, OooOO0_2.OooOO0o));
        skuDetails = null;
        str = "Service connection is disconnected.";
        i = -1;
        break;
      }
      // A null response bundle ends the query with code 4 and a null list.
      if (response == null) {
        zzb.zzj("BillingClient", "querySkuDetailsAsync got null sku details list");
        billingClientImpl.OooO0o.logBillingEvent(EventLogger.createEvent(44, 8, OooOO0_2.OooOOo));
        skuDetails = null;
        str = "Item is unavailable for purchase.";
        i = 4;
        break;
      }
      // Without DETAILS_LIST, the code and message are taken from the response. A zero code is
      // replaced by 6 so the outcome still counts as an error. This branch leaves skuDetails
      // unchanged, so details from earlier batches are delivered along with the error code.
      if (!response.containsKey("DETAILS_LIST")) {
        i = zzb.zzb(response, "BillingClient");
        str = zzb.zzf(response, "BillingClient");
        if (i != 0) {
          zzb.zzj("BillingClient", "getSkuDetails() failed. Response code: "+ i);
          billingClientImpl.OooO0o.logBillingEvent(EventLogger.createEvent(23, 8, OooOO0_2.OooO00o(i, str)));
        } else {
          zzb.zzj("BillingClient", "getSkuDetails() returned a bundle with neither an error nor a detail list.");
          billingClientImpl.OooO0o.logBillingEvent(EventLogger.createEvent(45, 8, OooOO0_2.OooO00o(6, str)));
          i = 6;
        }
        break;
      }
      ArrayList<String> stringArrayList = response.getStringArrayList("DETAILS_LIST");
      if (stringArrayList == null) {
        zzb.zzj("BillingClient", "querySkuDetailsAsync got null response list");
        billingClientImpl.OooO0o.logBillingEvent(EventLogger.createEvent(46, 8, OooOO0_2.OooOOo));
        skuDetails = null;
        str = "Item is unavailable for purchase.";
        i = 4;
        break;
      }
      boolean decodeFailed = false;
      // One entry that fails to parse stops parsing and makes the whole query fail with code 6 and
      // a null list.
      for (int i7 = 0; i7 < stringArrayList.size(); i7++) {
        try {
          SkuDetails skuDetails2 = new SkuDetails(stringArrayList.get(i7));
          zzb.zzi("BillingClient", "Got sku details: ".concat(skuDetails2.toString()));
          skuDetails.add(skuDetails2);
        } catch (JSONException e2) {
          zzb.zzk("BillingClient", "Got a JSON exception trying to decode SkuDetails.", e2);
          billingClientImpl.OooO0o.logBillingEvent(EventLogger.createEvent(47, 8, OooOO0_2.OooO00o(6, "Error trying to decode SkuDetails.")));
          decodeFailed = true;
          break;
        }
      }
      if (decodeFailed) {
        skuDetails = null;
        str = "Error trying to decode SkuDetails.";
        i = 6;
        break;
      }
      // Advance to the next batch only after every entry in this one has parsed.
      i5 = size22;
    }
    // The list is null on most failures but keeps earlier results after a failure reported by the
    // service.
    BillingResult.OooO00o builder = BillingResult.OooO00o();
    builder.OooO00o = i;
    builder.OooO0O0 = str;
    callout.onSkuDetailsResponse(builder.OooO00o(), skuDetails);
    return null;
  }

  public SkuDetailsTask(BillingClientImpl billingClientImpl, String str, List list, WrappedBillingListener wrappedBillingListener) {
    this.client = billingClientImpl;
    this.skuType = str;
    this.skuList = list;
    this.listener = wrappedBillingListener;
  }
}
