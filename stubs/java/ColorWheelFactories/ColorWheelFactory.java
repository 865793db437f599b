// Stand-in for Kotlin's null-check and comparison intrinsics, under the name the compiled code calls.
package ColorWheelFactories;

public final class ColorWheelFactory {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static void checkValueNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }
}
