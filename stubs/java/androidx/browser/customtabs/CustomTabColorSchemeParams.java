// Stand-in for androidx.browser's CustomTabColorSchemeParams: only its Builder, which holds the toolbar colour
// (mToolbarColor, null for the browser's own) that CustomTabsIntent.Builder.build() applies.
package androidx.browser.customtabs;

public final class CustomTabColorSchemeParams {

    private CustomTabColorSchemeParams() {
    }

    public static final class Builder {
        public Integer mToolbarColor;
    }
}
