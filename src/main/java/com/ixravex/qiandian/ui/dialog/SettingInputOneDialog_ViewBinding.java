/*
 * Binds SettingInputOneDialog's four view fields from a given root view and clears them again on
 * unbind. The ButterKnife.bind(this, view) call in that dialog reaches this class through its
 * name. Each lookup throws if the id is missing or the view has the wrong type, quoting the field
 * name in the message.
 */
package com.ixravex.qiandian.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class SettingInputOneDialog_ViewBinding implements Unbinder {
  private SettingInputOneDialog target;

  public SettingInputOneDialog_ViewBinding(SettingInputOneDialog target, View source) {
    this.target = target;

    target.dialogEt = Utils.findRequiredViewAsType(source, R.id.dialog_et, "field 'dialogEt'", EditText.class);
    target.dialogCount = Utils.findRequiredViewAsType(source, R.id.dialog_count, "field 'dialogCount'", TextView.class);
    target.dialogCancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'dialogCancel'", TextView.class);
    target.dialogNext = Utils.findRequiredViewAsType(source, R.id.dialog_next, "field 'dialogNext'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingInputOneDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogEt = null;
    target.dialogCount = null;
    target.dialogCancel = null;
    target.dialogNext = null;
  }
}
