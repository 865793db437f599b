// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (push is a service): gives this app
// instance a registration token, made once per process, through a completed Task.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    /**
     * Random for each process and never issued by FCM, unlike the real token.
     */
    private final String token = "fcm-" + UUID.randomUUID();
    /** Auto-init setting; isEnabled() tells whether token sync runs on its own. */
    public final AutoInit autoInit = new AutoInit();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    public static class AutoInit {
        public boolean isEnabled() {
            return true;
        }
    }
}
