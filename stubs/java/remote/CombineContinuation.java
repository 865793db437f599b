// Stand-in for Firebase Remote Config's activate step: once both caches are read, a fetched
// container newer than the active one becomes active. The result tells whether anything changed.
package remote;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

import concurrent.InlineExecutor;
import config.RemoteConfig;

public final class CombineContinuation implements Continuation<List<Task<?>>, Task<Boolean>> {
    private final RemoteConfig config;
    private final Task<RemoteValue> fetchedTask;
    private final Task<RemoteValue> activeTask;

    public CombineContinuation(RemoteConfig config, Task<RemoteValue> fetchedTask, Task<RemoteValue> activeTask) {
        this.config = config;
        this.fetchedTask = fetchedTask;
        this.activeTask = activeTask;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> all) {
        if (!fetchedTask.isSuccessful() || fetchedTask.getResult() == null) {
            return Tasks.forResult(false);
        }
        RemoteValue fetched = fetchedTask.getResult();
        RemoteValue active = activeTask.isSuccessful() ? activeTask.getResult() : null;
        if (active != null && !fetched.fetchTime.after(active.fetchTime)) {
            return Tasks.forResult(false);
        }
        // Success here only reports true. Remote Config's activate also clears the fetched cache
        // once this put succeeds.
        return config.secondCache.put(fetched).continueWith(InlineExecutor.INSTANCE, done -> done.isSuccessful());
    }
}
