/*
 * Connects the views of a MineFragment layout to the fragment's fields, sends taps on 28 of them
 * to the fragment's single OnClick method, and later undoes both. The constructor looks up each
 * view in the source hierarchy by resource id, checks its type and stores it on the target. For
 * each clickable view it also keeps a private reference and attaches a debouncing listener. unbind
 * may run only once per instance. It nulls the target's fields first, then detaches each listener
 * through the private references, because by that point the target's own fields no longer hold the
 * views.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.ObservableScrollView;

/**
 * Holds the fragment being bound plus one extra reference per clickable view, so unbind can still
 * reach those views after it has nulled the fragment's fields.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value means the bindings are
   * already gone, and unbind uses that to reject a second call.
   */
  private MineFragment target;

  /**
   * This field and the 27 like it below keep the view that received a click listener, independent
   * of the matching target field, so each listener can be removed even after the target's field
   * has been nulled.
   */
  private View tvLogoClickView;

  private View vVipClickView;

  private View vOrderClickView;

  private View vOrder1ClickView;

  private View vOrder2ClickView;

  private View vOrder3ClickView;

  private View vOrder4ClickView;

  private View vOrder5ClickView;

  private View vCollectClickView;

  private View vFootClickView;

  private View vFouceClickView;

  private View vWxClickView;

  private View vVoucherClickView;

  private View vCouponClickView;

  private View vWalletClickView;

  private View vServiceClickView;

  private View vSupplerClickView;

  private View vAgentClickView;

  private View vGiftClickView;

  private View vVideoClickView;

  private View vSearchClickView;

  private View vFriendClickView;

  private View vFansClickView;

  private View vMsgClickView;

  private View vScanClickView;

  private View vSettingClickView;

  private View ivAvatarClickView;

  private View ivAgentClickView;

  /**
   * Runs straight through the layout in a fixed order, and each lookup is required. If an id is
   * absent from source, or a view has a different type, the library throws IllegalStateException
   * and the constructor stops at that point. Fields and listeners bound before the failing view
   * stay set, and those after it are never assigned. The target parameter is final so the
   * anonymous listeners can capture it. Each listener therefore keeps a reference to the fragment
   * until unbind detaches it.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Plain lookup plus type check for a view that only needs a field and no listener; the quoted
    // text names the field in the exception message if the lookup fails.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", AppCompatImageView.class);
    View view;
    // Clickable views take two steps: a generic lookup whose error text mentions both the field
    // and OnClick, then a cast to the field's declared type, so a failure message shows which of
    // the two bindings broke.
    view = Utils.findRequiredView(source, R.id.tv_logo, "field 'tvLogo' and method 'OnClick'");
    target.tvLogo = Utils.castView(view, R.id.tv_logo, "field 'tvLogo'", AppCompatTextView.class);
    // Stored before the listener is attached so unbind can later detach it from this exact view.
    tvLogoClickView = view;
    // The debouncing base class lets the first click through to doClick and drops further clicks
    // until the main thread has run its next queued task. The library shares that state across all
    // its listeners, so a rapid tap on a second bound view can be dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Hands over the clicked view itself, so one OnClick method serves every clickable view
        // here and has to tell them apart from that argument.
        target.OnClick(p0);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", AppCompatTextView.class);
    target.tvCu = Utils.findRequiredViewAsType(source, R.id.tv_cu, "field 'tvCu'", AppCompatTextView.class);
    target.vAge = Utils.findRequiredViewAsType(source, R.id.v_age, "field 'vAge'", AppCompatTextView.class);
    target.vCity = Utils.findRequiredViewAsType(source, R.id.v_city, "field 'vCity'", AppCompatTextView.class);
    target.vStart = Utils.findRequiredViewAsType(source, R.id.v_start, "field 'vStart'", AppCompatTextView.class);
    target.v2 = Utils.findRequiredViewAsType(source, R.id.v_2, "field 'v2'", LinearLayout.class);
    target.vHeadLine = Utils.findRequiredViewAsType(source, R.id.v_head_line, "field 'vHeadLine'", LinearLayout.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_vip, "field 'vVip' and method 'OnClick'");
    target.vVip = Utils.castView(view, R.id.v_vip, "field 'vVip'", AppCompatImageView.class);
    vVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // vOrder is bound as a plain TextView, while the five numbered order entries below are
    // FrameLayouts; changing a view's tag in the layout means changing the class passed to
    // castView here and the field type in MineFragment.
    view = Utils.findRequiredView(source, R.id.v_order, "field 'vOrder' and method 'OnClick'");
    target.vOrder = Utils.castView(view, R.id.v_order, "field 'vOrder'", TextView.class);
    vOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Each orderPointN is bound just before its vOrderN container, the order in which they appear
    // in the layout; only the containers get listeners, so a tap handled here always reports the
    // FrameLayout, not the point text inside it.
    target.orderPoint1 = Utils.findRequiredViewAsType(source, R.id.order_point1, "field 'orderPoint1'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_order1, "field 'vOrder1' and method 'OnClick'");
    target.vOrder1 = Utils.castView(view, R.id.v_order1, "field 'vOrder1'", FrameLayout.class);
    vOrder1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.orderPoint2 = Utils.findRequiredViewAsType(source, R.id.order_point2, "field 'orderPoint2'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_order2, "field 'vOrder2' and method 'OnClick'");
    target.vOrder2 = Utils.castView(view, R.id.v_order2, "field 'vOrder2'", FrameLayout.class);
    vOrder2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.orderPoint3 = Utils.findRequiredViewAsType(source, R.id.order_point3, "field 'orderPoint3'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_order3, "field 'vOrder3' and method 'OnClick'");
    target.vOrder3 = Utils.castView(view, R.id.v_order3, "field 'vOrder3'", FrameLayout.class);
    vOrder3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.orderPoint4 = Utils.findRequiredViewAsType(source, R.id.order_point4, "field 'orderPoint4'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_order4, "field 'vOrder4' and method 'OnClick'");
    target.vOrder4 = Utils.castView(view, R.id.v_order4, "field 'vOrder4'", FrameLayout.class);
    vOrder4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.orderPoint5 = Utils.findRequiredViewAsType(source, R.id.order_point5, "field 'orderPoint5'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_order5, "field 'vOrder5' and method 'OnClick'");
    target.vOrder5 = Utils.castView(view, R.id.v_order5, "field 'vOrder5'", FrameLayout.class);
    vOrder5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_collect, "field 'vCollect' and method 'OnClick'");
    target.vCollect = Utils.castView(view, R.id.v_collect, "field 'vCollect'", LinearLayout.class);
    vCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_foot, "field 'vFoot' and method 'OnClick'");
    target.vFoot = Utils.castView(view, R.id.v_foot, "field 'vFoot'", LinearLayout.class);
    vFootClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_fouce, "field 'vFouce' and method 'OnClick'");
    target.vFouce = Utils.castView(view, R.id.v_fouce, "field 'vFouce'", LinearLayout.class);
    vFouceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_wx, "field 'vWx' and method 'OnClick'");
    target.vWx = Utils.castView(view, R.id.v_wx, "field 'vWx'", AppCompatImageView.class);
    vWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // tvVoucher and tvCoupon are bound as non-clickable text views next to their clickable
    // LinearLayout containers, so the fragment can update the text while taps arrive through the
    // container.
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_voucher, "field 'vVoucher' and method 'OnClick'");
    target.vVoucher = Utils.castView(view, R.id.v_voucher, "field 'vVoucher'", LinearLayout.class);
    vVoucherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_coupon, "field 'vCoupon' and method 'OnClick'");
    target.vCoupon = Utils.castView(view, R.id.v_coupon, "field 'vCoupon'", LinearLayout.class);
    vCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_wallet, "field 'vWallet' and method 'OnClick'");
    target.vWallet = Utils.castView(view, R.id.v_wallet, "field 'vWallet'", LinearLayout.class);
    vWalletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_service, "field 'vService' and method 'OnClick'");
    target.vService = Utils.castView(view, R.id.v_service, "field 'vService'", AppCompatImageView.class);
    vServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_suppler, "field 'vSuppler' and method 'OnClick'");
    target.vSuppler = Utils.castView(view, R.id.v_suppler, "field 'vSuppler'", AppCompatImageView.class);
    vSupplerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_agent, "field 'vAgent' and method 'OnClick'");
    target.vAgent = Utils.castView(view, R.id.v_agent, "field 'vAgent'", AppCompatImageView.class);
    vAgentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // ivGift is only a field, while vGift, its clickable container, is bound with a listener just
    // after it.
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.v_gift, "field 'vGift' and method 'OnClick'");
    target.vGift = Utils.castView(view, R.id.v_gift, "field 'vGift'", LinearLayout.class);
    vGiftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_video, "field 'vVideo' and method 'OnClick'");
    target.vVideo = Utils.castView(view, R.id.v_video, "field 'vVideo'", LinearLayout.class);
    vVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_search, "field 'vSearch' and method 'OnClick'");
    target.vSearch = Utils.castView(view, R.id.v_search, "field 'vSearch'", LinearLayout.class);
    vSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_friend, "field 'vFriend' and method 'OnClick'");
    target.vFriend = Utils.castView(view, R.id.v_friend, "field 'vFriend'", LinearLayout.class);
    vFriendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_fans, "field 'vFans' and method 'OnClick'");
    target.vFans = Utils.castView(view, R.id.v_fans, "field 'vFans'", LinearLayout.class);
    vFansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The list, the scroll container and the refresh layout are bound only as fields;
    // ObservableScrollView and SmartRefreshLayout must be the exact classes used in the layout, or
    // castView inside this lookup throws.
    target.vGoods = Utils.findRequiredViewAsType(source, R.id.v_goods, "field 'vGoods'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNameTop = Utils.findRequiredViewAsType(source, R.id.tv_name_top, "field 'tvNameTop'", AppCompatTextView.class);
    // The message, scan and setting views are bound after the scrolling content but get the same
    // debounced OnClick routing as the rest.
    view = Utils.findRequiredView(source, R.id.v_msg, "field 'vMsg' and method 'OnClick'");
    target.vMsg = Utils.castView(view, R.id.v_msg, "field 'vMsg'", AppCompatImageView.class);
    vMsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_scan, "field 'vScan' and method 'OnClick'");
    target.vScan = Utils.castView(view, R.id.v_scan, "field 'vScan'", AppCompatImageView.class);
    vScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_setting, "field 'vSetting' and method 'OnClick'");
    target.vSetting = Utils.castView(view, R.id.v_setting, "field 'vSetting'", AppCompatImageView.class);
    vSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", LinearLayout.class);
    target.vTitleBg = Utils.findRequiredViewAsType(source, R.id.v_title_bg, "field 'vTitleBg'", FrameLayout.class);
    // The avatar is clickable but its surrounding vHeadRing and vHead containers below are not, so
    // taps on the ring outside the avatar do not reach OnClick through this binding.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'OnClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", AppCompatImageView.class);
    ivAvatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.vHeadRing = Utils.findRequiredViewAsType(source, R.id.v_head_ring, "field 'vHeadRing'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_agent, "field 'ivAgent' and method 'OnClick'");
    target.ivAgent = Utils.castView(view, R.id.iv_agent, "field 'ivAgent'", AppCompatImageView.class);
    ivAgentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.vHead = Utils.findRequiredViewAsType(source, R.id.v_head, "field 'vHead'", RelativeLayout.class);
    target.ivOrder1 = Utils.findRequiredViewAsType(source, R.id.iv_order1, "field 'ivOrder1'", AppCompatImageView.class);
    // Last binding; once this returns, every field that unbind clears has been assigned.
    target.bgOfficial = Utils.findRequiredViewAsType(source, R.id.bg_official, "field 'bgOfficial'", AppCompatImageView.class);
  }

  /**
   * Reverses the constructor in two passes. The first nulls every target field set above, in the
   * same order. The second removes all 28 click listeners and drops this object's view references.
   * After it returns, neither this object nor the views hold the fragment through these bindings.
   */
  @Override
  public void unbind() {
    // Copies the field into a local first so the target can be cleared at once while the fields
    // below are still reachable through the local.
    MineFragment target = this.target;
    // A second call finds target null and throws. Callers must pair exactly one unbind with each
    // constructed binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so if anything below throws, a repeated call is still
    // rejected instead of touching the fields twice.
    this.target = null;

    // Nulling these lets the views be collected along with the layout while the fragment object
    // itself lives on; code in the fragment that reads these fields after unbind sees null.
    target.ivBg = null;
    target.tvLogo = null;
    target.tvNickname = null;
    target.tvCu = null;
    target.vAge = null;
    target.vCity = null;
    target.vStart = null;
    target.v2 = null;
    target.vHeadLine = null;
    target.tvSign = null;
    target.vVip = null;
    target.vOrder = null;
    target.orderPoint1 = null;
    target.vOrder1 = null;
    target.orderPoint2 = null;
    target.vOrder2 = null;
    target.orderPoint3 = null;
    target.vOrder3 = null;
    target.orderPoint4 = null;
    target.vOrder4 = null;
    target.orderPoint5 = null;
    target.vOrder5 = null;
    target.vCollect = null;
    target.vFoot = null;
    target.vFouce = null;
    target.vWx = null;
    target.tvVoucher = null;
    target.vVoucher = null;
    target.tvCoupon = null;
    target.vCoupon = null;
    target.vWallet = null;
    target.vService = null;
    target.vSuppler = null;
    target.vAgent = null;
    target.ivGift = null;
    target.vGift = null;
    target.vVideo = null;
    target.vSearch = null;
    target.vFriend = null;
    target.vFans = null;
    target.vGoods = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.tvNameTop = null;
    target.vMsg = null;
    target.vScan = null;
    target.vSetting = null;
    target.vTitle = null;
    target.vTitleBg = null;
    target.ivAvatar = null;
    target.vHeadRing = null;
    target.ivAgent = null;
    target.vHead = null;
    target.ivOrder1 = null;
    target.bgOfficial = null;

    // Setting the listener to null drops the anonymous DebouncingOnClickListener, and with it the
    // captured fragment reference; the private field is nulled afterwards so this binding no
    // longer holds the view either.
    tvLogoClickView.setOnClickListener(null);
    tvLogoClickView = null;
    vVipClickView.setOnClickListener(null);
    vVipClickView = null;
    vOrderClickView.setOnClickListener(null);
    vOrderClickView = null;
    vOrder1ClickView.setOnClickListener(null);
    vOrder1ClickView = null;
    vOrder2ClickView.setOnClickListener(null);
    vOrder2ClickView = null;
    vOrder3ClickView.setOnClickListener(null);
    vOrder3ClickView = null;
    vOrder4ClickView.setOnClickListener(null);
    vOrder4ClickView = null;
    vOrder5ClickView.setOnClickListener(null);
    vOrder5ClickView = null;
    vCollectClickView.setOnClickListener(null);
    vCollectClickView = null;
    vFootClickView.setOnClickListener(null);
    vFootClickView = null;
    vFouceClickView.setOnClickListener(null);
    vFouceClickView = null;
    vWxClickView.setOnClickListener(null);
    vWxClickView = null;
    vVoucherClickView.setOnClickListener(null);
    vVoucherClickView = null;
    vCouponClickView.setOnClickListener(null);
    vCouponClickView = null;
    vWalletClickView.setOnClickListener(null);
    vWalletClickView = null;
    vServiceClickView.setOnClickListener(null);
    vServiceClickView = null;
    vSupplerClickView.setOnClickListener(null);
    vSupplerClickView = null;
    vAgentClickView.setOnClickListener(null);
    vAgentClickView = null;
    vGiftClickView.setOnClickListener(null);
    vGiftClickView = null;
    vVideoClickView.setOnClickListener(null);
    vVideoClickView = null;
    vSearchClickView.setOnClickListener(null);
    vSearchClickView = null;
    vFriendClickView.setOnClickListener(null);
    vFriendClickView = null;
    vFansClickView.setOnClickListener(null);
    vFansClickView = null;
    vMsgClickView.setOnClickListener(null);
    vMsgClickView = null;
    vScanClickView.setOnClickListener(null);
    vScanClickView = null;
    vSettingClickView.setOnClickListener(null);
    vSettingClickView = null;
    ivAvatarClickView.setOnClickListener(null);
    ivAvatarClickView = null;
    // ivAgentClickView was the last listener attached in the constructor and is the last one
    // removed; a view added to the constructor's listener list needs a matching pair of lines
    // here, or its listener will keep the fragment reachable.
    ivAgentClickView.setOnClickListener(null);
    ivAgentClickView = null;
  }
}
