/*
 * Shows a two-column grid of products found by a text search and opens the photo editor for a
 * tapped result. Submitting a query in the SearchView calls searchAPI, whose callback refills
 * searchList, notifies the adapter and calls updateUI to toggle the empty-state layout. A tap on a
 * result either launches BaseFragmentActivity with EditPhotoFragment right away for ad-free users
 * or first goes through the ad manager's interstitial. The views and adapter are set up in
 * onViewCreated, so searchAPI and updateUI depend on that having run.
 */
package com.dorrinor.ui.fragment;


import androidx.lifecycle.viewmodel.CreationExtras;

import ads.AdManager;
import adstate.AdsHelper;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinor.R;
import com.dorrinor.core.pojo.ProductList;
import com.dorrinor.core.pojo.SearchPoster;
import com.dorrinor.core.remote.ApiService;
import com.dorrinor.core.remote.RetrofitClient;
import com.dorrinor.core.remote.VPNCallBack;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.adapter.SearchAdapter;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class SearchFragment extends BaseFragment implements RecyclerViewItemInterface, View.OnClickListener {

    public SearchView searchView;
    private RecyclerView rvSearch;
    public LinearLayout layoutEmpty, layoutError;
    public TextView textEmpty;
    private ProgressDialog progress;
    private SearchAdapter searchAdapter;
    /**
     * Number of results in the latest response that carried data; it keeps its previous value when
     * a response has no data.
     */
    private int recentDataCount = 0;
    /**
     * Backs the grid; searchAPI clears and refills this same list object, and openEditPhoto passes
     * the whole list to the editor.
     */
    private ArrayList<ProductList> searchList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle(baseActivity.getResources().getString(R.string.title_search));
        searchView = view.findViewById(R.id.searchView);
        rvSearch = view.findViewById(R.id.rvSearch);
        layoutEmpty = view.findViewById(R.id.layoutEmpty);
        layoutError = view.findViewById(R.id.layoutError);
        textEmpty = view.findViewById(R.id.textEmpty);


        searchView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Expanding on any touch lets a tap anywhere on a collapsed search view open its
                // text field; returning false lets the touch continue to the view's normal
                // handling.
                searchView.onActionViewExpanded();
                return false;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Leading and trailing spaces are trimmed first, so ' tea ' is searched as 'tea';
                // returning false lets the SearchView still carry out its default submit action.
                searchAPI(query.trim(), true);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing alone never searches; only a submitted query reaches the server.
                return false;
            }
        });

        rvSearch.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvSearch.setFocusable(false);
        rvSearch.setHasFixedSize(true);
        rvSearch.setItemAnimator(new DefaultItemAnimator());
        rvSearch.setNestedScrollingEnabled(false);
        textEmpty.setText(getActivity().getResources().getString(R.string.err_no_search));
        // The adapter is built over the still-empty list, so updateUI shows the empty layout until
        // a search returns results.
        populateAdapter();
        updateUI();
    }

    private void populateAdapter() {
        if (getActivity() != null) {
            searchAdapter = new SearchAdapter(baseActivity, searchList, false);
        }
        rvSearch.setAdapter(searchAdapter);
        searchAdapter.setItemClickListener(this);
    }

    /**
     * Sends the query through an authenticated Retrofit service and applies the result
     * asynchronously; shouldShowProgress decides whether a progress indicator covers the wait.
     */
    private void searchAPI(String query, boolean shouldShowProgress) {
        if (shouldShowProgress)
            showProgressBarWithoutHide();
        ApiService apiService = RetrofitClient.createServiceWithAuth(ApiService.class);
        apiService.searchFestival(query).enqueue(new VPNCallBack<>(new VPNCallBack.VPNICallBack<SearchPoster>() {
            @Override
            public void onResponse(SearchPoster response) {
                // Old results are dropped before the attachment check, so a response that arrives
                // after the fragment is detached still empties the list.
                searchList.clear();
                hideProgressBar();
                layoutError.setVisibility(View.GONE);
                // View and adapter updates run only while the fragment is still attached to an
                // activity.
                if (getActivity() != null && isAdded()) {
                    // A null response or null data leaves the list empty, so updateUI then shows
                    // the empty layout.
                    if (response != null && response.getData() != null) {
                        recentDataCount = response.getData().getResult().size();
                        if (recentDataCount > 0)
                            searchList.addAll(response.getData().getResult());
                    }
                    searchAdapter.notifyDataSetChanged();
                    updateUI();
                }
            }

            @Override
            public void onFailure(int code, String restError, Object rawResponse) {
                // On failure only the progress indicator is hidden; the previous results and
                // layout visibility stay as they were.
                hideProgressBar();
            }
        }));

    }

    /**
     * Shows the empty-state layout exactly when searchList has no items and hides it otherwise;
     * layoutError is not changed here.
     */
    public void updateUI() {
        if (searchList.size() <= 0) {
            layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            layoutEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the editor with the whole result list plus the tapped index, so the editor receives
     * every search result rather than a single item.
     */
    private void openEditPhoto(int position, Boolean fromPurchase) {
        // Clears the static AdManager.interShowing flag before leaving this screen.
        AdManager.interShowing = false;
        Intent i = new Intent(baseActivity, BaseFragmentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("attachment", searchList);
        bundle.putInt("ss_id", position);
        i.putExtra("EXTRA_FRAGMENT_SIGNUP", new EditPhotoFragment());
        i.putExtra("bundle", bundle);
        baseActivity.startActivity(i);

    }

    /**
     * Static entry point that runs openEditPhoto on the given fragment instance, passing true as
     * fromPurchase.
     */
    public static void openEditPhotoAfterAd(SearchFragment fragment, int position) {
        fragment.openEditPhoto(position, Boolean.TRUE);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void OnItemClick(int position, Object object) {

    }

    /**
     * Ad-free users get the editor immediately, through an intent built inline with the same
     * extras as openEditPhoto; other users get an interstitial, with this fragment, the position
     * and 1 handed to FragmentIntDispatcher as the callback.
     */
    @Override
    public void OnItemClick(int position) {
        if (AdsHelper.isAdFree()) {
            Intent i = new Intent(baseActivity, BaseFragmentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("attachment", searchList);
            bundle.putInt("ss_id", position);
            i.putExtra("EXTRA_FRAGMENT_SIGNUP", new EditPhotoFragment());
            i.putExtra("bundle", bundle);
            baseActivity.startActivity(i);
        } else {
            AdManager.getInstance(getActivity()).showInterstitialByCountry(getActivity(), new FragmentIntDispatcher(this, position, 1));
        }
    }

    @Override
    public void OnItemShare(int position, Object object) {
    }

    @Override
    public void OnItemMoved(int targetPosition, Object object) {

    }

    /**
     * Returning the empty extras means ViewModels created through the default factory receive no
     * arguments bundle or application from this fragment.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
}
