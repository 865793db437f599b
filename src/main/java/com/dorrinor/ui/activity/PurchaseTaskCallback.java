/*
 * Holds two objects and serves five roles, each casting them to the types it needs. It runs two
 * EventHandlers in order, passes an acknowledgement result to SubscriptionActivity, and opens a
 * product page on a HomeFragment. It also runs an Uploader step inside a synchronization guard and
 * finishes an IntentTaskHandler task when a Task completes. One instance fits only the role its
 * two objects match.
 */
package com.dorrinor.ui.activity;

import android.content.Intent;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.dorrinor.ui.fragment.HomeFragment;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Map;

import optional.OptionalHolder;

import components.CallbackRegistry;
import components.ComponentProvider;

import messaging.IntentTaskHandler;

import ads.AdManager;

public final class PurchaseTaskCallback implements AdManager.AdCallback, SynchronizationGuard.CriticalSection, CallbackRegistry.EventHandler, OnCompleteListener {
    public final Object target;
    public final Object argument;

    @Override
    public final void handle(ComponentProvider provider) {
        // Calls the first handler, then the second, with the same provider; if the first throws,
        // the second does not run.
        CallbackRegistry.EventHandler first = (CallbackRegistry.EventHandler) target;
        CallbackRegistry.EventHandler second = (CallbackRegistry.EventHandler) argument;
        int i = OptionalHolder.marker;
        first.handle(provider);
        second.handle(provider);
    }

    public PurchaseTaskCallback(Object o, Object o1) {
        target = o;
        argument = o1;
    }

    public final void onPurchaseAcknowledged(BillingResult billingResult) {
        // Passes the purchase kept as argument to SubscriptionActivity together with the
        // acknowledgement result.
        SubscriptionActivity.onVerifyPurchaseResult((SubscriptionActivity) target, (Purchase) argument, billingResult);
    }

    /**
     * Opens the product page for argument on the HomeFragment target and passes true with it.
     */
    @Override
    public final void onAdClosed() {
        ((HomeFragment) target).openProductPage(argument, true);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // Whatever Uploader.OooO0OO returns becomes the result of the guarded section.
        return Uploader.OooO0OO((Uploader) target, (Map) argument);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        IntentTaskHandler handler = (IntentTaskHandler) target;
        Intent intent = (Intent) argument;
        int i = IntentTaskHandler.marker;
        // The task itself is not read: completion, whether success or failure, finishes the stored
        // intent.
        handler.finishTask(intent);
    }
}
