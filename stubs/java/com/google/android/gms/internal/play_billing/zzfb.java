// Stand-in for Play Billing's telemetry record of a failed call: reason, operation, response code.
package com.google.android.gms.internal.play_billing;

public final class zzfb {
    public final int reason;
    public final int operation;
    public final int responseCode;

    public zzfb(int reason, int operation, int responseCode) {
        this.reason = reason;
        this.operation = operation;
        this.responseCode = responseCode;
    }
}
