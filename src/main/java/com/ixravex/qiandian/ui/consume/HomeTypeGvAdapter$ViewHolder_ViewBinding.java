/*
 * Connects a HomeTypeGvAdapter.ViewHolder to its row layout by looking up the icon and name views,
 * and later clears them.
 */
package com.ixravex.qiandian.ui.consume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class HomeTypeGvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeTypeGvAdapter.ViewHolder target;

  @UiThread
  public HomeTypeGvAdapter$ViewHolder_ViewBinding(HomeTypeGvAdapter.ViewHolder target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the layout lacks this id or the view is not of the
    // given type, so a missing view fails here rather than later.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTypeGvAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
  }
}
