// Stand-in for Firebase Messaging's completion of a wakeful intent (made-up name messaging.IntentCompleter):
// the push stand-in takes no wake lock for an intent, so there is nothing to release.
package messaging;

import android.content.Intent;

public final class IntentCompleter {
    private IntentCompleter() {
    }

    public static void complete(Intent intent) {
    }
}
