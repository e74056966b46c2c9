/*
 * Fills a ServiceManageOrderSkuAdapter.ViewHolder's picture, name, spec, price and count fields
 * from views found by id in one row view, and nulls them all on unbind.
 */
package com.ixravex.qiandian.ui.costco.service;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class ServiceManageOrderSkuAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ServiceManageOrderSkuAdapter.ViewHolder target;

    public ServiceManageOrderSkuAdapter$ViewHolder_ViewBinding(ServiceManageOrderSkuAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the field name if the id is missing from the row or the view has
        // another type.
        target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CornerImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    }

    @Override
    public void unbind() {
        ServiceManageOrderSkuAdapter.ViewHolder target = this.target;
        // Unbinding twice is an error, because the first call already dropped target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pic = null;
        target.name = null;
        target.spec = null;
        target.price = null;
        target.count = null;
    }
}
