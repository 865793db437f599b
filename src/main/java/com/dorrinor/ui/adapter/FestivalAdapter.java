/*
 * Binds festival SubCategory items as a list or a grid, loading each image with Glide, showing the
 * subcategory name and an optional formatted date, and giving each row its own
 * FestivalClickListener. A click is routed by session state: a logged-out user goes to profile
 * registration, a logged-in user with a non-zero Constants.BUSINESS_COUNT goes to the product
 * screen for an active item, and one with a zero count goes to adding a business. Premium users
 * get the destination at once; otherwise an interstitial is shown first, and the destination
 * starts from the ad-closed callback, which also clears AdManager.interShowing. Every destination
 * is a BaseFragmentActivity given its fragment under EXTRA_FRAGMENT_SIGNUP.
 */
package com.dorrinor.ui.adapter;

import adstate.AdsHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinor.R;
import com.dorrinor.core.constants.Constants;
import com.dorrinor.core.pojo.SubCategory;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.fragment.AddBusinessFragment;
import com.dorrinor.ui.fragment.BaseFragment;
import com.dorrinor.ui.fragment.ProductFragment;
import com.dorrinor.ui.fragment.RegisterProfileFragment;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.dorrinor.ui.utils.AppUtils;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;


import ads.AdManager;

public class FestivalAdapter extends RecyclerView.Adapter<FestivalAdapter.MyViewHolder> {

    private static final String TAG = "SubCategoryAdapter";
    /**
     * The constructor replaces this with the caller's list, and getItemCount reads it on each
     * call, so the caller's later edits appear once a notify method is called.
     */
    private ArrayList<SubCategory> subCategoryArrayList = new ArrayList<>();
    private Activity context;
    private RecyclerViewItemInterface viewItemInterface;
    /**
     * Chooses the row layout: false inflates item_sub_festival, true inflates
     * item_sub_festival_grid.
     */
    private boolean IsFragment = false;

    public FestivalAdapter(Activity context, ArrayList<SubCategory> subCategoryArrayList, boolean IsFragment) {
        this.context = context;
        this.subCategoryArrayList = subCategoryArrayList;
        this.IsFragment = IsFragment;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView categoryImageDaily, imageDownloaded;
        public ProgressBar progressBar;
        public TextView textCategory;
        public TextView textDate;

        public MyViewHolder(View view) {
            super(view);
            categoryImageDaily = (ImageView) view.findViewById(R.id.categoryImageDaily);
            imageDownloaded = (ImageView) view.findViewById(R.id.imageDownloaded);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            textCategory = (TextView) view.findViewById(R.id.textCategory);
            textDate = (TextView) view.findViewById(R.id.textDate);
        }
    }

