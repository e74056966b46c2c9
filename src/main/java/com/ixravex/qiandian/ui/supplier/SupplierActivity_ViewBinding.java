/*
 * Binds SupplierActivity's title bar, five order tiles, wallet, time and data text views and its
 * SmartRefreshLayout to views looked up by id, and sends clicks on the back icon and the supplier
 * certificate entry to the activity's onClick. The constructor fails fast with an exception naming
 * the field if any id is missing or the view has an unexpected type. unbind reverses the work: it
 * clears every bound field, then detaches both listeners, and throws if called a second time.
 */
package com.ixravex.qiandian.ui.supplier;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixravex.qiandian.R;

public class SupplierActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private SupplierActivity target;

  private View ivBackView;

  /**
   * The certificate entry has no field on the activity, so this reference is the only handle
   * unbind has for removing its listener.
   */
  private View supplierCertificateView;

  public SupplierActivity_ViewBinding(SupplierActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be in place
    // before this constructor runs, or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SupplierActivity_ViewBinding(final SupplierActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the lookup fails, naming
    // both the field and the click method that depend on this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // Clicks that arrive before the previous click has been handled are dropped, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tvOrder1 = Utils.findRequiredViewAsType(source, R.id.tv_order1, "field 'tvOrder1'", TextView.class);
    target.vOrder1 = Utils.findRequiredViewAsType(source, R.id.v_order1, "field 'vOrder1'", FrameLayout.class);
    target.tvOrder2 = Utils.findRequiredViewAsType(source, R.id.tv_order2, "field 'tvOrder2'", TextView.class);
    target.vOrder2 = Utils.findRequiredViewAsType(source, R.id.v_order2, "field 'vOrder2'", FrameLayout.class);
    target.tvOrder3 = Utils.findRequiredViewAsType(source, R.id.tv_order3, "field 'tvOrder3'", TextView.class);
    target.vOrder3 = Utils.findRequiredViewAsType(source, R.id.v_order3, "field 'vOrder3'", FrameLayout.class);
    target.tvOrder4 = Utils.findRequiredViewAsType(source, R.id.tv_order4, "field 'tvOrder4'", TextView.class);
    target.vOrder4 = Utils.findRequiredViewAsType(source, R.id.v_order4, "field 'vOrder4'", FrameLayout.class);
    target.tvOrder5 = Utils.findRequiredViewAsType(source, R.id.tv_order5, "field 'tvOrder5'", TextView.class);
    target.vOrder5 = Utils.findRequiredViewAsType(source, R.id.v_order5, "field 'vOrder5'", FrameLayout.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    target.btWallet = Utils.findRequiredViewAsType(source, R.id.bt_wallet, "field 'btWallet'", TextView.class);
    target.tvWallet1 = Utils.findRequiredViewAsType(source, R.id.tv_wallet1, "field 'tvWallet1'", TextView.class);
    target.tvWallet2 = Utils.findRequiredViewAsType(source, R.id.tv_wallet2, "field 'tvWallet2'", TextView.class);
    target.tvWallet3 = Utils.findRequiredViewAsType(source, R.id.tv_wallet3, "field 'tvWallet3'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.tvData1 = Utils.findRequiredViewAsType(source, R.id.tv_data1, "field 'tvData1'", TextView.class);
    target.tvData2 = Utils.findRequiredViewAsType(source, R.id.tv_data2, "field 'tvData2'", TextView.class);
    target.tvData3 = Utils.findRequiredViewAsType(source, R.id.tv_data3, "field 'tvData3'", TextView.class);
    target.tvData4 = Utils.findRequiredViewAsType(source, R.id.tv_data4, "field 'tvData4'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Looked up but never cast, because only the click handler is needed; the activity's onClick
    // receives this view and must tell it apart from iv_back by id.
    view = Utils.findRequiredView(source, R.id.supplier_certificate, "method 'onClick'");
    supplierCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SupplierActivity target = this.target;
    // Nulling target before clearing the fields makes any second unbind throw here rather than act
    // on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.vTitle = null;
    target.tvOrder1 = null;
    target.vOrder1 = null;
    target.tvOrder2 = null;
    target.vOrder2 = null;
    target.tvOrder3 = null;
    target.vOrder3 = null;
    target.tvOrder4 = null;
    target.vOrder4 = null;
    target.tvOrder5 = null;
    target.vOrder5 = null;
    target.tvWallet = null;
    target.btWallet = null;
    target.tvWallet1 = null;
    target.tvWallet2 = null;
    target.tvWallet3 = null;
    target.tvTime1 = null;
    target.tvTime2 = null;
    target.tvTime3 = null;
    target.tvData1 = null;
    target.tvData2 = null;
    target.tvData3 = null;
    target.tvData4 = null;
    target.refreshLayout = null;

    // Removing the listeners stops a later click from calling onClick on an activity whose fields
    // are already null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    supplierCertificateView.setOnClickListener(null);
    supplierCertificateView = null;
  }
}
