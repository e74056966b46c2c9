/*
 * Connects `MyOrderActivity` to its layout in ButterKnife's generated form. The constructor looks
 * up each view by id, casts it to the field's type and assigns it to the activity. For the five
 * clickable views it also installs a debouncing listener that forwards to `onViewClicked`. Those
 * five views are also kept here so that `unbind` can detach their listeners after it has nulled
 * the activity's fields. Calling `unbind` a second time throws.
 */
package com.ixravex.qiandian.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`; a null here is how a second `unbind` is detected.
   */
  private MyOrderActivity target;

  /**
   * Private copies of the clickable views, needed because `unbind` clears the matching activity
   * fields before it removes the listeners.
   */
  private View ivBackView;
  private View vSearchView;
  private View vRightView;
  private View tvShopView;
  private View tvServiceView;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws when the id is not in the layout, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners and
    // re-enables it on the next main-thread post, so a rapid double tap runs `onViewClicked` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_search, "field 'vSearch' and method 'onViewClicked'");
    target.vSearch = Utils.castView(view, R.id.v_search, "field 'vSearch'", LinearLayout.class);
    vSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title has no click handler, so the lookup and the cast happen in one call and no view
    // reference is kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_right, "field 'vRight' and method 'onViewClicked'");
    target.vRight = Utils.castView(view, R.id.v_right, "field 'vRight'", LinearLayout.class);
    vRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", AppCompatTextView.class);
    tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The indicator bars are plain `View` fields, so no cast is needed.
    target.vShop = Utils.findRequiredView(source, R.id.v_shop, "field 'vShop'");
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", AppCompatTextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vService = Utils.findRequiredView(source, R.id.v_service, "field 'vService'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // Guards against a second `unbind` after `target` has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so activity code that runs later must
    // not touch them.
    target.ivBack = null;
    target.vSearch = null;
    target.tvTitle = null;
    target.vRight = null;
    target.vTitle = null;
    target.tvShop = null;
    target.vShop = null;
    target.tvService = null;
    target.vService = null;
    target.container = null;
    target.ivTop = null;

    // Removing the listeners drops the references they hold to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    vSearchView.setOnClickListener(null);
    vSearchView = null;
    vRightView.setOnClickListener(null);
    vRightView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
  }
}
