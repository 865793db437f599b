/*
 * Lazily created singleton that reads city, state and country names from the adcount preferences
 * file. Each getter returns an empty string when its key is unset.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;

public final class LocationPrefs {
    public static LocationPrefs instance;
    public static SharedPreferences prefs;

    public LocationPrefs(Context context) {
        // It uses the application context so the singleton does not hold a caller's activity; mode
        // 0 is MODE_PRIVATE.
        prefs = context.getApplicationContext().getSharedPreferences("adcount", 0);
    }

    /**
     * This is synchronized so concurrent first calls create only one instance; later calls ignore
     * their context.
     */
    public static synchronized LocationPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new LocationPrefs(context);
        }
        return instance;
    }

    public final String getCityName() {
        return prefs.getString("cityName", "");
    }

    public final String getCountryName() {
        return prefs.getString("countryName", "");
    }

    public final String getStateName() {
        return prefs.getString("StateName", "");
    }
}
