// Stand-in for Firebase Auth's send-verification-code request (zzaal).
package com.google.android.gms.internal.firebase_auth_api;

public final class zzaal {
    public final String phoneNumber;
    public final long timeoutSeconds;
    public final boolean requireSmsValidation;
    public final String idToken;
    public final String tenantId;
    public final String recaptchaReason;
    public final String languageCode;
    public final String recaptchaToken;

    public zzaal(String phoneNumber, long timeoutSeconds, boolean requireSmsValidation, String idToken, String tenantId,
                 String recaptchaReason, String languageCode, String recaptchaToken) {
        this.phoneNumber = phoneNumber;
        this.timeoutSeconds = timeoutSeconds;
        this.requireSmsValidation = requireSmsValidation;
        this.idToken = idToken;
        this.tenantId = tenantId;
        this.recaptchaReason = recaptchaReason;
        this.languageCode = languageCode;
        this.recaptchaToken = recaptchaToken;
    }
}
