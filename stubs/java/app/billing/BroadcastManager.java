// Stand-in for Play Billing's holder of the purchases-updated listener that purchase results go to.
package app.billing;

public final class BroadcastManager {
    public final PurchasesUpdatedListener listener;

    public BroadcastManager(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }
}
