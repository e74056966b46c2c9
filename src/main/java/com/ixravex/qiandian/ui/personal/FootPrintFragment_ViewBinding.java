/*
 * Connects FootPrintFragment's fields and click handler to views in an inflated layout, and undoes
 * the connection in unbind. The constructor looks up each required view by id, casts it to the
 * field's type and stores it in the fragment. It also attaches click listeners to the check box
 * and the delete label; both call onViewClicked, which tells them apart by view id.
 */
package com.ixravex.qiandian.ui.personal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class FootPrintFragment_ViewBinding implements Unbinder {

  private FootPrintFragment target;

  private View view2131296468;

  private View view2131298069;

  public FootPrintFragment_ViewBinding(final FootPrintFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once when the id is missing from the layout, instead of leaving a
    // null field.
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
    view = Utils.findRequiredView(source, R.id.box, "field 'box' and method 'onViewClicked'");
    target.box = Utils.castView(view, R.id.box, "field 'box'", CheckBox.class);
    // The view is kept here so unbind can remove its click listener later.
    view2131296468 = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another one, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_delete, "field 'vDelete' and method 'onViewClicked'");
    target.vDelete = Utils.castView(view, R.id.v_delete, "field 'vDelete'", TextView.class);
    view2131298069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FootPrintFragment target = this.target;
    // A second call to unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLayout = null;
    target.box = null;
    target.vDelete = null;
    target.vBottom = null;

    // Removing the listeners ends the anonymous classes' reference to the old fragment held by the
    // views.
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131298069.setOnClickListener(null);
    view2131298069 = null;
  }
}
