// Stand-in for Firebase Remote Config's ConfigMetadataClient: the settings/metadata preferences
// (frcMetadata) and the lock that guards writes to them (frcInfoLock).
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public final class ConfigMetadataClient {
    public final SharedPreferences frcMetadata;
    public final Object frcInfoLock = new Object();

    public ConfigMetadataClient(SharedPreferences preferences) {
        this.frcMetadata = preferences;
    }
}
