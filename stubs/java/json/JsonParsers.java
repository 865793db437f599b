// Stand-in for Crashlytics' report JSON readers (made-up name json.JsonParsers): JSON values read from a JsonReader
// into Java objects (String, Long/Double, Boolean, null, List, Map); an entry is a {"key":..,"value":..} pair.
package json;

import android.util.JsonReader;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class JsonParsers {

    public interface ObjectReader {
        Object readFrom(JsonReader reader) throws IOException;
    }

    private JsonParsers() {
    }

    public static Object readValue(JsonReader reader) {
        try {
            switch (reader.peek()) {
                case BEGIN_OBJECT:
                    return readElement(reader);
                case BEGIN_ARRAY:
                    ArrayList<Object> list = new ArrayList<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        list.add(readValue(reader));
                    }
                    reader.endArray();
                    return list;
                case BOOLEAN:
                    return reader.nextBoolean();
                case NULL:
                    reader.nextNull();
                    return null;
                case NUMBER:
                    String number = reader.nextString();
                    try {
                        return Long.parseLong(number);
                    } catch (NumberFormatException e) {
                        return Double.parseDouble(number);
                    }
                default:
                    return reader.nextString();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Map<String, Object> readElement(JsonReader reader) throws IOException {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            map.put(name, readValue(reader));
        }
        reader.endObject();
        return map;
    }

    public static Map.Entry<String, Object> readEntry(JsonReader reader) throws IOException {
        Map<String, Object> pair = readElement(reader);
        return new AbstractMap.SimpleEntry<>((String) pair.get("key"), pair.get("value"));
    }
}
