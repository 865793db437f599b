/*
 * Reads the remote config's current values through getAll and stores each entry, key and value
 * unchanged, with AdvertPrefs.putAdvertString, using the activity as the context.
 */
package helper;

import android.app.Activity;

import java.util.Map;

import app.advert.AdvertPrefs;
import config.RemoteConfig;

/**
 * Copies the activated remote config into the ad settings ("advertsSdk"), key by key, where every
 * screen reads them through AdvertPrefs.
 */
public final class AdRequestHelper {

    public static void setActivity(RemoteConfig remoteConfig, Activity activity) {
        for (Map.Entry<String, String> entry : remoteConfig.getAll().entrySet()) {
            AdvertPrefs.putAdvertString(activity, entry.getKey(), entry.getValue());
        }
    }
}
