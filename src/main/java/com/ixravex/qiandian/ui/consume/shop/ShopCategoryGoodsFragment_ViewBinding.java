/*
 * Links the fragment's rvLayout field to the view with id rv_layout in the given root, and clears
 * it again on unbind. The lookup throws if the view is missing or not an RvLayout. unbind works
 * once; a second call throws.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class ShopCategoryGoodsFragment_ViewBinding implements Unbinder {
    private ShopCategoryGoodsFragment target;

    public ShopCategoryGoodsFragment_ViewBinding(ShopCategoryGoodsFragment target, View source) {
        this.target = target;

        target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
    }

    @Override
    public void unbind() {
        ShopCategoryGoodsFragment target = this.target;
        // Clearing target first marks the binding as used, so a repeated unbind is reported as an
        // error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLayout = null;
    }
}
