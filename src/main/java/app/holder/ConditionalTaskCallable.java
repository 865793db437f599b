/*
 * Starts an event sink's work on a context's executor when constructed with the run flag set, and
 * does nothing otherwise. The work is wrapped together with its executor context in an
 * ExecutorTask. That task is handed, with a fresh TaskCompletionSource, to a TaskSourceRunnable
 * that the context's own executor runs. The caller gets null back at once and never waits for the
 * work or its outcome.
 */
package app.holder;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import executors.BackgroundExecutors;
import executors.ExecutorContext;
import executors.ExecutorTask;
import executors.TaskSourceRunnable;

import events.EventSink;

/**
 * When enabled, runs the sink's work on the context's executor without waiting for it.
 */
public final class ConditionalTaskCallable implements Callable {
    /**
     * Decided once at construction; when false, call() neither builds a task nor touches the
     * executor.
     */
    public final boolean shouldRun;
    public final ExecutorContext executorHolder;
    public final EventSink work;

    public ConditionalTaskCallable(boolean shouldRun, ExecutorContext executorHolder, EventSink work) {
        this.shouldRun = shouldRun;
        this.executorHolder = executorHolder;
        this.work = work;
    }

    @Override
    public final Object call() throws Exception {
        // Runs asynchronously on the context's executor, so the work may still be running, or not
        // yet started, when null is returned.
        if (shouldRun) {
            ExecutorContext executorHolder = this.executorHolder;
            EventSink task = this.work;
            Executor executor = executorHolder.executor;
            ExecutorTask executorTask = new ExecutorTask(executorHolder, task);
            ExecutorService executorService = BackgroundExecutors.EXECUTOR;
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            // The runnable receives the same completion source whose task is read below; nothing
            // here waits on that task.
            executor.execute(new TaskSourceRunnable(executorTask, taskCompletionSource));
            taskCompletionSource.getTask();
        }
        return null;
    }

}
