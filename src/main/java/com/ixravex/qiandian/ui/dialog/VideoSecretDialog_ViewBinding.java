/*
 * Connects VideoSecretDialog's four option text views to the layout and sends a tap on any of them
 * to the dialog's single onClick, which tells them apart by view id. Each bound view is also kept
 * in its own field so that unbind can detach its listener later.
 */
package com.ixravex.qiandian.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class VideoSecretDialog_ViewBinding implements Unbinder {
  private VideoSecretDialog target;

  private View viewAll;

  private View viewPart;

  private View viewNo;

  private View viewCancel;

  public VideoSecretDialog_ViewBinding(VideoSecretDialog target) {
    // Uses the dialog window's decor view as the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public VideoSecretDialog_ViewBinding(final VideoSecretDialog target, View source) {
    this.target = target;

    View view;
    // When the id is missing from the layout, findRequiredView throws an exception naming the
    // field and method rather than leaving a null.
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onClick'");
    target.all = Utils.castView(view, R.id.all, "field 'all'", TextView.class);
    viewAll = view;
    // All four listeners forward the clicked view itself, which onClick needs in order to pick its
    // branch by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.part, "field 'part' and method 'onClick'");
    target.part = Utils.castView(view, R.id.part, "field 'part'", TextView.class);
    viewPart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no, "field 'no' and method 'onClick'");
    target.no = Utils.castView(view, R.id.no, "field 'no'", TextView.class);
    viewNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoSecretDialog target = this.target;
    // Unbind may run only once; repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all = null;
    target.part = null;
    target.no = null;
    target.cancel = null;

    // Clearing each listener stops clicks from reaching a dialog whose fields are already null.
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewPart.setOnClickListener(null);
    viewPart = null;
    viewNo.setOnClickListener(null);
    viewNo = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
