// Stand-in for AndroidX WindowInsetsCompat (made-up name insets.AdditionalUserInfo; not the auth class): wraps the
// platform insets.
package insets;

import android.view.WindowInsets;

public final class AdditionalUserInfo {
    public final WindowInsets insets;

    public AdditionalUserInfo(WindowInsets insets) {
        this.insets = insets;
    }
}
