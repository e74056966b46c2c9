/*
 * Binds the goods-detail screen's views to fields of GoodsDetailActivity and routes taps on twelve
 * of them to the activity's single onViewClicked method. The two-argument constructor looks up
 * every view in one pass under the given root; a missing id or wrong view type makes the
 * ButterKnife lookup throw. Each clickable view is also kept in a private field, so unbind can
 * later detach its listener. unbind clears every bound field and listener, and it may be called
 * only once: a second call hits the null target and throws.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.ClientWebView;
import com.ixravex.baseui.widget.FlowLayout2;
import com.ixravex.baseui.widget.PushYScrollView;
import com.ixravex.qiandian.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind; a null value marks bindings that are
   * already cleared.
   */
  private GoodsDetailActivity target;

  /**
   * This and the other *ClickView fields hold the exact View that got a listener, kept only so
   * unbind can remove that listener.
   */
  private View collageClickView;

  private View couponClickView;

  private View specClickView;

  private View serviceClickView;

  private View replyAllClickView;

  private View backClickView;

  private View moveClickView;

  private View contactClickView;

  private View cartClickView;

  private View collectClickView;

  private View addCartClickView;

  private View buyClickView;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, since the same View is needed both for the
    // cast field and for the listener.
    View view;
    target.vTop = Utils.findRequiredViewAsType(source, R.id.v_top, "field 'vTop'", FrameLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewPager.class);
    target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tv_pic_count, "field 'tvPicCount'", AppCompatTextView.class);
    // Clickable views are looked up once and then cast separately, so the cast field and the
    // listener share the same View; the description string only appears in the error message.
    view = Utils.findRequiredView(source, R.id.v_collage, "field 'vCollage' and method 'onViewClicked'");
    target.vCollage = Utils.castView(view, R.id.v_collage, "field 'vCollage'", AppCompatTextView.class);
    collageClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a fast double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same method, so the activity must tell the source apart
        // by the id of the passed view.
        target.onViewClicked(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_coupon, "field 'vCoupon' and method 'onViewClicked'");
    target.vCoupon = Utils.castView(view, R.id.v_coupon, "field 'vCoupon'", LinearLayout.class);
    couponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_spec, "field 'vSpec' and method 'onViewClicked'");
    target.vSpec = Utils.castView(view, R.id.v_spec, "field 'vSpec'", LinearLayout.class);
    specClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvParam = Utils.findRequiredViewAsType(source, R.id.tv_param, "field 'tvParam'", AppCompatTextView.class);
    // vParam, fvService and the other views bound with findRequiredViewAsType get a field but no
    // click listener.
    target.vParam = Utils.findRequiredViewAsType(source, R.id.v_param, "field 'vParam'", LinearLayout.class);
    target.fvService = Utils.findRequiredViewAsType(source, R.id.fv_service, "field 'fvService'", FlowLayout2.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_service, "field 'vService' and method 'onViewClicked'");
    target.vService = Utils.castView(view, R.id.v_service, "field 'vService'", LinearLayout.class);
    serviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleEvaluate = Utils.findRequiredViewAsType(source, R.id.title_evaluate, "field 'titleEvaluate'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_reply_all, "field 'vReplyAll' and method 'onViewClicked'");
    target.vReplyAll = Utils.castView(view, R.id.v_reply_all, "field 'vReplyAll'", AppCompatTextView.class);
    replyAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vReply = Utils.findRequiredViewAsType(source, R.id.v_reply, "field 'vReply'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", ClientWebView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", PushYScrollView.class);
    // The back and move icons use the same shared handler as the content rows, not handlers of
    // their own.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_move, "field 'ivMove' and method 'onViewClicked'");
    target.ivMove = Utils.castView(view, R.id.iv_move, "field 'ivMove'", AppCompatImageView.class);
    moveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", ConstraintLayout.class);
    target.vBar = Utils.findRequiredViewAsType(source, R.id.v_bar, "field 'vBar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.v_contact, "field 'vContact' and method 'onViewClicked'");
    target.vContact = Utils.castView(view, R.id.v_contact, "field 'vContact'", LinearLayout.class);
    contactClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_cart, "field 'vCart' and method 'onViewClicked'");
    target.vCart = Utils.castView(view, R.id.v_cart, "field 'vCart'", LinearLayout.class);
    cartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", AppCompatImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_collect, "field 'vCollect' and method 'onViewClicked'");
    target.vCollect = Utils.castView(view, R.id.v_collect, "field 'vCollect'", LinearLayout.class);
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "field 'tvAddCart' and method 'onViewClicked'");
    target.tvAddCart = Utils.castView(view, R.id.tv_add_cart, "field 'tvAddCart'", AppCompatTextView.class);
    addCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", AppCompatTextView.class);
    buyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing, so a repeated
    // call throws at the guard instead of clearing twice.
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after the bindings are cleared.
    target.vTop = null;
    target.banner = null;
    target.tvPicCount = null;
    target.vCollage = null;
    target.container = null;
    target.tvCoupon = null;
    target.vCoupon = null;
    target.tvSpec = null;
    target.vSpec = null;
    target.tvParam = null;
    target.vParam = null;
    target.fvService = null;
    target.tvService = null;
    target.vService = null;
    target.titleEvaluate = null;
    target.vReplyAll = null;
    target.vReply = null;
    target.ll = null;
    target.web = null;
    target.sv = null;
    target.ivBack = null;
    target.ivMove = null;
    target.vTitle = null;
    target.vBar = null;
    target.vContact = null;
    target.vCart = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.vCollect = null;
    target.tvAddCart = null;
    target.tvBuy = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    collageClickView.setOnClickListener(null);
    collageClickView = null;
    couponClickView.setOnClickListener(null);
    couponClickView = null;
    specClickView.setOnClickListener(null);
    specClickView = null;
    serviceClickView.setOnClickListener(null);
    serviceClickView = null;
    replyAllClickView.setOnClickListener(null);
    replyAllClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    moveClickView.setOnClickListener(null);
    moveClickView = null;
    contactClickView.setOnClickListener(null);
    contactClickView = null;
    cartClickView.setOnClickListener(null);
    cartClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    addCartClickView.setOnClickListener(null);
    addCartClickView = null;
    buyClickView.setOnClickListener(null);
    buyClickView = null;
  }
}
