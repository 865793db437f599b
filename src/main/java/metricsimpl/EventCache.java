/*
 * Implements Cache.restore by unpacking a stored event bundle: its "name" string and "params"
 * bundle go to AnalyticsConnectorListener.logEvent. A missing key reaches logEvent as null.
 */
package metricsimpl;

import android.os.Bundle;

import caching.Cache;
import connector.AnalyticsConnectorListener;

/**
 * Crash reporter's event logger once analytics is there: each event bundle (its "name" and
 * "params") is logged through the connector listener.
 */
public final class EventCache implements Cache {
    private final AnalyticsConnectorListener listener;

    public EventCache(AnalyticsConnectorListener listener) {
        this.listener = listener;
    }

    @Override
    public void restore(Bundle event) {
        listener.logEvent(event.getString("name"), event.getBundle("params"));
    }
}
