// Stand-in for Firebase Remote Config's fetch step (ConfigFetchHandler.fetch continuation): given the
// cached fetched container, uses it while younger than the minimum interval, else fetches from the
// backend on the handler's executor and stores the result in the fetched cache.
package fetch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.io.IOException;
import java.util.Date;

import concurrent.InlineExecutor;
import remote.RemoteValue;

public final class FetchContinuation implements Continuation<RemoteValue, Task<ConfigFetchHandler.FetchResponse>> {
    private final ConfigFetchHandler handler;
    private final long minimumFetchIntervalSeconds;

    public FetchContinuation(ConfigFetchHandler handler, long minimumFetchIntervalSeconds) {
        this.handler = handler;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    @Override
    public Task<ConfigFetchHandler.FetchResponse> then(Task<RemoteValue> cachedTask) {
        Date now = new Date();
        RemoteValue cached = cachedTask.isSuccessful() ? cachedTask.getResult() : null;
        if (cached != null && now.getTime() - cached.fetchTime.getTime() < minimumFetchIntervalSeconds * 1000L) {
            return Tasks.forResult(new ConfigFetchHandler.FetchResponse(cached, ConfigFetchHandler.FetchResponse.LOCAL_STORAGE_USED));
        }
        try {
            RemoteValue fetched = handler.fetchFromBackend(now);
            return handler.fetchedConfigsCache.put(fetched).continueWith(InlineExecutor.INSTANCE,
                    stored -> new ConfigFetchHandler.FetchResponse(stored.getResult(), ConfigFetchHandler.FetchResponse.BACKEND_UPDATES_FETCHED));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }
}
