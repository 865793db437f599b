// Stand-in for androidx.browser's CustomTabsIntent (the browser custom tab), named as the callers name it:
// a plain ACTION_VIEW intent (with the custom-tab extras) that launchUrl starts for the given URL.
package browser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class BrowserTabIntent {
    public static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";
    public static final String EXTRA_TOOLBAR_COLOR = "android.support.customtabs.extra.TOOLBAR_COLOR";

    public final Intent intent;

    protected BrowserTabIntent(Intent intent) {
        this.intent = intent;
    }

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        // Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, while the library's
        // launchUrl adds no flag and leaves that to the caller.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static class Builder {
        public final Intent intent = new Intent(Intent.ACTION_VIEW);
        /** Toolbar colour, or null for the browser's own. */
        public Integer toolbarColor;

        public BrowserTabIntent build() {
            applyExtras();
            return new BrowserTabIntent(intent);
        }

        protected void applyExtras() {
            if (!intent.hasExtra(EXTRA_SESSION)) {
                Bundle bundle = new Bundle();
                bundle.putBinder(EXTRA_SESSION, null);
                intent.putExtras(bundle);
            }
            if (toolbarColor != null) intent.putExtra(EXTRA_TOOLBAR_COLOR, toolbarColor.intValue());
        }
    }
}
