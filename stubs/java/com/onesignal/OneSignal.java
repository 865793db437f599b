// Stand-in for the OneSignal push SDK, under the obfuscated names MyApplication uses:
// OooO0oO / OooO0o = log level and visual log level, OooOoOO = initWithContext, OoooO0 = setAppId.
// No push service is reached.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static int OooO0oO;
    public static int OooO0o;
    static Context appContext;
    static String appId;

    public static void OooOoOO(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void OoooO0(String id) {
        appId = id;
    }
}
