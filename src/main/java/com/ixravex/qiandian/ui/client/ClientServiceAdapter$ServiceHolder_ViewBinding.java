/*
 * Binds ServiceHolder's six view fields, used for one shop row, to views found by id under a
 * source view, and clears them on unbind. Every lookup is required, so the layout must hold each
 * id with the matching view type, or construction fails with an error naming the field. After
 * unbind the holder's fields are null and a second unbind throws.
 */
package com.ixravex.qiandian.ui.client;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class ClientServiceAdapter$ServiceHolder_ViewBinding implements Unbinder {
  private ClientServiceAdapter.ServiceHolder target;

  public ClientServiceAdapter$ServiceHolder_ViewBinding(ClientServiceAdapter.ServiceHolder target,
      View source) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.barPoint = Utils.findRequiredViewAsType(source, R.id.bar_point, "field 'barPoint'", RatingBar.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", AppCompatTextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", AppCompatTextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ClientServiceAdapter.ServiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the check above.
    this.target = null;

    target.cover = null;
    target.name = null;
    target.barPoint = null;
    target.tvPoint = null;
    target.tvDistance = null;
    target.tv3 = null;
  }
}
