/*
 * Connects the review activity's views by id to its fields and sends clicks on the submit and back
 * views to onViewClicked. The constructor finds and casts every view and fails if one is missing.
 * unbind reverses all of it once: it clears the fields and click listeners and throws if called a
 * second time.
 */
package com.ixravex.qiandian.ui.client;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

import io.dcloud.feature.weex_switch.SwitchButton;

public class ClientServiceEvaluateAddActivity_ViewBinding implements Unbinder {
  private ClientServiceEvaluateAddActivity target;

  /**
   * Kept so unbind can detach the click listeners it set.
   */
  private View vNextView;
  private View ivBackView;

  public ClientServiceEvaluateAddActivity_ViewBinding(ClientServiceEvaluateAddActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  public ClientServiceEvaluateAddActivity_ViewBinding(final ClientServiceEvaluateAddActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", CornerImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", AppCompatTextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", AppCompatTextView.class);
    target.barEvaluate = Utils.findRequiredViewAsType(source, R.id.bar_evaluate, "field 'barEvaluate'", RatingBar.class);
    target.etEvaluate = Utils.findRequiredViewAsType(source, R.id.et_evaluate, "field 'etEvaluate'", AppCompatEditText.class);
    // The description is shown in the error raised if the view is missing; the view is kept both
    // as a typed field and as a plain view.
    view = Utils.findRequiredView(source, R.id.v_next, "field 'vNext' and method 'onViewClicked'");
    target.vNext = Utils.castView(view, R.id.v_next, "field 'vNext'", AppCompatTextView.class);
    vNextView = view;
    // The debouncing listener drops a click that arrives right after another one, which reduces
    // double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.switchBar = Utils.findRequiredViewAsType(source, R.id.switch_bar, "field 'switchBar'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    ClientServiceEvaluateAddActivity target = this.target;
    // The target doubles as the bound flag: it is null after the first unbind, so a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.ivShop = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.barEvaluate = null;
    target.etEvaluate = null;
    target.vNext = null;
    target.gv = null;
    target.ivBack = null;
    target.tvRight = null;
    target.ivRight = null;
    target.switchBar = null;

    // Detaching the listeners ends the views' references back to the activity through these
    // callbacks.
    vNextView.setOnClickListener(null);
    vNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
