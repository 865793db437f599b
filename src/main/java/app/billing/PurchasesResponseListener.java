/*
 * Callback interface delivering a BillingResult together with the list of Purchase objects from a
 * query.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(
            BillingResult billingResult, List<Purchase> list);
}
