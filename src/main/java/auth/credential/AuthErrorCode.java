/*
 * Final error type that hands its code and message straight to AuthErrorBase.
 */
package auth.credential;

public final class AuthErrorCode extends auth.error.AuthErrorBase {
    public AuthErrorCode(String code, String message) {
        super(code, message);
    }
}
