/*
 * Wires the views of a comment header layout onto the fields of CommentHeadViewHolder with
 * ButterKnife, and later releases them. The constructor looks up each id in the source view and
 * stores the typed view on the target. unbind then nulls those same fields. The calls must come in
 * that order, and unbind works only once because it drops its own reference to the target first.
 */
package com.ixravex.qiandian.ui.holder;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.NoScrollGridView;
import com.ixravex.qiandian.R;

public class CommentHeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. The constructor sets it and unbind nulls it, so a null value means the
   * bindings were already cleared.
   */
  private CommentHeadViewHolder target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which throws with the quoted field name
   * when the id is missing from source or the view has another class. The layout must therefore
   * hold all seventeen ids with matching widget types.
   */
  public CommentHeadViewHolder_ViewBinding(CommentHeadViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AppCompatImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", AppCompatTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", AppCompatTextView.class);
    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", AppCompatImageView.class);
    target.focus = Utils.findRequiredViewAsType(source, R.id.focus, "field 'focus'", AppCompatTextView.class);
    target.vDelete = Utils.findRequiredViewAsType(source, R.id.v_delete, "field 'vDelete'", FrameLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatTextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", NoScrollGridView.class);
    target.pImg = Utils.findRequiredViewAsType(source, R.id.p_img, "field 'pImg'", CornerImageView.class);
    target.pName = Utils.findRequiredViewAsType(source, R.id.p_name, "field 'pName'", AppCompatTextView.class);
    target.vvProduct = Utils.findRequiredViewAsType(source, R.id.vv_product, "field 'vvProduct'", ConstraintLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", AppCompatImageView.class);
    target.vCollect = Utils.findRequiredViewAsType(source, R.id.v_collect, "field 'vCollect'", FrameLayout.class);
    target.vProduct = Utils.findRequiredViewAsType(source, R.id.v_product, "field 'vProduct'", ConstraintLayout.class);
    target.vReport = Utils.findRequiredViewAsType(source, R.id.v_report, "field 'vReport'", AppCompatTextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CommentHeadViewHolder target = this.target;
    // A second unbind finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping its views reachable. Any later use of
    // these fields on the holder reads null.
    target.avatar = null;
    target.nickname = null;
    target.time = null;
    target.type = null;
    target.box = null;
    target.focus = null;
    target.vDelete = null;
    target.content = null;
    target.layout = null;
    target.pImg = null;
    target.pName = null;
    target.vvProduct = null;
    target.ivCollect = null;
    target.vCollect = null;
    target.vProduct = null;
    target.vReport = null;
    target.tvReply = null;
  }
}
