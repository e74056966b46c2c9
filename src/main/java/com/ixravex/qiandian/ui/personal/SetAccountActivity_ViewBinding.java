/*
 * Wires SetAccountActivity to its layout: it finds views by id under a root view, assigns them to
 * the activity's fields, and sends clicks on six views to onViewClicked. Each clickable view is
 * also kept in a private field of this class, so unbind can later remove its listener. unbind
 * clears the activity's fields and those listeners and may run only once.
 */
package com.ixravex.qiandian.ui.personal;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class SetAccountActivity_ViewBinding implements Unbinder {
  private SetAccountActivity target;

  private View ivBackView;
  private View vPhoneView;
  private View vWxView;
  private View vDeviceView;
  private View vRuinView;
  private View vPwdView;

  public SetAccountActivity_ViewBinding(SetAccountActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SetAccountActivity_ViewBinding(final SetAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // A DebouncingOnClickListener drops a click that arrives right after another click on any
    // debounced view, so a double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looks up and casts in one step; a view of the wrong type causes an exception rather than a
    // later ClassCastException.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_phone, "field 'vPhone' and method 'onViewClicked'");
    target.vPhone = Utils.castView(view, R.id.v_phone, "field 'vPhone'", LinearLayout.class);
    vPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_wx, "field 'vWx' and method 'onViewClicked'");
    target.vWx = Utils.castView(view, R.id.v_wx, "field 'vWx'", LinearLayout.class);
    vWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_device, "field 'vDevice' and method 'onViewClicked'");
    target.vDevice = Utils.castView(view, R.id.v_device, "field 'vDevice'", AppCompatTextView.class);
    vDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_ruin, "field 'vRuin' and method 'onViewClicked'");
    target.vRuin = Utils.castView(view, R.id.v_ruin, "field 'vRuin'", LinearLayout.class);
    vRuinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", ScrollView.class);
    // Only the click is wired here; no activity field is assigned for v_pwd.
    view = Utils.findRequiredView(source, R.id.v_pwd, "method 'onViewClicked'");
    vPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetAccountActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other work, so the check above catches any repeat call.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.tvPhone = null;
    target.vPhone = null;
    target.tvWx = null;
    target.vWx = null;
    target.vDevice = null;
    target.vRuin = null;
    target.bg = null;
    target.sc = null;

    // Removing each listener drops the reference from the view back to the activity held by the
    // anonymous listener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    vPhoneView.setOnClickListener(null);
    vPhoneView = null;
    vWxView.setOnClickListener(null);
    vWxView = null;
    vDeviceView.setOnClickListener(null);
    vDeviceView = null;
    vRuinView.setOnClickListener(null);
    vRuinView = null;
    vPwdView.setOnClickListener(null);
    vPwdView = null;
  }
}
