// Stand-in for androidx.appcompat.widget.Toolbar (appcompat AAR, not served): the framework Toolbar, inflatable
// from layouts, that AppCompatActivity.setSupportActionBar makes the action bar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
