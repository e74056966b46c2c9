/*
 * Looks up the four container views and the close view of a ServiceGoodsCategoryPop under a
 * caller-supplied root and sends close clicks, debounced, to onViewClicked. unbind nulls the
 * fields and detaches the listener.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class ServiceGoodsCategoryPop_ViewBinding implements Unbinder {
  private ServiceGoodsCategoryPop target;

  private View closeView;

  public ServiceGoodsCategoryPop_ViewBinding(final ServiceGoodsCategoryPop target, View source) {
    this.target = target;

    View view;
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", LinearLayout.class);
    target.fl2 = Utils.findRequiredViewAsType(source, R.id.fl2, "field 'fl2'", LinearLayout.class);
    // s1 is bound as a LinearLayout, matching the field type that showPop resizes.
    target.s1 = Utils.findRequiredViewAsType(source, R.id.s1, "field 's1'", LinearLayout.class);
    target.vRight = Utils.findRequiredViewAsType(source, R.id.v_right, "field 'vRight'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = view;
    // Kept separately from target.close so unbind can still reach the view after the pop's field
    // is cleared.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceGoodsCategoryPop target = this.target;
    // Unbinding twice throws because target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;
    target.fl2 = null;
    target.s1 = null;
    target.vRight = null;
    target.close = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
