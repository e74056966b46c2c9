/*
 * Binds a cart fragment's views by id onto its fields and routes clicks on the box, delete and
 * settlement views to onViewClicked(View). unbind reverses both steps and may run only once.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class CartShopFragment_ViewBinding implements Unbinder {
  private CartShopFragment target;

  /**
   * The clickable views are kept separately because unbind clears the target's fields first and
   * still needs these views to remove the listeners.
   */
  private View boxView;

  private View tvDeleteView;

  private View tvSettlementView;

  public CartShopFragment_ViewBinding(final CartShopFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // a missing view shows up at bind time.
    view = Utils.findRequiredView(source, R.id.box, "field 'box' and method 'onViewClicked'");
    target.box = Utils.castView(view, R.id.box, "field 'box'", CheckBox.class);
    boxView = view;
    // DebouncingOnClickListener drops clicks that follow too closely. All three views call the
    // same onViewClicked and pass themselves, so it receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", AppCompatTextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onViewClicked'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", AppCompatTextView.class);
    tvSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are bound as fields only, with no click handling.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", AppCompatTextView.class);
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
    target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CartShopFragment target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.box = null;
    target.tvDelete = null;
    target.tvSettlement = null;
    target.tvTotal = null;
    target.rvLayout = null;
    target.vBottom = null;

    // Removing the listeners drops the references to the fragment that the anonymous classes hold.
    boxView.setOnClickListener(null);
    boxView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvSettlementView.setOnClickListener(null);
    tvSettlementView = null;
  }
}
