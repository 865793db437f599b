// Stand-in for Google Analytics' AppMeasurementSdk: logged events go to the registered event listeners.
package com.google.android.gms.measurement.api;

import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

public class AppMeasurementSdk {

    public interface OnEventListener {
        void onEvent(String origin, String name, Bundle params, long timestampInMillis);
    }

    private final CopyOnWriteArrayList<OnEventListener> listeners = new CopyOnWriteArrayList<>();

    public void registerOnMeasurementEventListener(OnEventListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void logEvent(String origin, String name, Bundle params) {
        long now = System.currentTimeMillis();
        for (OnEventListener listener : listeners) {
            listener.onEvent(origin, name, params, now);
        }
    }
}
