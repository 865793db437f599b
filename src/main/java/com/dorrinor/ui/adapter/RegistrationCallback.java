/*
 * Groups three callback roles behind one constructor. One registers an analytics listener and
 * rewires a ConfigHolder. One is a task continuation that turns a messaging registration Bundle
 * into a string or an IOException. One is an ad-closed handler that dispatches on kind to one of
 * six screen actions. onComplete just finishes a queued request once its task ends.
 * registerListener works with MultiCallback.onEvent through the holder's lock and its listeners
 * list.
 */
package com.dorrinor.ui.adapter;

import connector.AnalyticsConnectorListener;

import android.os.Bundle;
import android.util.Log;

import com.dorrinor.ui.fragment.AddBusinessFragment;
import com.dorrinor.ui.fragment.BusinessFragment;
import com.dorrinor.ui.fragment.CustomFragment;
import com.dorrinor.ui.fragment.EditPhotoFragment;
import com.dorrinor.ui.fragment.LoginFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.measurement.bridge.MeasurementProxy;

import metricsimpl.EventCache;
import metricsimpl.ForwardingMetricsStore;

import components.CallbackRegistry;
import components.ComponentProvider;

import messaging.MessagingConstants;
import messaging.RegistrationRpc;
import messaging.RequestQueue;

import app.holder.ConfigHolder;
import app.holder.EventDispatcher;

import ads.AdManager;

import metrics.ResultCallback;

/**
 * kind only chooses the action in onAdClosed. The other interfaces ignore it and cast target to
 * their own type.
 */
public final class RegistrationCallback implements AdManager.AdCallback, CallbackRegistry.Listener, Continuation, OnCompleteListener {
    /**
     * Selects the onAdClosed branch: values 0 to 4 have their own case, and any other value falls
     * to the LoginFragment default.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void registerListener(ComponentProvider componentProvider) {
        // A null target fails here with NullPointerException instead of later inside the
        // synchronized block.
        ConfigHolder holder = (ConfigHolder) this.target;
        Objects.requireNonNull(holder);
        MeasurementProxy analyticsConnectorHandle = (MeasurementProxy) componentProvider.get();
        AnalyticsConnectorListener connectorListener = new AnalyticsConnectorListener(analyticsConnectorHandle);
        EventDispatcher dispatcher = new EventDispatcher();
        // The dispatcher is first registered under the "clx" origin, and a null result means no
        // registration was made for it.
        MeasurementProxy.ListenerRegistration registration = analyticsConnectorHandle.registerEventListener("clx", dispatcher);
        // Fall back to the older origin when the primary one is unavailable
        if (registration == null) {
            registration = analyticsConnectorHandle.registerEventListener("crash", dispatcher);
            if (registration != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        // When neither origin registers, the holder keeps its current store and cache and only a
        // warning is logged.
        if (registration != null) {
            ForwardingMetricsStore metricsStore = new ForwardingMetricsStore();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            EventCache eventCache = new EventCache(connectorListener);
            // Takes the same lock as MultiCallback.onEvent, so no event can be added to listeners
            // between this read and the store swap. Each loop pass overwrites callback, so it ends
            // up holding the last recorded listener, or keeps its initial value when the list is
            // empty. The dispatcher and the holder then share one store and one cache.
            synchronized (holder) {
                Iterator it = holder.listeners.iterator();
                while (it.hasNext()) {
                    metricsStore.callback = (ResultCallback) it.next();
                }
                dispatcher.metricsStore = metricsStore;
                dispatcher.cache = eventCache;
                holder.metricsStore = metricsStore;
                holder.cache = eventCache;
            }
            return;
        }
        Log.w("FirebaseCrashlytics", "Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    @Override
    public final Object then(Task task) throws IOException {
        RegistrationRpc rpc = (RegistrationRpc) this.target;
        Objects.requireNonNull(rpc);
        // getResult(IOException.class) rethrows an IOException that failed the task as-is;
        // otherwise the Bundle is checked key by key.
        Bundle bundle = ((Task<Bundle>) task).getResult(IOException.class);
        if (bundle != null) {
            // Keys are checked in this order: registration_id, then unregistered, then error. A
            // bundle holding only error "RST" throws IOException("INSTANCE_ID_RESET"), and an
            // error such as "TIMEOUT" throws IOException("TIMEOUT"). A bundle with none of the
            // keys is logged and throws SERVICE_NOT_AVAILABLE.
            String string = bundle.getString("registration_id");
            if (string == null) {
                string = bundle.getString("unregistered");
                if (string == null) {
                    String string2 = bundle.getString("error");
                    if ("RST".equals(string2)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    } else if (string2 != null) {
                        throw new IOException(string2);
                    } else {
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
            }
            return string;
        }
        // A null Bundle is treated the same as an unavailable service.
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    public RegistrationCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAdClosed() {
        switch (this.kind) {
            case 0:
                // Only case 0 clears AdManager.interShowing here; the other cases leave it
                // unchanged.
                AdManager.interShowing = false;
                ((SubCategoryAdapter) this.target).startBusinessIntent(new AddBusinessFragment());
                return;
            case 1:
                AddBusinessFragment.submitBusinessForm((AddBusinessFragment) this.target);
                return;
            case 2:
                ((BusinessFragment) this.target).openAddBusiness(true);
                return;
            case 3:
                ((CustomFragment) this.target).onAddTextImageGranted(true);
                return;
            case 4:
                EditPhotoFragment.triggerShareImage((EditPhotoFragment) this.target);
                return;
            default:
                ((LoginFragment) this.target).validateAndProceed(true);
                return;
        }
    }

    @Override
    public final void onComplete(Task task) {
        // The task's result is ignored, and the request is finished whether the task succeeded or
        // failed.
        RequestQueue.Request request = (RequestQueue.Request) this.target;
        int i = MessagingConstants.DEFAULT_CODE;
        request.finish();
    }
}
