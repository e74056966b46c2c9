/*
 * A holder for the empty-cart row: it exposes two bound buttons for the adapter to wire up, and
 * setData ignores its SkuDto because the row shows no item data.
 */
package com.ixravex.qiandian.ui.holder;

import android.support.v7.widget.AppCompatTextView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.adapter.BaseRvHolder;
import com.ixravex.qiandian.ui.consume.SkuDto;

public class CartEmptyHolder extends BaseRvHolder<SkuDto> {
    @BindView(R.id.v_go_coupon)
    public AppCompatTextView vGoCoupon;
    @BindView(R.id.v_go_home)
    public AppCompatTextView vGoHome;

    public CartEmptyHolder(ViewGroup parent, int type) {
        super(parent, type);
    }

    @Override
    public void setData(SkuDto dto) {

    }
}
