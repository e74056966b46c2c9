/*
 * Looks up the container FrameLayout in the activity's decor view, or in a given root view, and
 * assigns it to the activity. unbind clears the field again.
 */
package com.ixravex.qiandian.ui.personal;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class ChangeMobileActivity_ViewBinding implements Unbinder {
  private ChangeMobileActivity target;

  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the given description if the id is missing or the view has
    // another type.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ChangeMobileActivity target = this.target;
    // target is nulled on the first call, so a second unbind always lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
