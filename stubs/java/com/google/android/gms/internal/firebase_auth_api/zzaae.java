// Stand-in for Firebase Auth's linked-provider record (zzaae) as the backend returns it.
package com.google.android.gms.internal.firebase_auth_api;

import android.net.Uri;

public final class zzaae {
    private final String uid;
    private final String providerId;
    private final String displayName;
    private final Uri photoUri;
    private final String email;
    private final String phoneNumber;
    private final String rawUserInfo;

    public zzaae(String uid, String providerId, String displayName, Uri photoUri, String email, String phoneNumber, String rawUserInfo) {
        this.uid = uid;
        this.providerId = providerId;
        this.displayName = displayName;
        this.photoUri = photoUri;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.rawUserInfo = rawUserInfo;
    }

    public String zzd() {
        return uid;
    }

    public String zzf() {
        return providerId;
    }

    public String zzb() {
        return displayName;
    }

    public Uri zza() {
        return photoUri;
    }

    public String zzc() {
        return email;
    }

    public String zze() {
        return phoneNumber;
    }

    public String zzg() {
        return rawUserInfo;
    }
}
