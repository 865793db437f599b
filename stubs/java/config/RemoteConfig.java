// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (the app also names it ads.AdItem,
// model.AdItem and remote.AdItem). Values are fetched from the replacement server (see
// com.google.firebase.remoteconfig.internal.ConfigFetchHandler), kept in a fetched cache (firstCache) and made
// active by the activate step (remote.CombineContinuation) into the active cache (secondCache).
package config;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import remote.RemoteValue;

/**
 * Unlike Firebase's getAll, which also takes keys from the in-app defaults, this gives only the
 * active cache's values, and as plain strings.
 */
public final class RemoteConfig {
    public final Executor executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    public final ConfigCacheClient firstCache = new ConfigCacheClient();
    public final ConfigCacheClient secondCache = new ConfigCacheClient();
    public final ConfigFetchHandler fetchHandler;

    public RemoteConfig(Context context) {
        ConfigMetadataClient metadata = new ConfigMetadataClient(context.getSharedPreferences("frc_default_settings", Context.MODE_PRIVATE));
        fetchHandler = new ConfigFetchHandler(executor, firstCache, metadata);
    }

    /** The active values, key by key (empty before the first activate). */
    public Map<String, String> getAll() {
        Task<RemoteValue> active = secondCache.get();
        RemoteValue value = active.getResult();
        return value == null ? Collections.emptyMap() : value.configs;
    }
}
