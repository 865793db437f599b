// Stand-in for androidx.fragment.app.FragmentStatePagerAdapter under its obfuscated name o000000_2 (fragment AAR,
// not served): a PagerAdapter whose pages are the fragments getItem returns, added to the pager through the
// given FragmentManager, the page view being the fragment's view.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class o000000_2 extends PagerAdapter {
    private final FragmentManager mFragmentManager;

    /** behavior (which pages get resumed) is not followed: every page goes to its host's state. */
    public o000000_2(FragmentManager fm, int behavior) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        fragment.mContainer = container;
        new BackStackRecord(mFragmentManager).add(container.getId(), fragment, null).OooO0oo();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        new BackStackRecord(mFragmentManager).remove((Fragment) object).OooO0oo();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
