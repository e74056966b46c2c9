/*
 * Wires the service-management screen's views into a ServiceManageActivity and routes its clicks.
 * The constructor looks up each view by ID under a root view and stores it in the activity's
 * field. Nine of those views also get a debouncing listener that passes the tapped view to the
 * activity's single OnClick method, and this object keeps its own reference to each of the nine.
 * unbind reverses this: it nulls every activity field, detaches the nine listeners and drops the
 * target, so a second unbind fails with IllegalStateException. Every lookup is required, so a
 * layout missing one of these IDs makes the constructor throw.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixravex.qiandian.R;

public class ServiceManageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and treats null as the sign that the bindings are
   * already cleared.
   */
  private ServiceManageActivity target;

  /**
   * These fields hold the nine clickable views apart from the activity's own fields, so unbind can
   * still remove their listeners after it has nulled the activity's copies.
   */
  private View viewIvBack;

  private View viewVCertificate;

  private View viewVCode;

  private View viewVManager;

  private View viewVHelp;

  private View viewVRelease;

  private View viewVData;

  private View viewVGo;

  private View viewVMessage;

  /**
   * Searches from the window's decor view, so it only finds the views once the activity's content
   * view has been set.
   */
  public ServiceManageActivity_ViewBinding(ServiceManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an ID is absent from source, or the view is not the expected class, the ButterKnife utility
   * throws with the description string naming the field, so no field is left silently null.
   */
  public ServiceManageActivity_ViewBinding(final ServiceManageActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found untyped first, because the same view object is needed both as the
    // typed field and as the listener holder kept in viewIvBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'OnClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener lets one tap through and ignores further taps until it re-arms on
    // a later main-thread pass, so a fast double tap does not call OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 gives the single OnClick handler the view that was tapped, out of the nine
        // that share it.
        target.OnClick(p0);
      }
    });
    // Display-only views get no listener, so findRequiredViewAsType does the lookup and cast in
    // one step and nothing is kept here for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", AppCompatTextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_go, "field 'vGo' and method 'OnClick'");
    // vGo is cast to AppCompatTextView and vData below to LinearLayout, while the other clickable
    // views are AppCompatImageView; the cast throws if the layout uses a different class.
    target.vGo = Utils.castView(view, R.id.v_go, "field 'vGo'", AppCompatTextView.class);
    viewVGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_data, "field 'vData' and method 'OnClick'");
    target.vData = Utils.castView(view, R.id.v_data, "field 'vData'", LinearLayout.class);
    viewVData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvData1 = Utils.findRequiredViewAsType(source, R.id.tv_data1, "field 'tvData1'", AppCompatTextView.class);
    target.tvData2 = Utils.findRequiredViewAsType(source, R.id.tv_data2, "field 'tvData2'", AppCompatTextView.class);
    target.tvData3 = Utils.findRequiredViewAsType(source, R.id.tv_data3, "field 'tvData3'", AppCompatTextView.class);
    target.tvData4 = Utils.findRequiredViewAsType(source, R.id.tv_data4, "field 'tvData4'", AppCompatTextView.class);
    target.tvData5 = Utils.findRequiredViewAsType(source, R.id.tv_data5, "field 'tvData5'", AppCompatTextView.class);
    target.tvData6 = Utils.findRequiredViewAsType(source, R.id.tv_data6, "field 'tvData6'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_message, "field 'vMessage' and method 'OnClick'");
    target.vMessage = Utils.castView(view, R.id.v_message, "field 'vMessage'", AppCompatImageView.class);
    viewVMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_release, "field 'vRelease' and method 'OnClick'");
    target.vRelease = Utils.castView(view, R.id.v_release, "field 'vRelease'", AppCompatImageView.class);
    viewVRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_manager, "field 'vManager' and method 'OnClick'");
    target.vManager = Utils.castView(view, R.id.v_manager, "field 'vManager'", AppCompatImageView.class);
    viewVManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_code, "field 'vCode' and method 'OnClick'");
    target.vCode = Utils.castView(view, R.id.v_code, "field 'vCode'", AppCompatImageView.class);
    viewVCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_certificate, "field 'vCertificate' and method 'OnClick'");
    target.vCertificate = Utils.castView(view, R.id.v_certificate, "field 'vCertificate'", AppCompatImageView.class);
    viewVCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_help, "field 'vHelp' and method 'OnClick'");
    target.vHelp = Utils.castView(view, R.id.v_help, "field 'vHelp'", AppCompatImageView.class);
    viewVHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The refresh layout is bound last and, like the text views, has no listener to undo.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ServiceManageActivity target = this.target;
    // A second call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above trips on any later call.
    this.target = null;

    // Nulling the fields leaves the activity holding no view references; code that reads these
    // fields after unbind sees null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.tv1 = null;
    target.tv2 = null;
    target.vGo = null;
    target.vData = null;
    target.tvData1 = null;
    target.tvData2 = null;
    target.tvData3 = null;
    target.tvData4 = null;
    target.tvData5 = null;
    target.tvData6 = null;
    target.vMessage = null;
    target.vRelease = null;
    target.vManager = null;
    target.vCode = null;
    target.vCertificate = null;
    target.vHelp = null;
    target.refreshLayout = null;

    // Each listener's anonymous class holds the activity, so removing the listeners both stops
    // clicks and drops that reference from the views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewVGo.setOnClickListener(null);
    viewVGo = null;
    viewVData.setOnClickListener(null);
    viewVData = null;
    viewVMessage.setOnClickListener(null);
    viewVMessage = null;
    viewVRelease.setOnClickListener(null);
    viewVRelease = null;
    viewVManager.setOnClickListener(null);
    viewVManager = null;
    viewVCode.setOnClickListener(null);
    viewVCode = null;
    viewVCertificate.setOnClickListener(null);
    viewVCertificate = null;
    viewVHelp.setOnClickListener(null);
    viewVHelp = null;
  }
}
