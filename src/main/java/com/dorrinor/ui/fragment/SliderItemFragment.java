/*
 * Shows one slider page whose background image is chosen by a position stored in the fragment
 * arguments. newInstance writes the position into the arguments, onCreate reads it back, and
 * onViewCreated uses it as an index into BG_IMAGE, so a recreated page keeps the same image.
 */
package com.dorrinor.ui.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.dorrinor.R;

public class SliderItemFragment extends Fragment {
    private static final String ARG_POSITION = "slider-position";
    /**
     * Zero-based page index; it stays 0 when the fragment has no arguments.
     */
    private int position;

    /**
     * The four arrays line up by index, so position must be in 0..3 for any lookup.
     */
    private static final int[] PAGE_TITLES = new int[]{R.string.discover, R.string.shop, R.string.offers, R.string.rewards};
    private static final int[] PAGE_TEXT = new int[]{R.string.discover_text, R.string.shop_text, R.string.offers_text, R.string.rewards_text};
    private static final int[] PAGE_IMAGE = new int[]{R.drawable.info_1, R.drawable.info_2, R.drawable.info_3, R.drawable.info_4};
    private static final int[] BG_IMAGE = new int[]{R.drawable.info_1, R.drawable.info_2, R.drawable.info_3, R.drawable.info_4};

    public SliderItemFragment() {
    }

    /**
     * The position goes into arguments instead of a constructor parameter because the framework
     * recreates fragments through the empty constructor and restores only their arguments.
     */
    public static SliderItemFragment newInstance(int position) {
        SliderItemFragment fragment = new SliderItemFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_POSITION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_slider_item, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView ivBg = view.findViewById(R.id.imageView);
        // Position 2 selects R.drawable.info_3; a position of 4 or more throws
        // ArrayIndexOutOfBoundsException.
        ivBg.setImageResource(BG_IMAGE[position]);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
}
