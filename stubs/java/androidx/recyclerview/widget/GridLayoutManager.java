// Stand-in for androidx.recyclerview.widget.GridLayoutManager (recyclerview AAR, not served): rows of spanCount
// equal cells, filled left to right, top to bottom.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        if (spanCount < 1) throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        mSpanCount = spanCount;
    }
}
