// Stand-in for androidx.fragment.app.FragmentStatePagerAdapter (fragment AAR,
// not served): a PagerAdapter whose pages are the fragments getItem returns, added to the pager through the
// given FragmentManager, the page view being the fragment's view.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentStatePagerAdapter extends PagerAdapter {
    private final FragmentManager mFragmentManager;

    /** behavior (which pages get resumed) is not followed: every page goes to its host's state. */
    public FragmentStatePagerAdapter(FragmentManager fm, int behavior) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        fragment.mContainer = container;
        new BackStackRecord(mFragmentManager).add(container.getId(), fragment, null).commit();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        new BackStackRecord(mFragmentManager).remove((Fragment) object).commit();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
