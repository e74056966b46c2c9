/*
 * Wires the publish screen's layout views into the fields of a VideoPublishActivity and routes
 * clicks on nine of them to its onViewClicked method. The two-argument constructor looks up each
 * view by resource id inside the given root and casts it to the field's type. For each clickable
 * view it also keeps the view in a private field of its own, so that its listener can be removed
 * later. unbind reverses this once: it clears the activity's view fields, detaches the nine click
 * listeners and drops every reference, so the activity and its views can be released.
 */
package com.ixravex.qiandian.ui.video;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.FlowLayout;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.ed.FloatLabeledEditText;

public class VideoPublishActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, and a null value is how a second unbind call
   * is detected.
   */
  private VideoPublishActivity target;

  /**
   * Each of the nine view fields below holds one clickable view so that unbind can detach its
   * listener. They are set only in the two-argument constructor.
   */
  private View view7f0902a4;

  private View view7f0902be;

  private View view7f090645;

  private View view7f090776;

  private View view7f0907a2;

  private View view7f09064d;

  private View view7f090624;

  private View view7f090625;

  private View view7f090651;

  /**
   * Uses the window's decor view as the search root, so every id must already be in the activity's
   * content. Called before the content view is set, the required-view lookups would fail.
   */
  public VideoPublishActivity_ViewBinding(VideoPublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. Butter Knife's findRequiredView throws if the id is absent, and
   * castView throws if the view has another type, putting the quoted description in the message.
   * Each view is stored in its field before its listener is set.
   */
  public VideoPublishActivity_ViewBinding(final VideoPublishActivity target, View source) {
    this.target = target;

    View view;
    // The local view is reused for every clickable entry: it is found once, cast into the activity
    // field, stored in its own field and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view7f0902a4 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked only once. All nine listeners pass on the
    // tapped view so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one call and are not kept here,
    // because unbind only needs to null the activity's field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    view7f090645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FlowLayout.class);
    target.vChannel = Utils.findRequiredViewAsType(source, R.id.v_channel, "field 'vChannel'", LinearLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", AppCompatEditText.class);
    target.etF = Utils.findRequiredViewAsType(source, R.id.et_f, "field 'etF'", FloatLabeledEditText.class);
    target.vContent = Utils.findRequiredViewAsType(source, R.id.v_content, "field 'vContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", CornerImageView.class);
    view7f0902be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_place, "field 'tvPlace' and method 'onViewClicked'");
    target.tvPlace = Utils.castView(view, R.id.tv_place, "field 'tvPlace'", AppCompatEditText.class);
    view7f090624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_place_f, "field 'tvPlaceF' and method 'onViewClicked'");
    target.tvPlaceF = Utils.castView(view, R.id.tv_place_f, "field 'tvPlaceF'", FloatLabeledEditText.class);
    view7f090625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_place, "field 'vPlace' and method 'onViewClicked'");
    target.vPlace = Utils.castView(view, R.id.v_place, "field 'vPlace'", FrameLayout.class);
    view7f090776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secret, "field 'tvSecret' and method 'onViewClicked'");
    target.tvSecret = Utils.castView(view, R.id.tv_secret, "field 'tvSecret'", AppCompatEditText.class);
    view7f09064d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secret_f, "field 'tvSecretF' and method 'onViewClicked'");
    target.tvSecretF = Utils.castView(view, R.id.tv_secret_f, "field 'tvSecretF'", FloatLabeledEditText.class);
    view7f090651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_secret, "field 'vSecret' and method 'onViewClicked'");
    target.vSecret = Utils.castView(view, R.id.v_secret, "field 'vSecret'", FrameLayout.class);
    view7f0907a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", CornerImageView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", AppCompatTextView.class);
    target.vGoods = Utils.findRequiredViewAsType(source, R.id.v_goods, "field 'vGoods'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoPublishActivity target = this.target;
    // target is read into a local and cleared first, so a second call throws instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its hold on the view tree.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.fl = null;
    target.vChannel = null;
    target.et = null;
    target.etF = null;
    target.vContent = null;
    target.ivCover = null;
    target.tvPlace = null;
    target.tvPlaceF = null;
    target.vPlace = null;
    target.tvSecret = null;
    target.tvSecretF = null;
    target.vSecret = null;
    target.ivGoods = null;
    target.tvGoods = null;
    target.vGoods = null;

    // Each listener is removed before its reference is dropped. Otherwise the views would keep the
    // anonymous listeners, and those hold the activity.
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f090645.setOnClickListener(null);
    view7f090645 = null;
    view7f0902be.setOnClickListener(null);
    view7f0902be = null;
    view7f090624.setOnClickListener(null);
    view7f090624 = null;
    view7f090625.setOnClickListener(null);
    view7f090625 = null;
    view7f090776.setOnClickListener(null);
    view7f090776 = null;
    view7f09064d.setOnClickListener(null);
    view7f09064d = null;
    view7f090651.setOnClickListener(null);
    view7f090651 = null;
    view7f0907a2.setOnClickListener(null);
    view7f0907a2 = null;
  }
}
