/*
 * Bundles several unrelated helpers behind two untyped fields, source and sink, whose contents
 * depend on the constructor used. The (Context, zzfm) constructor feeds the two logging methods,
 * the (Context, JSONObject) constructor feeds getLaunchUrl and isUrlLaunchable, and the (String,
 * FileStorage) constructor feeds getCacheFile. Each method casts the fields to the types its
 * constructor stored, so calling it on an instance built another way fails with
 * ClassCastException, which only the logging methods catch.
 */
package app.billing;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzff;
import com.google.android.gms.internal.play_billing.zzfm;
import com.google.android.gms.internal.play_billing.zzfy;
import com.google.android.gms.internal.play_billing.zzfz;
import com.onesignal.o00OOO00_2;

import java.io.File;

import ColorWheelFactories.ColorWheelFactory;

import org.json.JSONException;
import org.json.JSONObject;

import storage.FileStorage;

public final class BillingEventLogger {
    /**
     * Holds a BillingLogClient, PurchaseUpdateReceiver, JSONObject payload, FileStorage or Class
     * object, depending on the constructor.
     */
    public final Object sink;
    public final Object source;

    /**
     * Gets a zzfy from zzfz.zzv(), adds the source when set, adds the event through zzi, and hands
     * the zzfz returned by zzc() to the BillingLogClient in sink.
     */
    public final void logBillingEvent(zzfb event) {
        try {
            zzfy eventTypeCode = zzfz.zzv();
            zzfm sourceString = (zzfm) this.source;
            // A null info given to the constructor just skips the zzk step.
            if (sourceString != null) {
                eventTypeCode.zzk(sourceString);
            }
            eventTypeCode.zzi(event);
            ((BillingLogClient) sink).logEvent((zzfz) eventTypeCode.zzc());
        } catch (Throwable e) {
            // Any failure, including a wrong field type, is swallowed here so logging never throws
            // to the caller.
            zzb.zzj("BillingLogger", "Unable to log.");
        }

    }

    public final void logPurchaseEvent(zzff event) {
        try {
            zzfy eventTypeCode = zzfz.zzv();
            zzfm sourceString = (zzfm) this.source;
            if (sourceString != null) {
                eventTypeCode.zzk(sourceString);
            }
            eventTypeCode.zzj(event);
            ((BillingLogClient) sink).logEvent((zzfz) eventTypeCode.zzc());
        } catch (Throwable e) {
            zzb.zzj("BillingLogger", "Unable to log.");
        }

    }

    public BillingEventLogger(android.content.Context context, zzfm info) {
        sink = new BillingLogClient(context);
        this.source = info;
    }

    public final boolean isUrlLaunchable() throws JSONException {
        // True only when OooO00o holds for the context and getLaunchUrl yields null; a
        // JSONException from getLaunchUrl propagates.
        return o00OOO00_2.OooO00o(((Context)this.source)) && this.getLaunchUrl() == null;
    }

    public final Uri getLaunchUrl() throws JSONException {
        if (!o00OOO00_2.OooO00o(((Context)source))) {
            return null;
        }
        if (o00OOO00_2.OooO0O0(((Context)source))) {
            return null;
        }
        // optString returns "" for a missing key and new JSONObject("") throws JSONException, so a
        // payload without "custom" makes this method throw.
        JSONObject payload = new JSONObject(((JSONObject)sink).optString("custom"));
        if (payload.has("u")) {
            CharSequence url = payload.optString("u");
            if (!ColorWheelFactory.areEqual(url, "")) {
                ColorWheelFactory.checkValueNotNull(url, "url");

                // Trim characters up to and including the space from both ends
                int endIndex = url.length() - 1;
                int startIndex = 0;
                boolean startFound = false;
                // Phase one advances startIndex past leading whitespace, then phase two walks
                // endIndex back; " ab\t" ends with startIndex 1 and endIndex 2, giving "ab", while
                // an all-whitespace value yields an empty string.
                while (startIndex <= endIndex) {
                    int index = startFound ? endIndex : startIndex;
                    boolean isWhiteSpace = ColorWheelFactory.compare(url.charAt(index), 32) <= 0;
                    if (!startFound) {
                        if (!isWhiteSpace) {
                            startFound = true;
                        } else {
                            startIndex++;
                        }
                    } else {
                        if (!isWhiteSpace) {
                            break;
                        }
                        endIndex--;
                    }
                }
                String urlText = url.subSequence(startIndex, endIndex + 1).toString();
                return Uri.parse(urlText);
            }
        }
        return null;
    }

    public BillingEventLogger(Context context, PurchasesUpdatedListener listener, BillingEventLogger logger) {
        this.source = context;
        this.sink = new PurchaseUpdateReceiver(this, listener, logger);
    }

    public BillingEventLogger(Context context, JSONObject fcmPayload) {
        ColorWheelFactory.checkParameterNotNull(context, "context");
        ColorWheelFactory.checkParameterNotNull(fcmPayload, "fcmPayload");
        this.source = context;
        this.sink = fcmPayload;
    }

    public BillingEventLogger(String fileName, FileStorage storage) {
        this.source = fileName;
        this.sink = storage;
    }

    public BillingEventLogger(GoogleApiClient client) {
        this.source = client;
        this.sink = client.getClass();
    }

    /**
     * Only valid for instances made with the (String, FileStorage) constructor; asks that storage
     * for the file named by source.
     */
    public final File getCacheFile() {
        return ((FileStorage)sink).getFile(((String)source));
    }
}
