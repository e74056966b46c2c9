/*
 * Binds AddressListActivity's annotated fields to views found under a source view and routes
 * clicks on tv_right and iv_back to its onViewClicked. unbind reverses both and may run only once.
 */
package com.ixravex.qiandian.ui.personal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View tvRightClickView;
  /**
   * The activity has no field for iv_back, so this is the only reference unbind can use to detach
   * its listener.
   */
  private View ivBackClickView;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Searches from the window's decor view; each required lookup throws when its id is missing
    // from the layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    // DebouncingOnClickListener ignores taps arriving too soon after one it handled, so a fast
    // double tap on tv_right opens the editor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the bindings
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.rvLayout = null;

    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
