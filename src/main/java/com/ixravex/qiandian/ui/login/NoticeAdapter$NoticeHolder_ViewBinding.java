package com.ixravex.qiandian.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class NoticeAdapter$NoticeHolder_ViewBinding implements Unbinder {
  private NoticeAdapter.NoticeHolder target;

  public NoticeAdapter$NoticeHolder_ViewBinding(NoticeAdapter.NoticeHolder target, View source) {
    this.target = target;

    target.info = Utils.findRequiredView(source, R.id.info, "field 'info'");
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
  }

  @Override
  public void unbind() {
    NoticeAdapter.NoticeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.info = null;
    target.avatar = null;
    target.count = null;
    target.nickname = null;
    target.time = null;
    target.content = null;
    target.state = null;
    target.delete = null;
  }
}
