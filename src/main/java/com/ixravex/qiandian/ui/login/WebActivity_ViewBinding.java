/*
 * Looks up the title text, title bar and web view of a WebActivity under a root view and stores
 * them in its fields, then makes the back icon call onViewClicked; unbind clears them and may run
 * only once.
 */
package com.ixravex.qiandian.ui.login;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.ClientWebView;
import com.ixravex.qiandian.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View vBack;

  /**
   * Uses the window's decor view as the root, so the activity's layout must be set first.
   */
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web, "field 'webView'", ClientWebView.class);
    // The back icon is kept only so unbind can detach its listener; a missing id throws, naming
    // the member from the quoted text.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    vBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.webView = null;

    vBack.setOnClickListener(null);
    vBack = null;
  }
}
