// Stand-in for Firebase Remote Config's FirebaseRemoteConfigFetchThrottledException.
package fetch;

/**
 * Extends Exception and carries no throttle end time, unlike Firebase's class.
 */
public class FetchThrottledException extends Exception {
    public FetchThrottledException(String message) {
        super(message);
    }
}
