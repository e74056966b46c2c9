/*
 * Binds the name, brand and time text views of one device row into DeviceAdapter.DeviceMsgHolder,
 * and unbind sets those three fields back to null.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class DeviceAdapter$DeviceMsgHolder_ViewBinding implements Unbinder {
  private DeviceAdapter.DeviceMsgHolder target;

  @UiThread
  public DeviceAdapter$DeviceMsgHolder_ViewBinding(DeviceAdapter.DeviceMsgHolder target,
      View source) {
    this.target = target;

    // These lookups are required, so a layout missing device_name, device_band or tv_time makes
    // the constructor fail.
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.deviceBand = Utils.findRequiredViewAsType(source, R.id.device_band, "field 'deviceBand'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceAdapter.DeviceMsgHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null before clearing the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceName = null;
    target.deviceBand = null;
    target.tvTime = null;
  }
}
