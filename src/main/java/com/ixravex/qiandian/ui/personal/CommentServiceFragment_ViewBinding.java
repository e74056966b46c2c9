/*
 * Binds CommentServiceFragment's tab field to the PagerTabLayout with id tab and its vp field to
 * the ViewPager with id vp inside the source view. It throws if either view is missing or of
 * another type. unbind nulls both fields and throws when called a second time.
 */
package com.ixravex.qiandian.ui.personal;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.PagerTabLayout;
import com.ixravex.qiandian.R;

public class CommentServiceFragment_ViewBinding implements Unbinder {
  private CommentServiceFragment target;

  public CommentServiceFragment_ViewBinding(CommentServiceFragment target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CommentServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
  }
}
