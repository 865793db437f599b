// Stand-in for Play Billing's telemetry log entry and its builder (zzfy).
package com.google.android.gms.internal.play_billing;

public final class zzfz {
    public zzfm source;
    public zzfb event;
    public zzff purchaseEvent;

    public static zzfy zzv() {
        return new zzfy();
    }
}
