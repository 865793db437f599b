/*
 * Previews a sample digital card by loading a fixed hosted page into a WebView. It is the first
 * step of a chain in which each nextPage launches a new BaseFragmentActivity hosting the next
 * step: business details, then social media, then gallery.
 */
package com.dorrinor.ui.fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dorrinor.R;
import com.dorrinor.ui.activity.BaseFragmentActivity;

public class DemoDigitalCardFragment extends BaseFragment {

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the title and the static isNextEnable flag shared with BaseFragmentActivity, then
        // asks the activity to rebuild its options menu.
        setToolbarTitle(R.string.title_look_like_this);
        BaseFragmentActivity.isNextEnable = true;
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_demo_digital_card, container, false);
        WebView webView = view.findViewById(R.id.webview);
        //load hosted url
        webView.loadUrl("https://www.cards.example/ecard/digital_users/8f14e45fceea167a5a36dedd4bea2543");

        return view;
    }

    public void nextPage() {
        startBusinessIntent(new DigitalBusinessDetailFragment());
    }

    /**
     * Passes the target fragment under "EXTRA_FRAGMENT_SIGNUP" together with an empty "bundle"
     * extra.
     */
    private void startBusinessIntent(BaseFragment fragment) {
        Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", fragment);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }
}
