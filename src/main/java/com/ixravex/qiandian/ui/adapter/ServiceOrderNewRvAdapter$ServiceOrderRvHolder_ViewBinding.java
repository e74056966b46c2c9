/*
 * Links a ServiceOrderRvHolder to its order row by finding the avatar, name, time and price views
 * by resource id and storing them in the holder. unbind clears those four fields, and only the
 * first call is allowed.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class ServiceOrderNewRvAdapter$ServiceOrderRvHolder_ViewBinding implements Unbinder {
  private ServiceOrderNewRvAdapter.ServiceOrderRvHolder target;

  public ServiceOrderNewRvAdapter$ServiceOrderRvHolder_ViewBinding(
      ServiceOrderNewRvAdapter.ServiceOrderRvHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing from
    // source or the view has another class.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceOrderNewRvAdapter.ServiceOrderRvHolder target = this.target;
    // target is nulled by the first unbind, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvPrice = null;
  }
}
