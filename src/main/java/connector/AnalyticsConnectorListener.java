/*
 * Wraps a MeasurementProxy so callers pass just an event name and its parameters. Every event is
 * sent with the same fixed origin string, "clx", as the first argument.
 */
package connector;

import android.os.Bundle;

import app.measurement.bridge.MeasurementProxy;

/**
 * Crash reporter's event logger on the analytics connector (kept beside MeasurementProxy, which it
 * needs): events go out under the crash reporter's "clx" origin.
 */
public final class AnalyticsConnectorListener {
    private final MeasurementProxy connector;

    public AnalyticsConnectorListener(MeasurementProxy connector) {
        this.connector = connector;
    }

    public void logEvent(String name, Bundle params) {
        connector.logEvent("clx", name, params);
    }
}
