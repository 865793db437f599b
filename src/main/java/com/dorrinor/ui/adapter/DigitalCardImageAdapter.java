/*
 * Shows one image for each path string in mData, loaded with Glide through the Context given to
 * the constructor. A tap on any row opens DemoDigitalCardFragment in a new BaseFragmentActivity,
 * with the fragment passed as the EXTRA_FRAGMENT_SIGNUP intent extra. The tapped position and path
 * play no part in what opens.
 */
package com.dorrinor.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrinor.R;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.fragment.BaseFragment;
import com.dorrinor.ui.fragment.DemoDigitalCardFragment;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.dorrinor.ui.utils.FileUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class DigitalCardImageAdapter extends RecyclerView.Adapter<DigitalCardImageAdapter.ViewHolder> {
    public ArrayList<String> mData;
    /**
     * Read from FileUtils.downloadDir once, when the adapter is created.
     */
    public String folderPath = FileUtils.downloadDir.getAbsolutePath();
    private RecyclerViewItemInterface viewItemInterface;


    @Override
    public DigitalCardImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_digital_card_image, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DigitalCardImageAdapter.ViewHolder holder, int position) {

        String path = mData.get(position);
        // Null or empty paths are not loaded; the holder's previous image is cleared.
        if (path != null && !path.isEmpty()) {
            // activity is the Context set in the constructor, declared further down in the class.
            Glide.with(activity)
                    .load(path)
                    .OooOO0()
                    .OooO0o()
                    .into(holder.imageDigitalCard);
        } else {
            // Clearing stops a reused holder from keeping the previous row's image when the path
            // is null or empty.
            Glide.with(activity).clear(holder.imageDigitalCard);
        }
        // Every row opens the same fragment, whatever its position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDemoDigitalCard(v);
            }
        });


    }

    @Override
    public int getItemCount() {
        // mData must be non-null, because its size is read directly.
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageDigitalCard;

        public ViewHolder(View view) {
            super(view);
            imageDigitalCard = view.findViewById(R.id.imageDigitalCard);
        }


    }

    public void setItemClickListener(
            RecyclerViewItemInterface itemHolder) {
        viewItemInterface = itemHolder;
    }

    /**
     * Serves as both the Glide context and the context used to start BaseFragmentActivity.
     */
    private Context activity;

    public DigitalCardImageAdapter(Context activity, ArrayList<String> mData) {
        this.mData = mData;
        this.activity = activity;
    }

    /**
     * The fragment object itself is the extra, so the receiving activity must read it back under
     * the same key.
     */
    private void startBusinessIntent(BaseFragment fragment) {
        Intent businessIntent = new Intent(activity, BaseFragmentActivity.class);
        businessIntent.putExtra("EXTRA_FRAGMENT_SIGNUP", fragment);
        activity.startActivity(businessIntent);
    }

    /**
     * The view argument is not read; each tap creates a new fragment instance.
     */
    public void openDemoDigitalCard(View view) {
        DemoDigitalCardFragment fragment = new DemoDigitalCardFragment();
        startBusinessIntent(fragment);
    }

}
