// Stand-in for androidx.viewpager.widget.PagerAdapter (viewpager AAR, not served): supplies a ViewPager's pages;
// instantiateItem adds page 'position' to the container and returns its key, isViewFromObject matches a page view
// to its key, destroyItem takes a page away.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class PagerAdapter {
    final ArrayList<ViewPager> mObservers = new ArrayList<>();

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public void startUpdate(ViewGroup container) {
    }

    public void finishUpdate(ViewGroup container) {
    }

    public void notifyDataSetChanged() {
        for (ViewPager pager : new ArrayList<>(mObservers)) pager.dataSetChanged();
    }
}
