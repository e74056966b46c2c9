/*
 * Binds a QrCodeActivity to the views in its layout and later releases them. The constructor looks
 * up each required view by id under the source view, checks its type and stores it in the matching
 * activity field. Four of those views also get a debouncing click listener that forwards to the
 * activity's onViewClicked, and this object keeps them so unbind can remove those listeners.
 * unbind may run only once: it clears every bound field on the activity, then detaches the
 * listeners.
 */
package com.ixravex.qiandian.ui.costco.service;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private QrCodeActivity target;

  /**
   * Kept only so unbind can remove the listener from this view. The next three fields serve the
   * same purpose for their views.
   */
  private View ivBackView;

  private View vClearView;

  private View vSaveView;

  private View vRecordView;

  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be attached. If
    // any required id is missing there, the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string goes into that
    // error. castView then checks that the view is an AppCompatImageView before it is stored.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // A debouncing listener ignores a click that arrives while an earlier click is still pending.
    // A quick double tap therefore calls onViewClicked only once, and the same view is passed
    // through so the handler can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and type-checked in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", CornerImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", AppCompatImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.vPrice = Utils.findRequiredViewAsType(source, R.id.v_price, "field 'vPrice'", LinearLayout.class);
    // This view and the next two follow the same pattern as ivBack and share the one onViewClicked
    // handler.
    view = Utils.findRequiredView(source, R.id.v_clear, "field 'vClear' and method 'onViewClicked'");
    target.vClear = Utils.castView(view, R.id.v_clear, "field 'vClear'", AppCompatTextView.class);
    vClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_save, "field 'vSave' and method 'onViewClicked'");
    target.vSave = Utils.castView(view, R.id.v_save, "field 'vSave'", AppCompatTextView.class);
    vSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vWx = Utils.findRequiredViewAsType(source, R.id.v_wx, "field 'vWx'", FrameLayout.class);
    target.vAli = Utils.findRequiredViewAsType(source, R.id.v_ali, "field 'vAli'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.v_record, "field 'vRecord' and method 'onViewClicked'");
    target.vRecord = Utils.castView(view, R.id.v_record, "field 'vRecord'", LinearLayout.class);
    vRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QrCodeActivity target = this.target;
    // Calling unbind a second time fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.ivLogo = null;
    target.tvName = null;
    target.ivQr = null;
    target.tvPrice = null;
    target.vPrice = null;
    target.vClear = null;
    target.vSave = null;
    target.vWx = null;
    target.vAli = null;
    target.vRecord = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, and the view
    // references are cleared afterwards.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    vClearView.setOnClickListener(null);
    vClearView = null;
    vSaveView.setOnClickListener(null);
    vSaveView = null;
    vRecordView.setOnClickListener(null);
    vRecordView = null;
  }
}
