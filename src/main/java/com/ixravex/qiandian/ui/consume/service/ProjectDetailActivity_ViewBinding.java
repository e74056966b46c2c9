/*
 * Binds the views of the project detail screen into fields of ProjectDetailActivity and routes
 * taps on nine of them to its onViewClicked method. The constructor finds each view by resource id
 * under the given root, casts it to the field's type and assigns it. For each clickable view it
 * also keeps the view in one of the nine private view fields and attaches a debouncing listener.
 * unbind reverses this: it clears every bound field on the activity, then detaches and drops each
 * stored clickable view. The binding can be used only once, since unbind refuses a second call.
 */
package com.ixravex.qiandian.ui.consume.service;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.PushYScrollView;
import com.ixravex.qiandian.R;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ProjectDetailActivity target;

  /**
   * Each of the nine view fields holds a clickable view found in the constructor, kept only so
   * unbind can remove its click listener afterwards.
   */
  private View view7f0902a4;

  private View view7f0902ea;

  private View view7f090312;

  private View view7f090762;

  private View view7f090314;

  private View view7f090753;

  private View view7f0905bc;

  private View view7f0907ac;

  private View view7f090748;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the required lookups below find nothing and fail.
   */
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written. If one fails, the exception stops binding partway, leaving
   * earlier fields set and later ones null.
   */
  public ProjectDetailActivity_ViewBinding(final ProjectDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes the description text when the id is
    // absent, so a layout missing any of these views stops binding instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the found view against the declared class and reports a mismatch using the
    // field description.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view7f0902a4 = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine clickable views share this single handler, so the activity must tell them apart
        // by the view passed in.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_move, "field 'ivMove' and method 'onViewClicked'");
    target.ivMove = Utils.castView(view, R.id.iv_move, "field 'ivMove'", FrameLayout.class);
    view7f0902ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", FrameLayout.class);
    view7f090312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound with findRequiredViewAsType get no listener and no stored reference here; unbind
    // only nulls their activity fields.
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", ConstraintLayout.class);
    target.vBar = Utils.findRequiredViewAsType(source, R.id.v_bar, "field 'vBar'", FrameLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewPager.class);
    target.fBanner = Utils.findRequiredViewAsType(source, R.id.f_banner, "field 'fBanner'", FrameLayout.class);
    target.tvSellPrice = Utils.findRequiredViewAsType(source, R.id.tv_sell_price, "field 'tvSellPrice'", AppCompatTextView.class);
    target.tvCostPrice = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'tvCostPrice'", AppCompatTextView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", AppCompatTextView.class);
    target.ivLove = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'ivLove'", AppCompatImageView.class);
    target.tvLove = Utils.findRequiredViewAsType(source, R.id.tv_love, "field 'tvLove'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_love, "field 'vLove' and method 'onViewClicked'");
    target.vLove = Utils.castView(view, R.id.v_love, "field 'vLove'", LinearLayout.class);
    view7f090753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onViewClicked'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", AppCompatTextView.class);
    view7f0905bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_nav, "field 'vNav' and method 'onViewClicked'");
    target.vNav = Utils.castView(view, R.id.v_nav, "field 'vNav'", AppCompatTextView.class);
    view7f090762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_logo, "field 'ivShopLogo' and method 'onViewClicked'");
    target.ivShopLogo = Utils.castView(view, R.id.iv_shop_logo, "field 'ivShopLogo'", CornerImageView.class);
    view7f090314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", AppCompatTextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_shop_entry, "field 'vShopEntry' and method 'onViewClicked'");
    target.vShopEntry = Utils.castView(view, R.id.v_shop_entry, "field 'vShopEntry'", AppCompatTextView.class);
    view7f0907ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flGoods = Utils.findRequiredViewAsType(source, R.id.fl_goods, "field 'flGoods'", LinearLayout.class);
    target.vGoods = Utils.findRequiredViewAsType(source, R.id.v_goods, "field 'vGoods'", LinearLayout.class);
    target.flMsg = Utils.findRequiredViewAsType(source, R.id.fl_msg, "field 'flMsg'", LinearLayout.class);
    target.flDetail = Utils.findRequiredViewAsType(source, R.id.fl_detail, "field 'flDetail'", LinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", PushYScrollView.class);
    target.tvInvitation = Utils.findRequiredViewAsType(source, R.id.tv_invitation, "field 'tvInvitation'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_invitation, "field 'vInvitation' and method 'onViewClicked'");
    target.vInvitation = Utils.castView(view, R.id.v_invitation, "field 'vInvitation'", RelativeLayout.class);
    view7f090748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.radios = Utils.findRequiredViewAsType(source, R.id.radios, "field 'radios'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ProjectDetailActivity target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing, because the first
    // call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the view hierarchy, so the views
    // can be collected once the window is gone.
    target.ivBack = null;
    target.ivMove = null;
    target.ivShare = null;
    target.vTitle = null;
    target.vBar = null;
    target.banner = null;
    target.fBanner = null;
    target.tvSellPrice = null;
    target.tvCostPrice = null;
    target.tvVipPrice = null;
    target.ivLove = null;
    target.tvLove = null;
    target.vLove = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.vNav = null;
    target.ivShopLogo = null;
    target.tvShopName = null;
    target.tvGoodsCount = null;
    target.vShopEntry = null;
    target.flGoods = null;
    target.vGoods = null;
    target.flMsg = null;
    target.flDetail = null;
    target.sv = null;
    target.tvInvitation = null;
    target.vInvitation = null;
    target.radios = null;

    // Each anonymous listener captures the activity, so it has to be removed; left on the views,
    // it would keep the activity reachable from the view tree. Nulling the stored view afterwards
    // drops this binding's own reference.
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f0902ea.setOnClickListener(null);
    view7f0902ea = null;
    view7f090312.setOnClickListener(null);
    view7f090312 = null;
    view7f090753.setOnClickListener(null);
    view7f090753 = null;
    view7f0905bc.setOnClickListener(null);
    view7f0905bc = null;
    view7f090762.setOnClickListener(null);
    view7f090762 = null;
    view7f090314.setOnClickListener(null);
    view7f090314 = null;
    view7f0907ac.setOnClickListener(null);
    view7f0907ac = null;
    view7f090748.setOnClickListener(null);
    view7f090748 = null;
  }
}
