/*
 * Holds a purchase token copied from the mutable Builder at construction.
 */
package app.billing;

public final class ConsumeParams {
	public final String purchaseToken;

	public static final class Builder {
		public String purchaseToken;
	}

	public ConsumeParams(Builder builder) {
		purchaseToken = builder.purchaseToken;
	}
}
