/*
 * Provides a holder type for recommendation rows that adds nothing beyond the base class's own
 * handling of the parent and position.
 */
package com.ixravex.qiandian.ui.holder;

import android.view.ViewGroup;

import com.ixravex.qiandian.ui.adapter.BaseRvHolder;
import com.ixravex.qiandian.ui.consume.SkuDto;

public class CartRecommendHolder extends BaseRvHolder<SkuDto> {


    public CartRecommendHolder(ViewGroup parent, int position) {
        super(parent,position);
    }

    @Override
    public void setData(SkuDto data) {

    }

}
