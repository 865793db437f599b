// Stand-in for Play Billing's BillingClientImpl: the client side of the billing service. It runs the
// app's own billing workers (app.billing's SkuDetailsTask, AcknowledgePurchaseTask, BuyIntentTask,
// ListenerNotifier) against the Play Store stand-in (play_billing.zze), and delivers every answer on the
// main thread. The store answers unpaid unless a test has approved a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dorrinor.ui.activity.PurchaseTaskCallback;
import com.dorrinor.ui.activity.WrappedBillingListener;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzfm;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import app.billing.AcknowledgePurchaseTask;
import app.billing.BillingClient;
import app.billing.BillingEventLogger;
import app.billing.BillingSetupListener;
import app.billing.BroadcastManager;
import app.billing.BuyIntentTask;
import app.billing.ListenerNotifier;
import app.billing.ProductDetailsResponseListener;
import app.billing.ProductList2;
import app.billing.SkuDetailsTask;
import app.billing.TokenHolder;
import billing.PurchaseQueryCallback;
import billing.PurchaseQueryParams;
import billing.PurchaseUpdateCallback;

public class BillingClientImpl extends BillingClient {
    /** The billing service. */
    public final zze OooO0oO_2 = new zze();
    public final Context OooO0o0;
    /** The library version sent along. */
    public final String OooO0O0 = "5.0.0";
    public final BillingEventLogger OooO0o;
    /** The service's API level, and whether it takes extra params. */
    public final int OooOO0 = 9;
    public final boolean OooOOO0 = true;
    /** Holds the BroadcastManager that purchase results go to. */
    public final ListenerHolder OooO0Oo;
    public final SetupState setupState = new SetupState();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static final class ListenerHolder {
        public final Object OooO0O0;

        ListenerHolder(BroadcastManager manager) {
            this.OooO0O0 = manager;
        }
    }

    public static final class SetupState {
        /** 0 disconnected, 1 connecting, 2 connected. */
        public int state;
        public BillingSetupListener listener;
        public BillingEventLogger eventLogger;
    }

    public BillingClientImpl(Context context, PurchaseUpdateCallback listener) {
        this.OooO0o0 = context.getApplicationContext();
        this.OooO0o = new BillingEventLogger(OooO0o0, new zzfm());
        this.OooO0Oo = new ListenerHolder(new BroadcastManager(listener));
        this.setupState.eventLogger = OooO0o;
    }

    public void notifySetupFinished(BillingResult result) {
        BillingSetupListener listener = setupState.listener;
        if (listener != null) {
            main.post(() -> listener.onBillingSetupFinished(result));
        }
    }

    @Override
    public void startConnection(BillingSetupListener listener) {
        setupState.listener = listener;
        // Marks the client connected and reports OK at once, while the library binds to the Play
        // Store service and reports when that binding completes.
        setupState.state = 2;
        notifySetupFinished(OooOO0_2.OooO00o(0, ""));
    }

    @Override
    public void querySkuDetailsAsync(ProductList2 params, WrappedBillingListener listener) {
        main.post(() -> new SkuDetailsTask(this, params.productType, params.products, listener).call());
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        // Details are read from zze.productJson on the calling thread, while the library asks the
        // billing service in the background.
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            try {
                String json = zze.productJson(product.productId);
                if (json != null) {
                    found.add(new ProductDetails(product.productId, product.productType, new SkuDetails(json).OooO0O0()));
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        main.post(() -> listener.onProductDetailsResponse(OooOO0_2.OooO00o(0, ""), found));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Only the first product is bought, and no purchase screen opens: the buy task runs right
        // here and its purchase is posted straight to the listener. The library starts its own
        // activity with the buy intent.
        BillingFlowParams.ProductDetailsParams item = params.productDetailsParams.get(0);
        Bundle answer;
        try {
            answer = (Bundle) new BuyIntentTask(this, 9, item.productDetails.productId, item.productDetails.productType,
                    null, new Bundle()).call();
        } catch (Exception e) {
            answer = null;
        }
        BillingResult result = OooOO0_2.OooO00o(com.google.android.gms.internal.play_billing.zzb.zzb(answer, "BillingClient"),
                com.google.android.gms.internal.play_billing.zzb.zzf(answer, "BillingClient"));
        if (result.OooO00o_4 != 0) {
            main.post(new ListenerNotifier(this, result, 1));
            return result;
        }
        List<Purchase> purchases = new ArrayList<>();
        try {
            purchases.add(new Purchase(answer.getString("INAPP_PURCHASE_DATA")));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        BroadcastManager manager = (BroadcastManager) OooO0Oo.OooO0O0;
        main.post(() -> manager.listener.onPurchasesUpdated(result, purchases));
        return result;
    }

    @Override
    public void queryPurchasesAsync(PurchaseQueryParams params, PurchaseQueryCallback listener) {
        List<Purchase> owned = new ArrayList<>();
        for (String json : zze.ownedPurchases()) {
            try {
                owned.add(new Purchase(json));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        main.post(() -> listener.onQueryPurchasesResponse(OooOO0_2.OooO00o(0, ""), owned));
    }

    @Override
    public void acknowledgePurchase(TokenHolder params, PurchaseTaskCallback listener) {
        main.post(() -> new AcknowledgePurchaseTask(this, params, listener).call());
    }
}
