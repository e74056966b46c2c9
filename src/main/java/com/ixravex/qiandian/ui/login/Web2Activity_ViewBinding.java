/*
 * Looks up the web view and the loading, bottom and background containers of a Web2Activity and
 * stores them in its fields, then sends clicks on the share and close views to its onClick method;
 * unbind undoes all of it and may run only once.
 */
package com.ixravex.qiandian.ui.login;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.ClientWebView;
import com.ixravex.qiandian.R;

public class Web2Activity_ViewBinding implements Unbinder {
  private Web2Activity target;

  private View vShare;

  private View vClose;

  /**
   * Searches under the window's decor view, so the activity's content view must already be set.
   */
  public Web2Activity_ViewBinding(Web2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Web2Activity_ViewBinding(final Web2Activity target, View source) {
    this.target = target;

    View view;
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", ClientWebView.class);
    target.vLoad = Utils.findRequiredViewAsType(source, R.id.v_load, "field 'vLoad'", ConstraintLayout.class);
    target.vBt = Utils.findRequiredViewAsType(source, R.id.v_bt, "field 'vBt'", ConstraintLayout.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ConstraintLayout.class);
    // Required lookups throw when the id is missing, naming the member from the quoted text; share
    // and close use one handler, so onClick must tell them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.v_share, "method 'onClick'");
    vShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_close, "method 'onClick'");
    vClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Web2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.vLoad = null;
    target.vBt = null;
    target.bg = null;

    // Clearing the listeners drops the anonymous handlers that hold the activity.
    vShare.setOnClickListener(null);
    vShare = null;
    vClose.setOnClickListener(null);
    vClose = null;
  }
}
