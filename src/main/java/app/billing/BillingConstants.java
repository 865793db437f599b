/*
 * Final class declaring no fields or methods, so it holds no constants.
 */
package app.billing;

public final class BillingConstants {}
