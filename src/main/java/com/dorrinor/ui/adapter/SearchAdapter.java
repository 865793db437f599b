/*
 * Lists search results as a RecyclerView of product images, loading each URL with Glide into
 * item_search, or into item_product_grid when IsFragment is set. Taps report only the holder's
 * current position to an optional RecyclerViewItemInterface, so the listener must look up the item
 * itself.
 */
package com.dorrinor.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrinor.R;
import com.dorrinor.core.pojo.ProductList;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {
    private static final String TAG = "SearchAdapter";
    private Activity context;
    private boolean IsFragment;
    /**
     * Replaced by the constructor's list, which is kept by reference, so callers that change it
     * must notify the adapter.
     */
    private ArrayList<ProductList> searchLists = new ArrayList<>();
    /**
     * Stays null until setItemClickListener is called; taps before then do nothing.
     */
    private RecyclerViewItemInterface viewItemInterface;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageProduct;
        private TextView iconFrameType;

        public MyViewHolder(View view) {
            super(view);
            this.imageProduct = (ImageView) view.findViewById(R.id.imageDownloaded);
            this.iconFrameType = (TextView) view.findViewById(R.id.iconFrameType);
        }
    }

    public void setItemClickListener(RecyclerViewItemInterface recyclerViewItemInterface) {
        this.viewItemInterface = recyclerViewItemInterface;
    }

    public SearchAdapter(Activity activity, ArrayList<ProductList> arrayList, boolean z) {
        this.context = activity;
        this.searchLists = arrayList;
        this.IsFragment = z;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int i) {
        final ProductList productList = (ProductList) this.searchLists.get(i);
        String image = productList.getImage();
        // A null or empty image URL skips loading. A recycled holder then has its previous
        // request and image cleared.
        if (!(image == null || image.isEmpty())) {
            // Glide.with receives the Activity, so this load follows that Activity's lifecycle.
            Glide.with(this.context).load(image).diskCacheStrategy(DiskCacheStrategy.OooO0O0).OooOO0().OooO0o().into(myViewHolder.imageProduct);
        } else {
            Glide.with(this.context).clear(myViewHolder.imageProduct);
        }
        productList.getFrameType();
        myViewHolder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SearchAdapter.this.viewItemInterface != null) {
                    // getAdapterPosition is read at tap time and can differ from the bind-time
                    // index after inserts or moves. The captured productList is not passed on.
                    SearchAdapter.this.viewItemInterface.OnItemClick(myViewHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // False inflates item_search and true inflates item_product_grid; both layouts must
        // provide the views the holder looks up.
        if (!this.IsFragment) {
            return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search, viewGroup, false));
        }
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_grid, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null.
        return this.searchLists.size();
    }
}
