// Stand-in for Firebase's FirebaseException (made-up name errors.AuthException): a failure reported by a Firebase service.
package errors;

public class AuthException extends Exception {
    public AuthException(String message) {
        super(message);
    }
}
