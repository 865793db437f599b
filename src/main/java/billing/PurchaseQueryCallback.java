package billing;

import app.billing.PurchasesResponseListener;

/**
 * Receives the answer of a purchases query: the same callback as PurchasesResponseListener.
 */
public interface PurchaseQueryCallback extends PurchasesResponseListener {
}
