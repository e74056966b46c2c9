/*
 * Wires VideoReplyListDialog's title, close button and list fields to views from its layout, and
 * routes close-button clicks to the dialog's onClick. unbind reverses this and may run only once.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class VideoReplyListDialog_ViewBinding implements Unbinder {
  private VideoReplyListDialog target;

  private View view7f0902b6;

  public VideoReplyListDialog_ViewBinding(VideoReplyListDialog target) {
    // Without an explicit source view, views are looked up in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VideoReplyListDialog_ViewBinding(final VideoReplyListDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
    view7f0902b6 = view;
    // Clicks pass through DebouncingOnClickListener, which drops repeat clicks that arrive before
    // the current one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
  }

  @Override
  public void unbind() {
    VideoReplyListDialog target = this.target;
    // A second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.rvLayout = null;

    // Detaching the listener stops the view from calling into the released dialog.
    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
  }
}
