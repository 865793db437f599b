// Stand-in for androidx.appcompat.app.AlertController (appcompat AAR, not served): the two nested types that
// CheckedItemAdapter uses, the dialog's parameters (which items start checked) and its list view.
package androidx.appcompat.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

class AlertController {

    public static class AlertParams {
        public boolean[] mCheckedItems;
    }

    public static class RecycleListView extends ListView {
        public RecycleListView(Context context) {
            super(context);
        }

        public RecycleListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
