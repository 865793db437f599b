// Stand-in for Firebase Messaging's topic sync scheduler (made-up name messaging.SyncScheduler): topic
// operations wait in store until a sync runs; with push as a stand-in service a sync just takes them all.
package messaging;

import java.util.ArrayDeque;

public class SyncScheduler {
    public final ArrayDeque<String> store = new ArrayDeque<>();
    public boolean syncing;

    public synchronized void scheduleSync(long delaySeconds) {
        syncing = true;
        store.clear();
        syncing = false;
    }
}
