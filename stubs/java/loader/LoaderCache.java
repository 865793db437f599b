// Stand-in for Crashlytics' event logger used while Analytics is unavailable (made-up name loader.LoaderCache):
// the event is dropped with a log line.
package loader;

import android.os.Bundle;
import android.util.Log;

import caching.Cache;

public final class LoaderCache implements Cache {
    @Override
    public void restore(Bundle event) {
        Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
