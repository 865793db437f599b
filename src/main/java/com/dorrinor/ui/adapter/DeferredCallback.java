/*
 * Bundles three callback roles behind one object holding two arguments. onAdClosed dispatches on
 * callbackType, execute hands an Uploader and a TransportContext to Uploader.OooO0O0, and then
 * removes a String key from a RequestDeduplicator once a task finishes. Each method reads target
 * and extra as the pair of types its own role needs, so the constructor arguments decide which
 * method may be called.
 */
package com.dorrinor.ui.adapter;

import com.dorrinor.core.pojo.SubCategory;
import com.dorrinor.ui.fragment.SubCategoryFragment;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import com.google.firebase.messaging.RequestDeduplicator;

import ads.AdManager;

// Shared callback; callbackType selects the action run when an interstitial ad closes
public final class DeferredCallback implements AdManager.AdCallback, SynchronizationGuard.CriticalSection, Continuation {
    /**
     * callbackType 0 calls FestivalClickListener.openProductFragment, and any other value calls
     * SubCategoryFragment.openProductsAfterAd. target and extra must have the types that branch
     * casts to, or a ClassCastException is thrown.
     */
    public final int callbackType;
    /**
     * Second argument, read per role: a SubCategory or the value for openProductsAfterAd when an
     * ad closes, a TransportContext for execute, or the String key for then.
     */
    public final Object extra;
    public final Object target;

    public DeferredCallback(Object obj, Object obj2, int i) {
        this.callbackType = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final void onAdClosed() {
        switch (this.callbackType) {
            case 0:
                FestivalAdapter.FestivalClickListener.openProductFragment((FestivalAdapter.FestivalClickListener) this.target, (SubCategory) this.extra);
                return;
            default:
                SubCategoryFragment.openProductsAfterAd((SubCategoryFragment) this.target, this.extra);
                return;
        }
    }

    @Override
    public final Object execute() {
        // Returns the result of Uploader.OooO0O0 unchanged.
        return Uploader.OooO0O0((Uploader) this.target, (TransportContext) this.extra);
    }

    @Override
    public final Object then(Task task) {
        RequestDeduplicator deduplicator = (RequestDeduplicator) this.target;
        String str = (String) this.extra;
        // Locks the deduplicator object itself, so this removal is serialized with any other code
        // that synchronizes on that same instance.
        synchronized (deduplicator) {
            deduplicator.pendingRequests.remove(str);
        }
        // Returns the incoming task as is, so a continuation chained after this one still sees the
        // original result or failure.
        return task;
    }
}
