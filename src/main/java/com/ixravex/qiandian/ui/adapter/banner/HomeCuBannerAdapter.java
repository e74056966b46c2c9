/*
 * Shows one banner carousel per row, with a list of banner lists as input. Each outer element
 * becomes a row, and that row's BannerHolder banner view receives the inner list. setData swaps in
 * a new outer list and redraws every row.
 */
package com.ixravex.qiandian.ui.adapter.banner;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.consume.BannerDto;
import com.ixravex.qiandian.ui.holder.BannerHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeCuBannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    List<List<BannerDto>> bannerDtoList;

    public HomeCuBannerAdapter(List<List<BannerDto>> bannerDtoList, Context context) {
        this.context = context;
        this.bannerDtoList = bannerDtoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerHolder(LayoutInflater.from(context).inflate(R.layout.item_home_cu_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The inner list must be an ArrayList, or this cast throws.
        ArrayList<BannerDto> images = (ArrayList<BannerDto>) bannerDtoList.get(position);
        if (holder instanceof BannerHolder) {
            BannerHolder bannerHolder = (BannerHolder) holder;
            // An empty inner list hides the row's banner view, but the empty list is still handed
            // to it.
            bannerHolder.bv.setVisibility(images.size() > 0 ? View.VISIBLE : View.GONE);
            bannerHolder.bv.setBannerList(images);
        }
    }

    @Override
    public int getItemCount() {
        return bannerDtoList.size();
    }

    public void setData(List<List<BannerDto>> bannerDtoList) {
        this.bannerDtoList = bannerDtoList;
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
