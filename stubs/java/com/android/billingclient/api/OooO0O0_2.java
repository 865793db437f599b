// Stand-in for a Play Billing parameter type that the buy-intent worker takes and never reads.
package com.android.billingclient.api;

public final class OooO0O0_2 {
}
