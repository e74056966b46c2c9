/*
 * Binds twenty views of one shop-order row to the fields of ShopOrderAdapter.ShopOrderViewHolder,
 * and later releases them. The constructor looks up each view by id under the given source view
 * and casts it to the field's type. unbind clears every field and the stored target. Each binding
 * can be unbound only once, because the first call drops the target reference.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.TimerCustomView;

public class ShopOrderAdapter$ShopOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Null afterwards is what marks this binding as already
   * cleared.
   */
  private ShopOrderAdapter.ShopOrderViewHolder target;

  public ShopOrderAdapter$ShopOrderViewHolder_ViewBinding(ShopOrderAdapter.ShopOrderViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and its
    // message names the field. A layout that lacks any of these ids therefore fails while the row
    // is being created, not later when the field is used.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", AppCompatTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", AppCompatTextView.class);
    target.vGoods = Utils.findRequiredViewAsType(source, R.id.v_goods, "field 'vGoods'", LinearLayout.class);
    target.tvCollage = Utils.findRequiredViewAsType(source, R.id.tv_collage, "field 'tvCollage'", AppCompatTextView.class);
    target.tvCollage2 = Utils.findRequiredViewAsType(source, R.id.tv_collage2, "field 'tvCollage2'", AppCompatTextView.class);
    target.vCollage = Utils.findRequiredViewAsType(source, R.id.v_collage, "field 'vCollage'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", AppCompatTextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", AppCompatTextView.class);
    target.vCancel = Utils.findRequiredViewAsType(source, R.id.v_cancel, "field 'vCancel'", AppCompatTextView.class);
    target.vAddCart = Utils.findRequiredViewAsType(source, R.id.v_add_cart, "field 'vAddCart'", AppCompatTextView.class);
    target.vContact = Utils.findRequiredViewAsType(source, R.id.v_contact, "field 'vContact'", AppCompatTextView.class);
    target.vLogistics = Utils.findRequiredViewAsType(source, R.id.v_logistics, "field 'vLogistics'", AppCompatTextView.class);
    target.vEvaluate = Utils.findRequiredViewAsType(source, R.id.v_evaluate, "field 'vEvaluate'", AppCompatTextView.class);
    target.vGroup = Utils.findRequiredViewAsType(source, R.id.v_group, "field 'vGroup'", AppCompatTextView.class);
    target.vPay = Utils.findRequiredViewAsType(source, R.id.v_pay, "field 'vPay'", AppCompatTextView.class);
    target.vReceive = Utils.findRequiredViewAsType(source, R.id.v_receive, "field 'vReceive'", AppCompatTextView.class);
    target.vGoEvaluate = Utils.findRequiredViewAsType(source, R.id.v_go_evaluate, "field 'vGoEvaluate'", AppCompatTextView.class);
    target.vInvitation = Utils.findRequiredViewAsType(source, R.id.v_invitation, "field 'vInvitation'", AppCompatTextView.class);
    // The layout must supply TimerCustomView itself at v_timer. A plain View there fails the type
    // check.
    target.vTimer = Utils.findRequiredViewAsType(source, R.id.v_timer, "field 'vTimer'", TimerCustomView.class);
    target.vTime = Utils.findRequiredViewAsType(source, R.id.v_time, "field 'vTime'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is nulled, so the holder's fields can still
    // be cleared after this.target is gone.
    ShopOrderAdapter.ShopOrderViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the holder no longer keeps the row's views reachable through these
    // references.
    target.tvNumber = null;
    target.tvStatus = null;
    target.vGoods = null;
    target.tvCollage = null;
    target.tvCollage2 = null;
    target.vCollage = null;
    target.tvCount = null;
    target.tvTotal = null;
    target.vCancel = null;
    target.vAddCart = null;
    target.vContact = null;
    target.vLogistics = null;
    target.vEvaluate = null;
    target.vGroup = null;
    target.vPay = null;
    target.vReceive = null;
    target.vGoEvaluate = null;
    target.vInvitation = null;
    target.vTimer = null;
    target.vTime = null;
  }
}
