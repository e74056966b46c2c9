/*
 * Binds ShopOrderListFragment's rvLayout field to the rv_layout view and clears it again. The
 * constructor looks the view up in source and fails if it is missing or is not a RvLayout, and
 * unbind may run only once.
 */
package com.ixravex.qiandian.ui.order.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class ShopOrderListFragment_ViewBinding implements Unbinder {

    private ShopOrderListFragment target;

    public ShopOrderListFragment_ViewBinding(ShopOrderListFragment target, View source) {
        this.target = target;

        target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
    }

    @Override
    public void unbind() {
        ShopOrderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLayout = null;
    }
}
