/*
 * Small static helpers: float interpolation through an evaluator, joining two strings into a new
 * builder, passing a message to a logger through chained calls, and mapping a type code to a URL
 * scheme name.
 */
package androidx.appcompat.widget;

import android.animation.FloatEvaluator;

import com.google.android.gms.measurement.internal.zzfr;

public final class ValueHelper {

    public static float interpolate(float endValue, FloatEvaluator evaluator, float fraction, Double startValue) {
        // The evaluator returns start + fraction * (end - start), so fraction 0.5 with start 2.0
        // and end 4.0 gives 3.0.
        return evaluator.evaluate(fraction, startValue, endValue);
    }

    public static StringBuilder concat(String text1, String text2) {
        StringBuilder sb = new StringBuilder();
        sb.append(text1);
        sb.append(text2);

        return sb;
    }

    public static void logMessage(zzfr logger, String text) {
        logger.zzay().zzd().zza(text);
    }

    public static String schemeOf(int type) {
        if (type == 1) {
            return "data";
        }
        if (type == 2) {
            return "https";
        } else if (type == 3) {
            return "http";
        }

        throw null;
    }
}
