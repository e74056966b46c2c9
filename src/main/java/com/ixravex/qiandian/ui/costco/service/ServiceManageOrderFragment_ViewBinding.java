/*
 * Assigns the fragment's list, refresh layout, empty text and progress bar fields from views found
 * by id in the given root, and nulls them again on unbind.
 */
package com.ixravex.qiandian.ui.costco.service;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class ServiceManageOrderFragment_ViewBinding implements Unbinder {
    private ServiceManageOrderFragment target;

    public ServiceManageOrderFragment_ViewBinding(ServiceManageOrderFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view has a different
        // type.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
        target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ServiceManageOrderFragment target = this.target;
        // A second unbind throws; target is cleared first so this binding cannot be reused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
        target.srl = null;
        target.vEmpty = null;
        target.bar = null;
    }
}
