// Stand-in for Firebase Messaging's intent service that finishes a handled intent.
package messaging;

import android.content.Intent;

public class IntentTaskHandler {
    public static int marker;
    public int finished;

    public void finishTask(Intent intent) {
        finished++;
    }
}
