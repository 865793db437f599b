// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (and its Builder).
package config;

public final class ConfigSettings {
    public final long fetchTimeoutSeconds;
    public final long fetchIntervalSeconds;

    public ConfigSettings(Builder builder) {
        this.fetchTimeoutSeconds = builder.fetchTimeoutSeconds;
        this.fetchIntervalSeconds = builder.fetchIntervalSeconds;
    }

    public static final class Builder {
        public long fetchTimeoutSeconds = 60L;
        public long fetchIntervalSeconds = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    }
}
