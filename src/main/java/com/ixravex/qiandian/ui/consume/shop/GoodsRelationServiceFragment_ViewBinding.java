/*
 * Binds rv_layout, bt_cancel, bt_sure and v_bt into GoodsRelationServiceFragment's fields and
 * forwards clicks on both buttons to its onClick. unbind reverses this exactly once.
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

public class GoodsRelationServiceFragment_ViewBinding implements Unbinder {
  private GoodsRelationServiceFragment target;

  /**
   * Kept only so unbind can detach the bt_cancel listener; view7f0900ec does the same for bt_sure.
   */
  private View view7f0900d9;

  private View view7f0900ec;

  @UiThread
  public GoodsRelationServiceFragment_ViewBinding(final GoodsRelationServiceFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if rv_layout is missing from source or is not an RvLayout.
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onClick'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", AppCompatTextView.class);
    view7f0900d9 = view;
    // Both listeners call the same onClick, which switches on the view id to choose cancel or
    // confirm.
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
    GoodsRelationServiceFragment target = this.target;
    // A second unbind fails here, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLayout = null;
    target.btCancel = null;
    target.btSure = null;
    target.vBt = null;

    // Clearing the listeners releases their references to the fragment.
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
  }
}
