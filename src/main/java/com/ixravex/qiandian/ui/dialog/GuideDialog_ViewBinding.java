/*
 * Connects the GuideDialog's views to its fields and sends clicks on v_agreement, v_refuse and
 * v_next to its onClick, and unbind reverses this once. The three clickable views are held in this
 * class's fields so their listeners can be cleared. tv_content is bound only as a field.
 */
package com.ixravex.qiandian.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class GuideDialog_ViewBinding implements Unbinder {
  private GuideDialog target;

  private View view7f0906dc;

  private View view7f090792;

  private View view7f090764;

  public GuideDialog_ViewBinding(GuideDialog target) {
    // The dialog window's decor view is the search root, so the dialog's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public GuideDialog_ViewBinding(final GuideDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming vAgreement if the id is missing or the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.v_agreement, "field 'vAgreement' and method 'onClick'");
    target.vAgreement = Utils.castView(view, R.id.v_agreement, "field 'vAgreement'", TextView.class);
    view7f0906dc = view;
    // The debouncing listener drops clicks that come in quick succession and forwards the rest to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_refuse, "field 'vRefuse' and method 'onClick'");
    target.vRefuse = Utils.castView(view, R.id.v_refuse, "field 'vRefuse'", TextView.class);
    view7f090792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_next, "field 'vNext' and method 'onClick'");
    target.vNext = Utils.castView(view, R.id.v_next, "field 'vNext'", TextView.class);
    view7f090764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GuideDialog target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAgreement = null;
    target.tvContent = null;
    target.vRefuse = null;
    target.vNext = null;

    view7f0906dc.setOnClickListener(null);
    view7f0906dc = null;
    view7f090792.setOnClickListener(null);
    view7f090792 = null;
    view7f090764.setOnClickListener(null);
    view7f090764 = null;
  }
}
