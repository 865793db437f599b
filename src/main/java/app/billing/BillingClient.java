package app.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.dorrinor.ui.activity.PurchaseTaskCallback;
import com.dorrinor.ui.activity.WrappedBillingListener;

public abstract class BillingClient {

  /**
   * Purchases are queried with ConsumeParams, while consumeAsync takes a TokenHolder instead.
   */
  public abstract void queryPurchasesAsync(
          ConsumeParams params, PurchasesResponseListener listener);

  @Deprecated
  public abstract void queryPurchaseHistoryAsync(
          ProductList2 params, WrappedBillingListener listener);

  public abstract void queryProductDetailsAsync(
          QueryProductDetailsParams params, ProductDetailsResponseListener listener);

  public abstract void startConnection(BillingSetupListener listener);

  public abstract void consumeAsync(final TokenHolder params, final PurchaseTaskCallback listener);

  /**
   * Unlike the other calls, this returns its result directly rather than through a listener.
   */
  public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);
}
