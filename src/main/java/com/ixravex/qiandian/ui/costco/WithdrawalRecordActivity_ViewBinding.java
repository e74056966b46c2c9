/*
 * Connects WithdrawalRecordActivity to its layout. The constructor looks up the title text, title
 * bar and list as required views, stores them in the activity's fields, and gives the back button
 * a debounced listener that calls onViewClicked. The one-argument form uses the window's decor
 * view as the root. unbind undoes all of this.
 */
package com.ixravex.qiandian.ui.costco;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class WithdrawalRecordActivity_ViewBinding implements Unbinder {
  private WithdrawalRecordActivity target;

  private View ivBackView;

  public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalRecordActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.rvLayout = null;

    // Detaching the listener stops the back button from calling into the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
