package app.rate;

import android.content.Context;

import java.util.Date;

public final class RateManager {

    public static RateManager INSTANCE;

    public final RateState state = new RateState();

    public final Context appContext;

    public int promptDays = 10;
    public int promptLaunches = 10;
    public int promptMode = 1;

    public boolean hasShownPrompt = false;

    public RateManager(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static boolean isDaysElapsed(long timestamp, int days) {
        // 24L keeps the product in long so large day counts can't overflow int; 10 days gives
        // 864,000,000 ms. Zero days always passes for past timestamps.
        return new Date().getTime() - timestamp >= days * 24L * 60 * 60 * 1000;
    }

}
