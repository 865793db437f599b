/*
 * Declares the billing operations an implementation must provide: connecting, querying purchases,
 * product details and deprecated SKU details, acknowledging a purchase, and launching a purchase
 * flow. Query, connection and acknowledgement results come back through the listener passed in,
 * while launchBillingFlow returns its BillingResult directly.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.dorrinor.ui.activity.PurchaseTaskCallback;
import com.dorrinor.ui.activity.WrappedBillingListener;

import billing.PurchaseQueryCallback;
import billing.PurchaseQueryParams;

public abstract class BillingClient {

  /**
   * Purchases are queried with PurchaseQueryParams, while acknowledgePurchase takes a TokenHolder.
   */
  public abstract void queryPurchasesAsync(
          PurchaseQueryParams params, PurchaseQueryCallback listener);

  @Deprecated
  public abstract void querySkuDetailsAsync(
          ProductList2 params, WrappedBillingListener listener);

  public abstract void queryProductDetailsAsync(
          QueryProductDetailsParams params, ProductDetailsResponseListener listener);

  /**
   * Both the setup outcome and a later loss of connection arrive through the given
   * BillingSetupListener.
   */
  public abstract void startConnection(BillingSetupListener listener);

  public abstract void acknowledgePurchase(final TokenHolder params, final PurchaseTaskCallback listener);

  public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);
}
