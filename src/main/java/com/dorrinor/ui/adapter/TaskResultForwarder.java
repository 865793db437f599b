/*
 * Bridges a finished Task onto a TaskCompletionSource. When registered as an ad callback, it
 * instead opens the profile registration screen through a SubCategoryAdapter.
 */
package com.dorrinor.ui.adapter;

import com.dorrinor.ui.fragment.RegisterProfileFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import ads.AdManager;

import executors.BackgroundExecutors;

/**
 * This copies a finished task's outcome onto the TaskCompletionSource held in source. onAdClosed
 * ignores that and uses source as an adapter object instead.
 */
public final class TaskResultForwarder implements AdManager.AdCallback, Continuation {
    public final Object source;

    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) source;
        ExecutorService executorService = BackgroundExecutors.EXECUTOR;
        // trySetResult and trySetException do nothing when the source has already completed, so a
        // second forward is ignored rather than throwing.
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
            return null;
        }
        // A cancelled task reports no exception, so requireNonNull throws NullPointerException
        // here instead of failing the source.
        Exception exception = task.getException();
        Objects.requireNonNull(exception);
        taskCompletionSource.trySetException(exception);
        return null;
    }

    public TaskResultForwarder(Object obj) {
        this.source = obj;
    }

    @Override
    public final void onAdClosed() {
        AdManager.interShowing = false;
        ((SubCategoryAdapter) source).startBusinessIntent(new RegisterProfileFragment());
    }
}
