// Stand-in for androidx.core.content.res.ResourcesCompat.getFont (used under the name
// fonts.FontLoader): the typeface of a res/font resource.
package fonts;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {
    public static Typeface getFont(Context context, int id) {
        return context.getResources().getFont(id);
    }
}
