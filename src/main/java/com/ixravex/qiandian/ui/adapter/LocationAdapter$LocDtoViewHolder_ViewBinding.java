/*
 * Connects a LocDtoViewHolder to its item view by looking up the name and place TextViews and
 * storing them in the holder's fields. findRequiredViewAsType throws if a view is absent or of
 * another type.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class LocationAdapter$LocDtoViewHolder_ViewBinding implements Unbinder {
  private LocationAdapter.LocDtoViewHolder target;

  public LocationAdapter$LocDtoViewHolder_ViewBinding(LocationAdapter.LocDtoViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationAdapter.LocDtoViewHolder target = this.target;
    // Unbinding works only once: target is dropped before the fields are cleared, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.place = null;
  }
}
