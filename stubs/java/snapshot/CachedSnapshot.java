// Stand-in for a cached settings snapshot (made-up name snapshot.CachedSnapshot).
package snapshot;

public class CachedSnapshot {
}
