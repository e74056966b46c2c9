/*
 * Binds the four text views of a message row holder by id when the holder is built, and releases
 * them in unbind. Each lookup uses ButterKnife's required-view check, so a layout that lacks one
 * of these ids, or holds it as something other than a TextView, fails as soon as the holder is
 * created.
 */
package com.ixravex.qiandian.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class MsgAdapter$MsgViewHolder_ViewBinding implements Unbinder {
  private MsgAdapter.MsgViewHolder target;

  public MsgAdapter$MsgViewHolder_ViewBinding(MsgAdapter.MsgViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.from = Utils.findRequiredViewAsType(source, R.id.from, "field 'from'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgAdapter.MsgViewHolder target = this.target;
    // A second unbind call finds target already null and throws, because the first call clears
    // target before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.content = null;
    target.from = null;
  }
}
