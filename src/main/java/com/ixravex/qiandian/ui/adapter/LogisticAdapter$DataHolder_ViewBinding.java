/*
 * Connects a LogisticAdapter.DataHolder to its row view by storing the title, time and content
 * text views in the holder's fields. A missing view, or one of another type, makes the lookup
 * throw. unbind clears these three fields and throws if it is called a second time.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class LogisticAdapter$DataHolder_ViewBinding implements Unbinder {
  private LogisticAdapter.DataHolder target;

  public LogisticAdapter$DataHolder_ViewBinding(LogisticAdapter.DataHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticAdapter.DataHolder target = this.target;
    // Because target is cleared before the fields, a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
