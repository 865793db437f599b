/*
 * Shows a list of businesses in a RecyclerView, with a logo, name, mobile number and address on
 * each row and a progress row for any null entry in the list. If a RecyclerView with a
 * LinearLayoutManager is passed in, a scroll listener updates the item count and last visible
 * position on every scroll. Once the end of the list is near, it calls the load-more listener with
 * the current pagination counter and paging flag and sets isLoading so the request goes out once.
 * The host must call setLoaded after adding the next page so that another request can fire. Row,
 * edit and delete taps are passed to the RecyclerViewItemInterface.
 */
package com.dorrinor.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinor.R;
import com.dorrinor.core.constants.Constants;
import com.dorrinor.core.imageloader.GlideImageLoader;
import com.dorrinor.core.pojo.BusinessList;
import com.dorrinor.ui.interfaces.OnLoadMoreListener;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import o000O0.o0OOO0o_2;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class BusinessListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = BusinessListAdapter.class.getSimpleName();
    /**
     * View type 0 is a business row and 1 is the loading row; getItemViewType chooses between them
     * by whether the entry is null.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private GlideImageLoader imageLoader;
    private ArrayList<BusinessList> dataList;
    private Activity context;
    /**
     * Refreshed by the scroll listener from the layout manager and compared with lastVisibleItem
     * plus the pagination limit.
     */
    private int totalItemCount;
    /**
     * isLoading blocks repeated onLoadMore calls from the scroll listener until setLoaded clears
     * it; startPaging changes only through its setter and is passed to the listener unchanged.
     */
    private Boolean startPaging = false, isLoading = false;
    private int lastVisibleItem;
    /**
     * Starts at -1 and is never advanced here; the host moves it on through setPaginationCounter,
     * and the scroll listener passes it to onLoadMore.
     */
    private Integer paginationCounter = -1;
    private OnLoadMoreListener mOnLoadMoreListener;
    private RecyclerViewItemInterface viewItemInterface;

    /**
     * If recyclerView is null, no scroll listener is attached, so onLoadMore is never called by
     * this adapter.
     */
    public BusinessListAdapter(ArrayList<BusinessList> list, Activity context, RecyclerView recyclerView) {
        this.dataList = list;
        this.context = context;
        imageLoader = new GlideImageLoader(context);
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                // These values are read at construction so the fields already hold the layout's
                // state before the first scroll event.
                totalItemCount = linearLayoutManager.getItemCount();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                getStartPaging();
                getPaginationCounter();
            }
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    getStartPaging();
                    RecyclerView.LayoutManager currentManager = recyclerView.getLayoutManager();
                    if (currentManager instanceof LinearLayoutManager) {
                        // The layout manager's item count includes any null loading entry, because
                        // it comes from this adapter's getItemCount.
                        totalItemCount = currentManager.getItemCount();
                        lastVisibleItem = ((LinearLayoutManager) currentManager).findLastVisibleItemPosition();
                    }
                    int myTotal = totalItemCount;
                    int myLastVisible = lastVisibleItem;
                    getPaginationCounter();
                    // Ask for the next page once the end of the list is within the pagination limit
                    if (!isLoading) {
                        // If the limit were 5, then with 20 items and the last visible position at
                        // 15, 20 > 20 is false and the request fires; at position 14, 20 > 19 is
                        // true and nothing happens.
                        if (!(totalItemCount > (lastVisibleItem + Constants.CONST_PAGINATION_LIMIT))) {
                            if (mOnLoadMoreListener != null) {
                                mOnLoadMoreListener.onLoadMore(getPaginationCounter(), getStartPaging());
                            }
                            // This is set even when no listener is registered, so no later scroll
                            // asks again until setLoaded is called.
                            isLoading = true;
                        }
                    }
                }
            });
        }
    }

    /**
     * The item at position must be non-null; null entries are routed to the loading holder before
     * this method is reached.
     */
    private void populateItemRows(final MyViewHolder holder, final int position) {
        final BusinessList item = dataList.get(position);
        String companyLogo = item.getCompanyLogo();
        if (companyLogo != null && !companyLogo.isEmpty()) {
            Glide.with(context)
                    .load(companyLogo)
                    .thumbnail(.5f)
                    .diskCacheStrategy(DiskCacheStrategy.OooO0O0)
                    .apply(new RequestOptions()
                            .OooOO0()
                            .OooO0o()
                            .OooOOo(new o0OOO0o_2(), false))
                    .into(holder.businessImage);
        } else {
            // Clearing is needed because holders are reused; otherwise a row with no logo would
            // keep the previous row's image.
            Glide.with(context).clear(holder.businessImage);
        }

        holder.textBusinessName.setText(item.getCompanyName());
        holder.textBusinessMobile.setText(item.getMobileNumber());
        // The address must be non-null, because trim is called on it directly.
        holder.textBusinessAddress.setText(item.getCompanyAddress().trim());
        // The first business in the list cannot be deleted
        if (position == 0) {
            // Both branches set visibility because holders are recycled; a holder that last showed
            // row 0 would otherwise keep delete hidden.
            holder.deleteBusiness.setVisibility(View.GONE);
        } else {
            holder.deleteBusiness.setVisibility(View.VISIBLE);
        }


        // Each handler reads getAdapterPosition at click time, so the reported position follows
        // later inserts or removals, while item stays the one bound here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewItemInterface != null) {
                    viewItemInterface.OnItemClick(holder.getAdapterPosition(), item);
                }
            }
        });
        // The edit icon reports through OnItemShare and the delete icon through OnItemMoved.
        holder.editBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewItemInterface != null) {
                    viewItemInterface.OnItemShare(holder.getAdapterPosition(), item);
                }
            }
        });
        holder.deleteBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewItemInterface != null) {
                    viewItemInterface.OnItemMoved(holder.getAdapterPosition(), item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, which follows the view type chosen in onCreateViewHolder.
        if (holder instanceof MyViewHolder) {
            populateItemRows((MyViewHolder) holder, position);
        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 gets the progress-bar layout.
        if (viewType == VIEW_TYPE_ITEM) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_list, parent, false));
        } else {
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_progress_bar, parent, false));
        }
    }

    private void showLoadingView(LoadingViewHolder viewHolder) {
        viewHolder.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    public Integer getPaginationCounter() {
        return paginationCounter;
    }

    public void setPaginationCounter(Integer paginationCounter) {
        this.paginationCounter = paginationCounter;
    }

    public Boolean getStartPaging() {
        return startPaging;
    }

    public void setStartPaging(Boolean startPaging) {
        this.startPaging = startPaging;
    }

    /**
     * Re-arms the scroll trigger; if it is never called, no further onLoadMore calls are made.
     */
    public void setLoaded() {
        isLoading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    public void setRecyclerViewItemInterface(
            RecyclerViewItemInterface viewItemInterface) {
        this.viewItemInterface = viewItemInterface;
    }

    /**
     * Holds the views of one item_business_list row, looked up once when the row is inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView textBusinessName, textBusinessMobile, textBusinessAddress;
        private ProgressBar progressBar;
        private ImageView businessImage;
        public ImageView editBusiness, deleteBusiness;


        public MyViewHolder(View itemView) {
            super(itemView);
            textBusinessAddress = itemView.findViewById(R.id.textBusinessAddress);
            textBusinessMobile = itemView.findViewById(R.id.textBusinessMobile);
            textBusinessName = itemView.findViewById(R.id.textBusinessName);
            progressBar = itemView.findViewById(R.id.progressBar);
            businessImage = itemView.findViewById(R.id.businessImage);
            editBusiness = itemView.findViewById(R.id.editBusiness);
            deleteBusiness = itemView.findViewById(R.id.deleteBusiness);
        }
    }


    /**
     * Its progress bar is made visible on every bind by showLoadingView.
     */
    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }


}
