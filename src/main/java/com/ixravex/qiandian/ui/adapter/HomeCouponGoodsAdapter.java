/*
 * ListView adapter in which each item is a horizontal row of coupon goods built from one inner
 * list of HomeGoods. getView inflates the row layout only when no view is recycled and keeps its
 * container in a ViewHolder tag. bindView then empties that container and adds one cell per goods,
 * so a recycled row never keeps old cells. Each cell tints its background with the colour string
 * given to the constructor, shows the image, price and discount price, and sends the goods id to
 * OnGoodsListener when tapped.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.HomeGoods;
import com.ixravex.qiandian.util.PriceUtil;

import java.util.List;

public class HomeCouponGoodsAdapter extends BaseAdapter {

    private final Context context;
    private final List<List<HomeGoods>> data;
    private final LayoutInflater inflater;
    private final String sohoGoodsColor;

    public HomeCouponGoodsAdapter(Context mContext, List<List<HomeGoods>> mData, String sohoGoodsColor) {
        context = mContext;
        data = mData;
        inflater = LayoutInflater.from(context);
        this.sohoGoodsColor = sohoGoodsColor;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public List<HomeGoods> getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_collage_people_l, parent, false);
            holder = new ViewHolder();
            holder.vParent = convertView.findViewById(R.id.v_parent);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindView(getItem(position), holder);
        return convertView;
    }

    private void bindView(List<HomeGoods> homeGoods, ViewHolder holder) {
        holder.vParent.removeAllViews();
        holder.vParent.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.vParent.getLayoutParams();
        // Side margin that centres four cells: each cell is 75dp wide plus 3dp on each side, 81dp
        // in all, and 12dp is taken from each screen edge. On a 1080px screen at density 3 this
        // gives (1080 - 72 - 972) / 2 = 18px per side.
        int jian = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(12) * 2 - SizeUtils.dp2px(81) * 4) / 2;
        layoutParams.rightMargin = layoutParams.leftMargin = jian;
        holder.vParent.setLayoutParams(layoutParams);
        for (HomeGoods goods : homeGoods) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_coupon, null);
            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(SizeUtils.dp2px(75), ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams1.leftMargin = SizeUtils.dp2px(3);
            layoutParams1.rightMargin = SizeUtils.dp2px(3);
            view.setLayoutParams(layoutParams1);

            FrameLayout v_goods = view.findViewById(R.id.iv_goods_bg);
            // The cast requires iv_goods_bg's background to be a GradientDrawable, and
            // Color.parseColor throws IllegalArgumentException if sohoGoodsColor is not a colour
            // string such as "#RRGGBB".
            GradientDrawable myGrad = (GradientDrawable) v_goods.getBackground();
            myGrad.setColor(Color.parseColor(sohoGoodsColor));
            v_goods.setBackground(myGrad);

            CornerImageView iv_goods = view.findViewById(R.id.iv_goods);
            iv_goods.setRadius(5, 5, 0, 0);
            AppCompatTextView tv_price = view.findViewById(R.id.tv_price);
            AppCompatTextView tv_dis_price = view.findViewById(R.id.tv_dis_price);
            ImageWorker.loadPic(context, goods.getImgUrl(), iv_goods);
            tv_dis_price.setText(goods.getDis_price());
            PriceUtil.setPrice(tv_price, goods.getPrice(), 0.71f, 1f, 0.71f);

            // The handler reads onGoodsListener only when tapped, so a listener set later still
            // works; if none is set, the tap does nothing.
            view.setOnClickListener(v -> {
                if (onGoodsListener != null) {
                    onGoodsListener.toDetail(goods.getId());
                }
            });

            holder.vParent.addView(view);
        }
    }

    private static class ViewHolder {
        LinearLayout vParent;
    }

    public interface OnGoodsListener {
        void toDetail(String id);
    }

    private OnGoodsListener onGoodsListener;

    public void setOnGoodsListener(OnGoodsListener onGoodsListener) {
        this.onGoodsListener = onGoodsListener;
    }

}
