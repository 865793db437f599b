// Stand-in for DataTransport's ClientHealthMetricsStore: counts of dropped events.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ClientHealthMetricsStore {
    Object loadClientMetrics();

    void recordLogEventDropped(long count, String reason, String logSource);

    void resetClientMetrics();
}
