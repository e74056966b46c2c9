/*
 * Drives a RecyclerView list with one banner header followed by one row per ShopGoods. Position 0
 * is always the header, so the item count is the data size plus one and a row's data index is its
 * position minus one. type picks the row layout: 4 gives horizontal GoodsHHolder cards, and any
 * other value uses the shared GoodsHolder with the vertical layout. setBackgroundImage stores the
 * banner URL and refreshes only the header, which reads it on its next bind. Tapping a row opens
 * GoodsDetailActivity with that goods id.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.consume.shop.GoodsDetailActivity;
import com.ixravex.qiandian.ui.consume.shop.ShopGoods;
import com.ixravex.qiandian.ui.holder.GoodsHolder;
import com.ixravex.qiandian.util.BitmapUtils;
import com.ixravex.qiandian.util.CenterImageSpan;
import com.ixravex.qiandian.util.PriceUtil;

import java.util.List;

public class ShopGoodsActRvAdapter extends BaseRvAdapter<ShopGoods> {

    /**
     * Layout mode: 4 selects horizontal rows and a smaller header margin; the two-argument
     * constructor passes 5, which takes the vertical path.
     */
    private final int type;

    public ShopGoodsActRvAdapter(List<ShopGoods> data, Context context) {
        this(data, context, 5);
    }

    public ShopGoodsActRvAdapter(List<ShopGoods> data, Context context, int type) {
        super(data, context);
        this.type = type;
    }

    /**
     * Payload-based partial refreshes are ignored here.
     */
    @Override
    protected void changeRefresh(RecyclerView.ViewHolder holder, int position, List payloads) {

    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header, so an empty list still shows the banner alone.
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving every position its own view type lets onCreateViewHolder spot the header as
        // viewType 0. RecyclerView then reuses a holder only for the same position.
        return position;
    }

    /**
     * Banner image URL; it stays null until setBackgroundImage is called and is read when the
     * header binds.
     */
    private String backgroundImage;

    public void setBackgroundImage(String img) {
        backgroundImage = img;
        // Only the header shows this image, so only position 0 is rebound.
        notifyItemChanged(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0)
            return new GoodsTOPHolder(parent, R.layout.item_shop_goods_act_top);
        if (type == 4)
            return new GoodsHHolder(parent, R.layout.item_shop_goods_act_h);
        return new GoodsHolder(parent, R.layout.item_shop_goods_act_v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // In a staggered grid the header is stretched across all columns; other layout managers
        // skip this.
        if (position == 0 && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }
        if (holder instanceof GoodsHHolder) {
            // Shifts past the header: adapter position 3 reads mData index 2.
            int pos = position - 1;
            if (pos > mData.size()) return;
            ShopGoods shopGood = mData.get(pos);
            // A null entry returns early, leaving the row without data or a click listener.
            if (shopGood == null) return;
            ((GoodsHHolder) holder).setData(shopGood);
            // The listener captures this bind's shopGood; rebinding the holder replaces it.
            holder.itemView.setOnClickListener(v ->
                    mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class)
                            .putExtra("id", shopGood.getId())));
        } else if (holder instanceof GoodsHolder) {
            int pos = position - 1;
            if (pos > mData.size()) return;
            ShopGoods shopGood = mData.get(pos);
            if (shopGood == null) return;
            ((GoodsHolder) holder).setData(shopGood);
            holder.itemView.setOnClickListener(v ->
                    mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class)
                            .putExtra("id", shopGood.getId())));
        } else if (holder instanceof GoodsTOPHolder) {
            GoodsTOPHolder goodsTOPHolder = (GoodsTOPHolder) holder;
            FrameLayout.LayoutParams bt = (FrameLayout.LayoutParams) goodsTOPHolder.ivAct.getLayoutParams();
            // Gap under the banner is 2.5dp in horizontal mode and 5dp otherwise, converted to
            // pixels.
            bt.bottomMargin = SizeUtils.dp2px(type == 4 ? 2.5f : 5);
            goodsTOPHolder.ivAct.setLayoutParams(bt);
            // Loads the stored URL into the banner, passing act_bg as the image resource.
            ImageWorker.loadPic(mContext, backgroundImage, R.mipmap.act_bg, goodsTOPHolder.ivAct);
        }
    }

    /**
     * Header holder; setData does nothing because the adapter binds the banner directly from
     * backgroundImage.
     */
    static class GoodsTOPHolder extends BaseRvHolder<ShopGoods> {
        @BindView(R.id.iv_act)
        AppCompatImageView ivAct;
        @BindView(R.id.v_act)
        FrameLayout vAct;

        public GoodsTOPHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(ShopGoods data) {
        }
    }

    static class GoodsHHolder extends BaseRvHolder<ShopGoods> {

        @BindView(R.id.goods_img)
        CornerImageView goodsImg;
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_price)
        AppCompatTextView tvPrice;
        @BindView(R.id.tv_count)
        AppCompatTextView tvCount;
        @BindView(R.id.tv_commission)
        AppCompatTextView tvCommission;
        @BindView(R.id.v_commission)
        FrameLayout vCommission;
        @BindView(R.id.iv_vip)
        AppCompatImageView ivVip;
        @BindView(R.id.tv_vip)
        AppCompatTextView tvVip;
        @BindView(R.id.v_line)
        LinearLayout vLine;
        @BindView(R.id.tv_coupon)
        AppCompatTextView tvCoupon;
        @BindView(R.id.v_coupon)
        LinearLayout vCoupon;

        public GoodsHHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            // The sold count is always shown in this layout, whatever the data.
            tvCount.setVisibility(View.VISIBLE);
            goodsImg.setRadius(7, 0, 0, 7);
        }

        @Override
        public void setData(ShopGoods data) {
            // The coupon block uses INVISIBLE, so it keeps its space. Commission and VIP views use
            // GONE and collapse.
            vCoupon.setVisibility(BaseUtil.largerZero(data.getDis_price()) ? View.VISIBLE : View.INVISIBLE);
            vCommission.setVisibility(BaseUtil.largerZero(data.getCommission()) ? View.VISIBLE : View.GONE);
            // The VIP label and icon share one condition, so they appear and hide together.
            tvVip.setVisibility(BaseUtil.largerZero(data.getPlus_price()) ? View.VISIBLE : View.GONE);
            ivVip.setVisibility(BaseUtil.largerZero(data.getPlus_price()) ? View.VISIBLE : View.GONE);
            ImageWorker.loadPic(getContext(), data.getImage_url(), R.mipmap.default_image, goodsImg);
            // Texts are set even when their views are hidden, so toggling visibility later shows
            // current values.
            tvVip.setText(data.getPlus_price());
            tvCommission.setText(PriceUtil.toMoney(data.getCommission()));
            tvName.setText(data.getTitle());
            // With a tag, the plain title just set is replaced by the tag image followed by the
            // title.
            if (!StringUtils.isEmpty(data.getTagStr())) {
                setTagStringReturnText(tvName, data.getTagStr(), data.getTitle());
            }
            // Prefixes the sold count with a fixed Chinese label and shows sell_num as it is.
            tvCount.setText(String.format("已售 %s", data.getSell_num()));
            PriceUtil.setPrice(tvPrice, data.getPrice(), 0.6f, 1f, 0.6f);
            PriceUtil.setPrice(tvCoupon, data.getDis_price(), 0.6f, 1f, 1f);
        }

        /**
         * Draws the tag as an inline image at the start of the title. It inflates the tag layout,
         * puts tagStr in it and renders that view to a bitmap drawable. A CenterImageSpan then
         * covers the tag's characters in tagStr + value. Example: tag "AB" and title "Tea" give
         * "ABTea", with the span on indices 0 to 2, so only "Tea" remains as text.
         */
        public void setTagStringReturnText(AppCompatTextView titleTextView, String tagStr, String value) {

            final View newView = LayoutInflater.from(titleTextView.getContext()).inflate(R.layout.tip_warehouse_goods_act, null);
            AppCompatTextView currTextView = newView.findViewById(R.id.tv_warehouse);
            currTextView.setText(tagStr);
            SpannableStringBuilder builder = new SpannableStringBuilder(tagStr +
                    value);
            BitmapDrawable convertViewToDrawable = (BitmapDrawable) ImageUtils.bitmap2Drawable(
                    BitmapUtils.newInstance().convertViewToBitmap(newView));
            // A drawable's bounds start empty, so they are set to the inflated view's size before
            // it goes into the span.
            convertViewToDrawable.setBounds(0, 0,
                    newView.getWidth(), newView.getHeight());
            CenterImageSpan span = new CenterImageSpan(convertViewToDrawable);
            // The span covers exactly the tag's characters, so the title text after it stays
            // plain.
            builder.setSpan(span, 0, tagStr.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            titleTextView.setText(builder);
        }
    }
}
