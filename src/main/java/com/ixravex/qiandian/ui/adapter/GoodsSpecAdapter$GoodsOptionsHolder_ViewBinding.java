/*
 * Butter Knife binding for GoodsSpecAdapter's row holder: the constructor looks up the title
 * TextView and the FlowLayout2 that holds the option chips in the inflated row and assigns them to
 * the holder, and unbind clears both fields.
 */
package com.ixravex.qiandian.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.FlowLayout2;
import com.ixravex.qiandian.R;

public class GoodsSpecAdapter$GoodsOptionsHolder_ViewBinding implements Unbinder {
    private GoodsSpecAdapter.GoodsOptionsHolder target;

    public GoodsSpecAdapter$GoodsOptionsHolder_ViewBinding(GoodsSpecAdapter.GoodsOptionsHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so the
        // row layout must contain both views.
        target.specTitle = Utils.findRequiredViewAsType(source, R.id.spec_title, "field 'specTitle'", TextView.class);
        target.specSpec = Utils.findRequiredViewAsType(source, R.id.spec_spec, "field 'specSpec'", FlowLayout2.class);
    }

    @Override
    public void unbind() {
        GoodsSpecAdapter.GoodsOptionsHolder target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.specTitle = null;
        target.specSpec = null;
    }
}
