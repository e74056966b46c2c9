/*
 * Connects CollageShareDialog's nine text views to ids in the given root and sends debounced
 * clicks from five of them (wx, circle, cu, video, cancel) to the dialog's onClick with the
 * clicked view, which the dialog switches on by id. The other four views are assigned but get no
 * listener. unbind reverses both steps and may run once.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class CollageShareDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private CollageShareDialog target;

  private View view2131298263;

  private View view2131298042;

  private View view2131298064;

  private View view2131298255;

  private View view2131298033;

  public CollageShareDialog_ViewBinding(CollageShareDialog target) {
    // The root is the dialog window's decor view, so the dialog's content must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public CollageShareDialog_ViewBinding(final CollageShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so every id here must exist in the layout; the
    // message names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.v_wx, "field 'vWx' and method 'onClick'");
    target.vWx = Utils.castView(view, R.id.v_wx, "field 'vWx'", AppCompatTextView.class);
    // Each clickable view is kept in its own field only so unbind can remove its listener.
    view2131298263 = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_circle, "field 'vCircle' and method 'onClick'");
    target.vCircle = Utils.castView(view, R.id.v_circle, "field 'vCircle'", AppCompatTextView.class);
    view2131298042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept here.
    target.vQq = Utils.findRequiredViewAsType(source, R.id.v_qq, "field 'vQq'", AppCompatTextView.class);
    target.vZone = Utils.findRequiredViewAsType(source, R.id.v_zone, "field 'vZone'", AppCompatTextView.class);
    target.vReport = Utils.findRequiredViewAsType(source, R.id.v_report, "field 'vReport'", AppCompatTextView.class);
    target.vDownload = Utils.findRequiredViewAsType(source, R.id.v_download, "field 'vDownload'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_cu, "field 'vCu' and method 'onClick'");
    target.vCu = Utils.castView(view, R.id.v_cu, "field 'vCu'", AppCompatTextView.class);
    view2131298064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_video, "field 'vVideo' and method 'onClick'");
    target.vVideo = Utils.castView(view, R.id.v_video, "field 'vVideo'", AppCompatTextView.class);
    view2131298255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_cancel, "field 'vCancel' and method 'onClick'");
    target.vCancel = Utils.castView(view, R.id.v_cancel, "field 'vCancel'", AppCompatTextView.class);
    view2131298033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollageShareDialog target = this.target;
    // Nulling target before clearing makes a repeated unbind throw rather than touch the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vWx = null;
    target.vCircle = null;
    target.vQq = null;
    target.vZone = null;
    target.vReport = null;
    target.vDownload = null;
    target.vCu = null;
    target.vVideo = null;
    target.vCancel = null;

    // Listeners are removed so the held views stop calling into the released dialog, then the
    // references are dropped.
    view2131298263.setOnClickListener(null);
    view2131298263 = null;
    view2131298042.setOnClickListener(null);
    view2131298042 = null;
    view2131298064.setOnClickListener(null);
    view2131298064 = null;
    view2131298255.setOnClickListener(null);
    view2131298255 = null;
    view2131298033.setOnClickListener(null);
    view2131298033 = null;
  }
}
