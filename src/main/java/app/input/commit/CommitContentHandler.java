/*
 * One callback object serving several unrelated callback interfaces; each method casts the single
 * wrapped target to the type that method needs. The caller must build the handler around the right
 * kind of object, or the cast throws ClassCastException. performCommit turns an IME commitContent
 * call into a ReceivedContent payload and hands it to the target view. The remaining methods
 * bridge task outcomes into a completion source, a fetch response, a snapshot holder, a metrics
 * store, a scheduled future or a drag handle view.
 */
package app.input.commit;

import viewcontent.ReceivedContent;
import viewcontent.ViewSupport;

import android.content.ClipData;
import android.content.ClipDescription;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;

import snapshot.CachedSnapshot;
import snapshot.SnapshotHolder;

import executors.BackgroundExecutors;

import components.CallbackRegistry;
import components.ComponentProvider;

import remote.RemoteValue;

import contentreceive.ContentReceiveListener;

/**
 * Shared callback object; each interface method casts the wrapped target to the type it works on.
 */
public final class CommitContentHandler implements

        CommitContentCallback,
        SynchronizationGuard.CriticalSection,
        ContentReceiveListener,
        CallbackRegistry.Listener,
        Continuation,
        OnCompleteListener,
        SuccessContinuation {

    /**
     * Its runtime type decides which interface methods can be called without a ClassCastException.
     */
    public final Object target;

    public CommitContentHandler(Object target) {
        this.target = target;
    }

    /**
     * Returns true only when the view accepts the content; ContentCommitConnection then skips the
     * wrapped connection.
     */
    public final boolean performCommit(InputContentCompat inputContentInfoCompat, int flags, Bundle opts) {
        View target = (View) this.target;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // flag 1: the IME grants read permission on the content URI
            if ((flags & 1) != 0) {
                try {
                    // If the grant fails, the content is reported as not handled rather than
                    // passed on without permission.
                    inputContentInfoCompat.mImpl.requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                    return false;
                }
                final InputContentInfo inputContentInfo =
                        (InputContentInfo) inputContentInfoCompat.mImpl.getInfoObject();
                // Copied into a new Bundle so the caller's opts is never changed by the put below.
                if (opts == null) {
                    opts = new Bundle();
                } else {
                    opts = new Bundle(opts);
                }
                // Only on API 25+ with flag 1 do the extras carry the platform InputContentInfo.
                opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
            }
        }
        ClipDescription desc = inputContentInfoCompat.mImpl.getDescription();
        // The clip has exactly one item, the content URI, described by the IME's ClipDescription.
        ClipData clip = new ClipData(desc, new ClipData.Item(inputContentInfoCompat.mImpl.getContentUri()));
        // source: input method
        final int source = 2;
        ReceivedContent.Builder builder;
        // Picks the builder by platform level: API 31+ gets Api31Builder and anything older gets
        // CompatBuilder.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ReceivedContent.Api31Builder(clip, source);
        } else {
            builder = new ReceivedContent.CompatBuilder(clip, source);
        }
        builder.setLinkUri(inputContentInfoCompat.mImpl.getLinkUri());
        builder.setExtras(opts);
        // True only when receiveContent returns null; any returned payload makes this false, and
        // the caller then falls back.
        return ViewSupport.receiveContent(target, builder.build()) == null;
    }

    /**
     * Copies the task's outcome into the target completion source. trySetResult and
     * trySetException leave an already completed source unchanged.
     */
    @Override
    public final Object then(Task task) {
        TaskCompletionSource tcs = (TaskCompletionSource) target;
        ExecutorService service = BackgroundExecutors.EXECUTOR;
        if (task.isSuccessful()) {
            tcs.trySetResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task must carry an exception; a null one throws NullPointerException here
            // instead of being passed on.
            Objects.requireNonNull(exception);
            tcs.trySetException(exception);
        }
        return null;
    }

    /**
     * Returns an already completed task holding the target fetch response. The incoming result
     * must be a RemoteValue or null, otherwise the cast throws.
     */
    @Override
    public final Task then(Object result) {
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse fetcher =
                (com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse) target;
        RemoteValue remoteValue = (RemoteValue) result;
        int[] values = com.google.firebase.remoteconfig.internal.ConfigFetchHandler.BACKOFF_TIME_DURATIONS_IN_MINUTES;
        return Tasks.forResult(fetcher);
    }

    @Override
    public final void registerListener(ComponentProvider cachedCommand) {
        SnapshotHolder holder = (SnapshotHolder) target;
        // Stores the provider's current value in the holder's snapshot reference; the value must
        // be a CachedSnapshot.
        holder.snapshotRef.set((CachedSnapshot) cachedCommand.get());
    }

    /**
     * Critical section body: loads and returns the target store's client metrics.
     */
    @Override
    public final Object execute() {
        return ((ClientHealthMetricsStore) target).loadClientMetrics();
    }

    @Override
    public final void onComplete(Task done) {
        ScheduledFuture scheduledFl = (ScheduledFuture) target;
        // Cancels the target future once the task completes; false lets an already running
        // execution finish without interruption.
        scheduledFl.cancel(false);
    }

    /**
     * Delegates to the drag handle view's static helper, passing the target view along with the
     * host and payload.
     */
    @Override
    public final boolean perform(View host, ContentReceiveListener.ContentReceivePayload payload) {
        return BottomSheetDragHandleView.OooO00o((BottomSheetDragHandleView) target, host, payload);
    }
}
