/*
 * Shows businesses as rows with a logo and a name for picking one; a tap on a row passes the bound
 * position and item to the listener set through setItemClickListener. A logo is loaded with Glide
 * when its URL is non-empty, and the image is cleared otherwise.
 */
package com.dorrinor.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrinor.R;
import com.dorrinor.core.imageloader.GlideImageLoader;
import com.dorrinor.core.pojo.BusinessList;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ChooseBusinessAdapter extends RecyclerView.Adapter<ChooseBusinessAdapter.MyViewHolder> {

    private GlideImageLoader imageLoader;
    private ArrayList<BusinessList> dataList;
    private Context context;
    private RecyclerViewItemInterface viewItemInterface;
    private boolean isChoose;

    public ChooseBusinessAdapter(ArrayList<BusinessList> list, Context context) {
        this.dataList = list;
        this.context = context;
        imageLoader = new GlideImageLoader(context);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // dataList must be non-null, because both binding and getItemCount read it without a
        // check.
        final BusinessList item = dataList.get(position);
        String companyLogo = item.getCompanyLogo();
        if (companyLogo != null && !companyLogo.isEmpty()) {

            Glide.with(context)
                    .load(companyLogo)
                    .thumbnail(.5f)
                    .OooOO0()
                    .OooO0o()
                    .into(holder.businessImage);
        } else {
            // Clearing stops a recycled holder from showing the logo of a row it displayed before.
            Glide.with(context).clear(holder.businessImage);
        }

        holder.textBusinessName.setText(item.getCompanyName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set.
                if (viewItemInterface != null) {
                    // position is the value captured when this row was last bound, not one looked
                    // up at click time.
                    viewItemInterface.OnItemClick(position, item);
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_business, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView textBusinessName;
        private ImageView businessImage;

        public MyViewHolder(View itemView) {
            super(itemView);

            textBusinessName = itemView.findViewById(R.id.textBusinessName);
            businessImage = itemView.findViewById(R.id.businessImage);

        }
    }

    /**
     * The handlers read this field at click time, so a listener set after rows are bound still
     * receives their taps.
     */
    public void setItemClickListener(
            RecyclerViewItemInterface itemHolder) {
        viewItemInterface = itemHolder;
    }
}
