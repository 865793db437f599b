// Stand-in for Firebase Remote Config's ConfigCacheClient: holds one config container (fetched or
// active).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import remote.RemoteValue;

public final class ConfigCacheClient {
    /**
     * Held in memory only, while the real client also writes it to disk.
     */
    private RemoteValue value;

    public synchronized Task<RemoteValue> get() {
        return Tasks.forResult(value);
    }

    public synchronized Task<RemoteValue> put(RemoteValue container) {
        value = container;
        return Tasks.forResult(container);
    }
}
