/*
 * Shows one font sample per entry in fontList, each TextView using the typeface FontLoader returns
 * for that entry. selectedPosition marks a single highlighted row. A click moves the highlight,
 * rebinds every row, and reports the position and its list value to the registered
 * RecyclerViewItemInterface.
 */
package com.dorrinor.ui.adapter;

import fontsupport.FontLoader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinor.R;
import com.dorrinor.ui.interfaces.RecyclerViewItemInterface;

import java.util.ArrayList;

public class FontStyleAdapter extends RecyclerView.Adapter<FontStyleAdapter.MyViewHolder> {

    private static final String TAG = "ProductAdapter";
    private ArrayList<Integer> fontList = new ArrayList<>();
    private Context context;
    private RecyclerViewItemInterface viewItemInterface;

    /**
     * Starts at 0, so the first font is highlighted before any click; with an empty list no row
     * matches.
     */
    private int selectedPosition = 0;

    public FontStyleAdapter(Context context, ArrayList<Integer> fontList) {
        this.context = context;
        this.fontList = fontList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView textFontStyle;

        public MyViewHolder(View view) {
            super(view);
            textFontStyle = (TextView) view.findViewById(R.id.textFontStyle);
        }
    }

    @NonNull
    @Override
    public FontStyleAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_font_style, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Each Integer in fontList is passed to FontLoader.getFont as is; this adapter never reads
        // its value.
        holder.textFontStyle.setTypeface(FontLoader.getFont(context, fontList.get(position)));

        // Both branches set a background and a text color, so a recycled holder that was
        // highlighted before is redrawn as unselected.
        if (selectedPosition == position) {
            holder.textFontStyle.setBackground(context.getResources().getDrawable(R.drawable.bg_font_selected_style));
            // Context.getColor exists only from API 23 (M); below that the text color stays as the
            // layout sets it, and only the background marks the selection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.textFontStyle.setTextColor(context.getColor(R.color.white));
            }
        } else {
            holder.textFontStyle.setBackground(context.getResources().getDrawable(R.drawable.bg_font_style));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.textFontStyle.setTextColor(context.getColor(R.color.black));
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // position is captured at bind time; notifyDataSetChanged then rebinds every row,
                // which refreshes the highlight and the listeners holding these positions.
                selectedPosition = position;
                notifyDataSetChanged();
                // The callback is optional; without one, a click only moves the highlight.
                if (viewItemInterface != null) {
                    viewItemInterface.OnItemClick(position, fontList.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return fontList.size();
    }

    public void setItemClickListener(final RecyclerViewItemInterface viewItemInterface) {
        this.viewItemInterface = viewItemInterface;
    }

}
