/*
 * Shows a list of goods services, one row per entry, each with a title, content text and an icon
 * loaded by ImageWorker. Every row uses the same layout and holder type. onBindViewHolder writes
 * straight into the holder's bound views instead of calling the holder's setData.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.GoodsService;

import java.util.List;

public class GoodsServiceAdapter extends BaseRvAdapter<GoodsService> {


    public GoodsServiceAdapter(List<GoodsService> mData, Context mContext) {
        super(mData, mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsServiceHolder(parent, R.layout.item_goods_service);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This adapter only creates GoodsServiceHolder instances, so the check is a guard against
        // any other holder type.
        if (holder instanceof GoodsServiceHolder) {
            final GoodsServiceHolder realHolder = (GoodsServiceHolder) holder;
            // The position maps one to one onto mData because there is no header row.
            GoodsService goodsService = mData.get(position);
            realHolder.tvTitle.setText(goodsService.getTitle());
            realHolder.tvContent.setText(goodsService.getContent());
            ImageWorker.loadPic(mContext, goodsService.getIcon(), realHolder.ivService);

        }
    }

    @Override
    public int getItemCount() {
        // Row count follows mData directly; an empty list shows no rows.
        return mData.size();
    }

    /**
     * ButterKnife fills its three view fields; its setData does nothing, since onBindViewHolder
     * does the binding.
     */
    public static class GoodsServiceHolder extends BaseRvHolder<GoodsService> {

        @BindView(R.id.iv_service)
        AppCompatImageView ivService;
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.tv_content)
        AppCompatTextView tvContent;

        public GoodsServiceHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(GoodsService data) {

        }
    }
}
