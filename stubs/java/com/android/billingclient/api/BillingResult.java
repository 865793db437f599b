// Stand-in for Play Billing's BillingResult (obfuscated names as the app calls them): a response code
// and a debug message.
package com.android.billingclient.api;

public final class BillingResult {
    /** The response code: 0 is OK. */
    public int OooO00o_4;
    public String OooO0O0_4 = "";

    /** Builder of a result (newBuilder). */
    public static OooO00o OooO00o() {
        return new OooO00o();
    }

    public static final class OooO00o {
        public int OooO00o;
        public String OooO0O0 = "";

        public BillingResult OooO00o() {
            BillingResult result = new BillingResult();
            result.OooO00o_4 = OooO00o;
            result.OooO0O0_4 = OooO0O0;
            return result;
        }
    }

    @Override
    public String toString() {
        return "Response Code: " + OooO00o_4 + ", Debug Message: " + OooO0O0_4;
    }
}
