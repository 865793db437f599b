/*
 * Renders subscription plans in a RecyclerView, one row per PremiumModal, and tracks one selected
 * row. Binding turns the offer name into a display name and a cancel note. It then shows a plain
 * price, a free-trial badge, or a discounted price with the old price struck through. A row tap
 * stores its position and rebinds every row so that only that row gets the selected background,
 * then reports the position to the OnItemClickListener.
 */
package com.dorrinor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrinor.R;
import com.dorrinor.core.pojo.PremiumModal;

import java.util.ArrayList;

public class PremiumAdapter extends RecyclerView.Adapter<PremiumAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts at 0, so the first plan is highlighted before any tap.
     */
    private int selectedPosition = 0;
    private OnItemClickListener listener;
    /**
     * The caller's list is kept by reference and read on every bind and count, so changes to it
     * show only after a notify call.
     */
    private ArrayList<PremiumModal> premiumList;

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivPlanSelect;
        public LinearLayout rlNormal;
        public TextView tvPlanCancel;
        public TextView tvPlanName;
        public TextView tvPlanOfferPer;
        public TextView tvPlanOldPrice;
        public TextView tvPlanPrice;

        public ViewHolder(View view) {
            super(view);
            this.tvPlanName = (TextView) view.findViewById(R.id.tvPlanName);
            this.tvPlanOfferPer = (TextView) view.findViewById(R.id.tvPlanOfferPer);
            this.tvPlanCancel = (TextView) view.findViewById(R.id.tvPlanCancel);
            this.tvPlanPrice = (TextView) view.findViewById(R.id.tvPlanPrice);
            this.tvPlanOldPrice = (TextView) view.findViewById(R.id.tvPlanOldPrice);
            this.rlNormal = (LinearLayout) view.findViewById(R.id.rlNormal);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    public PremiumAdapter(Context context2, ArrayList<PremiumModal> arrayList, OnItemClickListener onItemClickListener) {
        this.context = context2;
        this.premiumList = arrayList;
        this.listener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        if (this.selectedPosition == i) {
            viewHolder.rlNormal.setBackground(this.context.getResources().getDrawable(R.drawable.bg_select_subscription));
        } else {
            viewHolder.rlNormal.setBackground(this.context.getResources().getDrawable(R.drawable.bg_unselect_subscription));
        }
        // The offer name must be non-empty or substring(0, 1) throws. It is recased to a capital
        // first letter and a lowercase rest, so "MONTHLY" becomes "Monthly".
        String upperCase = this.premiumList.get(i).getOfferName().substring(0, 1).toUpperCase();
        StringBuilder sb = new StringBuilder();
        sb.append(upperCase);
        sb.append(this.premiumList.get(i).getOfferName().substring(1).toLowerCase());
        String sb2 = sb.toString();
        // The "_1" test checks the raw name and the "6month" test checks the recased one.
        // "6MONTH_1" (recased "6month_1") shows "6 Months", while "YEARLY_1" shows "Yearly" with
        // the suffix removed.
        if (this.premiumList.get(i).getOfferName().contains("_1")) {
            if (sb2.contains("6month")) {
                viewHolder.tvPlanName.setText("6 Months");
                viewHolder.tvPlanCancel.setText("Pay 6 months cancel anytime");
            } else {
                viewHolder.tvPlanName.setText(sb2.replace("_1", ""));
                TextView textView = viewHolder.tvPlanCancel;
                StringBuilder cancelText = android.support.v4.media.OooO00o.OooO0Oo("Pay ");
                cancelText.append(sb2.replace("_1", ""));
                cancelText.append(" cancel anytime");
                textView.setText(cancelText.toString());
            }
        } else if (sb2.contains("6month")) {
            viewHolder.tvPlanName.setText("6 Months");
            viewHolder.tvPlanCancel.setText("Pay 6 months cancel anytime");
        } else {
            // For example, "WEEKLY" shows "Weekly" with "Pay Weekly cancel anytime".
            viewHolder.tvPlanName.setText(sb2);
            viewHolder.tvPlanCancel.setText("Pay " + sb2 + " cancel anytime");
        }
        // An empty offer price means there is no discount. A non-empty free-trial string then adds
        // a badge built from its second character alone, so a string whose second character is '7'
        // reads "7 Days Free Trial".
        if (this.premiumList.get(i).getOfferPrice().isEmpty()) {
            if (!this.premiumList.get(i).getFreeTrial().isEmpty()) {
                viewHolder.tvPlanOfferPer.setVisibility(View.VISIBLE);
                viewHolder.tvPlanPrice.setText(this.premiumList.get(i).getPrice());
                StringBuilder sb3 = new StringBuilder();
                sb3.append(this.premiumList.get(i).getFreeTrial().charAt(1));
                sb3.append(" Days Free Trial");
                viewHolder.tvPlanOfferPer.setText(sb3.toString());
            } else {
                viewHolder.tvPlanPrice.setText(this.premiumList.get(i).getPrice());
            }
        } else {
            viewHolder.tvPlanOfferPer.setVisibility(View.VISIBLE);
            viewHolder.tvPlanOfferPer.setText(this.premiumList.get(i).getOfferPer() + " Off");
            viewHolder.tvPlanOldPrice.setVisibility(View.VISIBLE);
            viewHolder.tvPlanOldPrice.setText(this.premiumList.get(i).getPrice());
            TextView textView2 = viewHolder.tvPlanOldPrice;
            // Flag 16 is Paint.STRIKE_THRU_TEXT_FLAG. OR-ing it keeps the existing paint flags and
            // strikes through the original price.
            textView2.setPaintFlags(textView2.getPaintFlags() | 16);
            viewHolder.tvPlanPrice.setText(this.premiumList.get(i).getOfferPrice());
        }
        viewHolder.rlNormal.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the bind-time position i captured by this listener. notifyDataSetChanged
                // rebinds every row, so the old selection loses its highlight before the listener
                // is called.
                PremiumAdapter.this.selectedPosition = i;
                PremiumAdapter.this.notifyDataSetChanged();
                PremiumAdapter.this.listener.onItemClick(i);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_premium, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.premiumList.size();
    }
}
