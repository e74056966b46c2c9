/*
 * Wires the fragment's views to its fields from the inflated root and sends taps on v1, v2 and v3
 * to onViewClicked. Each lookup fails when a view is missing or of the wrong type. unbind clears
 * every field and detaches the three click listeners, which is why those views are kept in v1View,
 * v2View and v3View.
 */
package com.ixravex.qiandian.ui.circle;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class ServiceListFragment_ViewBinding implements Unbinder {
  private ServiceListFragment target;

  private View v1View;

  private View v2View;

  private View v3View;

  public ServiceListFragment_ViewBinding(ServiceListFragment target, View source) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.i1 = Utils.findRequiredViewAsType(source, R.id.i1, "field 'i1'", AppCompatImageView.class);
    View view;
    // v1 is looked up as a plain View first, so the same instance both takes the click listener
    // and is cast for the field.
    view = Utils.findRequiredView(source, R.id.v1, "field 'v1' and method 'onViewClicked'");
    target.v1 = Utils.castView(view, R.id.v1, "field 'v1'", LinearLayout.class);
    v1View = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so
    // rapid taps do not toggle the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.i2 = Utils.findRequiredViewAsType(source, R.id.i2, "field 'i2'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.v2, "field 'v2' and method 'onViewClicked'");
    target.v2 = Utils.castView(view, R.id.v2, "field 'v2'", LinearLayout.class);
    v2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.i3 = Utils.findRequiredViewAsType(source, R.id.i3, "field 'i3'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.v3, "field 'v3' and method 'onViewClicked'");
    target.v3 = Utils.castView(view, R.id.v3, "field 'v3'", LinearLayout.class);
    v3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
    // top is bound as a plain View with no type check.
    target.top = Utils.findRequiredView(source, R.id.top, "field 'top'");
  }

  @Override
  public void unbind() {
    ServiceListFragment target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.i1 = null;
    target.v1 = null;
    target.tv2 = null;
    target.i2 = null;
    target.v2 = null;
    target.tv3 = null;
    target.i3 = null;
    target.v3 = null;
    target.ll = null;
    target.rvLayout = null;
    target.top = null;

    // Removing the listeners stops taps on views that are still attached from reaching the unbound
    // fragment.
    v1View.setOnClickListener(null);
    v1View = null;
    v2View.setOnClickListener(null);
    v2View = null;
    v3View.setOnClickListener(null);
    v3View = null;
  }
}
