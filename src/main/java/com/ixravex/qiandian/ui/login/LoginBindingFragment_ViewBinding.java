/*
 * Connects LoginBindingFragment's view fields to its layout and sends taps to its onClick. The
 * constructor looks up each view by id in source, which fails for a missing view or one of the
 * wrong type, and stores it in the matching field. For the five tappable views it also keeps the
 * view and sets a debouncing listener that calls target.onClick. unbind reverses this by clearing
 * the fields, removing the listeners and dropping the kept views.
 */
package com.ixravex.qiandian.ui.login;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class LoginBindingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LoginBindingFragment target;

  /**
   * Kept only so that unbind can remove the listener set here.
   */
  private View ivBackView;

  private View tvSecondView;

  private View btFinishView;

  private View vAgreementView;

  private View vPrivacyView;

  public LoginBindingFragment_ViewBinding(final LoginBindingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // Debounced so that a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_second, "field 'tvSecond' and method 'onClick'");
    target.tvSecond = Utils.castView(view, R.id.tv_second, "field 'tvSecond'", AppCompatTextView.class);
    tvSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onClick'");
    target.btFinish = Utils.castView(view, R.id.bt_finish, "field 'btFinish'", TextView.class);
    btFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.v_agreement, "field 'vAgreement' and method 'onClick'");
    target.vAgreement = Utils.castView(view, R.id.v_agreement, "field 'vAgreement'", AppCompatTextView.class);
    vAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_privacy, "field 'vPrivacy' and method 'onClick'");
    target.vPrivacy = Utils.castView(view, R.id.v_privacy, "field 'vPrivacy'", AppCompatTextView.class);
    vPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginBindingFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.vTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSecond = null;
    target.btFinish = null;
    target.box = null;
    target.vAgreement = null;
    target.vPrivacy = null;

    // The listeners capture target, so removing them stops the views from keeping the fragment
    // alive after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSecondView.setOnClickListener(null);
    tvSecondView = null;
    btFinishView.setOnClickListener(null);
    btFinishView = null;
    vAgreementView.setOnClickListener(null);
    vAgreementView = null;
    vPrivacyView.setOnClickListener(null);
    vPrivacyView = null;
  }
}
