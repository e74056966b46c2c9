/*
 * Binds SortPickNewDialog's views and clicks in ButterKnife's style. The constructor finds each
 * view by id under the source view, casts it into the dialog's fields, and sends taps on cancel,
 * next and the three tabs to the dialog's onClick. It keeps its own references to the five
 * clickable views, so unbind can remove their listeners after nulling the dialog's fields. unbind
 * may run only once.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.FlowLayout2;
import com.ixravex.qiandian.R;

public class SortPickNewDialog_ViewBinding implements Unbinder {
  private SortPickNewDialog target;

  /**
   * The five views that get click listeners, held so unbind can remove them.
   */
  private View cancelView;
  private View nextView;
  private View tv1View;
  private View tv2View;
  private View tv3View;

  /**
   * The dialog window's decor view is the search root, so the dialog's content must be set before
   * binding.
   */
  @UiThread
  public SortPickNewDialog_ViewBinding(SortPickNewDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SortPickNewDialog_ViewBinding(final SortPickNewDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // two quick taps on Next do not both run onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onClick'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", AppCompatTextView.class);
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onClick'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", AppCompatTextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onClick'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", AppCompatTextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // fl has no click handler, so only its field is set.
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FlowLayout2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortPickNewDialog target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.title = null;
    target.next = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.fl = null;

    // Removing the listeners stops them, since each holds target, from keeping the dialog
    // reachable through its views.
    cancelView.setOnClickListener(null);
    cancelView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
  }
}
