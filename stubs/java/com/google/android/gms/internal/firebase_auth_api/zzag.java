// Stand-in for Firebase Auth's string helper (zzag).
package com.google.android.gms.internal.firebase_auth_api;

public final class zzag {
    private zzag() {
    }

    /** An empty string becomes null. */
    public static String zzc(String value) {
        return value == null || value.isEmpty() ? null : value;
    }
}
