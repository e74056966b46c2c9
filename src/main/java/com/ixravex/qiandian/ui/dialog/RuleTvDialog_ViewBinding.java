/*
 * Binds the title, content and submit views of a RuleTvDialog to its fields and routes submit
 * clicks to the dialog's onClick. unbind reverses both steps and may run only once.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class RuleTvDialog_ViewBinding implements Unbinder {
  private RuleTvDialog target;

  private View tvSubmitView;

  /**
   * Uses the dialog window's decor view as the search root, so the dialog's layout must already be
   * on that window or the required-view lookups throw.
   */
  public RuleTvDialog_ViewBinding(RuleTvDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public RuleTvDialog_ViewBinding(final RuleTvDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    // The submit view is looked up once and kept in tvSubmitView, so unbind can still detach its
    // listener after the dialog's field is cleared.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RuleTvDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
