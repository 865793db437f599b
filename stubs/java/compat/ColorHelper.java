// Stand-in for AndroidX core's ContextCompat.getColor, under the name LoginFragment calls it: the
// colour of a resource in the context's theme.
package compat;

import android.content.Context;

public final class ColorHelper {
    private ColorHelper() {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
