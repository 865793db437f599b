// Stand-in for Firebase Remote Config's setConfigSettingsAsync task: stores the settings in the
// config's metadata (kind 0).
package config;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class ConfigTaskCallable implements Callable<Void> {
    private final RemoteConfig config;
    private final ConfigSettings settings;
    private final int kind;

    public ConfigTaskCallable(RemoteConfig config, ConfigSettings settings, int kind) {
        this.config = config;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Void call() {
        if (kind == 0) {
            com.google.firebase.remoteconfig.internal.ConfigMetadataClient metadata = config.fetchHandler.frcMetadata;
            synchronized (metadata.frcInfoLock) {
                SharedPreferences.Editor editor = metadata.frcMetadata.edit();
                editor.putLong("fetch_timeout_in_seconds", settings.fetchTimeoutSeconds);
                editor.putLong("minimum_fetch_interval_in_seconds", settings.fetchIntervalSeconds);
                editor.commit();
            }
        }
        return null;
    }
}
