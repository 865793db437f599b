// Stand-in for a class-initialisation marker the compiler left in merged code.
package optional;

public final class OptionalHolder {
    public static int marker;
}
