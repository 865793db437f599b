package app.billing;

import com.android.billingclient.api.BillingResult;

/**
 * Setup completion and later loss of connection arrive through separate callbacks.
 */
public interface BillingSetupListener {
	/**
	 * Called to notify that setup is complete.
	 *
	 * @param billingResult The billing result of the setup.
	 */
	void onBillingSetupFinished(BillingResult billingResult);

	/**
	 * Called to notify that the connection to the billing service was lost.
	 */
	void onBillingServiceDisconnected();
}
