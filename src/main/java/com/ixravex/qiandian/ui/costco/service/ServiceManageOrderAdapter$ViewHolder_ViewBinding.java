/*
 * Fills a ServiceManageOrderAdapter row holder with the six views of one order row and clears them
 * again on unbind. It sets no listeners, because the adapter attaches those itself each time a row
 * is filled.
 */
package com.ixravex.qiandian.ui.costco.service;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.NoScrollListView;
import com.ixravex.qiandian.R;

public class ServiceManageOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceManageOrderAdapter.ViewHolder target;

  public ServiceManageOrderAdapter$ViewHolder_ViewBinding(ServiceManageOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", NoScrollListView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    // The field is named btn but its view ID is tv_right, so renaming one without the other breaks
    // the lookup.
    target.btn = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'btn'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceManageOrderAdapter.ViewHolder target = this.target;
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
    target.status = null;
    target.lv = null;
    target.count = null;
    target.total = null;
    target.btn = null;
  }
}
