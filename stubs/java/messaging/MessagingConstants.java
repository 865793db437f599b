// Stand-in for Firebase Messaging's constants (made-up name messaging.MessagingConstants).
package messaging;

public final class MessagingConstants {
    /** Result code of a finished request. */
    public static final int DEFAULT_CODE = 500;

    private MessagingConstants() {
    }
}
