// Stand-in for DataTransport's Uploader: the store steps it runs inside critical sections.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.util.Map;

public class Uploader {
    public final EventStore eventStore;
    public final ClientHealthMetricsStore clientHealthMetricsStore;

    public Uploader(EventStore eventStore, ClientHealthMetricsStore clientHealthMetricsStore) {
        this.eventStore = eventStore;
        this.clientHealthMetricsStore = clientHealthMetricsStore;
    }

    /** Records a failed upload of the events. */
    public static Object OooO0oO(Uploader uploader, Iterable<?> events) {
        uploader.eventStore.recordFailure(events);
        return null;
    }

    /** Records the dropped-event counts, keyed by log source. */
    public static Object OooO0OO(Uploader uploader, Map<?, ?> droppedByLogSource) {
        for (Map.Entry<?, ?> entry : droppedByLogSource.entrySet()) {
            uploader.clientHealthMetricsStore.recordLogEventDropped(((Number) entry.getValue()).longValue(), "MESSAGE_TOO_OLD", String.valueOf(entry.getKey()));
        }
        return null;
    }

    /** The next batch of events for the context. */
    public static Iterable<Object> OooO0Oo(Uploader uploader, TransportContext context) {
        return uploader.eventStore.loadBatch(context);
    }

    /** Whether events wait for the context. */
    public static Boolean OooO0O0(Uploader uploader, TransportContext context) {
        return uploader.eventStore.hasPendingEventsFor(context);
    }

    /** Clears the client metrics once they were sent. */
    public static Object OooO(Uploader uploader) {
        uploader.clientHealthMetricsStore.resetClientMetrics();
        return null;
    }
}
