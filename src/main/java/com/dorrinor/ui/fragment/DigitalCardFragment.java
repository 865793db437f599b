/*
 * Shows the bundled card designs as a vertical list of drawable resource urls and hands them to
 * DigitalCardImageAdapter. The adapter then leads the user into the digital card steps.
 */
package com.dorrinor.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinor.R;
import com.dorrinor.ui.adapter.DigitalCardImageAdapter;

import java.util.ArrayList;

/**
 * The e-card entry from Home: the card designs, each of which leads into the digital card steps
 * (DemoDigitalCardFragment, then business details, social media, gallery).
 */
public class DigitalCardFragment extends BaseFragment {

    /**
     * The designs shipped with the app, as resource urls the image loader reads.
     */
    private static final String[] CARD_DESIGNS = {"digital_card_1", "digital_card_2"};

    public DigitalCardFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set in onCreate, before the view exists, through the host toolbar helpers
        // of BaseFragment.
        setToolbarTitle(R.string.title_digital_card);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_digital_card, container, false);
        RecyclerView recycleDigitalCardImage = view.findViewById(R.id.recycleDigitalCardImage);
        ArrayList<String> images = new ArrayList<>();
        for (String design : CARD_DESIGNS) {
            images.add("android.resource://" + getActivity().getPackageName() + "/drawable/" + design);
        }
        // A LinearLayoutManager lists the designs vertically, one per row, in the order of
        // CARD_DESIGNS.
        recycleDigitalCardImage.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleDigitalCardImage.setAdapter(new DigitalCardImageAdapter(getActivity(), images));
        return view;
    }
}
