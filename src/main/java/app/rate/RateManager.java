/*
 * Holds rate-prompt settings, an application context, and a helper testing whether enough days
 * have passed since a timestamp.
 */
package app.rate;

import android.content.Context;

import java.util.Date;

public final class RateManager {

    public static RateManager instance;

    public final RateState options = new RateState();

    public final Context context;

    public int installDays = 10;
    public int launchTimes = 10;
    public int remindInterval = 1;

    public boolean isDebug = false;

    public RateManager(Context context) {
        // Keeps the application context so the manager does not hold onto an activity.
        this.context = context.getApplicationContext();
    }

    public static boolean isOverDate(long timestamp, int days) {
        // Days are widened to long milliseconds; for example, 10 days is 864,000,000 ms, and a
        // timestamp exactly that old counts as over.
        return new Date().getTime() - timestamp >= days * 24L * 60 * 60 * 1000;
    }

}
