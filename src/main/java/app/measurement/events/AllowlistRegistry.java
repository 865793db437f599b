package app.measurement.events;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;

import app.measurement.bridge.MeasurementProxy;

public final class AllowlistRegistry {
    public final HashSet allowedEvents;
    public final MeasurementProxy.EventSubscriber dispatcher;

    public AllowlistRegistry(AppMeasurementSdk appMeasurementSdk, MeasurementProxy.EventSubscriber eventSubscriber) {
        this.dispatcher = eventSubscriber;
        // Starts empty, so the listener forwards no event until names are added to this set. It
        // exists before the listener is registered, which may be handed an event at once.
        this.allowedEvents = new HashSet();
        appMeasurementSdk.registerOnMeasurementEventListener(new AllowlistEventListener(this));
    }
}
