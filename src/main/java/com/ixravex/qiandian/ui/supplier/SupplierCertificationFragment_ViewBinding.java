/*
 * Binds the views of SupplierCertificationFragment's layout to its fields and routes clicks on
 * three of them (ivIdcardZ, ivIdcardF and v3) to its onClick method; unbind undoes all of it. The
 * constructor looks up each view under the given root and fails fast on a missing or wrongly typed
 * view. It also keeps the three clickable views in private fields so unbind can later detach their
 * listeners. unbind may run only once after construction: it clears the target, nulls every bound
 * field on the fragment and removes the click listeners.
 */
package com.ixravex.qiandian.ui.supplier;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.NoScrollGridView;
import com.ixravex.qiandian.R;

public class SupplierCertificationFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value here marks the bindings as cleared, which is how unbind
   * detects a second call.
   */
  private SupplierCertificationFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the two fields below serve
   * the same purpose for the other clickable views.
   */
  private View view7f0902d8;

  private View view7f0902d6;

  private View view7f0906c4;

  /**
   * source is the root searched for every id. Lookups run in statement order, and the first
   * missing or mistyped view throws IllegalStateException naming the field. For example, a layout
   * without R.id.l1 fails at the first lookup with "field 'l1'", and no field or listener is
   * assigned.
   */
  public SupplierCertificationFragment_ViewBinding(final SupplierCertificationFragment target,
      View source) {
    this.target = target;

    View view;
    target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", AppCompatTextView.class);
    target.r1 = Utils.findRequiredViewAsType(source, R.id.r1, "field 'r1'", AppCompatTextView.class);
    target.l2 = Utils.findRequiredViewAsType(source, R.id.l2, "field 'l2'", AppCompatTextView.class);
    target.r2 = Utils.findRequiredViewAsType(source, R.id.r2, "field 'r2'", AppCompatTextView.class);
    target.l3 = Utils.findRequiredViewAsType(source, R.id.l3, "field 'l3'", AppCompatTextView.class);
    target.r3 = Utils.findRequiredViewAsType(source, R.id.r3, "field 'r3'", AppCompatTextView.class);
    target.l4 = Utils.findRequiredViewAsType(source, R.id.l4, "field 'l4'", AppCompatTextView.class);
    target.r4 = Utils.findRequiredViewAsType(source, R.id.r4, "field 'r4'", AppCompatTextView.class);
    target.l5 = Utils.findRequiredViewAsType(source, R.id.l5, "field 'l5'", AppCompatTextView.class);
    target.r5 = Utils.findRequiredViewAsType(source, R.id.r5, "field 'r5'", AppCompatTextView.class);
    target.l6 = Utils.findRequiredViewAsType(source, R.id.l6, "field 'l6'", AppCompatTextView.class);
    target.r6 = Utils.findRequiredViewAsType(source, R.id.r6, "field 'r6'", AppCompatTextView.class);
    target.l7 = Utils.findRequiredViewAsType(source, R.id.l7, "field 'l7'", AppCompatTextView.class);
    target.r7 = Utils.findRequiredViewAsType(source, R.id.r7, "field 'r7'", AppCompatTextView.class);
    target.l9 = Utils.findRequiredViewAsType(source, R.id.l9, "field 'l9'", AppCompatTextView.class);
    target.gv0 = Utils.findRequiredViewAsType(source, R.id.gv0, "field 'gv0'", NoScrollGridView.class);
    target.l10 = Utils.findRequiredViewAsType(source, R.id.l10, "field 'l10'", AppCompatTextView.class);
    // The untyped lookup returns the raw View so it can be cast into the field, kept for unbind
    // and given a listener. The message names both the field and onClick, so an error covers both
    // bindings.
    view = Utils.findRequiredView(source, R.id.iv_idcard_z, "field 'ivIdcardZ' and method 'onClick'");
    target.ivIdcardZ = Utils.castView(view, R.id.iv_idcard_z, "field 'ivIdcardZ'", CornerImageView.class);
    view7f0902d8 = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind removes it. The debouncing base filters rapid repeat clicks before doClick forwards
    // the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_f, "field 'ivIdcardF' and method 'onClick'");
    target.ivIdcardF = Utils.castView(view, R.id.iv_idcard_f, "field 'ivIdcardF'", CornerImageView.class);
    view7f0902d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.l11 = Utils.findRequiredViewAsType(source, R.id.l11, "field 'l11'", LinearLayout.class);
    target.l8 = Utils.findRequiredViewAsType(source, R.id.l8, "field 'l8'", AppCompatTextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NoScrollGridView.class);
    // v3 is a container rather than an image, but it is bound the same way and its clicks also go
    // to onClick.
    view = Utils.findRequiredView(source, R.id.v3, "field 'v3' and method 'onClick'");
    target.v3 = Utils.castView(view, R.id.v3, "field 'v3'", LinearLayout.class);
    view7f0906c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SupplierCertificationFragment target = this.target;
    // A second call fails here instead of running the resets again on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard above trips on any later call.
    this.target = null;

    target.l1 = null;
    target.r1 = null;
    target.l2 = null;
    target.r2 = null;
    target.l3 = null;
    target.r3 = null;
    target.l4 = null;
    target.r4 = null;
    target.l5 = null;
    target.r5 = null;
    target.l6 = null;
    target.r6 = null;
    target.l7 = null;
    target.r7 = null;
    target.l9 = null;
    target.gv0 = null;
    target.l10 = null;
    target.ivIdcardZ = null;
    target.ivIdcardF = null;
    target.l11 = null;
    target.l8 = null;
    target.gv = null;
    target.v3 = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the fragment. Nulling the view field then releases this binding's hold on the view.
    view7f0902d8.setOnClickListener(null);
    view7f0902d8 = null;
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
    view7f0906c4.setOnClickListener(null);
    view7f0906c4 = null;
  }
}
