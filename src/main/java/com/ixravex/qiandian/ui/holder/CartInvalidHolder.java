/*
 * Holds the public view fields of one cart row for an item that is no longer valid. The only setup
 * it does itself is rounding the goods image once at construction.
 */
package com.ixravex.qiandian.ui.holder;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.adapter.BaseRvHolder;
import com.ixravex.qiandian.ui.consume.SkuDto;

public class CartInvalidHolder extends BaseRvHolder<SkuDto> {

    @BindView(R.id.iv_goods)
    public CornerImageView ivGoods;
    @BindView(R.id.tv_name)
    public AppCompatTextView tvName;
    @BindView(R.id.tv_statue)
    public AppCompatTextView tvStatue;
    @BindView(R.id.iv_statue)
    public AppCompatImageView ivStatue;
    @BindView(R.id.v_goods)
    public ConstraintLayout vGoods;

    public CartInvalidHolder(ViewGroup parent, int position) {
        super(parent,position);
        // The radius is the same for every item, so it is applied once here rather than on each
        // bind. ivGoods must already be bound when super returns.
        ivGoods.setRadius(10);
    }

    @Override
    public void setData(SkuDto data) {

    }
}
