/*
 * Wires OutletsActivity's views: it finds seven views by id, casts them to the field types, and
 * attaches click listeners on the back button, search bar and more button that forward to the
 * activity's onClick. unbind nulls the fields, detaches those three listeners, and may run only
 * once. The one-argument constructor uses the window's decor view as the root, so it works only
 * after the content view is set.
 */
package com.ixravex.qiandian.ui.costco;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class OutletsActivity_ViewBinding implements Unbinder {
  private OutletsActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View view2131298016;

  private View view2131296398;

  private View view2131298143;

  public OutletsActivity_ViewBinding(OutletsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutletsActivity_ViewBinding(final OutletsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.v_back, "field 'vBack' and method 'onClick'");
    target.vBack = Utils.castView(view, R.id.v_back, "field 'vBack'", FrameLayout.class);
    view2131298016 = view;
    // The debouncing listener filters rapid repeat clicks before the click reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bar_search, "field 'barSearch' and method 'onClick'");
    target.barSearch = Utils.castView(view, R.id.bar_search, "field 'barSearch'", ConstraintLayout.class);
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_more, "field 'vMore' and method 'onClick'");
    target.vMore = Utils.castView(view, R.id.v_more, "field 'vMore'", FrameLayout.class);
    view2131298143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, because the field is declared as View.
    target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ConstraintLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", RecyclerView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OutletsActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBack = null;
    target.barSearch = null;
    target.vMore = null;
    target.top = null;
    target.bg = null;
    target.tab = null;
    target.vp = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // listener classes.
    view2131298016.setOnClickListener(null);
    view2131298016 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131298143.setOnClickListener(null);
    view2131298143 = null;
  }
}
