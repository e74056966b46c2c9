/*
 * Connects `MyRefundActivity` to its layout in ButterKnife's generated form. The constructor
 * assigns the title, the tab and the indicator views to the activity's fields. It also installs
 * debouncing click listeners on the back button and both tab headers, all of which forward to
 * `onViewClicked`. `unbind` nulls those fields, detaches the three listeners and throws if it is
 * called twice.
 */
package com.ixravex.qiandian.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class MyRefundActivity_ViewBinding implements Unbinder {
  /**
   * Null after `unbind`, which marks the binding as cleared.
   */
  private MyRefundActivity target;

  private View tvShopView;
  private View tvServiceView;
  /**
   * The back button is kept only here because the activity declares no field for it.
   */
  private View ivBackView;

  @UiThread
  public MyRefundActivity_ViewBinding(MyRefundActivity target) {
    // Searches the whole window from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRefundActivity_ViewBinding(final MyRefundActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vShop = Utils.findRequiredView(source, R.id.v_shop, "field 'vShop'");
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vService = Utils.findRequiredView(source, R.id.v_service, "field 'vService'");
    // The description names only the method, since `iv_back` is bound for clicks alone and no
    // activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRefundActivity target = this.target;
    // A second `unbind` fails here instead of dereferencing null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.tvShop = null;
    target.vShop = null;
    target.tvService = null;
    target.vService = null;

    // Detaches all three listeners, the back button's included, even though the back button had no
    // activity field to clear.
    tvShopView.setOnClickListener(null);
    tvShopView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
