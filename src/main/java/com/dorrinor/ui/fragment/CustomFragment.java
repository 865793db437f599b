/*
 * Shows a paged list of greeting subcategories, plus two buttons for making custom text or
 * text-and-image content. Each request fetches one page of categories of type "2" and keeps only
 * the subcategories of categories named "Greetings". It appends them to subCategoryArrayList and
 * rebuilds the adapter over that list. The next page is requested when the NestedScrollView
 * reaches its exact bottom, or when the rows do not fill the screen. Both triggers and the failure
 * path share the page and limit fields. Taps may first pass through an AdManager interstitial,
 * whose callback opens a new BaseFragmentActivity hosting the target fragment.
 */
package com.dorrinor.ui.fragment;


import androidx.lifecycle.viewmodel.CreationExtras;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;

import com.dorrinor.R;
import com.dorrinor.core.constants.Constants;
import com.dorrinor.core.pojo.CategoryList;
import com.dorrinor.core.pojo.CategoryListResponse;
import com.dorrinor.core.pojo.SubCategory;
import com.dorrinor.core.remote.ApiService;
import com.dorrinor.core.remote.RetrofitClient;
import com.dorrinor.core.remote.VPNCallBack;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.adapter.SubCategoryAdapter;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;

import adstate.AdsHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import com.google.gson.reflect.TypeToken;

public class CustomFragment extends Fragment implements RecyclerViewItemInterface, View.OnClickListener {

    private static final String TAG = CustomFragment.class.getSimpleName();

    public RecyclerView.LayoutManager mLayoutManager;
    //for pagination
    public ArrayList<SubCategory> subCategoryArrayList = new ArrayList<>();
    public ProgressBar progressBar;
    /**
     * page is the last page requested and limit is the highest page allowed. limit starts at 1 so
     * the first call always runs, and every response then replaces it with totalpage.
     */
    public int page = 1;
    public int limit = 1;
    //recycler view
    public NestedScrollView scrollview;
    public SubCategoryAdapter subCategoryAdapter;
    public LinearLayout layoutEmpty, layoutError;
    public TextView textEmpty;
    private RecyclerView rvSubCategory;
    private ProgressDialog progress;
    private ImageView layoutAddTextImage, layoutAddText;
    private ShimmerFrameLayout mShimmerViewContainer;

