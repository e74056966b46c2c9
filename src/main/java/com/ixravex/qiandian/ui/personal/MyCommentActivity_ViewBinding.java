/*
 * Binds MyCommentActivity's title views, its two tab labels and their indicator views. It sends
 * clicks on both labels and on the back button to the single onViewClicked(View) method and passes
 * the clicked view, so the activity can branch on its id. Each clickable view is held in its own
 * field so unbind can remove its listener. unbind then nulls every bound field on the activity.
 */
package com.ixravex.qiandian.ui.personal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class MyCommentActivity_ViewBinding implements Unbinder {
  private MyCommentActivity target;

  private View view2131297886;

  private View view2131297877;

  private View view2131296932;

  public MyCommentActivity_ViewBinding(MyCommentActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MyCommentActivity_ViewBinding(final MyCommentActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    // One lookup serves as both the tvShop field and the click source; castView fails if the view
    // is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    view2131297886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 on, rather than calling a tab method directly, leaves the activity's switch
        // to tell shop, service and back apart.
        target.onViewClicked(p0);
      }
    });
    target.vShop = Utils.findRequiredView(source, R.id.v_shop, "field 'vShop'");
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    view2131297877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vService = Utils.findRequiredView(source, R.id.v_service, "field 'vService'");
    // The back button gets a click listener only and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCommentActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.tvShop = null;
    target.vShop = null;
    target.tvService = null;
    target.vService = null;

    // Removing each listener stops the released views from keeping the activity reachable through
    // the anonymous listeners.
    view2131297886.setOnClickListener(null);
    view2131297886 = null;
    view2131297877.setOnClickListener(null);
    view2131297877 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
  }
}
