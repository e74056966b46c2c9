/*
 * Binds the evaluation detail activity's annotated view fields from a root view and sends clicks
 * on the back arrow and bottom bar to its Onclick method. unbind clears those fields and listeners
 * again.
 */
package com.ixravex.qiandian.ui.client;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class ClientServiceEvaluateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private ClientServiceEvaluateDetailActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View ivBackView;
  private View bottomLView;

  /**
   * Binding an activity searches its window's decor view for every id.
   */
  public ClientServiceEvaluateDetailActivity_ViewBinding(ClientServiceEvaluateDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientServiceEvaluateDetailActivity_ViewBinding(final ClientServiceEvaluateDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if iv_back is missing. The view is then cast to
    // its field type, kept for unbind and wired to Onclick.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'Onclick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
    view = Utils.findRequiredView(source, R.id.bottom_l, "field 'bottomL' and method 'Onclick'");
    target.bottomL = Utils.castView(view, R.id.bottom_l, "field 'bottomL'", LinearLayout.class);
    bottomLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ClientServiceEvaluateDetailActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.rvLayout = null;
    target.bottomL = null;

    // Detaching the listeners drops the views' references back to the activity through the click
    // handlers.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    bottomLView.setOnClickListener(null);
    bottomLView = null;
  }
}
