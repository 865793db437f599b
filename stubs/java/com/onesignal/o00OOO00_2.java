// Stand-in for OneSignal's notification-open settings, read from the app's manifest meta-data.
package com.onesignal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class o00OOO00_2 {
    private static Bundle metaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? new Bundle() : info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    /** Whether opening a notification opens the app (not disabled in the manifest). */
    public static boolean OooO00o(Context context) {
        return !"DISABLE".equals(metaData(context).getString("com.onesignal.NotificationOpened.DEFAULT"));
    }

    /** Whether launch URLs of notifications are suppressed. */
    public static boolean OooO0O0(Context context) {
        return metaData(context).getBoolean("com.onesignal.suppressLaunchURLs", false);
    }
}
