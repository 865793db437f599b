// Stand-in for androidx.appcompat.widget.VectorEnabledTintResources (appcompat AAR, not served): the switch that
// lets vector drawables load from resources; the framework loads them in any case, so it is only kept.
package androidx.appcompat.widget;

public class VectorEnabledTintResources {
    private static boolean sCompatVectorFromResourcesEnabled;

    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
        sCompatVectorFromResourcesEnabled = enabled;
    }
}
