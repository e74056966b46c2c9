/*
 * Connects the views of a shop order detail layout to fields of ShopOrderDetailActivity and sends
 * taps on nineteen of them to the activity's single onViewClicked method. The constructor does all
 * the work. For each view it looks up the resource id under a root view, checks the view against
 * the type the field expects, and assigns the field. For clickable views it also attaches a
 * debounced click listener and keeps the view in a field of this class. unbind undoes this by
 * nulling every activity field and then detaching each kept listener, and it can succeed only once
 * per instance.
 */
package com.ixravex.qiandian.ui.order.shop;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.PushYScrollView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.TimerCustomView;

public class ShopOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which marks the binding as
   * cleared and makes a second unbind call throw.
   */
  private ShopOrderDetailActivity target;

  /**
   * This field and the eighteen View fields after it each hold a view that received a click
   * listener. They are kept only so unbind can remove those listeners, because the activity fields
   * that point at the same views are nulled first.
   */
  private View logisticsView;

  private View copyView;

  private View backView;

  private View recordView;

  private View refundView;

  private View afterSaleView;

  private View contactView;

  private View cancelView;

  private View evaluateView;

  private View payView;

  private View receiveView;

  private View goEvaluateView;

  private View refund2View;

  private View afterSale2View;

  private View invitationView;

  private View serviceView;

  private View collageNextView;

  private View invitationCollageView;

  private View groupView;

  public ShopOrderDetailActivity_ViewBinding(ShopOrderDetailActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole window. The
    // activity's content view must already be set, or the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it. All lookups search beneath
   * source, which may be any root that contains the layout.
   */
  public ShopOrderDetailActivity_ViewBinding(final ShopOrderDetailActivity target, View source) {
    this.target = target;

    // Reused as a scratch holder for each clickable view between its untyped lookup, its cast, and
    // its listener registration.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing under source or the
    // view is not of the given class. The quoted text names the field in that message. Fields
    // assigned before a failing lookup keep their values.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    // Clickable views are bound in two steps. An untyped lookup, whose error text names both the
    // field and the handler, is followed by castView to the field's type, so the same View object
    // is stored in the activity and in logisticsView.
    view = Utils.findRequiredView(source, R.id.tv_logistics, "field 'tvLogistics' and method 'onViewClicked'");
    target.tvLogistics = Utils.castView(view, R.id.tv_logistics, "field 'tvLogistics'", AppCompatTextView.class);
    logisticsView = view;
    // Butter Knife's DebouncingOnClickListener passes a click to doClick and then ignores clicks
    // on every debounced listener until a shared flag is turned back on by a post to the main
    // thread. So tapping pay and then cancel in the same frame produces only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener passes the tapped view to the same method, so onViewClicked has to tell
        // them apart by the view's id. A clickable view added here needs its id handled there.
        target.onViewClicked(clickedView);
      }
    });
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", AppCompatTextView.class);
    target.tvAddressNumber = Utils.findRequiredViewAsType(source, R.id.tv_address_number, "field 'tvAddressNumber'", AppCompatTextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", AppCompatTextView.class);
    target.vAddress = Utils.findRequiredViewAsType(source, R.id.v_address, "field 'vAddress'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", AppCompatTextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", AppCompatTextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", AppCompatTextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", AppCompatTextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", AppCompatTextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", AppCompatTextView.class);
    // Example: if the layout had no R.id.tv_copy, construction would stop here with an
    // IllegalStateException whose text includes "field 'tvCopy' and method 'onViewClicked'".
    // tvStatus through tvNumber would already be assigned by then.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", AppCompatTextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", AppCompatTextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", AppCompatTextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", AppCompatTextView.class);
    target.tvDeliveryCompany = Utils.findRequiredViewAsType(source, R.id.tv_delivery_company, "field 'tvDeliveryCompany'", AppCompatTextView.class);
    target.vDeliveryCompany = Utils.findRequiredViewAsType(source, R.id.v_delivery_company, "field 'vDeliveryCompany'", LinearLayout.class);
    target.tvDeliveryNo = Utils.findRequiredViewAsType(source, R.id.tv_delivery_no, "field 'tvDeliveryNo'", AppCompatTextView.class);
    target.vDeliveryNo = Utils.findRequiredViewAsType(source, R.id.v_delivery_no, "field 'vDeliveryNo'", LinearLayout.class);
    // The cast to PushYScrollView fails if the layout declares some other class at R.id.sv.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", PushYScrollView.class);
    // The back control is an AppCompatImageView, yet it goes through the same handler as the text
    // actions.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    // This view and the action views that follow it are cast to AppCompatTextView, so the layout
    // must declare that class or a subclass at each of these ids, or castView throws.
    view = Utils.findRequiredView(source, R.id.v_record, "field 'vRecord' and method 'onViewClicked'");
    target.vRecord = Utils.castView(view, R.id.v_record, "field 'vRecord'", AppCompatTextView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_refund, "field 'vRefund' and method 'onViewClicked'");
    target.vRefund = Utils.castView(view, R.id.v_refund, "field 'vRefund'", AppCompatTextView.class);
    refundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_after_sale, "field 'vAfterSale' and method 'onViewClicked'");
    target.vAfterSale = Utils.castView(view, R.id.v_after_sale, "field 'vAfterSale'", AppCompatTextView.class);
    afterSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_contact, "field 'vContact' and method 'onViewClicked'");
    target.vContact = Utils.castView(view, R.id.v_contact, "field 'vContact'", AppCompatTextView.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_cancel, "field 'vCancel' and method 'onViewClicked'");
    target.vCancel = Utils.castView(view, R.id.v_cancel, "field 'vCancel'", AppCompatTextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_evaluate, "field 'vEvaluate' and method 'onViewClicked'");
    target.vEvaluate = Utils.castView(view, R.id.v_evaluate, "field 'vEvaluate'", AppCompatTextView.class);
    evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_pay, "field 'vPay' and method 'onViewClicked'");
    target.vPay = Utils.castView(view, R.id.v_pay, "field 'vPay'", AppCompatTextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_receive, "field 'vReceive' and method 'onViewClicked'");
    target.vReceive = Utils.castView(view, R.id.v_receive, "field 'vReceive'", AppCompatTextView.class);
    receiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_go_evaluate, "field 'vGoEvaluate' and method 'onViewClicked'");
    target.vGoEvaluate = Utils.castView(view, R.id.v_go_evaluate, "field 'vGoEvaluate'", AppCompatTextView.class);
    goEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // vBottom and vTl are bound without listeners, so they appear only in the first half of
    // unbind.
    target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", LinearLayout.class);
    target.vTl = Utils.findRequiredViewAsType(source, R.id.v_tl, "field 'vTl'", FrameLayout.class);
    // v_refund_ and v_after_sale_ are ids separate from v_refund and v_after_sale. Each has its
    // own listener field here (refund2View, afterSale2View) but shares the handler, which sees the
    // two refund views as different ids.
    view = Utils.findRequiredView(source, R.id.v_refund_, "field 'vRefund_' and method 'onViewClicked'");
    target.vRefund_ = Utils.castView(view, R.id.v_refund_, "field 'vRefund_'", AppCompatTextView.class);
    refund2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_after_sale_, "field 'vAfterSale_' and method 'onViewClicked'");
    target.vAfterSale_ = Utils.castView(view, R.id.v_after_sale_, "field 'vAfterSale_'", AppCompatTextView.class);
    afterSale2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vCoupon = Utils.findRequiredViewAsType(source, R.id.v_coupon, "field 'vCoupon'", LinearLayout.class);
    target.vVoucher = Utils.findRequiredViewAsType(source, R.id.v_voucher, "field 'vVoucher'", LinearLayout.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", AppCompatTextView.class);
    target.ivInvitation = Utils.findRequiredViewAsType(source, R.id.iv_invitation, "field 'ivInvitation'", AppCompatImageView.class);
    // Bound only with a type check against TimerCustomView. Starting or stopping it is left to the
    // activity.
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TimerCustomView.class);
    // A container (ConstraintLayout here, LinearLayout for vService) can be clickable too. Taps on
    // its children reach this listener only when the child does not handle the click itself.
    view = Utils.findRequiredView(source, R.id.v_invitation, "field 'vInvitation' and method 'onViewClicked'");
    target.vInvitation = Utils.castView(view, R.id.v_invitation, "field 'vInvitation'", ConstraintLayout.class);
    invitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.v_service, "field 'vService' and method 'onViewClicked'");
    target.vService = Utils.castView(view, R.id.v_service, "field 'vService'", LinearLayout.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collage_next, "field 'tvCollageNext' and method 'onViewClicked'");
    target.tvCollageNext = Utils.castView(view, R.id.tv_collage_next, "field 'tvCollageNext'", AppCompatTextView.class);
    collageNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The progress images and texts are bound without listeners. This lookup order only decides
    // which missing id gets reported first.
    target.ivProgress1 = Utils.findRequiredViewAsType(source, R.id.iv_progress1, "field 'ivProgress1'", AppCompatImageView.class);
    target.ivProgress2 = Utils.findRequiredViewAsType(source, R.id.iv_progress2, "field 'ivProgress2'", AppCompatImageView.class);
    target.tvProgressPoint1 = Utils.findRequiredViewAsType(source, R.id.tv_progress_point1, "field 'tvProgressPoint1'", AppCompatTextView.class);
    target.tvProgress1 = Utils.findRequiredViewAsType(source, R.id.tv_progress1, "field 'tvProgress1'", AppCompatTextView.class);
    target.tvProgressPoint2 = Utils.findRequiredViewAsType(source, R.id.tv_progress_point2, "field 'tvProgressPoint2'", AppCompatTextView.class);
    target.tvProgress2 = Utils.findRequiredViewAsType(source, R.id.tv_progress2, "field 'tvProgress2'", AppCompatTextView.class);
    target.tvProgressPoint3 = Utils.findRequiredViewAsType(source, R.id.tv_progress_point3, "field 'tvProgressPoint3'", AppCompatTextView.class);
    target.tvProgress3 = Utils.findRequiredViewAsType(source, R.id.tv_progress3, "field 'tvProgress3'", AppCompatTextView.class);
    target.tvProgressPoint4 = Utils.findRequiredViewAsType(source, R.id.tv_progress_point4, "field 'tvProgressPoint4'", AppCompatTextView.class);
    target.tvProgress4 = Utils.findRequiredViewAsType(source, R.id.tv_progress4, "field 'tvProgress4'", AppCompatTextView.class);
    target.vCollage = Utils.findRequiredViewAsType(source, R.id.v_collage, "field 'vCollage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.v_invitation_collage, "field 'vInvitationCollage' and method 'onViewClicked'");
    target.vInvitationCollage = Utils.castView(view, R.id.v_invitation_collage, "field 'vInvitationCollage'", AppCompatTextView.class);
    invitationCollageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_group, "field 'vGroup' and method 'onViewClicked'");
    target.vGroup = Utils.castView(view, R.id.v_group, "field 'vGroup'", AppCompatTextView.class);
    groupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ivProgress0 and ivProgress3 are looked up after the other progress views. Their position
    // affects nothing except error reporting order.
    target.ivProgress0 = Utils.findRequiredViewAsType(source, R.id.iv_progress0, "field 'ivProgress0'", AppCompatImageView.class);
    target.ivProgress3 = Utils.findRequiredViewAsType(source, R.id.iv_progress3, "field 'ivProgress3'", AppCompatImageView.class);
    target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv33, "field 'tv33'", AppCompatTextView.class);
    // Last lookup. Reaching the end of the constructor means every required id resolved to a view
    // of the expected type.
    target.vDeduction = Utils.findRequiredViewAsType(source, R.id.v_deduction, "field 'vDeduction'", LinearLayout.class);
  }

  /**
   * Releases the views and listeners tied to the activity. It must run at most once per binding
   * instance.
   */
  @Override
  public void unbind() {
    // The target is copied into a local so its fields can still be cleared after this.target is
    // set to null.
    ShopOrderDetailActivity target = this.target;
    // A second call finds the target already null and throws "Bindings already cleared." instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field is touched, so the binding counts as released even if
    // a later step throws.
    this.target = null;

    // After this, activity code that reads any of these fields gets null, so the activity must not
    // use its bound views once unbind has run.
    target.tvStatus = null;
    target.tvTime = null;
    target.tvLogistics = null;
    target.tvAddressName = null;
    target.tvAddressNumber = null;
    target.tvAddressDetail = null;
    target.vAddress = null;
    target.layout = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tvNumber = null;
    target.tvCopy = null;
    target.tvCreateTime = null;
    target.tvPayType = null;
    target.tvPayTime = null;
    target.tvDeliveryCompany = null;
    target.vDeliveryCompany = null;
    target.tvDeliveryNo = null;
    target.vDeliveryNo = null;
    target.sv = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.vTitle = null;
    target.vRecord = null;
    target.vRefund = null;
    target.vAfterSale = null;
    target.vContact = null;
    target.vCancel = null;
    target.vEvaluate = null;
    target.vPay = null;
    target.vReceive = null;
    target.vGoEvaluate = null;
    target.vBottom = null;
    target.vTl = null;
    target.vRefund_ = null;
    target.vAfterSale_ = null;
    target.vCoupon = null;
    target.vVoucher = null;
    target.tvTimes = null;
    target.ivInvitation = null;
    target.timer = null;
    target.vInvitation = null;
    target.ivTop = null;
    target.vService = null;
    target.tvCollageNext = null;
    target.ivProgress1 = null;
    target.ivProgress2 = null;
    target.tvProgressPoint1 = null;
    target.tvProgress1 = null;
    target.tvProgressPoint2 = null;
    target.tvProgress2 = null;
    target.tvProgressPoint3 = null;
    target.tvProgress3 = null;
    target.tvProgressPoint4 = null;
    target.tvProgress4 = null;
    target.vCollage = null;
    target.vInvitationCollage = null;
    target.vGroup = null;
    target.ivProgress0 = null;
    target.ivProgress3 = null;
    target.tv33 = null;
    target.vDeduction = null;

    // Each listener's anonymous class holds the activity through the captured target. Removing the
    // listener from a view that may outlive the activity drops that reference. These fields are
    // set in the constructor, so none of them is null here.
    logisticsView.setOnClickListener(null);
    logisticsView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    backView.setOnClickListener(null);
    backView = null;
    recordView.setOnClickListener(null);
    recordView = null;
    refundView.setOnClickListener(null);
    refundView = null;
    afterSaleView.setOnClickListener(null);
    afterSaleView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    evaluateView.setOnClickListener(null);
    evaluateView = null;
    payView.setOnClickListener(null);
    payView = null;
    receiveView.setOnClickListener(null);
    receiveView = null;
    goEvaluateView.setOnClickListener(null);
    goEvaluateView = null;
    refund2View.setOnClickListener(null);
    refund2View = null;
    afterSale2View.setOnClickListener(null);
    afterSale2View = null;
    invitationView.setOnClickListener(null);
    invitationView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    collageNextView.setOnClickListener(null);
    collageNextView = null;
    invitationCollageView.setOnClickListener(null);
    invitationCollageView = null;
    // This is the last listener to detach. A new clickable view needs a field, a registration in
    // the constructor, and a matching removal here, and its activity field must also be nulled
    // above.
    groupView.setOnClickListener(null);
    groupView = null;
  }
}
