/*
 * Third step of the digital card chain: shows the social media layout, and nextPage opens the
 * gallery step in a new BaseFragmentActivity.
 */
package com.dorrinor.ui.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrinor.R;
import com.dorrinor.ui.activity.BaseFragmentActivity;

public class DigitalSocialMediaFragment extends BaseFragment {

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set and isNextEnable raised before invalidateOptionsMenu, so the menu is
        // rebuilt after the flag changes.
        setToolbarTitle(R.string.tag_social_media_details);
        BaseFragmentActivity.isNextEnable = true;
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_digital_social_media, container, false);

        return view;
    }

    public void nextPage() {
        startBusinessIntent(new DigitalGalleryFragment());
    }

    /**
     * The fragment instance itself travels in the intent under "EXTRA_FRAGMENT_SIGNUP", alongside
     * an empty "bundle" extra.
     */
    private void startBusinessIntent(BaseFragment fragment) {
        Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", fragment);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }
}
