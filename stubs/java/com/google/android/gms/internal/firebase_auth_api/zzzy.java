// Stand-in for Firebase Auth's token response (zzzy): refresh token, ID/access token, lifetime, issue time.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.json.JSONException;
import org.json.JSONObject;

public final class zzzy extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzzy> CREATOR = new Parcelable.Creator<zzzy>() {
        @Override
        public zzzy createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String refresh = null, access = null, type = null;
            long expires = 0, issued = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 2: refresh = SafeParcelReader.createString(parcel, header); break;
                    case 3: access = SafeParcelReader.createString(parcel, header); break;
                    case 4: expires = SafeParcelReader.readLong(parcel, header); break;
                    case 5: type = SafeParcelReader.createString(parcel, header); break;
                    case 6: issued = SafeParcelReader.readLong(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new zzzy(refresh, access, expires, type, issued);
        }

        @Override
        public zzzy[] newArray(int size) {
            return new zzzy[size];
        }
    };

    public final String refreshToken;
    public final String accessToken;
    public final long expiresInSeconds;
    public final String tokenType;
    public final long issuedAtMillis;

    public zzzy(String refreshToken, String accessToken, long expiresInSeconds, String tokenType, long issuedAtMillis) {
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
        this.expiresInSeconds = expiresInSeconds;
        this.tokenType = tokenType;
        this.issuedAtMillis = issuedAtMillis;
    }

    /** The ID (access) token. */
    public String zze() {
        return accessToken;
    }

    /** The refresh token. */
    public String zzf() {
        return refreshToken;
    }

    /** The token response as JSON. */
    public String zzh() {
        JSONObject json = new JSONObject();
        try {
            json.put("refresh_token", refreshToken);
            json.put("access_token", accessToken);
            json.put("expires_in", expiresInSeconds);
            json.put("token_type", tokenType);
            json.put("issued_at", issuedAtMillis);
        } catch (JSONException e) {
            throw new zzqx(e);
        }
        return json.toString();
    }

    /** Whether the access token is still valid (more than five minutes left). */
    public boolean zzj() {
        return System.currentTimeMillis() + 300_000L < issuedAtMillis + expiresInSeconds * 1000L;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, refreshToken, false);
        SafeParcelWriter.writeString(parcel, 3, accessToken, false);
        SafeParcelWriter.writeLong(parcel, 4, expiresInSeconds);
        SafeParcelWriter.writeString(parcel, 5, tokenType, false);
        SafeParcelWriter.writeLong(parcel, 6, issuedAtMillis);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
