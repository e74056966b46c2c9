/*
 * Binds ShareDialog's nine buttons and routes every click to ShareDialog.onClick, which tells them
 * apart by view id. Each button is looked up once, cast to AppCompatTextView, stored both on the
 * dialog and in a private click-view field, and given a debouncing listener. The private fields
 * let unbind remove the listeners after it has nulled the dialog's own fields.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  /**
   * Kept apart from the dialog's fields so unbind can still reach each view to detach its
   * listener.
   */
  private View qqClickView;
  private View zoneClickView;
  private View wxClickView;
  private View circleClickView;
  private View reportClickView;
  private View downloadClickView;
  private View cuClickView;
  private View cancelClickView;
  private View videoClickView;

  public ShareDialog_ViewBinding(ShareDialog target) {
    // With no root given, views are looked up in the dialog window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // The description string is quoted in the exception if the id is not found in the root.
    view = Utils.findRequiredView(source, R.id.v_qq, "field 'vQq' and method 'onClick'");
    // castView throws if the found view is not an AppCompatTextView.
    target.vQq = Utils.castView(view, R.id.v_qq, "field 'vQq'", AppCompatTextView.class);
    qqClickView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The QQ zone button gets the same find, cast, store and forward steps.
    view = Utils.findRequiredView(source, R.id.v_zone, "field 'vZone' and method 'onClick'");
    target.vZone = Utils.castView(view, R.id.v_zone, "field 'vZone'", AppCompatTextView.class);
    zoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The WeChat button gets the same steps, and its click reaches the same onClick.
    view = Utils.findRequiredView(source, R.id.v_wx, "field 'vWx' and method 'onClick'");
    target.vWx = Utils.castView(view, R.id.v_wx, "field 'vWx'", AppCompatTextView.class);
    wxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The circle button gets the same steps; its visibility is later set by ShareDialog.show.
    view = Utils.findRequiredView(source, R.id.v_circle, "field 'vCircle' and method 'onClick'");
    target.vCircle = Utils.castView(view, R.id.v_circle, "field 'vCircle'", AppCompatTextView.class);
    circleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The report button gets the same steps; it shows only when show is called with isReport true.
    view = Utils.findRequiredView(source, R.id.v_report, "field 'vReport' and method 'onClick'");
    target.vReport = Utils.castView(view, R.id.v_report, "field 'vReport'", AppCompatTextView.class);
    reportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The download button gets the same steps; ShareDialog's handler sends its click only to the
    // video listener.
    view = Utils.findRequiredView(source, R.id.v_download, "field 'vDownload' and method 'onClick'");
    target.vDownload = Utils.castView(view, R.id.v_download, "field 'vDownload'", AppCompatTextView.class);
    downloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The v_cu button gets the same steps; ShareDialog's handler sends its click only to the goods
    // listener.
    view = Utils.findRequiredView(source, R.id.v_cu, "field 'vCu' and method 'onClick'");
    target.vCu = Utils.castView(view, R.id.v_cu, "field 'vCu'", AppCompatTextView.class);
    cuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The cancel button gets the same steps; its click only dismisses.
    view = Utils.findRequiredView(source, R.id.v_cancel, "field 'vCancel' and method 'onClick'");
    target.vCancel = Utils.castView(view, R.id.v_cancel, "field 'vCancel'", AppCompatTextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The video button gets the same steps; it shows only when isVideo is true.
    view = Utils.findRequiredView(source, R.id.v_video, "field 'vVideo' and method 'onClick'");
    target.vVideo = Utils.castView(view, R.id.v_video, "field 'vVideo'", AppCompatTextView.class);
    videoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShareDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields makes any later show(...) call on it throw, so unbind belongs at
    // the end of the dialog's use.
    target.vQq = null;
    target.vZone = null;
    target.vWx = null;
    target.vCircle = null;
    target.vReport = null;
    target.vDownload = null;
    target.vCu = null;
    target.vCancel = null;
    target.vVideo = null;

    // Removing each listener drops the anonymous class that holds the dialog, so the views no
    // longer keep it reachable.
    qqClickView.setOnClickListener(null);
    qqClickView = null;
    zoneClickView.setOnClickListener(null);
    zoneClickView = null;
    wxClickView.setOnClickListener(null);
    wxClickView = null;
    circleClickView.setOnClickListener(null);
    circleClickView = null;
    reportClickView.setOnClickListener(null);
    reportClickView = null;
    downloadClickView.setOnClickListener(null);
    downloadClickView = null;
    cuClickView.setOnClickListener(null);
    cuClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    videoClickView.setOnClickListener(null);
    videoClickView = null;
  }
}
