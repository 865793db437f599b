// Stand-in for a shared marker object (made-up name shared.Sentinel).
package shared;

public final class Sentinel {
    public static final Object VALUE = new Object();

    private Sentinel() {
    }
}
