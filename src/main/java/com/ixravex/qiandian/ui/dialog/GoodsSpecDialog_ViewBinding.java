/*
 * Binds the views of a GoodsSpecDialog's window to the dialog's fields and sends clicks on six of
 * them to its onClick, and unbind undoes all of this. The constructor finds each view by id, casts
 * it to the field's type and stores it on the dialog. The six clickable views are also kept in
 * this class's fields so that unbind can later remove their listeners. unbind may run only once,
 * and after it the dialog's view fields are null.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class GoodsSpecDialog_ViewBinding implements Unbinder {
  private GoodsSpecDialog target;

  private View view7f090700;

  private View view7f0902f3;

  private View view7f090586;

  private View view7f0902e7;

  private View view7f09075e;

  private View view7f09077b;

  public GoodsSpecDialog_ViewBinding(GoodsSpecDialog target) {
    // Views are looked up in the dialog window's decor view, so the dialog must already have a
    // window whose content holds these ids.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSpecDialog_ViewBinding(final GoodsSpecDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the description string when source has no
    // view with this id. castView throws the same way when the view is not of the named class.
    view = Utils.findRequiredView(source, R.id.v_close, "field 'vClose' and method 'onClick'");
    target.vClose = Utils.castView(view, R.id.v_close, "field 'vClose'", FrameLayout.class);
    // Kept so that unbind can clear this view's click listener.
    view7f090700 = view;
    // Each clickable view gets its own DebouncingOnClickListener, which drops quick repeat clicks
    // and forwards to the single target.onClick. That method has to tell the views apart by their
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onClick'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", AppCompatImageView.class);
    view7f0902f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are bound without listeners, so this class keeps no reference to them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.ivSkill = Utils.findRequiredViewAsType(source, R.id.iv_skill, "field 'ivSkill'", AppCompatImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", AppCompatTextView.class);
    target.vCount = Utils.findRequiredViewAsType(source, R.id.v_count, "field 'vCount'", LinearLayout.class);
    target.specs = Utils.findRequiredViewAsType(source, R.id.specs, "field 'specs'", RecyclerView.class);
    // tv_btn, iv_minus, v_minus and v_plus go through the same steps as v_close: look up, cast,
    // store and attach a listener.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onClick'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", AppCompatTextView.class);
    view7f090586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onClick'");
    target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", AppCompatImageView.class);
    view7f0902e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_minus, "field 'vMinus' and method 'onClick'");
    target.vMinus = Utils.castView(view, R.id.v_minus, "field 'vMinus'", FrameLayout.class);
    view7f09075e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_plus, "field 'vPlus' and method 'onClick'");
    target.vPlus = Utils.castView(view, R.id.v_plus, "field 'vPlus'", FrameLayout.class);
    view7f09077b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsSpecDialog target = this.target;
    // A second call to unbind fails here, because target is cleared on the next line before
    // anything else runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the dialog's fields to null drops its hold on the views, and any code that reads
    // them after unbind gets null.
    target.vClose = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvPrice = null;
    target.ivSkill = null;
    target.tvCount = null;
    target.vCount = null;
    target.specs = null;
    target.tvBtn = null;
    target.ivMinus = null;
    target.vMinus = null;
    target.vPlus = null;

    // Removing each listener breaks the link from the view back to the dialog that runs through
    // the anonymous listener holding target.
    view7f090700.setOnClickListener(null);
    view7f090700 = null;
    view7f0902f3.setOnClickListener(null);
    view7f0902f3 = null;
    view7f090586.setOnClickListener(null);
    view7f090586 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
    view7f09075e.setOnClickListener(null);
    view7f09075e = null;
    view7f09077b.setOnClickListener(null);
    view7f09077b = null;
  }
}
