// Stand-in for Play Billing's constant results (BillingResults), under the obfuscated names called.
package com.android.billingclient.api;

public final class OooOO0_2 {
    public static final BillingResult OooOO0o = OooO00o(-1, "Service connection is disconnected.");
    public static final BillingResult OooOOO0 = OooO00o(-3, "Timeout communicating with service.");
    public static final BillingResult OooOOo = OooO00o(4, "Item is unavailable for purchase.");

    public static BillingResult OooO00o(int code, String message) {
        BillingResult.OooO00o builder = BillingResult.OooO00o();
        builder.OooO00o = code;
        builder.OooO0O0 = message;
        return builder.OooO00o();
    }
}
