/*
 * At process creation, sets up the app-open ad manager, then the session manager with the
 * application context, then OneSignal's log levels, context and app id, in that order.
 */
package com.dorrinor.ui;

import android.app.Application;

import com.dorrinor.core.session.SessionManager;
import com.onesignal.OneSignal;

public class MyApplication extends Application {
    public AppOpenManager appOpenManager;


    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this, MyApplication.this);
        SessionManager.getInstance().initSessionManager(getApplicationContext());

        // OneSignal Initialization
        OneSignal.logCatLevel = 7;
            OneSignal.visualLogLevel =1;
            OneSignal.initWithContext(this);

            OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

    }
}
