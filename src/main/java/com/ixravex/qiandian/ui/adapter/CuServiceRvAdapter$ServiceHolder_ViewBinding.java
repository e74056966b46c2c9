/*
 * Binds the eight views of a merchant row into CuServiceRvAdapter.ServiceHolder by id: cover
 * image, name, rating bar, score, distance, tv1, tv2 and tv3. unbind sets the same fields back to
 * null. The constructor is marked to run on the UI thread, and a binding can be released only
 * once.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class CuServiceRvAdapter$ServiceHolder_ViewBinding implements Unbinder {
  private CuServiceRvAdapter.ServiceHolder target;

  @UiThread
  public CuServiceRvAdapter$ServiceHolder_ViewBinding(CuServiceRvAdapter.ServiceHolder target,
      View source) {
    this.target = target;

    // Every lookup is required. A layout without one of these ids, or with a view of another type,
    // makes construction fail, and the quoted field name appears in the error.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.barPoint = Utils.findRequiredViewAsType(source, R.id.bar_point, "field 'barPoint'", RatingBar.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", AppCompatTextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", AppCompatTextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", AppCompatTextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", AppCompatTextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CuServiceRvAdapter.ServiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.cover = null;
    target.name = null;
    target.barPoint = null;
    target.tvPoint = null;
    target.tvDistance = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
  }
}
