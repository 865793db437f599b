/*
 * Shows one row per CategoryList, each holding a nested vertical RecyclerView whose
 * SubCategoryAdapter lists that category's subcategories. This adapter registers itself as the
 * nested adapter's item listener, and OnItemClick answers an item with an object by requesting an
 * interstitial with a PremiumItemClickListener built from this adapter and that object.
 * showSubCategory is the static way into onSubCategoryConfirmed, which for an active SubCategory
 * sets Constants.IS_GREETINGS from its parent category and opens the product screen in a
 * BaseFragmentActivity.
 */
package com.dorrinor.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinor.R;
import com.dorrinor.core.constants.Constants;
import com.dorrinor.core.pojo.CategoryList;
import com.dorrinor.core.pojo.SubCategory;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.activity.PremiumItemClickListener;
import com.dorrinor.ui.fragment.ProductFragment;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;

import java.util.ArrayList;

import ads.AdManager;

public class MainCategoryAdapter extends RecyclerView.Adapter<MainCategoryAdapter.ViewHolder> implements RecyclerViewItemInterface {

    private static final String TAG = "MainCategoryAdapter";
    /**
     * hashMap and arrayList point to the same list given to the constructor, so changes made
     * through the public hashMap field are what binding and getItemCount see.
     */
    public ArrayList<CategoryList> hashMap;
    private Activity context;
    /**
     * Layout resource for every row; it must contain a RecyclerView with the id rvData.
     */
    private int layout;
    private ArrayList<CategoryList> arrayList = new ArrayList<>();
    private RecyclerViewItemInterface viewItemInterface;

    public MainCategoryAdapter(Activity context, ArrayList<CategoryList> hashMap, int layout) {
        this.hashMap = hashMap;
        this.arrayList = hashMap;
        this.layout = layout;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder vHolder, final int i) {

        // A new layout manager and nested adapter are built on every bind, so a recycled row
        // always shows the subcategories of the category at index i.
        vHolder.rvData.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        SubCategoryAdapter subCategoryAdapter = new SubCategoryAdapter(context, arrayList.get(i).getSubCategory(), false);

        vHolder.rvData.setAdapter(subCategoryAdapter);
        // Hands the nested adapter this object as its RecyclerViewItemInterface, so any item
        // events it reports arrive in the OnItem methods below.
        subCategoryAdapter.setItemClickListener(this);

    }

    /**
     * The Boolean is ignored. interShowing is cleared first, so a null or non-SubCategory object
     * still resets the flag and then does nothing more.
     */
    private void onSubCategoryConfirmed(Object object, Boolean confirmed) {
        AdManager.interShowing = false;
        if (object != null) {
            if (object instanceof SubCategory) {
                SubCategory subCategory = (SubCategory) object;
                // getStatus must be non-null; it is compared case-insensitively with the localized
                // active string.
                if (subCategory.getStatus().equalsIgnoreCase(context.getResources().getString(R.string.active))) {
                    // The loop does not break, so if several categories share the id, the last
                    // match decides IS_GREETINGS, and with no match the flag keeps its earlier
                    // value. The name match is case-insensitive: a parent named greetings sets it
                    // true.
                    for (int i = 0; i < arrayList.size(); i++) {
                        if (subCategory.getCategoryId().equals(arrayList.get(i).getId())) {
                            if (arrayList.get(i).getCategoryName().equalsIgnoreCase("Greetings")) {
                                Constants.IS_GREETINGS = true;
                            } else {
                                Constants.IS_GREETINGS = false;
                            }
                        }
                    }
                    // Uses the same bundle keys as the festival screen: the product list under
                    // design_detail, the subcategory name under category_name, plus both ids.
                    Intent intent = new Intent(context, BaseFragmentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("design_detail", subCategory.getProductList());
                    bundle.putString("category_name", subCategory.getSubCategoryName());
                    bundle.putString("category_id", subCategory.getCategoryId());
                    bundle.putString("subcategory_id", subCategory.getId());
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", new ProductFragment());
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                } else {
                    // An inactive subcategory only shows a toast and opens nothing.
                    Toast.makeText(context, context.getResources().getString(R.string.err_no_festival), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    // Entry point used by the ad callback once the interstitial is closed
    public static void showSubCategory(MainCategoryAdapter adapter, Object object) {
        adapter.onSubCategoryConfirmed(object, Boolean.TRUE);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the default view type is used, so every row comes from the single layout resource.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView rvData;

        public ViewHolder(View itemView) {
            super(itemView);
            rvData = (RecyclerView) itemView.findViewById(R.id.rvData);
        }

    }

    public void setItemClickListener(final RecyclerViewItemInterface viewItemInterface) {
        this.viewItemInterface = viewItemInterface;
    }

    @Override
    public void OnItemClick(int position) {
    }

    @Override
    public void OnItemClick(int position, Object object) {
        // Every item click with an object goes through the interstitial request, with no premium
        // or login check in this adapter.
        AdManager.getInstance(context).showInterstitialByCountry(context,
                new PremiumItemClickListener(this, object));
    }

    /**
     * Share and move events from the nested adapter are ignored.
     */
    @Override
    public void OnItemShare(int position, final Object object) {

    }

    @Override
    public void OnItemMoved(int position, Object object) {

    }
}
