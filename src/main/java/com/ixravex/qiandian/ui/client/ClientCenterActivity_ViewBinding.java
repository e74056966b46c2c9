/*
 * Connects ClientCenterActivity's fields to its layout. The constructor finds each required view
 * under the source view, casts it to the field's type and assigns it to the activity. Eight of
 * those views also get a debouncing click listener that forwards to target.onViewClicked.
 * References to them are kept so that unbind can remove the listeners. unbind nulls every view
 * field and detaches those listeners, and it throws if called a second time.
 */
package com.ixravex.qiandian.ui.client;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class ClientCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ClientCenterActivity target;

  /**
   * One entry per view given a click listener, held only so that unbind can clear that listener.
   */
  private View ivBackClickable;
  private View ivNoticeClickable;
  private View tvBlackClickable;
  private View tvReportClickable;
  private View tvAttentionClickable;
  private View vShopClickable;
  private View tvServiceClickable;
  private View vServiceClickable;

  /**
   * Uses the window's decor view as the root, so lookups search the activity's whole window.
   */
  public ClientCenterActivity_ViewBinding(ClientCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientCenterActivity_ViewBinding(final ClientCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception that names this field and method if the id is not
    // in the layout. castView fails if the view is not an AppCompatImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackClickable = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener, which filters rapid repeat
    // clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onViewClicked'");
    target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", AppCompatImageView.class);
    ivNoticeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_black, "field 'tvBlack' and method 'onViewClicked'");
    target.tvBlack = Utils.castView(view, R.id.tv_black, "field 'tvBlack'", AppCompatTextView.class);
    tvBlackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", AppCompatTextView.class);
    tvReportClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler need only a typed lookup, so no listener or reference is kept
    // for them.
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CornerImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", AppCompatTextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", AppCompatTextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", AppCompatTextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", AppCompatTextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", AppCompatTextView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", AppCompatTextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", AppCompatTextView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", AppCompatTextView.class);
    target.tvFan = Utils.findRequiredViewAsType(source, R.id.tv_fan, "field 'tvFan'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", AppCompatTextView.class);
    tvAttentionClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_shop, "field 'vShop' and method 'onViewClicked'");
    // The cast type must match the activity's vShop field, which is declared as AppCompatTextView.
    target.vShop = Utils.castView(view, R.id.v_shop, "field 'vShop'", AppCompatTextView.class);
    vShopClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", AppCompatTextView.class);
    tvServiceClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the service label and its row forward to onViewClicked, where the two ids share one
    // branch.
    view = Utils.findRequiredView(source, R.id.v_service, "field 'vService' and method 'onViewClicked'");
    target.vService = Utils.castView(view, R.id.v_service, "field 'vService'", LinearLayout.class);
    vServiceClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.vSetting = Utils.findRequiredViewAsType(source, R.id.v_setting, "field 'vSetting'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClientCenterActivity target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the activity drop its view references once bindings are
    // cleared.
    target.ivBack = null;
    target.ivNotice = null;
    target.tvBlack = null;
    target.tvReport = null;
    target.vTitle = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvNumber = null;
    target.tvAge = null;
    target.tvCity = null;
    target.tvConstellation = null;
    target.tvFocus = null;
    target.tvTop = null;
    target.tvGift = null;
    target.tvFan = null;
    target.tvAttention = null;
    target.tvSign = null;
    target.vShop = null;
    target.tvService = null;
    target.vService = null;
    target.tab = null;
    target.vp = null;
    target.vSetting = null;

    // Each listener is removed before its reference is dropped, so those views no longer call back
    // into the activity.
    ivBackClickable.setOnClickListener(null);
    ivBackClickable = null;
    ivNoticeClickable.setOnClickListener(null);
    ivNoticeClickable = null;
    tvBlackClickable.setOnClickListener(null);
    tvBlackClickable = null;
    tvReportClickable.setOnClickListener(null);
    tvReportClickable = null;
    tvAttentionClickable.setOnClickListener(null);
    tvAttentionClickable = null;
    vShopClickable.setOnClickListener(null);
    vShopClickable = null;
    tvServiceClickable.setOnClickListener(null);
    tvServiceClickable = null;
    vServiceClickable.setOnClickListener(null);
    vServiceClickable = null;
  }
}