    /**
     * Returning the empty extras means ViewModels built by the default factory get no application,
     * saved-state owner or fragment arguments from this fragment.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_custom, container, false);
        rvSubCategory = view.findViewById(R.id.rvSubCategory);
        layoutEmpty = view.findViewById(R.id.layoutEmpty);
        layoutError = view.findViewById(R.id.layoutError);
        textEmpty = view.findViewById(R.id.textEmpty);
        layoutAddTextImage = view.findViewById(R.id.layoutAddTextImage);
        layoutAddText = view.findViewById(R.id.layoutAddText);
        mShimmerViewContainer = view.findViewById(R.id.shimmer_view_container);
        progressBar = view.findViewById(R.id.progressBar);
        scrollview = view.findViewById(R.id.scrollview);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //recycler view
        rvSubCategory.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvSubCategory.setFocusable(false);
        rvSubCategory.setHasFixedSize(true);
        rvSubCategory.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        // Nested scrolling is off, so the NestedScrollView does all the scrolling instead of the
        // RecyclerView. That is why paging listens to the scroll view rather than to the list.
        rvSubCategory.setNestedScrollingEnabled(false);

        //empty setting
        textEmpty.setText(getActivity().getResources().getString(R.string.err_list_empty));
        //click listener
        layoutAddText.setOnClickListener(this);
        layoutAddTextImage.setOnClickListener(this);

        // Requests page 1, with page and limit both still 1, before the scroll listener is
        // attached.
        customCategoryAPI(page, limit);


        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Fires only when scrollY equals the content height minus the viewport height,
                // that is, exactly at the bottom. For example, content 2400 px tall in a 1600 px
                // view triggers at scrollY 800.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    progressBar.setVisibility(View.VISIBLE);

                    // page is raised before the call. Once it passes limit, customCategoryAPI
                    // hides the spinner and returns without a request.
                    page++;

                    customCategoryAPI(page, limit);


                }
            }
        });
    }

    /**
     * The page parameter shadows the field, which lets the callbacks compare the page this request
     * was for against the field's current value.
     */
    private void customCategoryAPI(int page, int limit) {
        // Stops paging past the last known page; with page 4 and limit 3, no request is made.
        if (page > limit) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        ApiService service = RetrofitClient.createServiceWithAuth(ApiService.class);

        service.categoryListPagination("2", page).enqueue(new VPNCallBack<>(new VPNCallBack.VPNICallBack<CategoryListResponse>() {
            @Override
            public void onResponse(CategoryListResponse categoryListResponse) {
                // limit is updated even when the fragment is detached, so later calls use the
                // server's page count.
                CustomFragment.this.limit = categoryListResponse.totalpage;
                progressBar.setVisibility(View.GONE);
                // The activity and views are touched only while the fragment is attached, because
                // the response may arrive after it is gone.
                if (getActivity() != null && isAdded()) {

                    if (categoryListResponse.getData() != null && categoryListResponse.getData().getCategoryList().size() > 0) {
                        for (int i = 0; i < categoryListResponse.getData().getCategoryList().size(); i++) {

                            // A category contributes only if its subcategory list is non-empty and
                            // its name is "Greetings", ignoring case. For example, a page holding
                            // Festivals with 5 subcategories and Greetings with 3 adds just those
                            // 3.
                            if (((CategoryList) FragmentHelper.getCategoryItem(categoryListResponse, i)).getSubCategory() != null && ((CategoryList) FragmentHelper.getCategoryItem(categoryListResponse, i)).getSubCategory().size() > 0) {
                                if (((CategoryList) FragmentHelper.getCategoryItem(categoryListResponse, i)).getCategoryName().equalsIgnoreCase("Greetings")) {
                                    subCategoryArrayList.addAll(((CategoryList) FragmentHelper.getCategoryItem(categoryListResponse, i)).getSubCategory());
                                }

                            }
                        }
                    }

                    mShimmerViewContainer.stopShimmer();
                    mShimmerViewContainer.setVisibility(View.GONE);
                }

                // Runs even when detached, because populateAdapter does its own getActivity check.
                populateAdapter();

                // When the list does not fill the viewport no scroll can happen, so the next page
                // is requested here instead.
                if (getActivity() != null && isAdded()) {
                    // Posting waits for the next layout pass, so the heights compared below
                    // include the rows just added.
                    scrollview.post(() -> {
                        // Asks for the next page only while more pages remain and the content is
                        // no taller than the viewport, because then no bottom scroll can ever
                        // fire. For example, 2 short rows on a tall screen with limit 3 load page
                        // 2, and then page 3 if the content is still short.
                        if (isAdded() && getView() != null && CustomFragment.this.page < CustomFragment.this.limit
                                && scrollview.getChildAt(0).getHeight() <= scrollview.getHeight()) {
                            CustomFragment.this.page++;
                            customCategoryAPI(CustomFragment.this.page, CustomFragment.this.limit);
                        }
                    });
                }
            }

            @Override
            public void onFailure(int status, String msg, Object obj) {
                mShimmerViewContainer.stopShimmer();
                mShimmerViewContainer.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // The failed page is requested again on the next scroll to the bottom.
                if (CustomFragment.this.page == page) {
                    CustomFragment.this.page = page - 1;
                }


                // The snackbar appears only when the fragment is attached and the failure carries
                // an object; it shows msg, not that object.
                if (getActivity() == null || !isAdded() || obj == null) return;

                String txtError = obj.toString();
                Snackbar.make(rvSubCategory, msg, Snackbar.LENGTH_LONG).show();
            }
        }));
    }

    private void doCustomCategory() {

        com.google.gson.Gson gson = new com.google.gson.Gson();

        String customCategory = SessionManager.getInstance().getCustomCategory();
        if (!customCategory.isEmpty()) {
            Type listType = new TypeToken<ArrayList<SubCategory>>() {
            }.getType();
            subCategoryArrayList.addAll((Collection) gson.fromJson(customCategory, listType));
        }
        populateAdapter();
    }

