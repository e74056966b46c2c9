/*
 * Looks up each view of a comment row by id in the given source view and stores it into the
 * matching field of a CommentRvHolder, then clears those fields again on unbind. Every lookup is
 * required, so a layout lacking any of these ids fails at construction with an exception naming
 * the field. unbind may run only once; a second call throws IllegalStateException because the
 * stored target is already null.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.NoScrollGridView;
import com.ixravex.qiandian.R;

public class OrderEvaluateAdapter$CommentRvHolder_ViewBinding implements Unbinder {
  private OrderEvaluateAdapter.CommentRvHolder target;

  /**
   * The adapter builds this holder with both item_goods_evalue and item_order_evalue, so each of
   * those layouts needs all eleven ids, including line1, which is looked up as a plain View with
   * no type check.
   */
  public OrderEvaluateAdapter$CommentRvHolder_ViewBinding(OrderEvaluateAdapter.CommentRvHolder target,
      View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CornerImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.barPoint = Utils.findRequiredViewAsType(source, R.id.bar_point, "field 'barPoint'", RatingBar.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NoScrollGridView.class);
    target.ivFabulous = Utils.findRequiredViewAsType(source, R.id.iv_fabulous, "field 'ivFabulous'", AppCompatImageView.class);
    target.tvFabulous = Utils.findRequiredViewAsType(source, R.id.tv_fabulous, "field 'tvFabulous'", TextView.class);
    target.vFabulous = Utils.findRequiredViewAsType(source, R.id.v_fabulous, "field 'vFabulous'", LinearLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before the views are cleared, so the
    // null check above catches any repeated unbind.
    OrderEvaluateAdapter.CommentRvHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvTime = null;
    target.barPoint = null;
    target.tvSpec = null;
    target.tvContent = null;
    target.gv = null;
    target.ivFabulous = null;
    target.tvFabulous = null;
    target.vFabulous = null;
    target.line1 = null;
  }
}
