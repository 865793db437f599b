// Stand-in for androidx.browser's CustomTabsIntent under its obfuscated name: the same custom tab as
// browser.BrowserTabIntent. Field OooO00o = intent, OooO00o(Context, Uri) = launchUrl; the nested builder
// OooO00o has the intent as field OooO00o, the colour-scheme params builder as OooO0O0 (toolbar colour in
// its field OooO00o) and OooO00o() = build().
package OooOOo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import browser.BrowserTabIntent;

public final class OooOo00_2 extends BrowserTabIntent {
    public final Intent OooO00o;

    OooOo00_2(Intent intent) {
        super(intent);
        this.OooO00o = intent;
    }

    public void OooO00o(Context context, Uri url) {
        launchUrl(context, url);
    }

    /** CustomTabColorSchemeParams.Builder: OooO00o = toolbar colour. */
    public static final class ColorSchemeParamsBuilder {
        public Integer OooO00o;
    }

    public static final class OooO00o extends BrowserTabIntent.Builder {
        public final Intent OooO00o = intent;
        public final ColorSchemeParamsBuilder OooO0O0 = new ColorSchemeParamsBuilder();

        public OooO00o() {
        }

        public OooOo00_2 OooO00o() {
            toolbarColor = OooO0O0.OooO00o;
            applyExtras();
            return new OooOo00_2(intent);
        }
    }
}
