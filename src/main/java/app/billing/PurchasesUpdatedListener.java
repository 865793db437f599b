package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * The purchases list can be absent, so implementations must check it before iterating.
 */
public interface PurchasesUpdatedListener {
    /**
     * Handles messages about purchases
     *
     * @param billingResult result of the update
     * @param purchases list of updated purchases if present
     */
    void onPurchasesUpdated(
            BillingResult billingResult, List<Purchase> purchases);
}
