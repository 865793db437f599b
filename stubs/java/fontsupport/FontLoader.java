// Stand-in for androidx.core.content.res.ResourcesCompat.getFont (used under the names
// fontsupport.FontLoader, fonts.FontLoader and fontloader.TypefaceLoader): the typeface of a res/font
// resource. Not in a package named "fonts": Robolectric's native graphics reads its system fonts from
// the class-path folder "fonts/".
package fontsupport;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {
    public static Typeface getFont(Context context, int id) {
        return context.getResources().getFont(id);
    }
}
