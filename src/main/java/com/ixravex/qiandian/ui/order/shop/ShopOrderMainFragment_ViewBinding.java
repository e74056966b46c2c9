/*
 * Binds ShopOrderMainFragment's tab and vp fields to the tab and vp views of the source view and
 * sets them to null on unbind. Lookup fails if either view is missing or of the wrong type, and a
 * second call to unbind throws IllegalStateException.
 */
package com.ixravex.qiandian.ui.order.shop;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.PagerTabLayout;
import com.ixravex.qiandian.R;

public class ShopOrderMainFragment_ViewBinding implements Unbinder {

    private ShopOrderMainFragment target;

    public ShopOrderMainFragment_ViewBinding(ShopOrderMainFragment target, View source) {
        this.target = target;

        target.tab       = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerTabLayout.class);
        target.vp        = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ShopOrderMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab       = null;
        target.vp        = null;
    }
}
