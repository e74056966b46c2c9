/*
 * Wires CollageOrderDetailActivity's view fields to views looked up by id under a source view, and
 * sends clicks on eight of them to the activity's single onClick method. The constructor fills the
 * target's fields and keeps each clickable view in its own private field. unbind later clears the
 * target's fields and detaches those listeners. The binding holds the target until unbind runs,
 * and unbind may be called only once.
 */
package com.ixravex.qiandian.ui.order.shop;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.ObservableScrollView;

public class CollageOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is also how a second
   * unbind call is detected.
   */
  private CollageOrderDetailActivity target;

  /**
   * Only the clickable views are kept in fields like this one, one per listener, so unbind can
   * call setOnClickListener(null) on exactly the views that got a listener.
   */
  private View view7f090702;

  private View view7f0900e2;

  private View view7f090647;

  private View view7f0902a4;

  private View view7f0900dd;

  private View view7f0900e1;

  private View view7f0900e4;

  private View view7f0900e7;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set. Otherwise each required lookup finds nothing and throws.
   */
  public CollageOrderDetailActivity_ViewBinding(CollageOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every field's view under source. The quoted description strings appear only in the
   * exception thrown when a view is missing or has the wrong class.
   */
  public CollageOrderDetailActivity_ViewBinding(final CollageOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if iv_bg is absent under source or is not an AppCompatImageView, so
    // a layout change that drops any of these ids fails here at bind time.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", AppCompatImageView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", CornerImageView.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", AppCompatImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", AppCompatTextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", AppCompatTextView.class);
    target.tvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_price, "field 'tvGroupPrice'", AppCompatTextView.class);
    target.tvDifference = Utils.findRequiredViewAsType(source, R.id.tv_difference, "field 'tvDifference'", AppCompatTextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", AppCompatTextView.class);
    // Uses findRequiredView and then castView, not findRequiredViewAsType, so the untyped view
    // stays in hand to be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.v_collage, "field 'vCollage' and method 'onClick'");
    target.vCollage = Utils.castView(view, R.id.v_collage, "field 'vCollage'", LinearLayout.class);
    view7f090702 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method with the clicked view, so onClick must tell
        // them apart by the view, for example by its id.
        target.onClick(p0);
      }
    });
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", AppCompatTextView.class);
    target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", LinearLayout.class);
    target.l2 = Utils.findRequiredViewAsType(source, R.id.l2, "field 'l2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_invitation, "field 'btInvitation' and method 'onClick'");
    target.btInvitation = Utils.castView(view, R.id.bt_invitation, "field 'btInvitation'", AppCompatTextView.class);
    view7f0900e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRuleName = Utils.findRequiredViewAsType(source, R.id.tv_rule_name, "field 'tvRuleName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onClick'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", AppCompatTextView.class);
    view7f090647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRuleName1 = Utils.findRequiredViewAsType(source, R.id.tv_rule_name1, "field 'tvRuleName1'", AppCompatTextView.class);
    target.vGoods = Utils.findRequiredViewAsType(source, R.id.v_goods, "field 'vGoods'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view7f0902a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.vTitleBg = Utils.findRequiredViewAsType(source, R.id.v_title_bg, "field 'vTitleBg'", FrameLayout.class);
    target.tvStatueDes = Utils.findRequiredViewAsType(source, R.id.tv_statue_des, "field 'tvStatueDes'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.bt_end, "field 'btEnd' and method 'onClick'");
    target.btEnd = Utils.castView(view, R.id.bt_end, "field 'btEnd'", AppCompatTextView.class);
    view7f0900dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_goods, "field 'btGoods' and method 'onClick'");
    target.btGoods = Utils.castView(view, R.id.bt_goods, "field 'btGoods'", AppCompatTextView.class);
    view7f0900e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_order, "field 'btOrder' and method 'onClick'");
    target.btOrder = Utils.castView(view, R.id.bt_order, "field 'btOrder'", AppCompatTextView.class);
    view7f0900e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_reopen, "field 'btReopen' and method 'onClick'");
    target.btReopen = Utils.castView(view, R.id.bt_reopen, "field 'btReopen'", AppCompatTextView.class);
    view7f0900e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the activity's views and listeners so that the binding and the views stop holding
   * each other and the activity.
   */
  @Override
  public void unbind() {
    CollageOrderDetailActivity target = this.target;
    // A repeat call finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call is rejected by the check above.
    this.target = null;

    target.ivBg = null;
    target.ivGoods = null;
    target.ivTip = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGroupPrice = null;
    target.tvDifference = null;
    target.tvSales = null;
    target.vCollage = null;
    target.tvStatue = null;
    target.l1 = null;
    target.l2 = null;
    target.btInvitation = null;
    target.tvRuleName = null;
    target.tvRule = null;
    target.tvRuleName1 = null;
    target.vGoods = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.vTitleBg = null;
    target.tvStatueDes = null;
    target.btEnd = null;
    target.btGoods = null;
    target.btOrder = null;
    target.btReopen = null;

    // Each removed listener is an anonymous class that captures target, so detaching it stops the
    // view from referencing the activity.
    view7f090702.setOnClickListener(null);
    view7f090702 = null;
    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
    view7f090647.setOnClickListener(null);
    view7f090647 = null;
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f0900dd.setOnClickListener(null);
    view7f0900dd = null;
    view7f0900e1.setOnClickListener(null);
    view7f0900e1 = null;
    view7f0900e4.setOnClickListener(null);
    view7f0900e4 = null;
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
  }
}
