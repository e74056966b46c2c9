/*
 * Holds a single public view, vDelete, for one title row in the cart, and passes its type argument
 * straight to the base class.
 */
package com.ixravex.qiandian.ui.holder;

import android.support.v7.widget.AppCompatTextView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.adapter.BaseRvHolder;
import com.ixravex.qiandian.ui.consume.SkuDto;

public class CartInvalidTitleHolder extends BaseRvHolder<SkuDto>{

    @BindView(R.id.tv_delete)
    public AppCompatTextView vDelete;
    public CartInvalidTitleHolder(ViewGroup parent, int type) {
        super(parent,type);
    }

    @Override
    public void setData(SkuDto data) {

    }
}
