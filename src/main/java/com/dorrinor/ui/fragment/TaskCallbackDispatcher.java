/*
 * One object serves three callback interfaces, and what first and second hold depends on which one
 * the caller invokes. onAdClosed casts them to a fragment and a payload chosen by selector,
 * execute casts them to an Uploader and a TransportContext, and then casts them to a
 * ConfigFetchHandler and a Date. Only onAdClosed reads selector. The constructor arguments must
 * therefore suit the one path the instance is handed to, or the casts throw ClassCastException.
 */
package com.dorrinor.ui.fragment;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import ads.AdManager;

import fetch.FetchThrottledException;

import java.util.Date;
import java.util.Objects;

public final class TaskCallbackDispatcher implements AdManager.AdCallback,
        SynchronizationGuard.CriticalSection,
        Continuation {
    public final int selector;
    public final Object first;
    public final Object second;

    public TaskCallbackDispatcher(Object first, Object second, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onAdClosed() {
        // selector 0 shares through a BusinessFragment, and any other value opens a subcategory on
        // a CustomFragment. second is passed on uncast in both cases.
        switch (selector) {
            case 0:
                final BusinessFragment businessFragment = (BusinessFragment) this.first;
                businessFragment.openShareBusiness(this.second, true);
                return;
            default:
                final CustomFragment customFragment = (CustomFragment) this.first;
                customFragment.openSubCategory(this.second, true);
                return;
        }
    }

    @Override
    public final Object execute() {
        // Returns the result of Uploader.OooO0Oo for the stored uploader and context as the
        // critical section's result.
        return Uploader.OooO0Oo((Uploader) this.first, (TransportContext) this.second);
    }


    /**
     * Continuation path. first is the ConfigFetchHandler handler and second the fetch Date. It writes
     * last_fetch_status as -1 plus the time on success, 2 for FetchThrottledException, and 1 for
     * other failures. A failed task with no exception writes nothing. Each write holds frcInfoLock and
     * uses apply, so it lands asynchronously.
     */
    @Override
    public final Object then(Task task) {
        ConfigFetchHandler handler = (ConfigFetchHandler) this.first;
        Date date = (Date) this.second;
        int[] intervals = ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
        // A null handler throws here, before any metadata is written.
        Objects.requireNonNull(handler);
        if (task.isSuccessful()) {
            ConfigMetadataClient metadata = handler.frcMetadata;
            // Holding frcInfoLock keeps this edit from interleaving with other writers that take
            // the same lock.
            synchronized (metadata.frcInfoLock) {
                metadata.frcMetadata.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                if (exception instanceof FetchThrottledException) {
                    ConfigMetadataClient throttledMetadata = handler.frcMetadata;
                    synchronized (throttledMetadata.frcInfoLock) {
                        throttledMetadata.frcMetadata.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    ConfigMetadataClient failedMetadata = handler.frcMetadata;
                    synchronized (failedMetadata.frcInfoLock) {
                        failedMetadata.frcMetadata.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        // The input task is returned unchanged, so later continuations see the original result or
        // failure.
        return task;
    }
}
