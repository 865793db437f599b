// Stand-in for Firebase Auth's unchecked wrapper of a JSON failure (zzqx).
package com.google.android.gms.internal.firebase_auth_api;

public class zzqx extends RuntimeException {
    public zzqx(Throwable cause) {
        super(cause);
    }
}
