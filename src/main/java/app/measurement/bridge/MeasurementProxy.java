/*
 * Declares the operations a measurement backend offers: logging events, reading and writing user
 * properties (including conditional ones), registering event listeners and setting default
 * parameters. ConditionalUserProperty is a mutable record passed to setConditionalUserProperty,
 * and the two nested interfaces only give subscriber and registration objects a type.
 */
package app.measurement.bridge;

import android.os.Bundle;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.List;
import java.util.Map;

public interface MeasurementProxy {

    /**
     * Declares no methods, but the event listeners here cast a subscriber to EventDispatcher
     * before dispatching, so a subscriber of another type fails with a ClassCastException.
     */
    @KeepForSdk
    public static interface EventSubscriber {
    }

    @KeepForSdk
    public static interface ListenerRegistration {
    }

    /**
     * Every field is public and unchecked, so callers fill in only what applies; value is typed
     * Object and carries no type guarantee.
     */
    @KeepForSdk
    public static final class ConditionalUserProperty {
        @KeepForSdk
        public boolean active;

        @KeepForSdk
        public long creationTimestamp;

        @KeepForSdk
        public String expiredEventName;

        @KeepForSdk
        public Bundle expiredEventParams;

        @KeepForSdk
        public String name;

        @KeepForSdk
        public String origin;

        @KeepForSdk
        public long lastEventTimestamp;

        @KeepForSdk
        public String timedOutEventName;

        @KeepForSdk
        public Bundle timedOutEventParams;

        @KeepForSdk
        public long timeToLive;

        @KeepForSdk
        public String triggerEventName;

        @KeepForSdk
        public long triggerTimeout;

        @KeepForSdk
        public Bundle triggerEventParams;

        @KeepForSdk
        public String triggeredEventName;

        @KeepForSdk
        public Object value;
    }

    @KeepForSdk
    void clearConditionalUserProperty(String name);

    @KeepForSdk
    List getConditionalUserProperties(String origin);

    @KeepForSdk
    int getMaxUserProperties(String origin);

    @KeepForSdk
    Map<String, Object> getUserProperties(boolean deep);

    @KeepForSdk
    void logEvent(String origin, String name, Bundle params);

    @KeepForSdk
    ListenerRegistration registerEventListener(String targetOrigin, EventSubscriber listener);

    @KeepForSdk
    void setConditionalUserProperty(ConditionalUserProperty conditionalUserProperty);

    @KeepForSdk
    void setDefaultParameters(Object params);
}
