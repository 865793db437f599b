/*
 * Pairs a BillingResult with a separate int response code, both stored as given and fixed at
 * construction.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;

/**
 * Result holder
 */
public final class ResultHolder {
    public final BillingResult result;
    public final int responseCode;

    public ResultHolder(BillingResult result, int responseCode) {
        this.result = result;
        this.responseCode = responseCode;
    }
}
