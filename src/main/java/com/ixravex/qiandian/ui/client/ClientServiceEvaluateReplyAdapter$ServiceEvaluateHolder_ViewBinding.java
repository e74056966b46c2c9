/*
 * Connects a ServiceEvaluateHolder to the views of its item layout through ButterKnife's Unbinder
 * contract. The constructor finds each view by resource id inside the source view and stores it in
 * the matching holder field, and unbind sets those same fields back to null. Construction comes
 * first. unbind may run only once per instance, because a second call finds the stored holder
 * already cleared.
 */
package com.ixravex.qiandian.ui.client;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.NoScrollGridView;
import com.ixravex.qiandian.R;

public class ClientServiceEvaluateReplyAdapter$ServiceEvaluateHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets this to null, and that null is what marks the
   * bindings as cleared.
   */
  private ClientServiceEvaluateReplyAdapter.ServiceEvaluateHolder target;

  public ClientServiceEvaluateReplyAdapter$ServiceEvaluateHolder_ViewBinding(
      ClientServiceEvaluateReplyAdapter.ServiceEvaluateHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent from
    // source or the view has another class. The layout passed in must therefore contain all
    // nineteen ids, including the shop block and both rating bars.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AppCompatImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", AppCompatTextView.class);
    target.barPoint = Utils.findRequiredViewAsType(source, R.id.bar_point, "field 'barPoint'", RatingBar.class);
    target.evaluateSelected = Utils.findRequiredViewAsType(source, R.id.evaluate_selected, "field 'evaluateSelected'", AppCompatImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", FrameLayout.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", AppCompatTextView.class);
    target.vFocus = Utils.findRequiredViewAsType(source, R.id.v_focus, "field 'vFocus'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatTextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NoScrollGridView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", AppCompatTextView.class);
    target.tvFabulous = Utils.findRequiredViewAsType(source, R.id.tv_fabulous, "field 'tvFabulous'", AppCompatTextView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.barPoint1 = Utils.findRequiredViewAsType(source, R.id.bar_point1, "field 'barPoint1'", RatingBar.class);
    target.vPoint = Utils.findRequiredViewAsType(source, R.id.v_point, "field 'vPoint'", FrameLayout.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    target.vShop = Utils.findRequiredViewAsType(source, R.id.v_shop, "field 'vShop'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ClientServiceEvaluateReplyAdapter.ServiceEvaluateHolder target = this.target;
    // Guards against a second unbind: the first call leaves this.target null, so calling again
    // throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is detached first, then every field assigned in the constructor is reset below,
    // so the holder no longer references the item's views.
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.barPoint = null;
    target.evaluateSelected = null;
    target.ivDelete = null;
    target.tvFocus = null;
    target.vFocus = null;
    target.content = null;
    target.gv = null;
    target.tvTime = null;
    target.tvReply = null;
    target.tvFabulous = null;
    target.ivShop = null;
    target.name = null;
    target.barPoint1 = null;
    target.vPoint = null;
    target.tvPoint = null;
    target.tvAddress = null;
    target.vShop = null;
  }
}
