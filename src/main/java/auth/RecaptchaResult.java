/*
 * Pairs a token with a reason; the constructor takes the token first.
 */
package auth;

public final class RecaptchaResult {
    public final String reason;
    public final String token;

    public RecaptchaResult(String str, String str2) {
        this.token = str;
        this.reason = str2;
    }
}
