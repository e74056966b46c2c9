/*
 * Binds a list of OutBand items to item_outlets rows, each showing the item's name and an image
 * loaded by Glide from its image URL. A tap on a row reports the item to an optional
 * OnRvItemViewClickListener with position -1. The list is held by reference, and setIconCBeanList
 * does not notify the adapter, so new data shows only after the caller notifies it.
 */
package com.ixravex.qiandian.ui.costco;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.holder.Personal11Holder;
import com.ixravex.qiandian.ui.listener.OnRvItemViewClickListener;

import java.util.ArrayList;

public class OutletsIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Stays null when the two-argument constructor is used and no setter is called; the click
     * handler checks for null.
     */
    private OnRvItemViewClickListener onRvItemViewClickListener;
    private ArrayList<OutBand> types;

    public OutletsIconAdapter(ArrayList<OutBand> icons, Context context) {
        this.context = context;
        types = icons;
    }

    public OutletsIconAdapter(ArrayList<OutBand> icons, Context context, OnRvItemViewClickListener onRvItemViewClickListener) {
        this.context = context;
        types = icons;
        this.onRvItemViewClickListener = onRvItemViewClickListener;
    }

    public void setOnRvItemViewClickListener(OnRvItemViewClickListener onRvItemViewClickListener) {
        this.onRvItemViewClickListener = onRvItemViewClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View layout = LayoutInflater.from(context).inflate(R.layout.item_outlets, parent, false);

        return new Personal11Holder(layout);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final OutBand type = types.get(position);

        // Every holder comes from onCreateViewHolder as a Personal11Holder, so this check holds
        // for all rows here.
        if (holder instanceof Personal11Holder) {
            final Personal11Holder iconHolder = (Personal11Holder) holder;
            iconHolder.tvIcon.setText(type.getName());

            Glide.with(context)
                    .load(type.getImageUrl())
                    .into(iconHolder.imgIcon);

            iconHolder.itemView.setOnClickListener(v -> {
                if (onRvItemViewClickListener != null) {
                    // Passes -1 instead of the adapter position, so listeners identify the row by
                    // the OutBand item given as object.
                    onRvItemViewClickListener.onClick(-1, type);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public void setIconCBeanList(ArrayList<OutBand> types) {
        this.types = types;

    }

    /**
     * Each position is its own view type, so a holder built for one position is only reused for
     * that same position.
     */
    @Override
    public int getItemViewType(int position) {

        return position;
    }

}
