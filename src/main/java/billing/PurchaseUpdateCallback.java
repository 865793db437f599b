package billing;

import app.billing.PurchasesUpdatedListener;

/**
 * Receives the purchases a billing flow produced: the same callback as PurchasesUpdatedListener.
 */
public interface PurchaseUpdateCallback extends PurchasesUpdatedListener {
}
