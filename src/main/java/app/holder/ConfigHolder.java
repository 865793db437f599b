/*
 * Holds a metrics store, a cache and a listener list for other code to read and replace. The
 * constructor fills them with defaults and then subscribes a registration callback for this holder
 * to the given registry.
 */
package app.holder;

import java.util.ArrayList;

import app.measurement.bridge.MeasurementProxy;


import caching.Cache;

import metrics.DefaultMetricsStore;
import metrics.MetricsStore;

import components.CallbackRegistry;

import loader.LoaderCache;

public final class ConfigHolder {
    /**
     * Volatile, so a store assigned on one thread is seen by readers on other threads.
     */
    public volatile MetricsStore metricsStore;
    public final ArrayList listeners;
    public volatile Cache cache;

    public ConfigHolder(CallbackRegistry<MeasurementProxy> proxy) {
        DefaultMetricsStore store = new DefaultMetricsStore();
        LoaderCache cache = new LoaderCache();
        metricsStore = store;
        listeners = new ArrayList();
        this.cache = cache;

        // Subscribed only after every field is assigned, so the callback never gets a holder whose
        // fields are still null.
        com.dorrinor.ui.adapter.RegistrationCallback registrationCallback = new com.dorrinor.ui.adapter.RegistrationCallback(this, 6);
        proxy.subscribe(registrationCallback);
    }
}
