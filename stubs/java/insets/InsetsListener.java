// Stand-in for AndroidX OnApplyWindowInsetsListener (made-up name insets.InsetsListener).
package insets;

import android.view.View;

public interface InsetsListener {
    AdditionalUserInfo onApplyWindowInsets(View view, AdditionalUserInfo insets);
}
