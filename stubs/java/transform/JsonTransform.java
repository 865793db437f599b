// Stand-in for Crashlytics' report JSON transform (made-up name transform.JsonTransform): an event as JSON text.
package transform;

import org.json.JSONObject;

import event.EventRecord;

public final class JsonTransform {
    public static final JsonTransform ENCODER = new JsonTransform();

    public String encode(EventRecord record) {
        return new JSONObject(record.values).toString();
    }
}
