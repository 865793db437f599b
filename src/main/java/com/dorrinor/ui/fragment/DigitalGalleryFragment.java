/*
 * Last step of the digital card chain. It sets the gallery title, turns the shared next flag on,
 * rebuilds the host's menu and shows a static layout; it defines no nextPage of its own.
 */
package com.dorrinor.ui.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrinor.R;
import com.dorrinor.ui.activity.BaseFragmentActivity;

public class DigitalGalleryFragment extends BaseFragment {

    /**
     * ViewModels from the default factory get no creation extras here.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.tag_gallery_details);
        BaseFragmentActivity.isNextEnable = true;
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_digital_gallery, container, false);

        return view;
    }
}
