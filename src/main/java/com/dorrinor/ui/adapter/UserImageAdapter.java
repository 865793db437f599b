/*
 * Shows CustomFrameList images, one ImageView per row, and reports each tap, with the item bound
 * to that row, to a listener the caller supplies. Each image loads through Glide with a thumbnail
 * request and a RequestOptions object built around an o0OOO0o_2 instance. Rows without a URL are
 * cleared instead of loaded.
 */
package com.dorrinor.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinor.R;
import com.dorrinor.core.pojo.CustomFrameList;
import com.dorrinor.ui.activity.BaseFragmentActivity;
import com.dorrinor.ui.fragment.BaseFragment;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import o000O0.o0OOO0o_2;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class UserImageAdapter extends RecyclerView.Adapter<UserImageAdapter.ViewHolder> {
    private static final String TAG = "UserImageAdapter";
    /**
     * Public, and holds the caller's list reference, which getItemCount and onBindViewHolder read
     * directly.
     */
    public ArrayList<CustomFrameList> partyLists;
    /**
     * Null until setRecyclerViewItemInterface is called; taps are ignored while it is null.
     */
    private RecyclerViewItemInterface viewItemInterface;
    private Context activity;


    public UserImageAdapter(Context activity, ArrayList<CustomFrameList> partyLists){
        this.partyLists = partyLists;
        this.activity = activity;
    }

    private void startBusinessIntent(BaseFragment baseFragment) {
        Intent intent = new Intent(activity, BaseFragmentActivity.class);
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", baseFragment);
        activity.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CustomFrameList customFrameList = partyLists.get(position);
        String imageURl = customFrameList.getImage();
        // A null or empty URL clears the image instead of loading. thumbnail(1.0f) adds a thumbnail request at full size
        // next to the main load.
        if (imageURl != null && !imageURl.isEmpty()) {
            Glide.with(activity).load(imageURl)
                    .thumbnail(1.0f)
                    .diskCacheStrategy(DiskCacheStrategy.OooO0O0)
                    .OooOOOo()
                    .apply(new RequestOptions()
                            .OooOO0()
                            .OooO0o()
                            .OooOOo(new o0OOO0o_2(), false))
                    .into(holder.imageUser);
        } else {
            Glide.with(activity).clear(holder.imageUser);
        }

        // Reattached on each bind: the position is read at tap time, while customFrameList is the
        // item captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewItemInterface != null) {
                    viewItemInterface.OnItemClick(holder.getAdapterPosition(), customFrameList);
                }
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_frame_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly, so changes made to that list need a notify call
        // before they show.
        return partyLists.size();
    }


    public void setRecyclerViewItemInterface(RecyclerViewItemInterface viewItemInterface) {
        this.viewItemInterface = viewItemInterface;
    }

    /**
     * Static holder that caches the one ImageView so binds skip the findViewById lookup.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageUser;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageUser = itemView.findViewById(R.id.imageUser);
        }
    }
}
