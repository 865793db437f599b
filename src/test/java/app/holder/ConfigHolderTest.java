/*
 * Verifies that ConfigHolder starts with DefaultMetricsStore and LoaderCache, then switches to
 * ForwardingMetricsStore and EventCache once its CallbackRegistry is provided a MeasurementProxy.
 * A dynamic proxy implements MeasurementProxy and records two things: the listener handed to
 * registerEventListener and each logEvent call. The test then pushes an event through that
 * registered EventDispatcher and checks what reaches logEvent.
 */
package app.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;

import app.measurement.bridge.MeasurementProxy;
import components.CallbackRegistry;
import loader.LoaderCache;
import metrics.DefaultMetricsStore;
import metricsimpl.EventCache;
import metricsimpl.ForwardingMetricsStore;

/** The crash reporter's analytics state: defaults until the analytics connector arrives, then events go through it. */
@RunWith(RobolectricTestRunner.class)
public class ConfigHolderTest {
    @Test
    public void analyticsConnectorArrivingSwapsInItsStoreAndLogger() {
        CallbackRegistry<MeasurementProxy> deferred = new CallbackRegistry<>();
        ConfigHolder holder = new ConfigHolder(deferred);
        assertTrue(holder.metricsStore instanceof DefaultMetricsStore);
        assertTrue(holder.cache instanceof LoaderCache);

        ArrayList<String> logged = new ArrayList<>();
        ArrayList<Object> subscribers = new ArrayList<>();
        // Methods other than the two named in the switch return null.
        MeasurementProxy connector = (MeasurementProxy) Proxy.newProxyInstance(MeasurementProxy.class.getClassLoader(),
                new Class<?>[]{MeasurementProxy.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "registerEventListener":
                            // The second argument of registerEventListener is the listener, kept
                            // so the test can drive events through it after the swap.
                            subscribers.add(args[1]);
                            return new MeasurementProxy.ListenerRegistration() {
                            };
                        case "logEvent":
                            // Each logEvent call is recorded as origin/name/score. For the event
                            // dispatched below this gives clx/level_end/7.
                            logged.add(args[0] + "/" + args[1] + "/" + ((Bundle) args[2]).getLong("score"));
                            return null;
                        default:
                            return null;
                    }
                });
        // Providing the connector is what triggers the swap. The assertions run right after
        // provide returns, so the holder has to react inside that call.
        deferred.provide(() -> connector);

        assertTrue(holder.metricsStore instanceof ForwardingMetricsStore);
        assertTrue(holder.cache instanceof EventCache);
        EventDispatcher dispatcher = (EventDispatcher) subscribers.get(0);
        Bundle params = new Bundle();
        params.putLong("score", 7L);
        Bundle event = new Bundle();
        event.putString("name", "level_end");
        event.putBundle("params", params);
        // An event named level_end whose params carry score 7 is dispatched with id 3. It is
        // expected to reach logEvent exactly once, with origin clx.
        dispatcher.dispatch(3, event);
        assertEquals("[clx/level_end/7]", logged.toString());
    }
}
