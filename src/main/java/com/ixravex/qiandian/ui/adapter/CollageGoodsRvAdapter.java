/*
 * Shows group-buy goods in a RecyclerView and opens a detail screen when a row is tapped.
 * onCreateViewHolder builds a CollageGoodsHolder for every row. onBindViewHolder hands the item at
 * that position to the holder's setData for the image, name and price texts, then sets the
 * sold-out state and the click target itself. The list and context come from BaseRvAdapter through
 * mData and mContext.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.CollageGoods;
import com.ixravex.qiandian.ui.collage.CollageDetailActivity;
import com.ixravex.qiandian.util.PriceUtil;

import java.util.List;

public class CollageGoodsRvAdapter extends BaseRvAdapter<CollageGoods> {

    public CollageGoodsRvAdapter(List<CollageGoods> data, Context context, int urls) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollageGoodsHolder(parent, R.layout.item_shop_goods_collage);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CollageGoods searchItem = mData.get(position);
        // onCreateViewHolder only returns CollageGoodsHolder, so every row goes through this
        // branch; any other holder type would be left untouched.
        if (holder instanceof CollageGoodsHolder) {
            ((CollageGoodsHolder) holder).setData(searchItem);
            ((CollageGoodsHolder) holder).ivTip.setVisibility(StringUtils.isEmpty(searchItem.getGoodsLabelImg()) ? View.GONE : View.VISIBLE);
            ((CollageGoodsHolder) holder).ivSellOut.setVisibility(searchItem.getGroupStock() == 0 ? View.VISIBLE : View.GONE);
            // A group stock of exactly zero shows "抢光了" in gray on a muted background. Any other
            // value, including a negative one, gets the white "去开团" button. Both branches set
            // text, color and background, so nothing carries over from a reused row.
            if (searchItem.getGroupStock() == 0) {
                ((CollageGoodsHolder) holder).tvOpen.setText("抢光了");
                ((CollageGoodsHolder) holder).tvOpen.setTextColor(Color.parseColor("#999999"));
                ((CollageGoodsHolder) holder).tvOpen.setBackground(ResourceUtils.getDrawable(R.drawable.bg_black_f1_15));
            } else {
                ((CollageGoodsHolder) holder).tvOpen.setText("去开团");
                ((CollageGoodsHolder) holder).tvOpen.setTextColor(Color.parseColor("#ffffff"));
                ((CollageGoodsHolder) holder).tvOpen.setBackground(ResourceUtils.getDrawable(R.drawable.collage_leader));
            }
            // The listener is replaced on each bind and captures this row's item, so the detail
            // screen gets the id of the item currently shown, under the "id" extra.
            holder.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, CollageDetailActivity.class).putExtra("id", searchItem.getId())));
        }
    }

    @Override
    protected void changeRefresh(RecyclerView.ViewHolder holder, int position, List payloads) {
    }

    public static class CollageGoodsHolder extends BaseRvHolder<CollageGoods> {
        @BindView(R.id.goods_img)
        CornerImageView goodsImg;
        @BindView(R.id.iv_tip)
        AppCompatImageView ivTip;
        @BindView(R.id.iv_sell_out)
        CornerImageView ivSellOut;
        @BindView(R.id.tv_goods_name)
        AppCompatTextView tvGoodsName;
        @BindView(R.id.tv_people)
        AppCompatTextView tvPeople;
        @BindView(R.id.tv_count)
        AppCompatTextView tvCount;
        @BindView(R.id.tv_price)
        AppCompatTextView tvPrice;
        @BindView(R.id.tv_price_old)
        AppCompatTextView tvPriceOld;
        @BindView(R.id.tv_open)
        AppCompatTextView tvOpen;

        /**
         * The fields are used right after super, so the base constructor must already have
         * inflated the layout and bound them. Both images get a corner radius of 7.
         */
        public CollageGoodsHolder(ViewGroup parent, int resource) {
            super(parent, resource);
            goodsImg.setRadius(7);
            ivSellOut.setRadius(7);
        }

        @Override
        public void setData(CollageGoods result) {
            ImageWorker.loadPic(getContext(), result.getCover(), R.mipmap.default_image, goodsImg);
            ImageWorker.loadPic(getContext(), result.getGoodsLabelImg(), ivTip);
            tvGoodsName.setText(result.getGoodsname());

            String[] money = PriceUtil.getMoney(result.getGroupPrice());
            // Either label is three characters followed by a space, so the currency sign sits at
            // index 4 and the amount starts at index 5. The span indices below depend on that
            // fixed-length prefix.
            String price = (result.getType() == 1 ? "邀新价" : "拼团价") + " ￥" + PriceUtil.toMoney(result.getGroupPrice());
            SpannableStringBuilder recommend = new SpannableStringBuilder(price);
            // Example: if the text were "拼团价 ￥12.50" (length 10) and money[0] had length 2, index
            // 4 (the sign) is scaled 1.09, indices 5 to 7 ("12") are scaled 1.64, and 7 to 10
            // (".50") are scaled 1.09. The bold span then covers everything from index 4.
            recommend.setSpan(new RelativeSizeSpan(1.09f), 4, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            recommend.setSpan(new RelativeSizeSpan(1.64f), 5, 5 + money[0].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            recommend.setSpan(new RelativeSizeSpan(1.09f), 5 + money[0].length(), price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            //粗体
            recommend.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 4, price.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvPrice.setText(recommend);

            // These three texts insert the bean values with %s exactly as the getters return them,
            // without PriceUtil formatting.
            tvPriceOld.setText(String.format("单买价￥%s", result.getGoodsPrice()));
            tvPeople.setText(String.format("%s人团", result.getGroupNum()));
            tvCount.setText(String.format("已拼%s份", result.getSales()));
        }
    }
}
