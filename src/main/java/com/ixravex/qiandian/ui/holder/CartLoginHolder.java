/*
 * Holds four public view fields for one cart row, so their text and clicks can be set from outside
 * the holder. The constructor adds no setup beyond the base class.
 */
package com.ixravex.qiandian.ui.holder;

import android.support.v7.widget.AppCompatTextView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.adapter.BaseRvHolder;
import com.ixravex.qiandian.ui.consume.SkuDto;

public class CartLoginHolder extends BaseRvHolder<SkuDto> {


    @BindView(R.id.v_go_coupon)
    public AppCompatTextView vGoCoupon;
    @BindView(R.id.v_go_home)
    public AppCompatTextView vGoHome;
    @BindView(R.id.tv_login)
    public AppCompatTextView tvLogin;
    @BindView(R.id.v_login)
    public LinearLayout vLogin;

    public CartLoginHolder(ViewGroup parent, int position) {
        super(parent,position);
    }

    @Override
    public void setData(SkuDto data) {

    }

}
