// Stand-in for the Play Store's billing service (the AIDL interface Play Billing talks to). The store is a
// host service: it holds the four subscription products of this app with their prices and the purchases
// this device owns, in memory. It answers unpaid: a purchase flow is cancelled unless a test's own call
// (approveNextPurchase) has approved the next one; nothing in the app can make it answer paid.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class zze {
    private static final Map<String, String> CATALOGUE = new LinkedHashMap<>();
    private static final List<String> OWNED = new ArrayList<>();
    private static boolean approveNext;
    private static int orders;

    static {
        reset();
    }

    /** Back to the store's first state: the four products, nothing owned, nothing approved. */
    public static synchronized void reset() {
        CATALOGUE.clear();
        OWNED.clear();
        approveNext = false;
        product("weekly", "₹99.00", "", "P3D");
        product("monthly", "₹299.00", "", "");
        product("6month", "₹1499.00", "₹999.00", "");
        product("yearly", "₹2499.00", "₹1999.00", "");
    }

    private static void product(String id, String price, String intro, String trial) {
        try {
            CATALOGUE.put(id, new JSONObject().put("productId", id).put("type", "subs").put("price", price)
                    .put("introductoryPrice", intro).put("freeTrialPeriod", trial).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** For tests only: the next purchase flow completes as if the user paid. */
    public static synchronized void approveNextPurchase() {
        approveNext = true;
    }

    public static synchronized String productJson(String id) {
        return CATALOGUE.get(id);
    }

    /** The purchases this device owns, as JSON. */
    public static synchronized List<String> ownedPurchases() {
        return new ArrayList<>(OWNED);
    }

    private static Bundle result(int code, String message) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        bundle.putString("DEBUG_MESSAGE", message);
        return bundle;
    }

    /** acknowledgePurchase(apiVersion, packageName, purchaseToken, extras). */
    public Bundle zzd(int apiVersion, String packageName, String purchaseToken, Bundle extras) {
        synchronized (zze.class) {
            for (int i = 0; i < OWNED.size(); i++) {
                try {
                    JSONObject purchase = new JSONObject(OWNED.get(i));
                    if (purchase.optString("purchaseToken").equals(purchaseToken)) {
                        OWNED.set(i, purchase.put("acknowledged", true).toString());
                        return result(0, "");
                    }
                } catch (JSONException e) {
                    return result(6, e.getMessage());
                }
            }
        }
        return result(8, "Item is not owned by the user.");
    }

    /** getSkuDetails with extra params (apiVersion 10). */
    public Bundle zzl(int apiVersion, String packageName, String type, Bundle skus, Bundle extras) {
        return zzk(apiVersion, packageName, type, skus);
    }

    /** getSkuDetails(apiVersion, packageName, type, {ITEM_ID_LIST}). */
    public Bundle zzk(int apiVersion, String packageName, String type, Bundle skus) {
        ArrayList<String> details = new ArrayList<>();
        for (String id : skus.getStringArrayList("ITEM_ID_LIST")) {
            String json = productJson(id);
            if (json != null) {
                details.add(json);
            }
        }
        Bundle bundle = result(0, "");
        bundle.putStringArrayList("DETAILS_LIST", details);
        return bundle;
    }

    /** getBuyIntent(apiVersion, packageName, sku, type, developerPayload, extras): the purchase screen. */
    public Bundle zzg(int apiVersion, String packageName, String sku, String type, String payload, Bundle extras) {
        synchronized (zze.class) {
            if (productJson(sku) == null) {
                return result(4, "Item is unavailable for purchase.");
            }
            if (!approveNext) {
                return result(1, "User canceled.");
            }
            approveNext = false;
            orders++;
            try {
                String purchase = new JSONObject().put("orderId", "GPA.local-" + orders).put("packageName", packageName)
                        .put("productIds", new org.json.JSONArray().put(sku)).put("purchaseState", 0)
                        .put("purchaseToken", "token-" + sku + "-" + orders).put("acknowledged", false).toString();
                OWNED.add(purchase);
                Bundle bundle = result(0, "");
                bundle.putString("INAPP_PURCHASE_DATA", purchase);
                return bundle;
            } catch (JSONException e) {
                return result(6, e.getMessage());
            }
        }
    }
}
