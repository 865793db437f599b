// Stand-in for Firebase Auth's account record (zzzr) as the backend returns it.
package com.google.android.gms.internal.firebase_auth_api;

import android.net.Uri;

public final class zzzr {
    private final String uid;
    private final String email;
    private final String displayName;
    private final Uri photoUri;
    private final boolean emailVerified;
    private final String phoneNumber;

    public zzzr(String uid, String email, String displayName, Uri photoUri, boolean emailVerified, String phoneNumber) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.photoUri = photoUri;
        this.emailVerified = emailVerified;
        this.phoneNumber = phoneNumber;
    }

    public String zzo() {
        return uid;
    }

    public String zzn() {
        return email;
    }

    public String zzm() {
        return displayName;
    }

    public Uri zzc() {
        return photoUri;
    }

    public boolean zzs() {
        return emailVerified;
    }

    public String zzp() {
        return phoneNumber;
    }
}
