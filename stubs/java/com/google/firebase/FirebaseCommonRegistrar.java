// Stand-in for Firebase's FirebaseCommonRegistrar: makes a value safe for a library-version user agent.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    /** The app's minimum SDK level, as a library-version value. */
    public static String OooO00o(android.content.Context context) {
        android.content.pm.ApplicationInfo info = context.getApplicationInfo();
        return info != null ? String.valueOf(info.minSdkVersion) : "";
    }

    public static String safeValue(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
