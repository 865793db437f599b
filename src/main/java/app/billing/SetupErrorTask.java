package app.billing;

import logging.EventLogger;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.OooOO0_2;

/**
 * Notify billing about an error.
 */
public final class SetupErrorTask implements java.lang.Runnable {
	public final BillingClientImpl client;

	public SetupErrorTask(BillingClientImpl billingClient) {
		this.client = billingClient;
	}

	@Override
	public final void run() {
		// Setup state and listener are cleared before the failure is logged and reported, so a
		// listener reacting to it sees setup already reset.
		client.setupState.state = 0;
		client.setupState.listener = null;
		client.setupState.eventLogger.logBillingEvent(
				EventLogger.createLogEvent(24, 6, OooOO0_2.OooOOO0));

		// Report the failed setup to the client listener
		client.notifySetupFinished(OooOO0_2.OooOOO0);
	}
}
