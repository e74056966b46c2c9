/*
 * Fills a RecyclerView with type entries, one cell per TypeModel, each showing a round icon and
 * its title. onCreateViewHolder always builds a HomeTypeHolder, and onBindViewHolder loads the
 * entry at that position into it. A tap on the cell hands the entry to the click listener given at
 * construction.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.TypeModel;
import com.ixravex.qiandian.ui.listener.OnRvItemViewClickListener;

import java.util.ArrayList;

public class HomeTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    ArrayList<TypeModel> types;
    private final OnRvItemViewClickListener onRvItemViewClickListener;

    public HomeTypeAdapter(Context context, ArrayList<TypeModel> types, OnRvItemViewClickListener onRvItemViewClickListener) {
        this.context = context;
        this.types = types;
        this.onRvItemViewClickListener = onRvItemViewClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.item_home_type, parent, false);

        return new HomeTypeHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only returns HomeTypeHolder, so this check passes for every position.
        if (holder instanceof HomeTypeHolder) {
            TypeModel typeModel = types.get(position);
            HomeTypeHolder typeHolder = (HomeTypeHolder) holder;

            // The icon loads as a circle, with R.mipmap.default_image passed as the default
            // picture.
            ImageWorker.loadCirclePic(context, typeModel.getImage_url(), R.mipmap.default_image,typeHolder.icon);
            typeHolder.name.setText(typeModel.getTitle());

            // Each row's lambda holds its own TypeModel, and with a null listener taps do nothing.
            // The first argument passed is always 0.
            holder.itemView.setOnClickListener(v -> {
                if (onRvItemViewClickListener != null)
                    onRvItemViewClickListener.onClick(0,typeModel);
            });
        }
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so RecyclerView only hands a recycled holder back
        // to the same position. onCreateViewHolder ignores the type.
        return position;
    }

    static class HomeTypeHolder extends RecyclerView.ViewHolder {
        AppCompatImageView icon;
        AppCompatTextView name;

        public HomeTypeHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
        }
    }
}
