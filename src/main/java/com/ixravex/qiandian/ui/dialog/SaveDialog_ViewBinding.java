/*
 * Hooks the save and cancel views of a SaveDialog to its single onClick handler, which tells them
 * apart by view id. No view fields are assigned on the dialog.
 */
package com.ixravex.qiandian.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class SaveDialog_ViewBinding implements Unbinder {
  private SaveDialog target;

  private View saveView;

  private View cancelView;

  public SaveDialog_ViewBinding(SaveDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both lookups are required and share one local. Each view is saved in its own field so unbind
   * can remove exactly the listeners set here.
   */
  public SaveDialog_ViewBinding(final SaveDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.v_save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SaveDialog target = this.target;
    // Throws on repeat calls because target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    saveView.setOnClickListener(null);
    saveView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
