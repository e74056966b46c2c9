/*
 * Binds the reply dialog's text field and sends clicks on the blank area and the add button to its
 * onClick, which tells them apart by view id. unbind nulls the field, removes both listeners and
 * throws if called twice.
 */
package com.ixravex.qiandian.ui.video;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class VideoReplyAddPop_ViewBinding implements Unbinder {
  private VideoReplyAddPop target;

  private View viewBlank;

  private View viewAdd;

  public VideoReplyAddPop_ViewBinding(VideoReplyAddPop target) {
    // Searches from the dialog window's decor view, so both ids and the field must be present in
    // that window.
    this(target, target.getWindow().getDecorView());
  }

  public VideoReplyAddPop_ViewBinding(final VideoReplyAddPop target, View source) {
    this.target = target;

    View view;
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", AppCompatEditText.class);
    // The blank view has no field in the dialog; it is looked up only to attach the click handler
    // and is kept in viewBlank for unbind.
    view = Utils.findRequiredView(source, R.id.blank, "method 'onClick'");
    viewBlank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoReplyAddPop target = this.target;
    // A second unbind throws here instead of touching listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;

    viewBlank.setOnClickListener(null);
    viewBlank = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
