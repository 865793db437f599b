/*
 * Lists downloaded files described by DataModel entries and shows a Glide preview only when the
 * file path ends in an image extension. Row taps and share-icon taps pass the holder's current
 * adapter position and the model to the RecyclerViewItemInterface. The handlers call that
 * interface without a null check, so setItemClickListener must be called before any tap.
 */
package com.dorrinor.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinor.R;
import com.dorrinor.core.pojo.DataModel;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;
import com.dorrinor.ui.utils.FileUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import o000O0.o0OOO0o_2;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.ViewHolder> {
    public ArrayList<DataModel> mData;
    public String folderPath = FileUtils.downloadDir.getAbsolutePath();
    private File file;
    private Activity activity;
    private RecyclerViewItemInterface viewItemInterface;


    public DownloadAdapter(Activity context, ArrayList<DataModel> list) {
        this.mData = list;
        this.activity = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final DataModel dataModel = mData.get(position);
        // This field is overwritten on every bind, so it holds only the file of the row bound most
        // recently.
        file = new File(dataModel.getFilePath());
        // The pattern lists jpg, png, gif, jpeg and bmp, anchored by $ so that only the final
        // extension counts; a non-empty result from FileUtils.getBack selects the preview branch,
        // and the result must be non-null.
        String regxType = "((\\.jpg|\\.png|\\.gif|\\.jpeg|\\.bmp)$)";
        String fileType = FileUtils.getBack(dataModel.getFilePath(), regxType);
        if (!fileType.isEmpty()) {
            Glide.with(activity)
                    .asDrawable()
                    .load(file)
                    .diskCacheStrategy(DiskCacheStrategy.OooO0O0)
                    .OooOOOo()
                    .apply(new RequestOptions()
                            .OooOO0()
                            .OooO0o()
                            .OooOOo(new o0OOO0o_2(), false))
                    .into(holder.imageDownloaded);
        } else {
            // Files that are not images get a cleared view, so a recycled holder does not show an
            // earlier preview.
            Glide.with(activity).clear(holder.imageDownloaded);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so the position stays current after
                // the list changes.
                viewItemInterface.OnItemClick(holder.getAdapterPosition(), dataModel);
            }
        });

        holder.iconShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share icon has its own handler, which reports OnItemShare with the same
                // position and model.
                viewItemInterface.OnItemShare(holder.getAdapterPosition(), dataModel);
            }
        });
    }


    @Override
    public int getItemCount() {
        // mData must be non-null, because its size is read directly.
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private CardView cardView;
        private ImageView imageDownloaded;
        private ImageView iconShare;

        public ViewHolder(View view) {
            super(view);
            imageDownloaded = view.findViewById(R.id.imageDownloaded);
            cardView = view.findViewById(R.id.card_view);
            iconShare = view.findViewById(R.id.iconShare);
        }
    }

    /**
     * Must be set before the first tap, because the click handlers call it without a null check.
     */
    public void setItemClickListener(RecyclerViewItemInterface itemHolder) {
        viewItemInterface = itemHolder;
    }
}
