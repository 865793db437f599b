/*
 * Holds two untyped values whose meaning depends on which callback interface invokes it. The
 * critical section gets an Uploader and an Iterable, the continuation a Context and an Intent, and
 * the completion listener a config fetch task and a RemoteConfig. Each entry point casts first and
 * second to the types it needs. A wrong pair therefore fails with ClassCastException only when
 * that callback runs.
 */
package app.async;

import android.content.Context;
import android.content.Intent;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.sdk.ads.ADS.AppCompactActivity;

import java.util.Objects;

import concurrent.InlineExecutor;

import app.service.IntentDispatcher;

import fetch.FetchContinuation;

import app.executor.AppExecutors;

import config.RemoteConfig;
import ads.TaskCompleteListener;
import com.dorrinor.ui.adapter.MultiCallback;

public final class TaskCallbackHandler implements SynchronizationGuard.CriticalSection, Continuation, OnCompleteListener {

    public final Object first;
    public final Object second;

    public TaskCallbackHandler(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object execute() {
        // Runs the guarded work by handing the stored Uploader and Iterable to Uploader's static
        // helper, and returns its result unchanged.
        return Uploader.OooO0oO((Uploader) first, (Iterable) second);
    }

    @Override
    public final Object then(Task task) {
        Context context = (Context) first;
        Intent intent = (Intent) second;
        Object lock = IntentDispatcher.LOCK;
        // On Android O and later a 402 result is retried through the dispatcher
        if (PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402) {
            return IntentDispatcher.dispatch(context, intent)
                    .continueWith(AppExecutors.EXECUTOR, com.google.android.material.carousel.OooO00o.OooOO0o);
        }
        // Any other result, or an older platform, passes the original task through untouched.
        return task;
    }

    @Override
    public final void onComplete(Task task) {
        AppCompactActivity.ConfigFetchTask configFetchTask = (AppCompactActivity.ConfigFetchTask) this.first;
        RemoteConfig adItem = (RemoteConfig) this.second;
        int defaultValue = AppCompactActivity.ConfigFetchTask.DEFAULT_VALUE;
        // Fails fast on a null fetch task before any fetch is chained.
        Objects.requireNonNull(configFetchTask);

        ConfigFetchHandler handler = adItem.fetchHandler;
        // Reads the minimum fetch interval from stored metadata, falling back to the handler's
        // default when the key is unset.
        long minimumFetchInterval = handler.frcMetadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
        // Cached configs feed a FetchContinuation on the handler executor, then an inline success
        // step, then MultiCallback on the config's executor; the final listener is tied to the
        // activity, which the Tasks API removes when it stops.
        handler.fetchedConfigsCache.get().continueWithTask(handler.executor, new FetchContinuation(handler, minimumFetchInterval)).onSuccessTask(InlineExecutor.INSTANCE, com.google.android.material.carousel.OooO00o.OooOOO0).onSuccessTask(adItem.executor, new MultiCallback(adItem, 7)).addOnCompleteListener(configFetchTask.activity, new TaskCompleteListener(configFetchTask, adItem));
    }
}
