// Stand-in for Crashlytics' receiver of analytics events (made-up name restore.RestoreListener).
package restore;

import android.os.Bundle;

public interface RestoreListener {
    void onRestore(Bundle event);
}
