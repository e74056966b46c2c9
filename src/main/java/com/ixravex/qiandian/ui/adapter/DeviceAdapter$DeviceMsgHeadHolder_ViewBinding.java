/*
 * Binds the single tv_name text view of the device list header into
 * DeviceAdapter.DeviceMsgHeadHolder and clears it again on unbind. The lookup is required, so a
 * header layout without tv_name fails at construction. unbind may be called only once; a second
 * call throws.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class DeviceAdapter$DeviceMsgHeadHolder_ViewBinding implements Unbinder {
  private DeviceAdapter.DeviceMsgHeadHolder target;

  @UiThread
  public DeviceAdapter$DeviceMsgHeadHolder_ViewBinding(DeviceAdapter.DeviceMsgHeadHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceAdapter.DeviceMsgHeadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
