/*
 * Lists seckill goods in a RecyclerView, optionally preceded by one countdown header row. The
 * constructor decides from the period's status whether the header exists, and getItemCount,
 * onCreateViewHolder and onBindViewHolder all shift by one when it does. Goods rows show an image,
 * name, sold and remaining counts, a sold-percentage bar and two prices, and open the goods detail
 * screen on tap. The header row starts its timer from the period's remaining seconds.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.SecKillGoods;
import com.ixravex.qiandian.bean.SecKillPeriod;
import com.ixravex.qiandian.ui.consume.shop.GoodsDetailActivity;
import com.ixravex.qiandian.util.PriceUtil;
import com.ixravex.qiandian.view.TimerCustomView;

import java.util.ArrayList;

/**
 * Describe：商品秒杀adpter，加入秒杀倒计时
 */
public class GoodsSecKillRvAdapter extends BaseRvAdapter<SecKillGoods> {


    /**
     * True only when the period status is 1; decides whether position 0 is the timer row.
     */
    private boolean showTime = false;

    private final SecKillPeriod secKillPeriod;

    public GoodsSecKillRvAdapter(ArrayList<SecKillGoods> mData, Context mContext,
                                 SecKillPeriod timePeriod) {
        super(mData, mContext);
        secKillPeriod = timePeriod;
        if (timePeriod.getStatus() == 1) {
            showTime = true;
        }

    }


    @Override
    public int getItemCount() {
        // With a header and 3 goods this reports 4 rows; without a header it reports 3.
        return showTime ? mData.size() + 1 : mData.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //主要是要两个holder
        if (viewType == 0 && showTime) {
            // Only position 0 can reach this branch, because getItemViewType returns the position
            // itself.
            return new GoodsSecKillTimeRvHolder(parent, R.layout.item_goods_skill_time);

        }
        // Every other position, and position 0 when there is no header, uses the goods row layout.
        return new GoodsSecKillRvHolder(parent, R.layout.item_goods_skill);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof GoodsSecKillRvHolder) {
            // Subtracts one when the header occupies position 0, so position 1 shows mData[0].
            final SecKillGoods goods = mData.get(showTime ? position - 1 : position);
            GoodsSecKillRvHolder realHolder = (GoodsSecKillRvHolder) holder;
            realHolder.setData(goods);
            // The listener captures this row's goods and passes its goods id as the "id" extra to
            // GoodsDetailActivity.
            realHolder.itemView.setOnClickListener(view -> mContext.startActivity(
                    new Intent(mContext, GoodsDetailActivity.class).putExtra("id",
                            goods.getGoodsId())));
        } else if (holder instanceof GoodsSecKillTimeRvHolder) {
            GoodsSecKillTimeRvHolder realHolder = (GoodsSecKillTimeRvHolder) holder;
            // Remaining seconds become milliseconds; the long literal keeps the multiplication in
            // long arithmetic, e.g. 90 seconds gives 90000.
            realHolder.timerKill.setData(secKillPeriod.getResidueSecond() * 1000L);
            realHolder.timerKill.setOnTimerFinishListener(() -> {

            });
        }


    }

    /**
     * 有时间为第一个item，所以position==0
     */
    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so only type 0 matches the header check in
        // onCreateViewHolder.
        return position;
    }

    /**
     * Header holder; its timer is set up in onBindViewHolder, and its setData does nothing.
     */
    public static class GoodsSecKillTimeRvHolder extends BaseRvHolder<Long> {

        @BindView(R.id.timer_kill)
        TimerCustomView timerKill;

        public GoodsSecKillTimeRvHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(Long data) {

        }
    }

    public static class GoodsSecKillRvHolder extends BaseRvHolder<SecKillGoods> {


        @BindView(R.id.goods_iv)
        CornerImageView goodsIv;
        @BindView(R.id.goods_name)
        AppCompatTextView goodsName;
        @BindView(R.id.goods_pro)
        ProgressBar goodsPro;
        @BindView(R.id.goods_sell)
        AppCompatTextView goodsSell;
        @BindView(R.id.goods_stock)
        AppCompatTextView goodsStock;
        @BindView(R.id.goods_kill_price)
        AppCompatTextView goodsKillPrice;
        @BindView(R.id.goods_price)
        AppCompatTextView goodsPrice;

        public GoodsSecKillRvHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            // Set once when the holder is created, so recycled rows keep the 5 radius without
            // resetting it on each bind.
            goodsIv.setRadius(5);
        }

        @Override
        public void setData(SecKillGoods data) {
            ImageWorker.loadPic(getContext(), data.getImgUrl(), goodsIv);
            goodsName.setText(data.getGoodsName());
            goodsSell.setText(String.format("已抢购%s件", data.getDealNum()));
            goodsStock.setText(String.format("剩余%s件", data.getResidueStock()));
            int tmpPro = 0;
            if (data.getStock() != 0) {
                // Sold share as a whole percent, truncated: 30 sold of 120 in stock gives 25. Zero
                // stock skips the division and leaves the bar at 0.
                tmpPro = (int) ((data.getDealNum() * 100.0) / data.getStock());

            }
            final int pro = tmpPro;
            // The value is copied into a final local for the lambda, and the update is posted to
            // the bar so it runs on a later pass of the UI thread.
            goodsPro.post(() -> goodsPro.setProgress(pro));
            goodsPrice.setText(data.getGoodsPrice());
            PriceUtil.setDeleteLine(goodsPrice);
            goodsKillPrice.setText(data.getMinSecKillPrice());


        }
    }
}
