package app.holder;

import android.os.Bundle;

import app.measurement.bridge.MeasurementProxy;

import caching.Cache;

import metrics.MetricsStore;

/**
 * Analytics listener of the crash reporter: the allowlisted events (kind 2) and the relayed events (kind 3) that
 * the measurement listeners dispatch go to the event logger in cache, once one is set.
 */
public final class EventDispatcher implements MeasurementProxy.EventSubscriber {
    public volatile MetricsStore metricsStore;
    public volatile Cache cache;

    public final void dispatch(int kind, Bundle event) {
        Cache logger = this.cache;
        if (logger != null && (kind == 2 || kind == 3)) {
            logger.restore(event);
        }
    }
}
