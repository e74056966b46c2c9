/*
 * Binds CommentShopFragment's tab field to the PagerTabLayout with id tab and its vp field to the
 * ViewPager with id vp within the source view. It throws if either view is absent or mistyped.
 * unbind nulls both fields and rejects a second call with an exception.
 */
package com.ixravex.qiandian.ui.personal;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.PagerTabLayout;
import com.ixravex.qiandian.R;

public class CommentShopFragment_ViewBinding implements Unbinder {
  private CommentShopFragment target;

  public CommentShopFragment_ViewBinding(CommentShopFragment target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CommentShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
  }
}
