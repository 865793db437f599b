/*
 * Shows a paged two-column grid of products for a category and subcategory read from the fragment
 * arguments, or a ready list passed in under "design_detail". onCreate starts the first request,
 * onCreateView binds the views and may place a banner, and onViewCreated attaches the adapter plus
 * a scroll listener that asks for the next page when the last item is fully visible. doProductList
 * appends each page to the shared productLists, which the grid shows and which a tap passes whole
 * to the edit screen. isLoading, page and limit keep the scroll listener from starting a request
 * while one is pending, and stop paging once page exceeds the reported page count.
 */
package com.dorrinor.ui.fragment;

import adstate.AdsHelper;

import ads.AdManager;

import app.advert.AdvertPrefs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinor.R;
import com.dorrinor.core.pojo.ProductList;
import com.dorrinor.core.pojo.ProductListResponse;
import com.dorrinor.core.pojo.SubCategory;
import com.dorrinor.core.remote.ApiService;
import com.dorrinor.core.remote.RetrofitClient;
import com.dorrinor.core.remote.VPNCallBack;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.adapter.ProductAdapter;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class ProductFragment extends BaseFragment
        implements RecyclerViewItemInterface, View.OnClickListener {

    private static final String TAG = "ProductFragment";
    private RecyclerView rvProduct;
    private ProductAdapter productAdapter;
    /**
     * Responses append to this list, it is handed to the adapter, and a tap serializes it whole,
     * so items are never replaced, only added.
     */
    private ArrayList<ProductList> productLists = new ArrayList<>();
    public LinearLayout layoutEmpty, layoutError;
    public TextView textEmpty;
    private String categoryName;
    /**
     * Size of the last non-null page received; it only decides whether that page is appended.
     */
    private int recentDataCount = 0;
    public String id, categoryID;
    //Progressbar
    public ProgressBar progressBar;
    private ProgressDialog progress;
    private SubCategory subCategory;
    private LinearLayout banner;


    //Pagination
    public int page = 1,limit = 1;
    /**
     * Set when a request starts and cleared on success or failure; only the scroll listener checks
     * it.
     */
    private boolean isLoading = false;


    @Override
    public void OnItemClick(int pos, Object object) {
        // instanceof is already false for null, so any non-ProductList object is ignored.
        if (object != null && object instanceof ProductList) {
            ProductList productList = (ProductList) object;
            // Ad-free users open the edit screen at once; others get the same navigation inside
            // the callback run after the interstitial.
            if (AdsHelper.isAdFree()) {
                Intent intent1 = new Intent(baseActivity, BaseFragmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("attachment", productLists);
                // The tapped position goes with the full list so the edit screen can pick out that
                // item.
                bundle.putInt("ss_id", pos);
                intent1.putExtra("EXTRA_FRAGMENT_SIGNUP", new EditPhotoFragment());
                intent1.putExtra("bundle", bundle);
                baseActivity.startActivity(intent1);

            } else {
                AdManager.getInstance(getActivity()).showInterstitialByCountry(getActivity(), () -> {
                    // The interstitial flag is cleared before leaving this screen.
                    AdManager.interShowing = false;
                    Intent intent1 = new Intent(baseActivity, BaseFragmentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("attachment", productLists);
                    bundle.putInt("ss_id", pos);
                    intent1.putExtra("EXTRA_FRAGMENT_SIGNUP", new EditPhotoFragment());
                    intent1.putExtra("bundle", bundle);
                    baseActivity.startActivity(intent1);
                });
            }
        }
    }

    @Override
    public void OnItemClick(int pos) {

    }

    @Override
    public void OnItemShare(int pos, Object object) {

    }

    @Override
    public void OnItemMoved(int pos, Object object) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments nothing is requested, so the list stays empty and updateUI shows the
        // empty layout.
        Bundle bundle = getArguments();
        if (bundle != null) {
            final String data = bundle.getString("category_name");
            id = bundle.getString("subcategory_id");
            categoryID = bundle.getString("category_id");
            categoryName = data;
            setToolbarTitle(categoryName);
            // A list handed in without ids (the business posts) is shown as it is.
            if (id == null && categoryID == null && bundle.getSerializable("design_detail") != null) {
                productLists.addAll((ArrayList<ProductList>) bundle.getSerializable("design_detail"));
            } else
            doProductList(categoryID, id,page,limit);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product, container, false);
        rvProduct = view.findViewById(R.id.rvProduct);
        layoutEmpty = view.findViewById(R.id.layoutEmpty);
        layoutError = view.findViewById(R.id.layoutError);
        textEmpty = view.findViewById(R.id.textEmpty);
        banner = view.findViewById(R.id.adbanner);
        progressBar = view.findViewById(R.id.progressBar);

        // A banner goes into native_banner only when the user is not ad-free and both advert prefs
        // read "yes".
        if (!AdsHelper.isAdFree()){
            if (AdvertPrefs.getAdvertString(getContext(), "IsShowAds").equals("yes")) {
                if (AdvertPrefs.getAdvertString(getContext(), "isBanner").equals("yes")) {
                    AdManager.getInstance(getContext()).selectBannerByCountry((ViewGroup) view.findViewById(R.id.native_banner));
                }
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // GridLayoutManager extends LinearLayoutManager, which is why the cast in onScrolled
        // succeeds.
        rvProduct.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvProduct.setFocusable(false);
        rvProduct.setHasFixedSize(true);
        rvProduct.setItemAnimator(new DefaultItemAnimator());
        rvProduct.setNestedScrollingEnabled(false);
        textEmpty.setText(getActivity().getResources().getString(R.string.err_no_frame));
        populateAdapter();
        // A list passed in through "design_detail" is already filled here, so the empty layout
        // hides at once; a network load shows it until the first response calls updateUI again.
        updateUI();
        layoutError.setOnClickListener(this);
        rvProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    // Load the next page once the last item is fully visible
                    if (!isLoading && !productLists.isEmpty() && lastVisibleItem == (productLists.size() - 1)) {
                        progressBar.setVisibility(View.VISIBLE);
                        page = page + 1;
                        doProductList(categoryID, id, page,limit);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }

    /**
     * The adapter gets the shared list and this fragment as its click listener, which routes taps
     * to OnItemClick.
     */
    private void populateAdapter() {
        if (getActivity() != null) {
            productAdapter = new ProductAdapter(baseActivity, productLists,false);
        }
        rvProduct.setAdapter(productAdapter);
        productAdapter.setItemClickListener(this);
    }

    /**
     * Opens BaseFragmentActivity with the given fragment under the same extra key that item taps
     * use.
     */
    private void startBusinessIntent(BaseFragment fragment) {
        Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", fragment);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Example: the first call has page 1 and limit 1, so it passes; a response with totalpage 3
     * raises limit, pages 2 and 3 then load, and page 4 only hides the progress bar.
     */
    private void doProductList(final String categoryId, final String subCategoryId, int pageNo,int limit) {
        if (pageNo>limit){
            progressBar.setVisibility(View.GONE);
            return;
        }

        isLoading = true;
        ApiService mApiService = RetrofitClient.createServiceWithAuth(ApiService.class);
        mApiService.productList(categoryId, subCategoryId,pageNo).enqueue(new VPNCallBack<>(new VPNCallBack.VPNICallBack<ProductListResponse>() {
            @Override
            public void onResponse(ProductListResponse response) {
                // The page count is recorded even when the fragment is no longer attached.
                ProductFragment.this.limit = response.totalpage;
                isLoading = false;
                hideProgressBar();
                layoutError.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // The list, adapter and empty state are touched only while the fragment is
                // attached to an activity.
                if (getActivity() != null && isAdded()) {
                    if (response.getData() != null) {
                        // An empty page leaves the list as it was, yet the adapter is still
                        // refreshed and the empty state re-checked.
                        recentDataCount = response.getData().getProductList().size();
                        if (recentDataCount > 0) {
                            productLists.addAll(response.getData().getProductList());
                        }
                    }
                    productAdapter.notifyDataSetChanged();
                    updateUI();
                }
            }

            @Override
            public void onFailure(int statusCode, String msg, Object t) {
                isLoading = false;
                hideProgressBar();
                if (getActivity() != null && isAdded()) {
                    layoutError.setVisibility(View.VISIBLE);
                    // The snackbar with the server message is shown only when a failure object is
                    // supplied.
                    if (t == null) return;
                    t.toString();
                    Snackbar snackbar = Snackbar.make(rvProduct, msg, Snackbar.LENGTH_LONG);
                    snackbar.show();
                }
            }
        }));
    }

    public void updateUI() {
        // Size can't be negative, so this is the empty-list case.
        if (productLists.size() <= 0) {
            layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            layoutEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        // Only layoutError registers this listener; the retry reuses the current page and limit,
        // so the page that failed is requested again.
        switch (v.getId()) {
            case R.id.layoutError:
                doProductList(categoryID, id,page,limit);
                break;
        }
    }

    @Override
    public void showProgressBarWithoutHide() {
        // The dialog is built once on first use and reused after that; it can't be cancelled by
        // the user, so it stays until hideProgressBar dismisses it.
        if (progress == null && getActivity() != null) {
            progress = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
            progress.setMessage(getString(R.string.please_wait));
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminate(true);
            progress.setCancelable(false);
            progress.show();
        } else if (!progress.isShowing()) {
            progress.show();
        }
    }

    @Override
    public void hideProgressBar() {
        // Dismissing keeps the instance, so a later show reuses it.
        if (progress != null) progress.dismiss();
    }

}
