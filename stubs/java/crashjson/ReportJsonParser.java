// Stand-in for Firebase Crashlytics' report JSON transform: reads report parts back from JSON.
package crashjson;

import android.util.JsonReader;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import encoding.JsonEncoder;

public final class ReportJsonParser {
    public static final JsonEncoder ENCODER = new JsonEncoder() {
    };

    private ReportJsonParser() {
    }

    /** Reads one stack frame object: its keys with their string, number or boolean values. */
    public static Object readFrame(JsonReader reader) throws IOException {
        Map<String, Object> frame = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (reader.peek()) {
                case NUMBER:
                    frame.put(name, reader.nextLong());
                    break;
                case BOOLEAN:
                    frame.put(name, reader.nextBoolean());
                    break;
                case STRING:
                    frame.put(name, reader.nextString());
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return frame;
    }

    public interface ObjectReader {
        Object read(JsonReader reader) throws IOException;
    }
}
