// Stand-in for Play Billing's factory of telemetry records, under the three names the workers call it by.
package logging;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zzfb;

public final class EventLogger {
    public static zzfb createEvent(int reason, int operation, BillingResult result) {
        return new zzfb(reason, operation, result.OooO00o_4);
    }

    public static zzfb buildEvent(int reason, int operation, BillingResult result) {
        return createEvent(reason, operation, result);
    }

    public static zzfb createLogEvent(int reason, int operation, BillingResult result) {
        return createEvent(reason, operation, result);
    }
}
