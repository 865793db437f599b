// Stand-in for Firebase Remote Config's ConfigMetadataClient: the settings/metadata preferences
// (OooO00o) and the lock that guards writes to them (OooO0O0).
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public final class OooO0O0_2 {
    public final SharedPreferences OooO00o;
    public final Object OooO0O0 = new Object();

    public OooO0O0_2(SharedPreferences preferences) {
        this.OooO00o = preferences;
    }
}
