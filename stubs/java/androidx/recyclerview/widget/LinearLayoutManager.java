// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (recyclerview AAR, not served): puts the rows one
// after the other, vertically or horizontally (GridLayoutManager puts spanCount of them on each line), and finds
// which rows show inside the RecyclerView's bounds at its scroll position.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    final int mOrientation;
    int mSpanCount = 1;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        mOrientation = orientation;
    }

    /** The spec for a row along the scroll direction: its own size, or the list's for MATCH_PARENT, else free. */
    private static int scrollSpec(int size, int mode, int margins, int dimension) {
        if (dimension >= 0) return View.MeasureSpec.makeMeasureSpec(dimension, View.MeasureSpec.EXACTLY);
        if (dimension == ViewGroup.LayoutParams.MATCH_PARENT && mode != View.MeasureSpec.UNSPECIFIED) {
            return View.MeasureSpec.makeMeasureSpec(Math.max(0, size - margins), mode);
        }
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    @Override
    void measure(RecyclerView rv, int widthSpec, int heightSpec) {
        boolean vertical = mOrientation == VERTICAL;
        int crossSpec = vertical ? widthSpec : heightSpec;
        int mainSpec = vertical ? heightSpec : widthSpec;
        int crossPad = vertical ? rv.getPaddingLeft() + rv.getPaddingRight() : rv.getPaddingTop() + rv.getPaddingBottom();
        int mainPad = vertical ? rv.getPaddingTop() + rv.getPaddingBottom() : rv.getPaddingLeft() + rv.getPaddingRight();
        int crossMode = View.MeasureSpec.getMode(crossSpec);
        int crossSize = Math.max(0, View.MeasureSpec.getSize(crossSpec) - crossPad);
        int mainMode = View.MeasureSpec.getMode(mainSpec);
        int mainSize = Math.max(0, View.MeasureSpec.getSize(mainSpec) - mainPad);
        int spans = mSpanCount;
        int cell = spans > 1 && crossMode != View.MeasureSpec.UNSPECIFIED ? crossSize / spans : -1;

        int main = 0, line = 0, maxCross = 0, widest = 0;
        int n = rv.getChildCount();
        for (int i = 0; i < n; i++) {
            View child = rv.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int col = i % spans;
            if (col == 0) {
                main += line;
                line = 0;
            }
            int crossMargins = vertical ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
            int mainMargins = vertical ? lp.topMargin + lp.bottomMargin : lp.leftMargin + lp.rightMargin;
            int childCross = 0, childMain = 0;
            if (child.getVisibility() != View.GONE) {
                int cs = cell >= 0
                        ? ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(cell, View.MeasureSpec.EXACTLY),
                        crossMargins, vertical ? lp.width : lp.height)
                        : ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(crossSize, crossMode),
                        crossMargins, vertical ? lp.width : lp.height);
                int ms = scrollSpec(mainSize, mainMode, mainMargins, vertical ? lp.height : lp.width);
                child.measure(vertical ? cs : ms, vertical ? ms : cs);
                childCross = (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + crossMargins;
                childMain = (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth()) + mainMargins;
            }
            widest = Math.max(widest, childCross);
            lp.mMainPos = main;
            lp.mCrossPos = col * (cell >= 0 ? cell : widest);
            line = Math.max(line, childMain);
            maxCross = Math.max(maxCross, lp.mCrossPos + childCross);
        }
        main += line;
        rv.mContentMain = main;

        int contentCross = cell >= 0 ? crossSize : maxCross;
        int measuredMain = mainMode == View.MeasureSpec.EXACTLY ? mainSize
                : mainMode == View.MeasureSpec.AT_MOST ? Math.min(main, mainSize) : main;
        int measuredCross = crossMode == View.MeasureSpec.EXACTLY ? crossSize
                : crossMode == View.MeasureSpec.AT_MOST ? Math.min(contentCross, crossSize) : contentCross;
        measuredMain += mainPad;
        measuredCross += crossPad;
        rv.setMeasured(vertical ? measuredCross : measuredMain, vertical ? measuredMain : measuredCross);
    }

    @Override
    void layout(RecyclerView rv) {
        boolean vertical = mOrientation == VERTICAL;
        int n = rv.getChildCount();
        for (int i = 0; i < n; i++) {
            View child = rv.getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int x = rv.getPaddingLeft() + lp.leftMargin + (vertical ? lp.mCrossPos : lp.mMainPos);
            int y = rv.getPaddingTop() + lp.topMargin + (vertical ? lp.mMainPos : lp.mCrossPos);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    /** Whether the child shows at all (partly: !fully) or wholly (fully) inside the list's padded bounds. */
    private boolean shows(RecyclerView rv, View child, boolean fully) {
        if (child.getVisibility() == View.GONE) return false;
        boolean vertical = mOrientation == VERTICAL;
        int start = vertical ? rv.getScrollY() + rv.getPaddingTop() : rv.getScrollX() + rv.getPaddingLeft();
        int end = vertical ? rv.getScrollY() + rv.getHeight() - rv.getPaddingBottom()
                : rv.getScrollX() + rv.getWidth() - rv.getPaddingRight();
        int a = vertical ? child.getTop() : child.getLeft();
        int b = vertical ? child.getBottom() : child.getRight();
        if (fully) return a >= start && b <= end;
        return b > start && a < end || (a == b && a >= start && a < end);
    }

    private int find(boolean fromEnd, boolean fully) {
        RecyclerView rv = mRecyclerView;
        if (rv == null || rv.getWidth() == 0 && rv.getHeight() == 0) return RecyclerView.NO_POSITION;
        int n = rv.mHolders.size();
        for (int k = 0; k < n; k++) {
            int i = fromEnd ? n - 1 - k : k;
            RecyclerView.ViewHolder holder = rv.mHolders.get(i);
            if (holder.itemView.getParent() == rv && shows(rv, holder.itemView, fully)) return holder.mPosition;
        }
        return RecyclerView.NO_POSITION;
    }

    public int findFirstVisibleItemPosition() {
        return find(false, false);
    }

    public int findLastVisibleItemPosition() {
        return find(true, false);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return find(true, true);
    }
}
