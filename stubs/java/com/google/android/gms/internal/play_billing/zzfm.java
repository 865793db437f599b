// Stand-in for Play Billing's telemetry source (the client's version info).
package com.google.android.gms.internal.play_billing;

public final class zzfm {
}
