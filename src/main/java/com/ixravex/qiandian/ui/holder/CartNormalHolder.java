/*
 * Holds the public view fields of a cart goods row. The row has two sets of name, price and count
 * views, suffixed 1 and 2, alongside two container views, a selection box and spec and timer
 * views. Its own setup is only rounding the product image at construction.
 */
package com.ixravex.qiandian.ui.holder;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.adapter.BaseRvHolder;
import com.ixravex.qiandian.ui.consume.SkuDto;
import com.ixravex.qiandian.view.CartCountCustomView;
import com.ixravex.qiandian.view.TimerCustomView;

/**
 * 购物车商品条目
 */
public class CartNormalHolder extends BaseRvHolder<SkuDto>{

    @BindView(R.id.iv_box)
    public AppCompatImageView ivBox;
    @BindView(R.id.v_box)
    public FrameLayout vBox;

    @BindView(R.id.iv_goods)
    public CornerImageView ivGoods;
    @BindView(R.id.tv_name1)
    public AppCompatTextView tvName1;
    @BindView(R.id.tv_price1)
    public AppCompatTextView tvPrice1;
    @BindView(R.id.v_cart_count1)
    public CartCountCustomView vCartCount1;
    @BindView(R.id.v_goods_simple)
    public ConstraintLayout vGoodsSimple;
    @BindView(R.id.tv_name2)
    public AppCompatTextView tvName2;
    @BindView(R.id.v_spec)
    public AppCompatTextView vSpec;
    @BindView(R.id.v_timer)
    public TimerCustomView vTimer;
    @BindView(R.id.tv_price2)
    public AppCompatTextView tvPrice2;

    @BindView(R.id.v_cart_count2)
    public CartCountCustomView vCartCount2;

    @BindView(R.id.v_goods_multiline)
    public LinearLayout vGoodsMultiline;

    public CartNormalHolder(ViewGroup parent, int position) {
        super(parent,position);
        // The radius is the same for every item, so it is set once here. ivGoods must already be
        // bound when super returns.
        ivGoods.setRadius(10);
    }

    @Override
    public void setData(SkuDto data) {

    }
}
