// Stand-in for Firebase Auth's FirebaseAuthException (made-up name auth.error.AuthErrorBase, also named
// errors.AuthErrorBase): a Firebase failure carrying an auth error code such as ERROR_INVALID_VERIFICATION_CODE.
package auth.error;

import errors.AuthException;

public class AuthErrorBase extends AuthException {
    private final String errorCode;

    public AuthErrorBase(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
