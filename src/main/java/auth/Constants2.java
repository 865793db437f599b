/*
 * Status constant holder; SUCCESS is set to zero in a static block.
 */
package auth;

public final class Constants2 {
    public static final int SUCCESS;

    static {
        SUCCESS = 0;
    }
}
