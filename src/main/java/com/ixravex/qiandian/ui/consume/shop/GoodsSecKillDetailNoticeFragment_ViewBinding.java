/*
 * Connects a GoodsSecKillDetailNoticeFragment to its inflated layout, storing each view found by
 * id in the matching field and sending share clicks to onViewClicked. Every lookup is required, so
 * a missing id or a view of the wrong type fails while binding. unbind reverses all of this and
 * may run only once per binding.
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

public class GoodsSecKillDetailNoticeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound, and null afterwards marks the bindings as cleared.
   */
  private GoodsSecKillDetailNoticeFragment target;

  /**
   * Held so unbind can detach the click listener.
   */
  private View vShare;

  @UiThread
  public GoodsSecKillDetailNoticeFragment_ViewBinding(
      final GoodsSecKillDetailNoticeFragment target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvSellPrice = Utils.findRequiredViewAsType(source, R.id.tv_sell_price, "field 'tvSellPrice'", AppCompatTextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", AppCompatTextView.class);
    target.ivWarehouse = Utils.findRequiredViewAsType(source, R.id.iv_warehouse, "field 'ivWarehouse'", AppCompatImageView.class);
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    target.vWarehouse = Utils.findRequiredViewAsType(source, R.id.v_warehouse, "field 'vWarehouse'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.v_share, "method 'onViewClicked'");
    vShare = view;
    // Debounced, so a click arriving while an earlier one is still being handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override public void unbind() {
    GoodsSecKillDetailNoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.tvName = null;
    target.tvSellPrice = null;
    target.tvNotice = null;
    target.ivWarehouse = null;
    target.tvWarehouse = null;
    target.vWarehouse = null;

    // Detaching the listener drops the share view's reference to the fragment.
    vShare.setOnClickListener(null);
    vShare = null;
  }
}
