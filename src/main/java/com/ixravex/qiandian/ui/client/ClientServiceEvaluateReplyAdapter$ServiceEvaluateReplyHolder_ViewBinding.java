/*
 * Connects a ServiceEvaluateReplyHolder to the six views of a reply row by resource id, and on
 * unbind clears those holder fields again. Each lookup throws if its id is missing or the view has
 * an unexpected class, so the row layout must define all six.
 */
package com.ixravex.qiandian.ui.client;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class ClientServiceEvaluateReplyAdapter$ServiceEvaluateReplyHolder_ViewBinding implements Unbinder {
  private ClientServiceEvaluateReplyAdapter.ServiceEvaluateReplyHolder target;

  public ClientServiceEvaluateReplyAdapter$ServiceEvaluateReplyHolder_ViewBinding(
      ClientServiceEvaluateReplyAdapter.ServiceEvaluateReplyHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AppCompatImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", AppCompatTextView.class);
    target.tvFabulous = Utils.findRequiredViewAsType(source, R.id.tv_fabulous, "field 'tvFabulous'", AppCompatTextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", FrameLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ClientServiceEvaluateReplyAdapter.ServiceEvaluateReplyHolder target = this.target;
    // unbind works once per instance: the first call nulls target, and any later call throws
    // because there is no holder left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six fields set in the constructor are reset here, matching the reply holder's
    // declared bindings.
    target.avatar = null;
    target.nickname = null;
    target.tvFabulous = null;
    target.ivDelete = null;
    target.content = null;
    target.tvTime = null;
  }
}
