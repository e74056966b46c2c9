/*
 * A ButterKnife binding for GiftDialog. It assigns the three radio buttons, the radio group, the
 * pager and the coin text from a root view, and routes clicks on the recharge and send views to
 * the dialog's onClick. unbind nulls every field and detaches both click listeners.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class GiftDialog_ViewBinding implements Unbinder {
  private GiftDialog target;

  /**
   * Holds the recharge view so its listener can be detached in unbind.
   */
  private View view7f09078b;

  private View view7f0907a4;

  @UiThread
  public GiftDialog_ViewBinding(GiftDialog target) {
    // The window's decor view is the root that every required view is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftDialog_ViewBinding(final GiftDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view has the wrong type, so a
    // layout mismatch shows up as soon as binding runs.
    target.rbHot = Utils.findRequiredViewAsType(source, R.id.rb_hot, "field 'rbHot'", RadioButton.class);
    target.rbRich = Utils.findRequiredViewAsType(source, R.id.rb_rich, "field 'rbRich'", RadioButton.class);
    target.rbNoble = Utils.findRequiredViewAsType(source, R.id.rb_noble, "field 'rbNoble'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    // The view is found once, cast for the field and reused to attach the listener, so the field
    // and the listener target are the same object.
    view = Utils.findRequiredView(source, R.id.v_recharge, "field 'vRecharge' and method 'onClick'");
    target.vRecharge = Utils.castView(view, R.id.v_recharge, "field 'vRecharge'", TextView.class);
    view7f09078b = view;
    // The debounced listener calls target.onClick, where the dialog tells the two buttons apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_send, "field 'vSend' and method 'onClick'");
    target.vSend = Utils.castView(view, R.id.v_send, "field 'vSend'", TextView.class);
    view7f0907a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbHot = null;
    target.rbRich = null;
    target.rbNoble = null;
    target.rg = null;
    target.vp = null;
    target.tvCoin = null;
    target.vRecharge = null;
    target.vSend = null;

    // Listeners are detached only for the two clickable views; the other views never had one set
    // here.
    view7f09078b.setOnClickListener(null);
    view7f09078b = null;
    view7f0907a4.setOnClickListener(null);
    view7f0907a4 = null;
  }
}
