// Stand-in for the OneSignal push SDK: the logcat and visual log levels MyApplication sets,
// initWithContext and setAppId. No push service is reached.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    public static int logCatLevel;
    public static int visualLogLevel;
    static Context appContext;
    static String appId;

    public static void initWithContext(Context context) {
        // Only stores the context, while the real SDK starts its services here.
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String id) {
        appId = id;
    }
}
