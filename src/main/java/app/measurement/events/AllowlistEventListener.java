/*
 * Forwards each measurement event whose name is in the registry's allowlist to its dispatcher, in
 * a bundle holding only the event name, possibly remapped; origin, parameters and timestamp are
 * dropped.
 */
package app.measurement.events;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzgo;

import java.util.HashSet;

import app.holder.EventDispatcher;

public final class AllowlistEventListener implements AppMeasurementSdk.OnEventListener {
    public final AllowlistRegistry filter;

    public AllowlistEventListener(AllowlistRegistry registry) {
        this.filter = registry;
    }

    @Override
    public final void onEvent(String str, String str2, Bundle bundle, long j) {
        if (this.filter.allowedEvents.contains(str2)) {
            Bundle bundle2 = new Bundle();
            HashSet hashSet = EventAllowlist.excludedEvents;
            // When the lookup returns null the original name is kept, so unmapped names still
            // reach the dispatcher.
            String mappedName = zzgo.zza(str2);
            if (mappedName != null) {
                str2 = mappedName;
            }
            bundle2.putString("events", str2);
            ((EventDispatcher) this.filter.dispatcher).dispatch(2, bundle2);
        }
    }
}
