// Stand-in for Firebase's FirebaseApp (made-up name app.FirebaseApp, also firebase.FirebaseApp): a named app
// instance holding the application context.
package app;

import android.content.Context;

import java.util.HashMap;

public class FirebaseApp {
    private static final HashMap<String, FirebaseApp> APPS = new HashMap<>();

    public final String name;
    public final Context context;
    private boolean deleted;

    public FirebaseApp(Context context, String name) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.name = name;
        synchronized (APPS) {
            APPS.put(name, this);
        }
    }

    public static FirebaseApp getInstance(String name) {
        synchronized (APPS) {
            FirebaseApp app = APPS.get(name);
            if (app == null) {
                throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
            }
            return app;
        }
    }

    public void delete() {
        deleted = true;
        synchronized (APPS) {
            APPS.remove(name);
        }
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
