/*
 * Wraps one buy-intent request as a Callable so it can be run off the calling thread. call()
 * forwards the stored API version, SKU, type and extras, along with the package name read from the
 * client, to the client's OooO0oO_2.zzg and returns its result unchanged.
 */
package app.billing;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.OooO0O0_2;

import java.util.concurrent.Callable;

public final class BuyIntentTask implements Callable {
    public final BillingClientImpl client;
    public final int apiVersion;
    public final String sku;
    public final String type;
    public final Bundle extras;

    public BuyIntentTask(BillingClientImpl client, int apiVersion, String sku, String type, OooO0O0_2 callback, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.type = type;
        this.extras = extras;
    }

    @Override
    public final Object call() throws RemoteException {
        BillingClientImpl client = this.client;
        int apiVersion = this.apiVersion;
        String sku = this.sku;
        String type = this.type;
        Bundle extras = this.extras;
        // A RemoteException from this call propagates to whoever runs the Callable.
        return client.OooO0oO_2.zzg(apiVersion, client.OooO0o0.getPackageName(), sku, type, null, extras);
    }
}
