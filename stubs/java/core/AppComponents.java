// Stand-in for Firebase's FirebaseApp (the default app and its component container), under the
// name the app calls it. The default app belongs to the process's application, as Firebase's init
// provider sets it up at process start.
package core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import config.ConfigComponent;

public final class AppComponents {
    private static AppComponents instance;
    private final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private AppComponents(Context context) {
        this.context = context;
    }

    /**
     * Unlike FirebaseApp.getInstance, which throws until initializeApp has run, this builds the
     * default app on demand and replaces it when the application changes.
     */
    public static synchronized AppComponents getInstance() {
        android.app.Application application = android.app.ActivityThread.currentApplication();
        if (instance == null || (application != null && instance.context != application)) {
            if (application == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
            }
            instance = new AppComponents(application);
        }
        return instance;
    }

    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null && type == ConfigComponent.class) {
            component = new ConfigComponent(context);
            components.put(type, component);
        }
        return type.cast(component);
    }
}
