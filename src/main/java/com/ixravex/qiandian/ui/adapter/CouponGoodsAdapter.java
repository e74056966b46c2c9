/*
 * Shows a list of SkuDto goods and reports taps to one listener. Each row holds an image, title,
 * price, plus price and sold count. onCreateViewHolder always inflates item_coupon_goods into a
 * CouponViewHolder. onBindViewHolder reads the SkuDto at the same position from mData and fills
 * the holder's bound views directly, because the holder's own setData does nothing. A tap on the
 * row calls toDetail and a tap on the add-cart frame calls addCart, both with that row's SkuDto.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.consume.SkuDto;
import com.ixravex.qiandian.util.PriceUtil;

import java.util.List;

/**
 * 优惠卷商品列表
 */
public class CouponGoodsAdapter extends BaseRvAdapter<SkuDto> {
    /**
     * Stays null until setOnAddCartListener is called. Both click handlers check it, so taps
     * before then do nothing.
     */
    OnAddCartListener onAddCartListener;

    public CouponGoodsAdapter(List<SkuDto> data, Context context) {
        super(data, context);
    }

    @Override
    protected void changeRefresh(RecyclerView.ViewHolder holder, int position, List payloads) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_coupon_goods);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CouponViewHolder) {
            CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
            SkuDto dto = mData.get(position);
            ImageWorker.loadPic(mContext, dto.getImage_url(), couponViewHolder.ivGoods);
            couponViewHolder.tvGoodsName.setText(dto.getTitle());
            PriceUtil.setPrice(couponViewHolder.tvGoodsPrice, dto.getPrice(), 0.6f, 1f, 0.6f);
            couponViewHolder.tvGoodsVip.setText(dto.getPlus_price());
            // 已售
            couponViewHolder.tvSell.setText(String.format("已售%s", dto.getSell_num()));
            // Both listeners are set again on every bind, so a recycled holder reports the dto of
            // its current position rather than the one it was first bound to.
            couponViewHolder.itemView.setOnClickListener(v -> {
                if (onAddCartListener != null) {
                    onAddCartListener.toDetail(dto);
                }
            });
            couponViewHolder.vAddCart.setOnClickListener(v -> {
                if (onAddCartListener != null) {
                    onAddCartListener.addCart(dto);
                }
            });
        }
    }

    static class CouponViewHolder extends BaseRvHolder<SkuDto> {
        @BindView(R.id.iv_goods)
        CornerImageView ivGoods;

        @BindView(R.id.tv_goods_name)
        AppCompatTextView tvGoodsName;

        @BindView(R.id.tv_goods_price)
        AppCompatTextView tvGoodsPrice;

        @BindView(R.id.tv_goods_vip)
        AppCompatTextView tvGoodsVip;

        @BindView(R.id.tv_sell)
        AppCompatTextView tvSell;

        @BindView(R.id.v_add_cart)
        FrameLayout vAddCart;

        public CouponViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            // This runs after super, so it relies on the base holder constructor having already
            // bound ivGoods. It rounds the image corners with radius 5.
            ivGoods.setRadius(5);
        }

        @Override
        public void setData(SkuDto SkuDto) {

        }
    }


    public interface OnAddCartListener {
        void addCart(SkuDto dto);

        void toDetail(SkuDto dto);
    }

    public void setOnAddCartListener(OnAddCartListener onAddCartListener) {
        this.onAddCartListener = onAddCartListener;
    }
}
