/*
 * Supplies a fixed four-page slider, creating a new SliderItemFragment through newInstance for
 * each position from 0 to 3.
 */
package com.dorrinor.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dorrinor.ui.fragment.SliderItemFragment;

public class SliderPagerAdapter extends FragmentStatePagerAdapter {
    @Override
    public int getCount() {
        return 4;
    }

    public SliderPagerAdapter(FragmentManager fragmentManager, int i) {
        // i is the FragmentStatePagerAdapter behavior flag, passed through unchanged.
        super(fragmentManager, i);
    }

    @Override
    public Fragment getItem(int i) {
        return SliderItemFragment.newInstance(i);
    }
}
