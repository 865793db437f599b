// Stand-in for Play Billing's telemetry sink: the entries go to the log.
package app.billing;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.internal.play_billing.zzfz;

public final class BillingLogClient {
    public BillingLogClient(Context context) {
    }

    public void logEvent(zzfz entry) {
        if (entry.event != null) {
            Log.v("BillingLogger", "reason " + entry.event.reason + ", operation " + entry.event.operation
                    + ", code " + entry.event.responseCode);
        }
    }
}
