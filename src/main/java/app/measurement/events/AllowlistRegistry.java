package app.measurement.events;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;

import app.measurement.bridge.MeasurementProxy;

public final class AllowlistRegistry {
    public final HashSet allowedEvents;
    public final MeasurementProxy.EventSubscriber dispatcher;

    public AllowlistRegistry(AppMeasurementSdk appMeasurementSdk, MeasurementProxy.EventSubscriber eventSubscriber) {
        this.dispatcher = eventSubscriber;
        appMeasurementSdk.registerOnMeasurementEventListener(new AllowlistEventListener(this));
        // Starts empty, so the listener forwards no event until names are added to this set.
        this.allowedEvents = new HashSet();
    }
}
