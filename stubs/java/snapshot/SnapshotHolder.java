// Stand-in for the holder of the current snapshot (made-up name snapshot.SnapshotHolder).
package snapshot;

import java.util.concurrent.atomic.AtomicReference;

public final class SnapshotHolder {
    public final AtomicReference<CachedSnapshot> snapshotRef = new AtomicReference<>();
}
