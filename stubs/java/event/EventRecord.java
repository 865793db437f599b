// Stand-in for a Crashlytics report event (made-up name event.EventRecord): its named values.
package event;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventRecord {
    public final Map<String, Object> values = new LinkedHashMap<>();
}
