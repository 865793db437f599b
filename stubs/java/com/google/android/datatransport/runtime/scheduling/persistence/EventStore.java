// Stand-in for DataTransport's EventStore: the persisted events waiting for upload.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore {
    Iterable<Object> loadBatch(TransportContext context);

    boolean hasPendingEventsFor(TransportContext context);

    void recordFailure(Iterable<?> events);

    int cleanUp();
}
