/*
 * Binds the six views of a reply row holder by id and nulls them in unbind. avatar, nickname,
 * time, content, hint and icon are each looked up with a required type check. The layout must
 * therefore hold every id with a matching view type, or holder creation fails.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class MyReplyAdapter$MyReplyViewHolder_ViewBinding implements Unbinder {
  private MyReplyAdapter.MyReplyViewHolder target;

  public MyReplyAdapter$MyReplyViewHolder_ViewBinding(MyReplyAdapter.MyReplyViewHolder target,
      View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AppCompatImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", CornerImageView.class);
  }

  @Override
  public void unbind() {
    MyReplyAdapter.MyReplyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind finds target null and throws rather than clearing twice.
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.time = null;
    target.content = null;
    target.hint = null;
    target.icon = null;
  }
}
