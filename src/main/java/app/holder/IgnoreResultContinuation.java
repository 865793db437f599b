/*
 * Continuation whose result is always null, whatever the outcome of the task.
 */
package app.holder;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Continuation that discards the result of the task.
 */
public final class IgnoreResultContinuation implements Continuation<Void, Object> {
    @Override
    public final Object then(Task<Void> task) throws Exception {
        // A failed task's exception is read but not rethrown, so the continuation's result task
        // still succeeds with null.
        if (!task.isSuccessful()) {
            task.getException();
        }
        return null;
    }
}
