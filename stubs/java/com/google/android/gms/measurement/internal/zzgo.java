// Stand-in for Google Analytics' event-name table (zzgo): internal short names to public event names.
package com.google.android.gms.measurement.internal;

import java.util.HashMap;

public final class zzgo {
    private static final HashMap<String, String> NAMES = new HashMap<>();

    static {
        NAMES.put("_e", "user_engagement");
        NAMES.put("_s", "session_start");
        NAMES.put("_f", "first_open");
        NAMES.put("_vs", "screen_view");
        NAMES.put("_ae", "app_exception");
    }

    private zzgo() {
    }

    /** The public name of an internal event name, or null when it has none. */
    public static String zza(String name) {
        return NAMES.get(name);
    }
}
