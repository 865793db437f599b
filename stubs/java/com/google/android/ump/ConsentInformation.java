// Stand-in for Google User Messaging Platform (consent SDK): com.google.android.ump.ConsentInformation. The device is taken to be where no consent
// is required: an update succeeds (on the main thread) and from then on ads may be requested; the
// answer is kept in preferences, as the real SDK keeps it across sessions.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private final SharedPreferences prefs;

    ConsentInformation(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        // The params are ignored and onFailure is never called here, whereas the library contacts
        // its server and can report a FormError.
        new Handler(Looper.getMainLooper()).post(() -> {
            prefs.edit().putBoolean("can_request_ads", true).apply();
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public boolean canRequestAds() {
        return prefs.getBoolean("can_request_ads", false);
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
