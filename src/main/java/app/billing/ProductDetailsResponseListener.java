/*
 * Callback that queryProductDetailsAsync takes to deliver a BillingResult with the ProductDetails
 * list.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(com.android.billingclient.api.BillingResult billingResult, List<ProductDetails> list);
}
