// Stand-in for Crashlytics' analytics event logger (made-up name caching.Cache): takes an event's bundle.
package caching;

import android.os.Bundle;

public interface Cache {
    void restore(Bundle event);
}
