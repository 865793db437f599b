// Stand-in for Google Analytics' measurement service (zzfr): its monitor's debug log.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class zzfr {

    public static final class Monitor {
        public LogLevel zzd() {
            return new LogLevel(Log.DEBUG);
        }
    }

    public static final class LogLevel {
        private final int priority;

        LogLevel(int priority) {
            this.priority = priority;
        }

        public void zza(String message) {
            Log.println(priority, "FA", message);
        }
    }

    private final Monitor monitor = new Monitor();

    public Monitor zzay() {
        return monitor;
    }
}