    @NonNull
    @Override
    public FestivalAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (IsFragment == false) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_sub_festival, parent, false);

        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_sub_festival_grid, parent, false);
        }
        return new MyViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        SubCategory subCategory = subCategoryArrayList.get(position);

        // loading the sub category image using Glide library
        String imageUrl = subCategory.getSubCategoryImage();
        // With a null or empty URL no image request is made, and the image this holder showed
        // before is cleared.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Glide.with(context)
                    .load(imageUrl)
                    .OooOO0()
                    .diskCacheStrategy(DiskCacheStrategy.OooO0O0)
                    .OooO0o()
                    .into(holder.categoryImageDaily);
        } else {
            Glide.with(context).clear(holder.categoryImageDaily);
        }
        holder.textCategory.setText(subCategory.getSubCategoryName());
        // If the layout sets marquee ellipsizing, selecting the view is what makes a long name
        // scroll.
        holder.textCategory.setSelected(true);
        // A null or empty date removes the date view with GONE, so the row keeps no space for it.
        if (subCategory.getDisplayDate() == null || subCategory.getDisplayDate().isEmpty()) {
            holder.textDate.setVisibility(View.GONE);
        } else {
            holder.textDate.setVisibility(View.VISIBLE);
            // The date must be in yyyy-MM-dd form; a ParseException is only printed, and binding
            // carries on.
            try {
                holder.textDate.setText(AppUtils.displaySSActivityDate(new SimpleDateFormat("yyyy-MM-dd").parse(subCategory.getDisplayDate())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // A fresh listener is built on each bind and captures this row's SubCategory, so a
        // recycled holder acts on the item it currently shows.
        holder.itemView.setOnClickListener(new FestivalClickListener(subCategory));

    }

    @Override
    public int getItemCount() {
        return subCategoryArrayList.size();
    }

    public void setItemClickListener(final RecyclerViewItemInterface viewItemInterface) {
        this.viewItemInterface = viewItemInterface;
    }

    /**
     * The fragment instance itself travels as an Intent extra, which compiles only because
     * BaseFragment is Serializable or Parcelable.
     */
    public void startBusinessIntent(BaseFragment fragment) {
        Intent businessIntent = new Intent(context, BaseFragmentActivity.class);
        businessIntent.putExtra("EXTRA_FRAGMENT_SIGNUP", fragment);
        context.startActivity(businessIntent);
    }

    /**
     * Inner class, so it can use the adapter's context and startBusinessIntent; it holds the
     * SubCategory captured at bind time.
     */
    public class FestivalClickListener implements View.OnClickListener {
        public final SubCategory subCategory;

        public FestivalClickListener(SubCategory subCategory) {
            this.subCategory = subCategory;
        }

        /**
         * Each of the three confirmed handlers ignores its Boolean argument, clears interShowing
         * first, and then starts its activity.
         */
        private void onProfileConfirmed(Boolean confirmed) {
            AdManager.interShowing = false;
            startBusinessIntent(new RegisterProfileFragment());
        }

        /**
         * Reads the subCategory parameter rather than the field, so it opens whichever item the ad
         * callback passed. The bundle carries the product list under design_detail, both ids, and
         * the subcategory name under category_name.
         */
        private void onProductConfirmed(SubCategory subCategory, Boolean confirmed) {
            AdManager.interShowing = false;
            Intent intent = new Intent(context, BaseFragmentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("design_detail", subCategory.getProductList());
            bundle.putString("category_id", subCategory.getCategoryId());
            bundle.putString("subcategory_id", subCategory.getId());
            bundle.putString("category_name", subCategory.getSubCategoryName());
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", new ProductFragment());
            intent.putExtra("bundle", bundle);
            context.startActivity(intent);
        }

        private void onAddBusinessConfirmed(Boolean confirmed) {
            AdManager.interShowing = false;
            startBusinessIntent(new AddBusinessFragment());
        }

        /**
         * Login is checked first, so a logged-out user is sent to registration even for an
         * inactive item; the status check and the Greetings flag apply only on the product branch.
         */
        public void handleClick(SubCategory subCategory) {
            if (!SessionManager.getInstance().isLoggedIn()) {
                if (AdsHelper.isPremium()) {
                    startBusinessIntent(new RegisterProfileFragment());
                } else {
                    // The callback calls startProfileRegistration on this listener
                    // when the ad closes.
                    AdManager.getInstance(context).showInterstitialByCountry(
                            context,
                            () -> startProfileRegistration(this)
                    );
                }

            } else if (Constants.BUSINESS_COUNT != 0) {
                // getStatus must be non-null. It is compared case-insensitively with the localized
                // active string, and any other status stops with a toast before any ad or
                // activity.
                if (!subCategory.getStatus().equalsIgnoreCase(context.getResources().getString(R.string.active))) {
                    Toast.makeText(context, context.getResources().getString(R.string.err_no_festival), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Sets the shared IS_GREETINGS flag on each product click, so it follows the last
                // active item clicked; getCategoryName must be non-null, and the match is
                // case-sensitive.
                if (subCategory.getCategoryName().equals("Greetings")) {
                    Constants.IS_GREETINGS = true;
                } else {
                    Constants.IS_GREETINGS = false;
                }

                // Builds the same bundle as onProductConfirmed but leaves interShowing alone,
                // because no ad is shown on this path.
                if (AdsHelper.isPremium()) {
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
                    // The callback calls openProductFragment with this listener and
                    // this subCategory.
                    AdManager.getInstance(context).showInterstitialByCountry(
                            context,
                            () -> openProductFragment(this, subCategory)
                    );
                }
            } else {
                // Reached only when the user is logged in and BUSINESS_COUNT is zero.
                if (AdsHelper.isPremium()) {
                    startBusinessIntent(new AddBusinessFragment());
                } else {
                    AdManager.getInstance(context).showInterstitialByCountry(
                            context,
                            () -> startAddBusiness(this)
                    );
                }
            }
        }

        @Override
        public void onClick(View v) {
            handleClick(subCategory);
        }

        // Entry points used by the ad callbacks once the interstitial is closed
        public static void startProfileRegistration(FestivalClickListener listener) {
            listener.onProfileConfirmed(Boolean.TRUE);
        }

        public static void startAddBusiness(FestivalClickListener listener) {
            listener.onAddBusinessConfirmed(Boolean.TRUE);
        }

        public static void openProductFragment(FestivalClickListener listener, SubCategory subCategory) {
            listener.onProductConfirmed(subCategory, Boolean.TRUE);
        }
    }
}
