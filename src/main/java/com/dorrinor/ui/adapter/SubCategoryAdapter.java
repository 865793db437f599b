/*
 * Binds SubCategory items to rows that show an image, a name, an optional "new" tag and a date,
 * with a nested horizontal product list driven by ProductAdapter. Taps on the row's more button
 * and taps on any nested product pass through the same gates. A logged-out user goes to
 * RegisterProfileFragment, and a logged-in user whose Constants.BUSINESS_COUNT is zero goes to
 * AddBusinessFragment. Only past both gates does the tap reach its real target. Each navigation
 * runs at once when AdsHelper.isEnabled() is true; otherwise it waits for AdManager's interstitial
 * callback, which first resets AdManager.interShowing. The constructor flag picks one of two row
 * layouts.
 */
package com.dorrinor.ui.adapter;

import adstate.AdsHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrinor.R;
import com.dorrinor.core.constants.Constants;
import com.dorrinor.core.pojo.SubCategory;
import com.dorrinor.core.session.SessionManager;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.fragment.AddBusinessFragment;
import com.dorrinor.ui.fragment.BaseFragment;
import com.dorrinor.ui.fragment.EditPhotoFragment;
import com.dorrinor.ui.fragment.RegisterProfileFragment;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.dorrinor.ui.utils.AppUtils;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import ads.AdManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.MyViewHolder> {

    private static final String TAG = "SubCategoryAdapter";
    /**
     * Used both as the Glide context and to launch BaseFragmentActivity, so it must stay valid for
     * as long as rows can be bound or clicked.
     */
    private final Activity context;

    /**
     * Null until setItemClickListener is called; while null, a more-button tap by a logged-in user
     * with businesses does nothing.
     */
    private RecyclerViewItemInterface viewItemInterface;
    /**
     * The constructor replaces this with the caller's list reference, so getItemCount and
     * onBindViewHolder read the caller's list directly.
     */
    private ArrayList<SubCategory> subCategoryArrayList=new ArrayList<>();
    /**
     * Read only in onCreateViewHolder: false inflates item_sub_category and true inflates
     * item_sub_category_grid.
     */
    private boolean IsFragment;


    public SubCategoryAdapter(Activity context, ArrayList<SubCategory> subCategoryArrayList, boolean img) {
        this.context = context;
        this.subCategoryArrayList = subCategoryArrayList;
        this.IsFragment = img;
    }


    /**
     * Opens BaseFragmentActivity with the fragment in the EXTRA_FRAGMENT_SIGNUP extra. Every gate
     * branch uses it; only the EditPhotoFragment path builds its own intent, because it also needs
     * a bundle.
     */
    public void startBusinessIntent(BaseFragment baseFragment) {
        Intent intent = new Intent(context, BaseFragmentActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", baseFragment);
        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(@NonNull SubCategoryAdapter.MyViewHolder holder, int position) {
        SubCategory subCategory = subCategoryArrayList.get(position);
        String imageURl = subCategory.getSubCategoryImage();

        // With a null or empty URL, the pending Glide load on the recycled ImageView is cleared,
        // so the row does not show an image meant for another item.
        if (imageURl != null && !imageURl.isEmpty()) {
            Glide.with(context)
                    .load(imageURl)
                    .OooOO0()
                    .diskCacheStrategy(DiskCacheStrategy.OooO0O0)
                    .OooO0o()
                    .into(holder.categoryImageDaily);
        } else {
            Glide.with(context).clear(holder.categoryImageDaily);
        }

        holder.textCategory.setText(subCategory.getSubCategoryName());

        String catName = subCategory.getSubCategoryName();
        // Selecting the TextView is what lets marquee scrolling run when the layout asks for it.
        holder.textCategory.setSelected(true);

        // tagNew is shown when getIsNew() equals Constants.IS_NEW, ignoring case. Otherwise it is
        // hidden explicitly, so a recycled row does not keep the tag.
        if (subCategory.getIsNew().equalsIgnoreCase(Constants.IS_NEW)) {
            Animation animation = new AlphaAnimation(0.5f, 0.0f);
            animation.setDuration(1000);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
            holder.tagNew.setVisibility(View.VISIBLE);
        } else {
            holder.tagNew.setVisibility(View.GONE);
        }

        // The date string must be in yyyy-MM-dd form and is formatted by
        // AppUtils.displaySSActivityDate. On a ParseException only the stack trace is printed, and
        // the view stays visible with whatever text it already held.
        if (subCategory.getDisplayDate() != null && !subCategory.getDisplayDate().isEmpty()) {
            holder.textDate.setVisibility(View.VISIBLE);
            try {
                holder.textDate.setText(AppUtils.displaySSActivityDate(new SimpleDateFormat("yyyy-MM-dd").parse(subCategory.getDisplayDate())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            holder.textDate.setVisibility(View.GONE);
        }

        // A new listener replaces the previous one on every bind, so it always captures the
        // current row's subCategory.
        holder.txtMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unless the helper allows skipping, an interstitial is shown before moving on
                if (!SessionManager.getInstance().isLoggedIn()) {
                    if(AdsHelper.isEnabled()){
                        startBusinessIntent(new RegisterProfileFragment());
                    }else{
                        AdManager.getInstance(context).showInterstitialByCountry(context, ()->{
                            AdManager.interShowing = false;
                            startBusinessIntent(new RegisterProfileFragment());
                        });
                    }
                } else {

                    // BUSINESS_COUNT is a static value read at tap time, not at bind time, so a
                    // change made after binding takes effect on the next tap.
                    if (Constants.BUSINESS_COUNT == 0) {
                        if(AdsHelper.isEnabled()){
                            startBusinessIntent(new AddBusinessFragment());
                        }else{
                            AdManager.getInstance(context).showInterstitialByCountry(context, ()-> {
                                AdManager.interShowing=false;
                                startBusinessIntent(new AddBusinessFragment());
                            });
                        }
                    } else {
                        // getAdapterPosition() is read when the tap happens, so the position
                        // passed out reflects any moves made since the row was bound.
                        if (viewItemInterface == null) {
                            return;
                        }
                        viewItemInterface.OnItemClick(holder.getAdapterPosition(), subCategory);
                    }
                }
            }
        });


        // A fresh layout manager and ProductAdapter are built on every bind, so the nested list is
        // rebuilt from this item's getProductList() each time the row is reused.
        holder.rvDataProduct.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        ProductAdapter productAdapter = new ProductAdapter(context, subCategory.getProductList(), true);
        holder.rvDataProduct.setAdapter(productAdapter);

        productAdapter.setItemClickListener(new RecyclerViewItemInterface() {
            @Override
            public void OnItemClick(int position, Object object) {
                // Only the nested position is kept; the clicked object is dropped, because the
                // whole product list travels with the intent.
                onItemClicked(subCategory,position);
            }

            // Applies the same login and business gates as the more button, but its final branch
            // opens EditPhotoFragment rather than calling the outer listener.
            public void onItemClicked(SubCategory subCategory,int position) {
                if (!SessionManager.getInstance().isLoggedIn()) {
                    if(AdsHelper.isEnabled()){
                        startBusinessIntent(new RegisterProfileFragment());
                    }else{
                        AdManager.getInstance(context).showInterstitialByCountry(context, ()->{
                            AdManager.interShowing=false;
                            startBusinessIntent(new RegisterProfileFragment());
                        });
                    }
                } else {
                    if (Constants.BUSINESS_COUNT == 0) {
                        if(AdsHelper.isEnabled()){
                            startBusinessIntent(new AddBusinessFragment());
                        }else{
                            AdManager.getInstance(context).showInterstitialByCountry(context, ()-> {
                                AdManager.interShowing=false;
                                startBusinessIntent(new AddBusinessFragment());
                            });
                        }
                    } else {
                        if(AdsHelper.isEnabled()){
                            // IS_GREETINGS is a shared static set just before the activity starts,
                            // so it always holds the value from the last tapped product. The match
                            // against "Greetings" is case-sensitive and uses the category name,
                            // not the subcategory name.
                            if( subCategory.getCategoryName().equals("Greetings")) {
                                Constants.IS_GREETINGS = true;
                            } else {
                                Constants.IS_GREETINGS = false;
                            }
                            Intent intent = new Intent(context, BaseFragmentActivity.class);
                            Bundle bundle = new Bundle();
                            // The full product list is sent as "attachment" along with the tapped
                            // index as "ss_id". For example, tapping the third product sends ss_id
                            // 2 together with every product of this subcategory.
                            bundle.putSerializable("attachment", subCategory.getProductList());
                            bundle.putInt("ss_id", position);
                            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", new EditPhotoFragment());
                            intent.putExtra("bundle", bundle);
                            context.startActivity(intent);
                        }else{
                            // Does the same as the branch above, but only after the interstitial
                            // callback fires, and it resets AdManager.interShowing first.
                            AdManager.getInstance(context).showInterstitialByCountry(context, () -> {
                                AdManager.interShowing = false;
                                if (subCategory.getCategoryName().equals("Greetings")) {
                                    Constants.IS_GREETINGS = true;
                                } else {
                                    Constants.IS_GREETINGS = false;
                                }
                                Intent intent = new Intent(context, BaseFragmentActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("attachment", subCategory.getProductList());
                                bundle.putInt("ss_id", position);
                                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", new EditPhotoFragment());
                                intent.putExtra("bundle", bundle);
                                context.startActivity(intent);

                            });
                        }
                    }
                }
            }

            // These callbacks of RecyclerViewItemInterface do nothing for the nested product list.
            @Override
            public void OnItemClick(int position) {

            }

            @Override
            public void OnItemMoved(int position, Object object) {

            }

            @Override
            public void OnItemShare(int position, Object object) {

            }
        });
    }


    @NonNull
    @Override
    public SubCategoryAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (!IsFragment) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_category, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_category_grid, parent, false);
        }
        return new SubCategoryAdapter.MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list size, so changes made to that list outside the adapter need a
        // notify call before RecyclerView sees them.
        return subCategoryArrayList.size();
    }

    public void setItemClickListener(RecyclerViewItemInterface viewItemInterface) {
        this.viewItemInterface = viewItemInterface;
    }

    /**
     * Looks up the row's views once per holder so each bind reuses them; fields it does not find
     * stay null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView categoryImageDaily;
        public TextView textCategory, textDate, txtNoSpace;
        public ImageView txtMore;
        public ProgressBar progressBar;
        public LinearLayout banner_container;
        public ImageView imageDownloaded;
        public RecyclerView rvDataProduct;
        public LottieAnimationView tagNew;

        public MyViewHolder(View itemView) {
            super(itemView);
            categoryImageDaily = itemView.findViewById(R.id.categoryImageDaily);
            progressBar = itemView.findViewById(R.id.progressBar);
            textCategory = itemView.findViewById(R.id.textCategory);
            txtMore = itemView.findViewById(R.id.txtMore);
            textDate = itemView.findViewById(R.id.textDate);
            tagNew = itemView.findViewById(R.id.tagNew);
            rvDataProduct = itemView.findViewById(R.id.rvDataProduct);

        }
    }

}
