/*
 * Connects the fields of RedPacketRecordActivity to views found under a root view: a back image,
 * two title-bar texts, a right-side image, the title container, a tab strip and a pager. Each
 * lookup is required, so a missing id or a wrong view type fails while binding. The back view's
 * clicks are routed through a debouncing listener to the activity's onClick. unbind() reverses
 * this by clearing every field and detaching that listener.
 */
package com.ixravex.qiandian.ui.personal;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class RedPacketRecordActivity_ViewBinding implements Unbinder {
  private RedPacketRecordActivity target;

  private View view7f0902a4;

  public RedPacketRecordActivity_ViewBinding(RedPacketRecordActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RedPacketRecordActivity_ViewBinding(final RedPacketRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    // Keeps the back view so unbind() can detach its click listener after the activity's field has
    // been cleared.
    view7f0902a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RedPacketRecordActivity target = this.target;
    // A second unbind() call throws here because target is set to null immediately afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.tab = null;
    target.vp = null;

    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
  }
}
