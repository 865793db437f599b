/*
 * Bundles several unrelated callback interfaces in one class, and each method casts the stored
 * target to the type it needs. The int kind matters only in execute(), which picks between an
 * EventStore cleanup and an Uploader step; the other methods ignore it. onEvent and
 * RegistrationCallback.registerListener share a ConfigHolder and lock on it. Events seen before
 * the forwarding store is installed are kept in holder.listeners so that the later swap can hand
 * them on.
 */
package com.dorrinor.ui.adapter;

import android.content.Intent;
import android.graphics.Canvas;

import com.dorrinor.ui.fragment.AddBusinessFragment;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.dorrinor.ui.fragment.AddBusinessFragment;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.dorrinor.ui.fragment.AddBusinessFragment;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import app.holder.ConfigHolder;

import ads.AdManager;

import metrics.DefaultMetricsStore;
import metrics.MetricsStore;
import metrics.ResultCallback;

import messaging.IntentCompleter;
import messaging.SyncScheduler;

import remote.RemoteValue;

import config.RemoteConfig;
import remote.CombineContinuation;

public final class MultiCallback implements AdManager.AdCallback, SynchronizationGuard.CriticalSection, CanvasCompat.CanvasOperation, MetricsStore, OnSuccessListener, OnCompleteListener, SuccessContinuation {
    /**
     * Read only by execute(): 1 selects the EventStore cleanup and any other value selects the
     * Uploader branch.
     */
    public final int kind;
    /**
     * Each method casts this to a different type, so the object must be built with the target that
     * matches the callback it is registered as; a mismatch throws ClassCastException.
     */
    public final Object target;

    @Override
    public final void onEvent(ResultCallback resultCallback) {
        // The callback is recorded only while the holder still has its DefaultMetricsStore. Once
        // registerListener has swapped in a ForwardingMetricsStore, the list stops growing. Either
        // way the event goes to the current store, and the shared lock keeps this check from
        // interleaving with the swap.
        ConfigHolder holder = (ConfigHolder) target;
        synchronized (holder) {
            if (holder.metricsStore instanceof DefaultMetricsStore) {
                holder.listeners.add(resultCallback);
            }
            holder.metricsStore.onEvent(resultCallback);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        FirebaseMessaging messaging = (FirebaseMessaging) target;
        SyncScheduler scheduler = (SyncScheduler) obj;
        // Start a sync only when work is pending and no sync is already running
        if (messaging.autoInit.isEnabled() && scheduler.store.peek() != null) {
            boolean syncing;
            // The flag is read under the scheduler's own lock so that a value written by another
            // thread is seen here.
            synchronized (scheduler) {
                syncing = scheduler.syncing;
            }
            if (!syncing) {
                scheduler.scheduleSync(0L);
            }
        }
    }

    @Override
    public final Task then(Object object) {
        // The incoming Void is ignored. whenAllComplete waits until both cache tasks finish,
        // whether they succeed or fail, and only then does CombineContinuation run on the config's
        // executor with both original tasks.
        RemoteConfig iconLayout = (RemoteConfig) target;
        Void unused = (Void) object;
        Task<RemoteValue> firstTask = iconLayout.firstCache.get();
        Task<RemoteValue> secondTask = iconLayout.secondCache.get();
        return Tasks.whenAllComplete(firstTask, secondTask).continueWithTask(iconLayout.executor, new CombineContinuation(iconLayout, firstTask, secondTask));
    }

    public MultiCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAdClosed() {
        // The flag is cleared before navigating, so AdManager no longer counts an interstitial as
        // showing once the next screen opens.
        AdManager.interShowing = false;
        ((SubCategoryAdapter) target).startBusinessIntent(new AddBusinessFragment());
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 1:
                return ((EventStore) this.target).cleanUp();
            default:
                return Uploader.OooO((Uploader) this.target);
        }
    }

    @Override
    public final void onComplete(Task task) {
        // The task's outcome is ignored, and the target Intent is completed either way.
        IntentCompleter.complete((Intent) this.target);
    }

    @Override
    public final void run(Canvas canvas) {
        MaskableFrameLayout.OooO00o((MaskableFrameLayout) this.target, canvas);
    }
}
