/*
 * Connects rv_layout, bt_cancel, bt_sure and v_bt to GoodsRelationShopFragment's fields and sends
 * clicks on both buttons to its onClick. unbind undoes the binding once; a repeat call throws.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class GoodsRelationShopFragment_ViewBinding implements Unbinder {
  private GoodsRelationShopFragment target;

  /**
   * Held only so unbind can remove the bt_cancel listener; view7f0900ec serves bt_sure the same
   * way.
   */
  private View view7f0900d9;

  private View view7f0900ec;

  @UiThread
  public GoodsRelationShopFragment_ViewBinding(final GoodsRelationShopFragment target,
      View source) {
    this.target = target;

    View view;
    // Fails with an exception if rv_layout is absent or is not an RvLayout.
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onClick'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", AppCompatTextView.class);
    view7f0900d9 = view;
    // Both buttons share the fragment's onClick, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onClick'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", AppCompatTextView.class);
    view7f0900ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vBt = Utils.findRequiredViewAsType(source, R.id.v_bt, "field 'vBt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsRelationShopFragment target = this.target;
    // target doubles as the bound flag: a null value means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLayout = null;
    target.btCancel = null;
    target.btSure = null;
    target.vBt = null;

    // Detaching the listeners drops their hold on the fragment.
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
  }
}
