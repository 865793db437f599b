/*
 * Relays each measurement event with a non-null origin and a name outside the excluded set to the
 * registrar's subscriber, as a bundle of name, timestamp and the original parameters, under
 * dispatch code 3 where the allowlist listener uses 2.
 */
package app.measurement.events;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import app.holder.EventDispatcher;

public final class EventRelayListener implements AppMeasurementSdk.OnEventListener {
    public final EventListenerRegistrar registrar;

    public EventRelayListener(EventListenerRegistrar eventListenerRegistrar) {
        this.registrar = eventListenerRegistrar;
    }

    @Override
    public final void onEvent(String str, String str2, Bundle bundle, long j) {
        if (str == null || EventAllowlist.excludedEvents.contains(str2)) {
            return;
        }
        Bundle bundle2 = new Bundle();
        bundle2.putString("name", str2);
        bundle2.putLong("timestampInMillis", j);
        bundle2.putBundle("params", bundle);
        ((EventDispatcher) this.registrar.subscriber).dispatch(3, bundle2);
    }
}
