/*
 * Registers, at construction, a relay listener that passes measurement events on to the given
 * subscriber.
 */
package app.measurement.events;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import app.measurement.bridge.MeasurementProxy;

public final class EventListenerRegistrar {
    public final MeasurementProxy.EventSubscriber subscriber;

    public EventListenerRegistrar(AppMeasurementSdk appMeasurementSdk, MeasurementProxy.EventSubscriber eventSubscriber) {
        // Set before registering, so an event delivered at once finds it.
        this.subscriber = eventSubscriber;
        appMeasurementSdk.registerOnMeasurementEventListener(new EventRelayListener(this));
    }
}
