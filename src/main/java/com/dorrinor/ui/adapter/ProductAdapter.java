/*
 * Shows product images in a RecyclerView, loading each row's image URL with Glide into a layout
 * chosen by the IsFragment flag. Each tap reports the holder's current position and the bound
 * ProductList to an optional RecyclerViewItemInterface.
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

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.MyViewHolder> {
    private static final String TAG = "ProductAdapter";
    private Activity context;
    /**
     * True inflates item_product_grid and false inflates item_product; only onCreateViewHolder
     * reads it.
     */
    private boolean IsFragment;
    /**
     * The empty list is replaced by the constructor's argument, which is kept by reference and not
     * copied.
     */
    private ArrayList<ProductList> productLists = new ArrayList<>();
    /**
     * Stays null until setItemClickListener is called; taps before then are ignored.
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

    public ProductAdapter(Activity activity, ArrayList<ProductList> arrayList, boolean z) {
        this.context = activity;
        this.productLists = arrayList;
        this.IsFragment = z;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int i) {
        final ProductList productList = (ProductList) this.productLists.get(i);
        String image = productList.getImage();
        // A null or empty image URL skips loading. A recycled holder then has its previous
        // image cleared.
        if (!(image == null || image.isEmpty())) {
            // Glide.with receives the Activity, so Glide ties this load to that Activity's
            // lifecycle.
            Glide.with(this.context).load(image).OooOO0().diskCacheStrategy(DiskCacheStrategy.OooO0O0).OooO0o().into(myViewHolder.imageProduct);
        } else {
            Glide.with(this.context).clear(myViewHolder.imageProduct);
        }
        productList.getFrameType();
        myViewHolder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at tap time, so it reflects moves since binding,
                // while productList is the item captured when the row was bound.
                if (ProductAdapter.this.viewItemInterface != null) {
                    ProductAdapter.this.viewItemInterface.OnItemClick(myViewHolder.getAdapterPosition(), productList);
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Both branches build the same holder type, so both layouts must contain imageDownloaded
        // and iconFrameType views.
        if (!this.IsFragment) {
            return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product, viewGroup, false));
        }
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_grid, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // Returns the size of the caller's list, which must not be null.
        return this.productLists.size();
    }
}
