// Stand-in for Firebase Remote Config's ConfigFetchHandler. Its backend is the replacement server:
// fetchFromBackend() GETs <server>/remote_config (a flat JSON object of string values, the file
// stubs/server/remote_config.json) from the server that serverUrl() names.
package com.google.firebase.remoteconfig.internal;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import remote.RemoteValue;

public final class ConfigFetchHandler {
    /** Default minimum fetch interval, in seconds (12 hours). */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 43200L;
    /** Back-off steps, in minutes, after repeated fetch failures. */
    public static final int[] BACKOFF_TIME_DURATIONS_IN_MINUTES = {2, 4, 8, 16, 32, 64, 128, 256};

    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache;
    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(Executor executor, ConfigCacheClient fetchedCache, ConfigMetadataClient metadata) {
        this.executor = executor;
        this.fetchedConfigsCache = fetchedCache;
        this.frcMetadata = metadata;
    }

    /** The server the values come from (a setting, never an outside host). */
    public static String serverUrl() {
        return System.getProperty("dorrinor.server", "http://127.0.0.1:7000");
    }

    /**
     * A plain GET every time: the minimum interval and back-off steps above are not applied and no
     * fetch status is recorded, unlike the real handler.
     */
    public RemoteValue fetchFromBackend(Date now) throws IOException {
        String base = serverUrl();
        URL url = new URL(base.endsWith("/") ? base + "remote_config" : base + "/remote_config");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != 200) {
                throw new IOException("Fetch failed: HTTP " + connection.getResponseCode());
            }
            Map<String, String> values = new LinkedHashMap<>();
            try (InputStream in = connection.getInputStream()) {
                JsonObject object = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                    values.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
            return new RemoteValue(values, now);
        } finally {
            connection.disconnect();
        }
    }

    /** The container a fetch produced (or the cached one) and how it was obtained. */
    public static final class FetchResponse {
        public static final int BACKEND_UPDATES_FETCHED = 0;
        public static final int LOCAL_STORAGE_USED = 2;
        public final RemoteValue container;
        public final int status;

        public FetchResponse(RemoteValue container, int status) {
            this.container = container;
            this.status = status;
        }
    }
}
