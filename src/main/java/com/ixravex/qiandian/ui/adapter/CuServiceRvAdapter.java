/*
 * Lists merchants from SettledDto items and opens ClientServiceActivity for the tapped one. Each
 * row is created from rvitem_cu_service0 as a ServiceHolder. Its setData fills the logo, name,
 * address, score text, distance and star rating from the dto at that position. The adapter then
 * adds the click handler, which passes the dto id as the "id" extra.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RatingBar;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.client.ClientServiceActivity;
import com.ixravex.qiandian.ui.consume.SettledDto;
import com.ixravex.qiandian.util.StartUtil;

import java.util.List;

/**
 * 商户列表适配器
 */
public class CuServiceRvAdapter extends BaseRvAdapter<SettledDto> {

    public CuServiceRvAdapter(List<SettledDto> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceHolder(parent, R.layout.rvitem_cu_service0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The dto is read before the type check, so position must be a valid index into mData.
        SettledDto dto = mData.get(position);
        if (holder instanceof ServiceHolder) {
            ServiceHolder serviceHolder = (ServiceHolder) holder;
            serviceHolder.setData(dto);
            // The click handler is replaced on every bind, so a recycled row opens the merchant it
            // now shows.
            serviceHolder.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, ClientServiceActivity.class).putExtra("id", dto.getId())));
        }
    }

    public static class ServiceHolder extends BaseRvHolder<SettledDto> {
        @BindView(R.id.cover)
        CornerImageView cover;
        @BindView(R.id.name)
        AppCompatTextView name;
        @BindView(R.id.bar_point)
        RatingBar barPoint;
        @BindView(R.id.tv_point)
        AppCompatTextView tvPoint;
        @BindView(R.id.tv_distance)
        AppCompatTextView tvDistance;
        @BindView(R.id.tv1)
        AppCompatTextView tv1;
        @BindView(R.id.tv2)
        AppCompatTextView tv2;
        @BindView(R.id.tv3)
        AppCompatTextView tv3;

        public ServiceHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            // This uses cover right after super, so it relies on the base constructor having bound
            // the views. It sets a corner radius of 5.
            cover.setRadius(5);
        }

        @Override
        public void setData(SettledDto dto) {
            ImageWorker.loadPic(getContext(), dto.getLogo(), R.mipmap.default_image, cover);
            name.setText(dto.getName());
            // 地址
            tv3.setText(dto.getAddress());
            // The score gets the 分 suffix. For example, 4.5 becomes 4.5分, and an empty score gives
            // just 分.
            tvPoint.setText(String.format("%s分", dto.getReply_total_point()));
            tvDistance.setText(dto.getDistanceRange());
            // The stars are updated only for a non-empty score. An empty score clears
            // barPoint.
            if (!StringUtils.isEmpty(dto.getReply_total_point()))
                barPoint.setRating(StartUtil.getStartTCount(dto.getReply_total_point()));
            else
                barPoint.setRating(0);
        }
    }
}
