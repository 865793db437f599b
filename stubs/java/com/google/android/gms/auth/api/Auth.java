// Stand-in for Play services' Auth entry point (com.google.android.gms.auth.api.Auth): its
// CredentialsApi offers the phone-number hint picker.
package com.google.android.gms.auth.api;

import android.app.PendingIntent;
import android.content.Intent;
import android.provider.ContactsContract;

import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Auth {
    public static final CredentialsApi CredentialsApi = new CredentialsApi();

    private Auth() {
    }

    public static final class CredentialsApi {
        /**
         * The device's phone numbers come from its contacts picker: the chosen entry is returned
         * to the caller's onActivityResult.
         */
        public PendingIntent getHintPickerIntent(GoogleApiClient client, HintRequest request) {
            // The HintRequest is ignored, and the pick comes back as a contact URI, not the
            // Credential extra that Play services returns.
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            return PendingIntent.getActivity(client.getContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }
    }
}
