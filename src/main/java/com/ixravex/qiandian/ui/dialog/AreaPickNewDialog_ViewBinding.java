/*
 * Binds the dialog's views to its fields by id and routes clicks on tv1 to tv4, cancel and next to
 * the dialog's onClick. Each lookup fails at once if the id is absent from the layout, and the
 * text argument names the field in that error. Clickable views are also kept in the binder's own
 * fields, so unbind can remove their listeners after the dialog's fields are cleared. fl, title
 * and vSc are bound without listeners.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class AreaPickNewDialog_ViewBinding implements Unbinder {
  private AreaPickNewDialog target;

  private View clickTv1;
  private View clickTv2;
  private View clickTv3;
  private View clickTv4;
  private View clickCancel;
  private View clickNext;
  /**
   * Uses the window's decor view as the root for the id lookups.
   */
  public AreaPickNewDialog_ViewBinding(AreaPickNewDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AreaPickNewDialog_ViewBinding(final AreaPickNewDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", AppCompatTextView.class);
    clickTv1 = view;
    // A debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a double tap does not rebuild a level twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", AppCompatTextView.class);
    clickTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onClick'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", AppCompatTextView.class);
    clickTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "field 'tv4' and method 'onClick'");
    target.tv4 = Utils.castView(view, R.id.tv4, "field 'tv4'", AppCompatTextView.class);
    clickTv4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    clickCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    clickNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vSc = Utils.findRequiredViewAsType(source, R.id.v_sc, "field 'vSc'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    AreaPickNewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.fl = null;
    target.cancel = null;
    target.title = null;
    target.next = null;
    target.vSc = null;

    clickTv1.setOnClickListener(null);
    clickTv1 = null;
    clickTv2.setOnClickListener(null);
    clickTv2 = null;
    clickTv3.setOnClickListener(null);
    clickTv3 = null;
    clickTv4.setOnClickListener(null);
    clickTv4 = null;
    clickCancel.setOnClickListener(null);
    clickCancel = null;
    clickNext.setOnClickListener(null);
    clickNext = null;
  }
}
