/*
 * Builds the intro screen as a ViewPager whose slides come from SliderPagerAdapter. There is no
 * other state or interaction here.
 */
package com.dorrinor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.dorrinor.R;
import com.dorrinor.ui.adapter.SliderPagerAdapter;

/**
 * The info entry from Home: four slides (SliderItemFragment) that the user swipes through.
 */
public class IntroFragment extends BaseFragment {

    public IntroFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_intro, container, false);
        // The slides are handled by the child fragment manager, so they are created and destroyed
        // together with this fragment rather than by the activity.
        ViewPager pagerIntroSlider = view.findViewById(R.id.pagerIntroSlider);
        // Behavior 1: only the page on screen is resumed.
        pagerIntroSlider.setAdapter(new SliderPagerAdapter(getChildFragmentManager(), 1));
        return view;
    }
}
