// Stand-in for Play Billing's receiver of purchase updates: it hands them to the listener.
package app.billing;

public final class PurchaseUpdateReceiver {
    public final BillingEventLogger owner;
    public final PurchasesUpdatedListener listener;
    public final BillingEventLogger logger;

    public PurchaseUpdateReceiver(BillingEventLogger owner, PurchasesUpdatedListener listener, BillingEventLogger logger) {
        this.owner = owner;
        this.listener = listener;
        this.logger = logger;
    }
}
