/*
 * Butter Knife view binding for ClientShopActivity. The constructor looks up each required view
 * under source, assigns it to the activity's package-visible fields, and sends clicks on six views
 * to onViewClicked. The six views are the follow button, the four sort tabs and the back icon.
 * unbind clears those fields and removes the listeners it set, and it can run only once.
 */
package com.ixravex.qiandian.ui.client;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.ScaleViewPager;
import com.ixravex.qiandian.R;

public class ClientShopActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are cleared.
   */
  private ClientShopActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners. ivBackView has no
   * field in the activity.
   */
  private View tvOptionView;
  private View tvRecView;
  private View tvSellView;
  private View tvNewView;
  private View tvPriceView;
  private View ivBackView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public ClientShopActivity_ViewBinding(ClientShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientShopActivity_ViewBinding(final ClientShopActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the quoted field if the id is missing or the view has a
    // different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    // Lookup and cast are separate because the same view also needs a click listener.
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onViewClicked'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    tvOptionView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks across all bound views, so a
    // double tap triggers one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ScaleViewPager.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_rec, "field 'tvRec' and method 'onViewClicked'");
    target.tvRec = Utils.castView(view, R.id.tv_rec, "field 'tvRec'", TextView.class);
    tvRecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell, "field 'tvSell' and method 'onViewClicked'");
    target.tvSell = Utils.castView(view, R.id.tv_sell, "field 'tvSell'", TextView.class);
    tvSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", AppBarLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    // Bound only for its click, since the activity has no field for the back icon.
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
  public void unbind() {
    ClientShopActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.tvName = null;
    target.tvOption = null;
    target.vp = null;
    target.rg = null;
    target.tvRec = null;
    target.tvSell = null;
    target.tvNew = null;
    target.tvPrice = null;
    target.topBar = null;
    target.rv = null;
    target.bar = null;

    // Removing the listeners stops the views from still pointing at the activity through target.
    tvOptionView.setOnClickListener(null);
    tvOptionView = null;
    tvRecView.setOnClickListener(null);
    tvRecView = null;
    tvSellView.setOnClickListener(null);
    tvSellView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
