package app.measurement.events;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Event names the relay never passes on: the crash reporter's own app-exception event, which would otherwise come
 * back to it.
 */
public final class EventAllowlist {
    public static final HashSet excludedEvents = new HashSet<>(Arrays.asList("_ae"));
}
