/*
 * Connects AddressEditActivity's bound fields and click handler to views under a given root. Each
 * required view is looked up by id and cast to its field type. The area label, back, contacts and
 * next views send clicks through debouncing listeners to onViewClicked. The one-argument
 * constructor uses the window's decor view as the root. unbind clears the fields and listeners,
 * and a second call throws.
 */
package com.ixravex.qiandian.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners. Back, contacts and next
   * have no field in the activity, so these are the only references to them here.
   */
  private View tvAreaView;

  private View ivBackView;

  private View ivBookView;

  private View vNextView;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", AppCompatEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    // tv_area is both a field and a click target, so it is looked up as a plain View, cast
    // separately, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", AppCompatTextView.class);
    tvAreaView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", AppCompatEditText.class);
    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_book, "method 'onViewClicked'");
    ivBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_next, "method 'onViewClicked'");
    vNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.tvArea = null;
    target.etAddress = null;
    target.box = null;

    // Detaching the listeners drops their references to the activity.
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivBookView.setOnClickListener(null);
    ivBookView = null;
    vNextView.setOnClickListener(null);
    vNextView = null;
  }
}
