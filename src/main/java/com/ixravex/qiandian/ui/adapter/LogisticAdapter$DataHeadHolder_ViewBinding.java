/*
 * Connects a LogisticAdapter.DataHeadHolder to its header view. It stores the web view, courier
 * and tracking-number texts, copy button, divider, address icon and address text in the holder's
 * fields. Each lookup throws if its view is absent, and the typed lookups also throw on a type
 * mismatch. unbind nulls every one of these fields and may run only once.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.ClientWebView;
import com.ixravex.qiandian.R;

public class LogisticAdapter$DataHeadHolder_ViewBinding implements Unbinder {
  private LogisticAdapter.DataHeadHolder target;

  public LogisticAdapter$DataHeadHolder_ViewBinding(LogisticAdapter.DataHeadHolder target,
      View source) {
    this.target = target;

    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", ClientWebView.class);
    target.tvCom = Utils.findRequiredViewAsType(source, R.id.tv_com, "field 'tvCom'", AppCompatTextView.class);
    target.tvNu = Utils.findRequiredViewAsType(source, R.id.tv_nu, "field 'tvNu'", AppCompatTextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    // The divider is kept as a plain View, so it is looked up without a type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.imgAddress = Utils.findRequiredViewAsType(source, R.id.img_address, "field 'imgAddress'", AppCompatImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticAdapter.DataHeadHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.tvCom = null;
    target.tvNu = null;
    target.tvCopy = null;
    target.line = null;
    target.imgAddress = null;
    target.tvAddress = null;
  }
}
