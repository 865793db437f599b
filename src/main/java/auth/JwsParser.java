// Stand-in for Firebase Auth's JWT/JWS reader: the claims of a token's payload (its second, base64url part)
// as a map; JSON objects inside become maps too. An unreadable token gives an empty map.
package auth;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class JwsParser {
    private JwsParser() {
    }

    public static Map parseClaims(String jws) {
        String[] parts = jws == null ? new String[0] : jws.split("\\.");
        if (parts.length < 2) {
            return new HashMap<>();
        }
        try {
            String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), StandardCharsets.UTF_8);
            return toMap(new JSONObject(payload));
        } catch (IllegalArgumentException | JSONException e) {
            return new HashMap<>();
        }
    }

    private static Map<String, Object> toMap(JSONObject json) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            map.put(key, value instanceof JSONObject ? toMap((JSONObject) value) : value == JSONObject.NULL ? null : value);
        }
        return map;
    }
}
