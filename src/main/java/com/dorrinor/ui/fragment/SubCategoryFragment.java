/*
 * Lists the sub-categories passed in by the caller in a two-column grid, optionally with a banner
 * ad, and opens ProductFragment for a tapped active sub-category. onCreate takes the list and
 * category name from the arguments, onCreateView inflates the views and requests the banner, and
 * onViewCreated builds the adapter and runs the empty-state check. A tap on an active item sets
 * the static Constants.IS_GREETINGS from the category name before launching BaseFragmentActivity,
 * while an inactive item only shows a toast. Users who are not ad-free see an interstitial before
 * the same launch.
 */
package com.dorrinor.ui.fragment;


import androidx.lifecycle.viewmodel.CreationExtras;

import ads.AdManager;
import adstate.AdsHelper;
import app.advert.AdvertPrefs;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinor.R;
import com.dorrinor.core.constants.Constants;
import com.dorrinor.core.pojo.SubCategory;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.adapter.FestivalAdapter;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class SubCategoryFragment extends BaseFragment implements RecyclerViewItemInterface {

    /**
     * Replaced in onCreate by the list stored under the 'design_detail' argument; the adapter is
     * built from whatever list this holds when onViewCreated runs.
     */
    public ArrayList<SubCategory> subCategoryArrayList = new ArrayList<>();
    private RecyclerView rvSubCategory;
    public LinearLayout layoutEmpty, layoutError;
    public TextView textEmpty;
    /**
     * Single lazily created dialog shared by showProgressBarWithoutHide and hideProgressBar.
     */
    private ProgressDialog progress;
    /**
     * Set from the 'category_name' argument and compared with 'Greetings' each time a sub-category
     * is opened.
     */
    private String categoryName;
    private LinearLayout banner;
    public RecyclerView.LayoutManager mLayoutManager;

    private static final String TAG = "SubCategoryFragment";

    public FestivalAdapter festivalAdapter;

    /**
     * Dismisses without clearing the field, so the next showProgressBarWithoutHide shows the same
     * dialog again instead of building a new one.
     */
    @Override
    public void hideProgressBar() {
        if (progress != null)
            progress.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The raw cast accepts whatever list the caller serialized; the click handler later
            // treats its elements as SubCategory.
            subCategoryArrayList = (ArrayList) bundle.getSerializable("design_detail");
            categoryName = bundle.getString("category_name");
            setToolbarTitle(categoryName);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_category, container, false);
        rvSubCategory = view.findViewById(R.id.rvSubCategory);
        layoutEmpty = view.findViewById(R.id.layoutEmpty);
        layoutError = view.findViewById(R.id.layoutError);
        textEmpty = view.findViewById(R.id.textEmpty);


        // The banner needs three conditions: the user is not ad-free, the stored 'IsShowAds' value
        // is 'yes' and the stored 'isBanner' value is 'yes'; any other value, such as 'no', leaves
        // the native_banner container without an ad.
        if (!AdsHelper.isAdFree() && AdvertPrefs.getAdvertString(getContext(), "IsShowAds").equals("yes")) {
            boolean isBanner = AdvertPrefs.getAdvertString(getContext(), "isBanner").equals("yes");
            if (isBanner) {
                AdManager adManager = AdManager.getInstance(getContext());
                adManager.selectBannerByCountry((ViewGroup) view.findViewById(R.id.native_banner));
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Two spans give a two-column grid of sub-category tiles.
        mLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvSubCategory.setLayoutManager(mLayoutManager);
        rvSubCategory.setFocusable(false);
        rvSubCategory.setHasFixedSize(true);
        rvSubCategory.setItemAnimator(new DefaultItemAnimator());
        rvSubCategory.setNestedScrollingEnabled(false);
        // The message is set before updateUI, so an empty argument list shows this text right
        // away.
        textEmpty.setText(baseActivity.getResources().getString(R.string.err_list_empty));
        populateAdapter();
        updateUI();
    }

    /**
     * Creates the dialog on first use only when an activity is attached; later calls reuse it and
     * show it only if it is hidden, so repeated calls never stack dialogs. setCancelable(false)
     * keeps back presses and outside taps from dismissing it.
     */
    @Override
    public void showProgressBarWithoutHide() {
        if (progress == null && getActivity() != null) {
            progress = new ProgressDialog(getActivity(), R.style.AppCompatAlertDialogStyle);
            progress.setMessage(getString(R.string.please_wait));
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminate(true);
            progress.setCancelable(false);
            progress.show();
        } else if (progress != null) {
            if (!progress.isShowing())
                progress.show();
        }
    }

    private void populateAdapter() {
        if (getActivity() != null) {
            festivalAdapter = new FestivalAdapter(baseActivity, subCategoryArrayList, true);
        }
        rvSubCategory.setAdapter(festivalAdapter);
        festivalAdapter.setItemClickListener(this);
    }

    public void updateUI() {
        if (subCategoryArrayList.size() <= 0) {
            layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            layoutEmpty.setVisibility(View.GONE);
        }
    }


    /**
     * Launches the product screen only when the sub-category's status matches the R.string.active
     * text, ignoring case; any other status shows a toast and launches nothing.
     */
    private void openProducts(Object object, Boolean fromPurchase) {
        AdManager.interShowing = false;
        SubCategory subCategory = (SubCategory) object;
        if (subCategory.getStatus().equalsIgnoreCase(baseActivity.getResources().getString(R.string.active))) {
            // Both branches write the flag, so each launch overwrites the value left by an earlier
            // one: a category named 'greetings' in any case sets true, any other name sets false.
            if (categoryName.equalsIgnoreCase("Greetings")) {
                Constants.IS_GREETINGS = true;
            } else {
                Constants.IS_GREETINGS = false;
            }
            Intent i = new Intent(baseActivity, BaseFragmentActivity.class);
            Bundle bundle = new Bundle();
            // The product screen gets the whole SubCategory plus its category id and sub-category
            // id as separate strings.
            bundle.putSerializable("attachment", subCategory);
            bundle.putString("category_id", subCategory.getCategoryId());
            bundle.putString("subcategory_id", subCategory.getId());
            i.putExtra("EXTRA_FRAGMENT_SIGNUP", new ProductFragment());
            i.putExtra("bundle", bundle);
            baseActivity.startActivity(i);
        } else {
            Toast.makeText(baseActivity, baseActivity.getResources().getString(R.string.err_no_festival), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static entry point that runs openProducts on the given fragment instance, passing true as
     * fromPurchase.
     */
    public static void openProductsAfterAd(SubCategoryFragment fragment, Object object) {
        fragment.openProducts(object, Boolean.TRUE);
    }


    @Override
    public void OnItemClick(int position, Object object) {
        // Null and non-SubCategory objects are ignored. The ad-free branch repeats openProducts
        // inline. Other users see the interstitial first, and openProductsAfterAd runs when it
        // closes.
        if (object != null && object instanceof SubCategory) {
            if (AdsHelper.isAdFree()) {
                SubCategory subCategory = (SubCategory) object;
                if (subCategory.getStatus().equalsIgnoreCase(baseActivity.getResources().getString(R.string.active))) {
                    if (categoryName.equalsIgnoreCase("Greetings")) {
                        Constants.IS_GREETINGS = true;
                    } else {
                        Constants.IS_GREETINGS = false;
                    }
                    Intent i = new Intent(baseActivity, BaseFragmentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("attachment", subCategory);
                    bundle.putString("category_id", subCategory.getCategoryId());
                    bundle.putString("subcategory_id", subCategory.getId());
                    i.putExtra("EXTRA_FRAGMENT_SIGNUP", new ProductFragment());
                    i.putExtra("bundle", bundle);
                    baseActivity.startActivity(i);
                } else {
                    Toast.makeText(baseActivity, baseActivity.getResources().getString(R.string.err_no_festival), Toast.LENGTH_SHORT).show();
                }
            } else {
                // The lambda captures this fragment and the tapped object, so the launch after the
                // ad uses the same sub-category; the position argument plays no part.
                AdManager.getInstance(getActivity()).showInterstitialByCountry(getActivity(), () -> openProductsAfterAd(this, object));
            }
        }

    }

    @Override
    public void OnItemClick(int position) {

    }

    @Override
    public void OnItemShare(int position, Object object) {

    }

    @Override
    public void OnItemMoved(int targetPosition, Object object) {

    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * The remaining lifecycle overrides only call super, so resume and destroy behave exactly as
     * in BaseFragment.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
