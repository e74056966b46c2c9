/*
 * Connects a CollectVideoFragment to its layout. The constructor looks up required views by id,
 * stores them in the fragment's fields, and sends clicks on the box checkbox and the v_delete view
 * to the fragment's onViewClicked(View). unbind undoes this work. The two clicked views are kept
 * here only so unbind can detach their listeners. unbind may run once per binding, and a second
 * call throws.
 */
package com.ixravex.qiandian.ui.personal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class CollectVideoFragment_ViewBinding implements Unbinder {
  private CollectVideoFragment target;

  private View view7f0900d4;

  private View view7f090715;

  public CollectVideoFragment_ViewBinding(final CollectVideoFragment target, View source) {
    this.target = target;

    View view;
    // The box view is both a field and a click source, so it is looked up once and reused for the
    // cast and for the listener.
    view = Utils.findRequiredView(source, R.id.box, "field 'box' and method 'onViewClicked'");
    target.box = Utils.castView(view, R.id.box, "field 'box'", CheckBox.class);
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", FrameLayout.class);
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
    // v_delete has no field; only its listener is wired. Both listeners pass the clicked view to
    // the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.v_delete, "method 'onViewClicked'");
    view7f090715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CollectVideoFragment target = this.target;
    // Clearing target first makes a second unbind fail here rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.box = null;
    target.vBottom = null;
    target.rvLayout = null;

    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
    view7f090715.setOnClickListener(null);
    view7f090715 = null;
  }
}
