// Stand-in for the runnable that runs a task and completes a TaskCompletionSource with its outcome
// (made-up name executors.TaskSourceRunnable).
package executors;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskSourceRunnable implements Runnable {
    public final ExecutorTask task;
    public final TaskCompletionSource source;

    public TaskSourceRunnable(ExecutorTask task, TaskCompletionSource source) {
        this.task = task;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            source.setResult(task.call());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
