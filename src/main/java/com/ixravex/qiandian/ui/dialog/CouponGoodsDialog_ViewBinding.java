/*
 * Binds CouponGoodsDialog's title text and list to its layout and routes taps on the close view to
 * onClick. unbind clears these bindings and may run only once.
 */
package com.ixravex.qiandian.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class CouponGoodsDialog_ViewBinding implements Unbinder {
  private CouponGoodsDialog target;

  /**
   * Kept so that unbind can detach the close view's click listener.
   */
  private View view7f09018b;

  public CouponGoodsDialog_ViewBinding(CouponGoodsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponGoodsDialog_ViewBinding(final CouponGoodsDialog target, View source) {
    this.target = target;

    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
    View view;
    // The close view has no field, only a click method, so only this reference is kept.
    view = Utils.findRequiredView(source, R.id.dialog_close, "method 'onClick'");
    view7f09018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponGoodsDialog target = this.target;
    // A second call throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.rvLayout = null;

    view7f09018b.setOnClickListener(null);
    view7f09018b = null;
  }
}
