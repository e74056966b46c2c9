/*
 * Binds ChangeMobileOldFragment's layout to its fields and sends clicks on the back icon, the
 * countdown text and the finish button to the fragment's single onViewClicked method, which
 * receives the clicked view as its argument. The constructor needs the inflated source view.
 * unbind must then be called exactly once when that view goes away. Only the three clickable views
 * are kept in this class, and only so unbind can detach their listeners.
 */
package com.ixravex.qiandian.ui.personal;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class ChangeMobileOldFragment_ViewBinding implements Unbinder {
  private ChangeMobileOldFragment target;

  private View ivBackView;

  private View tvSecondView;

  private View btFinishView;

  /**
   * Each required view is looked up in source. ButterKnife's Utils throws IllegalStateException
   * naming the field if an id is missing or the view has the wrong class, so a layout change fails
   * here rather than later.
   */
  public ChangeMobileOldFragment_ViewBinding(final ChangeMobileOldFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_second, "field 'tvSecond' and method 'onViewClicked'");
    target.tvSecond = Utils.castView(view, R.id.tv_second, "field 'tvSecond'", AppCompatTextView.class);
    tvSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onViewClicked'");
    target.btFinish = Utils.castView(view, R.id.bt_finish, "field 'btFinish'", TextView.class);
    btFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears this.target before anything else, so a second unbind throws instead of running twice.
   * It then drops the fragment's view fields and detaches the three listeners, so the views no
   * longer hold the fragment.
   */
  @Override
  public void unbind() {
    ChangeMobileOldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.etPhone = null;
    target.tvSecond = null;
    target.etCode = null;
    target.btFinish = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSecondView.setOnClickListener(null);
    tvSecondView = null;
    btFinishView.setOnClickListener(null);
    btFinishView = null;
  }
}
