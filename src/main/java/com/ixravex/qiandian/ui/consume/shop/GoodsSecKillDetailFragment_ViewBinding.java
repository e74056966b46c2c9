/*
 * Connects a GoodsSecKillDetailFragment to its inflated layout, writing each view found by id into
 * the matching fragment field and routing clicks on the share view to onViewClicked. Each lookup
 * is required, so a layout that lacks one of these ids, or has a view of another type under it,
 * fails while binding rather than later. unbind clears every field and the click listener, and
 * each binding may be unbound only once.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.TimerCustomView;

public class GoodsSecKillDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs, and null afterwards marks the bindings as cleared.
   */
  private GoodsSecKillDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View vShare;

  @UiThread
  public GoodsSecKillDetailFragment_ViewBinding(final GoodsSecKillDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", AppCompatImageView.class);
    target.tvSellPrice = Utils.findRequiredViewAsType(source, R.id.tv_sell_price, "field 'tvSellPrice'", AppCompatTextView.class);
    target.tvCostPrice = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'tvCostPrice'", AppCompatTextView.class);
    target.timerKill = Utils.findRequiredViewAsType(source, R.id.timer_kill, "field 'timerKill'", TimerCustomView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", AppCompatTextView.class);
    target.ivWarehouse = Utils.findRequiredViewAsType(source, R.id.iv_warehouse, "field 'ivWarehouse'", AppCompatImageView.class);
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    target.vWarehouse = Utils.findRequiredViewAsType(source, R.id.v_warehouse, "field 'vWarehouse'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.v_share, "method 'onViewClicked'");
    vShare = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so one tap cannot start sharing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override public void unbind() {
    GoodsSecKillDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.iv = null;
    target.tvSellPrice = null;
    target.tvCostPrice = null;
    target.timerKill = null;
    target.tvName = null;
    target.tvNum = null;
    target.ivWarehouse = null;
    target.tvWarehouse = null;
    target.vWarehouse = null;

    // Removing the listener stops the share view from holding a reference to the fragment.
    vShare.setOnClickListener(null);
    vShare = null;
  }
}
