// Stand-in for Play Billing's telemetry record of a purchase event.
package com.google.android.gms.internal.play_billing;

public final class zzff {
}
