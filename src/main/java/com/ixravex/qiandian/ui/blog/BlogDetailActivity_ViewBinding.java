/*
 * Binds BlogDetailActivity's view fields from a root view, routes taps on eight of those views to
 * the activity's single onViewClicked, and undoes all of it in unbind. The one-argument
 * constructor uses the window's decor view as the root. The two-argument constructor looks up each
 * id with ButterKnife's Utils, which throws if a view is missing or has the wrong type, and writes
 * the view into the activity's field. For each clickable view it also keeps a private reference,
 * so unbind can detach the listener later. Construction must come before the activity uses its
 * fields, and unbind may be called only once.
 */
package com.ixravex.qiandian.ui.blog;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class BlogDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private BlogDetailActivity target;

  /**
   * This view and the ones below are kept only so that unbind can clear their click listeners
   * after the activity's fields have been nulled.
   */
  private View ivBackView;

  private View ivGoodView;

  private View tvGoodView;

  private View vGoodView;

  private View tvInputView;

  private View vReplyView;

  private View ivCollectView;

  private View vCollectView;

  public BlogDetailActivity_ViewBinding(BlogDetailActivity target) {
    // Binds against the whole window, so every id must be inside the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  public BlogDetailActivity_ViewBinding(final BlogDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method. ButterKnife puts it in the exception
    // message when the id is missing or the cast fails.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further bound clicks until the main thread re-enables
    // them, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler, so onViewClicked has to tell them apart by
        // the view's id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are found and cast in one call, and no reference to them is
    // kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
    // ivGood, tvGood and vGood each get their own listener, so a tap on any of the three reaches
    // onViewClicked with that view.
    view = Utils.findRequiredView(source, R.id.iv_good, "field 'ivGood' and method 'onViewClicked'");
    target.ivGood = Utils.castView(view, R.id.iv_good, "field 'ivGood'", AppCompatImageView.class);
    ivGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good, "field 'tvGood' and method 'onViewClicked'");
    target.tvGood = Utils.castView(view, R.id.tv_good, "field 'tvGood'", AppCompatTextView.class);
    tvGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_good, "field 'vGood' and method 'onViewClicked'");
    target.vGood = Utils.castView(view, R.id.v_good, "field 'vGood'", FrameLayout.class);
    vGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvInput and vReply are bound the same way, each with its own listener.
    view = Utils.findRequiredView(source, R.id.tv_input, "field 'tvInput' and method 'onViewClicked'");
    target.tvInput = Utils.castView(view, R.id.tv_input, "field 'tvInput'", TextView.class);
    tvInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_reply, "field 'vReply' and method 'onViewClicked'");
    target.vReply = Utils.castView(view, R.id.v_reply, "field 'vReply'", FrameLayout.class);
    vReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivCollect and vCollect are bound as a pair, each with its own listener.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", AppCompatImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_collect, "field 'vCollect' and method 'onViewClicked'");
    target.vCollect = Utils.castView(view, R.id.v_collect, "field 'vCollect'", FrameLayout.class);
    vCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the lines below can still
    // reach the activity.
    BlogDetailActivity target = this.target;
    // A second call throws, rather than failing later on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.vTitle = null;
    target.rvLayout = null;
    target.ivGood = null;
    target.tvGood = null;
    target.vGood = null;
    target.tvInput = null;
    target.vReply = null;
    target.ivCollect = null;
    target.vCollect = null;

    // Each listener is an anonymous class that holds the target. Removing the listeners stops a
    // view that outlives the binding from keeping the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivGoodView.setOnClickListener(null);
    ivGoodView = null;
    tvGoodView.setOnClickListener(null);
    tvGoodView = null;
    vGoodView.setOnClickListener(null);
    vGoodView = null;
    tvInputView.setOnClickListener(null);
    tvInputView = null;
    vReplyView.setOnClickListener(null);
    vReplyView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    vCollectView.setOnClickListener(null);
    vCollectView = null;
  }
}
