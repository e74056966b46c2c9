/*
 * Fills a GoodsOptionsHolder's title and option-container fields from its item view by resource
 * id, and unbind() nulls them again; unbind may run only once, a second call throws
 * IllegalStateException.
 */
package com.ixravex.qiandian.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.FlowLayout2;
import com.ixravex.qiandian.R;

public class CollageSpecAdapter$GoodsOptionsHolder_ViewBinding implements Unbinder {
  private CollageSpecAdapter.GoodsOptionsHolder target;

  public CollageSpecAdapter$GoodsOptionsHolder_ViewBinding(CollageSpecAdapter.GoodsOptionsHolder target,
      View source) {
    this.target = target;

    target.specTitle = Utils.findRequiredViewAsType(source, R.id.spec_title, "field 'specTitle'", TextView.class);
    target.specSpec = Utils.findRequiredViewAsType(source, R.id.spec_spec, "field 'specSpec'", FlowLayout2.class);
  }

  @Override
  public void unbind() {
    CollageSpecAdapter.GoodsOptionsHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.specTitle = null;
    target.specSpec = null;
  }
}
