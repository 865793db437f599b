// Stand-in for Firebase Remote Config's ConfigCacheClient: holds one config container (fetched or
// active). get() and OooO0O0() are the same call under the two names the app uses.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import remote.RemoteValue;

public final class ConfigCacheClient {
    private RemoteValue value;

    public synchronized Task<RemoteValue> get() {
        return Tasks.forResult(value);
    }

    public Task<RemoteValue> OooO0O0() {
        return get();
    }

    public synchronized Task<RemoteValue> put(RemoteValue container) {
        value = container;
        return Tasks.forResult(container);
    }
}
