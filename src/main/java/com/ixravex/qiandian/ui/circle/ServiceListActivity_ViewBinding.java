/*
 * Binds the activity's search view and container frame by id, failing if either is missing or of
 * the wrong type, and clears both fields again on unbind.
 */
package com.ixravex.qiandian.ui.circle;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.SearchCustomView;

public class ServiceListActivity_ViewBinding implements Unbinder {
  private ServiceListActivity target;

  public ServiceListActivity_ViewBinding(ServiceListActivity target) {
    // Searches for the bound views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceListActivity_ViewBinding(ServiceListActivity target, View source) {
    this.target = target;

    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchCustomView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ServiceListActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vSearch = null;
    target.container = null;
  }
}
