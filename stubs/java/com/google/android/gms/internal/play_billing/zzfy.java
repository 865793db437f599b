// Stand-in for Play Billing's builder of a telemetry log entry (zzfz).
package com.google.android.gms.internal.play_billing;

public final class zzfy {
    private final zzfz entry = new zzfz();

    public zzfy zzk(zzfm source) {
        entry.source = source;
        return this;
    }

    public zzfy zzi(zzfb event) {
        entry.event = event;
        return this;
    }

    public zzfy zzj(zzff event) {
        entry.purchaseEvent = event;
        return this;
    }

    public Object zzc() {
        return entry;
    }
}
