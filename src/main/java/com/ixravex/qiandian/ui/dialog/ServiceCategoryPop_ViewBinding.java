/*
 * Fills a ServiceCategoryPop's fl, s1, close and bg fields from a given root view and routes close
 * clicks to onViewClicked. unbind releases them.
 */
package com.ixravex.qiandian.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class ServiceCategoryPop_ViewBinding implements Unbinder {
  private ServiceCategoryPop target;

  private View closeView;

  /**
   * Only a two-argument form exists, so the caller supplies the pop's root view to search.
   */
  public ServiceCategoryPop_ViewBinding(final ServiceCategoryPop target, View source) {
    this.target = target;

    View view;
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", LinearLayout.class);
    target.s1 = Utils.findRequiredViewAsType(source, R.id.s1, "field 's1'", ScrollView.class);
    // close is both a field and a click target, so the same view is also kept in closeView for
    // unbind to detach.
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = view;
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceCategoryPop target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;
    target.s1 = null;
    target.close = null;
    target.bg = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
