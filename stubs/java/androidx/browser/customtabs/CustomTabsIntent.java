// Stand-in for androidx.browser's CustomTabsIntent: the same custom tab as browser.BrowserTabIntent, whose
// intent field and launchUrl it has. Its Builder has the intent as mIntent and the colour-scheme params builder
// as mDefaultColorSchemeBuilder; build() makes the intent.
package androidx.browser.customtabs;

import android.content.Intent;

import browser.BrowserTabIntent;

public final class CustomTabsIntent extends BrowserTabIntent {

    CustomTabsIntent(Intent intent) {
        super(intent);
    }

    public static final class Builder extends BrowserTabIntent.Builder {
        public final Intent mIntent = intent;
        public final CustomTabColorSchemeParams.Builder mDefaultColorSchemeBuilder = new CustomTabColorSchemeParams.Builder();

        public Builder() {
        }

        @Override
        public CustomTabsIntent build() {
            toolbarColor = mDefaultColorSchemeBuilder.mToolbarColor;
            applyExtras();
            return new CustomTabsIntent(intent);
        }
    }
}