    /**
     * Interstitial callback that clears AdManager.interShowing and then opens the tapped
     * subcategory the same way as the ad-free branch of OnItemClick.
     */
    void openSubCategory(Object data, Boolean status) {
        AdManager.interShowing = false;

        if (data == null || !(data instanceof SubCategory)) return;

        SubCategory subCategory = (SubCategory) data;
        // Only subcategories whose status equals the R.string.active text, ignoring case, are
        // opened; any other status shows the err_no_festival toast.
        if (!subCategory.getStatus().equalsIgnoreCase(getActivity().getResources().getString(R.string.active))) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.err_no_festival), Toast.LENGTH_SHORT).show();
            return;
        }
        // Sets the global IS_GREETINGS flag before launching. The intent carries a fresh
        // ProductFragment, plus a "bundle" extra holding the product list as a Serializable and
        // the names and ids.
        Constants.IS_GREETINGS = true;
        Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
        Bundle args = new Bundle();
        args.putSerializable("design_detail", subCategory.getProductList());
        args.putString("category_name", subCategory.getSubCategoryName());
        args.putString("category_id", subCategory.getCategoryId());
        args.putString("subcategory_id", subCategory.getId());
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", new ProductFragment());
        intent.putExtra("bundle", args);
        getActivity().startActivity(intent);
    }

    @Override
    public void OnItemClick(int pos) {

    }

    @Override
    public void OnItemShare(int pos, Object item) {

    }

    @Override
    public void OnItemMoved(int pos, Object item) {

    }

    @Override
    public void OnItemClick(int pos, Object item) {
        // When AdsHelper says to skip ads, the subcategory opens at once. Otherwise the
        // interstitial is shown, and openSubCategory runs as its callback with the same item.
        if (AdsHelper.shouldSkipAds()) {
            if (item == null || !(item instanceof SubCategory)) return;

            SubCategory subCategory = (SubCategory) item;
            if (!subCategory.getStatus().equalsIgnoreCase(getActivity().getResources().getString(R.string.active))) {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.err_no_festival), Toast.LENGTH_SHORT).show();
                return;
            }
            Constants.IS_GREETINGS = true;
            Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
            Bundle args = new Bundle();
            args.putSerializable("design_detail", subCategory.getProductList());
            args.putString("category_name", subCategory.getSubCategoryName());
            args.putString("category_id", subCategory.getCategoryId());
            args.putString("subcategory_id", subCategory.getId());
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", new ProductFragment());
            intent.putExtra("bundle", args);
            getActivity().startActivity(intent);
        } else {
            AdManager.getInstance(getActivity()).showInterstitialByCountry(getActivity(), () -> openSubCategory(item, true));
        }

    }

    public void hideProgressBar() {
        if (progress != null) progress.dismiss();
    }

    /**
     * Creates the non-cancelable spinner dialog once and reuses it; later calls only reshow it if
     * it is hidden. Nothing is shown if there is no activity and no dialog yet.
     */
    public void showProgressBarWithoutHide() {
        if (progress == null && getActivity() != null) {
            progress = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
            progress.setMessage(getString(R.string.please_wait));
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminate(true);
            progress.setCancelable(false);
            progress.show();
        } else {
            if (progress != null && !progress.isShowing()) progress.show();
        }
    }

    /**
     * Interstitial callback for logged-out users: it clears AdManager.interShowing and opens
     * registration.
     */
    private void openRegisterProfileForText(Boolean status) {
        AdManager.interShowing = false;
        startBusinessIntent(new RegisterProfileFragment());
    }

    /**
     * Behaves like openRegisterProfileForText; both land on RegisterProfileFragment.
     */
    void openRegisterProfileForImage(Boolean status) {
        AdManager.interShowing = false;
        startBusinessIntent(new RegisterProfileFragment());
    }

    /**
     * Routes the text-only button. Logged-out users go to RegisterProfileFragment, possibly behind
     * an interstitial. Logged-in users go to AddTextFragment with IS_ONLY_TEXT set true when
     * BUSINESS_COUNT is nonzero, and otherwise to AddBusinessFragment.
     */
    public void handleAddText() {
        if (!SessionManager.getInstance().isLoggedIn()) {
            if (AdsHelper.shouldSkipAds()) {
                startBusinessIntent(new RegisterProfileFragment());
            } else {
                AdManager.getInstance(getContext()).showInterstitialByCountry(getActivity(), () -> openRegisterProfileForText(true));
            }
        } else {
            if (Constants.BUSINESS_COUNT != 0) {
                Constants.IS_ONLY_TEXT = true;
                startBusinessIntent(new AddTextFragment());
            } else {
                startBusinessIntent(new AddBusinessFragment());
            }
        }
    }

    /**
     * Same routing as handleAddText, except it sets IS_ONLY_TEXT false before opening
     * AddTextFragment.
     */
    public void handleAddTextImage() {
        if (!SessionManager.getInstance().isLoggedIn()) {
            if (AdsHelper.shouldSkipAds()) {
                startBusinessIntent(new RegisterProfileFragment());
            } else {
                AdManager.getInstance(getContext()).showInterstitialByCountry(getActivity(), () -> openRegisterProfileForImage(true));
            }
        } else {
            if (Constants.BUSINESS_COUNT != 0) {
                //image+text
                Constants.IS_ONLY_TEXT = false;
                startBusinessIntent(new AddTextFragment());

            } else {
                startBusinessIntent(new AddBusinessFragment());
            }
        }
    }

    /**
     * Interstitial callbacks for the two buttons; each clears AdManager.interShowing and then
     * resumes the normal routing.
     */
    private void onAddTextGranted(Boolean status) {
        AdManager.interShowing = false;
        handleAddText();
    }

    public void onAddTextImageGranted(Boolean status) {
        AdManager.interShowing = false;
        handleAddTextImage();
    }

    @Override
    public void onClick(View view) {
        // Unless ads are skipped, each button shows an interstitial before routing. A logged-out
        // user then reaches handleAddText or handleAddTextImage, which can request a second
        // interstitial before registration.
        switch (view.getId()) {
            case R.id.layoutAddText:
                //text
                if (AdsHelper.shouldSkipAds()) {
                    handleAddText();
                } else {
                    AdManager.getInstance(getActivity()).showInterstitialByCountry(getActivity(), () -> onAddTextGranted(true));
                }
                break;
            case R.id.layoutAddTextImage:
                //text+image
                if (AdsHelper.shouldSkipAds()) {
                    handleAddTextImage();
                } else {
                    AdManager.getInstance(getActivity()).showInterstitialByCountry(getActivity(), () -> onAddTextImageGranted(true));
                }
                break;
        }
    }

    /**
     * Opens a new BaseFragmentActivity hosting the given fragment through the
     * "EXTRA_FRAGMENT_SIGNUP" extra; unlike openSubCategory, no "bundle" extra is added.
     */
    private void startBusinessIntent(BaseFragment fragment) {
        Intent intent = new Intent(getActivity(), BaseFragmentActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", fragment);
        startActivity(intent);
    }

    /**
     * On every call, builds a new adapter over the same subCategoryArrayList instead of updating
     * the old one. It then registers this fragment for item clicks and refreshes the empty-state
     * view, and does nothing while detached.
     */
    private void populateAdapter() {
        if (getActivity() != null) {
            subCategoryAdapter = new SubCategoryAdapter(getActivity(), subCategoryArrayList, false);
            rvSubCategory.setAdapter(subCategoryAdapter);
            subCategoryAdapter.setItemClickListener(this);
            updateUI();
            subCategoryAdapter.notifyDataSetChanged();
        }
    }

    public void updateUI() {

        // The empty layout is visible only while the list holds no items.
        if (subCategoryArrayList.size() > 0) {
            layoutEmpty.setVisibility(View.GONE);
        } else {
            layoutEmpty.setVisibility(View.VISIBLE);
        }
    }
}
