/*
 * Wires the four view fields of a ConsumeDetailSkuGvAdapter.ViewHolder to views inside one
 * inflated item, and releases them again. The constructor looks up each id in the given source
 * view and casts it to the field's type, failing if a view is missing. unbind drops the holder and
 * nulls every field.
 */
package com.ixravex.qiandian.ui.consume;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class ConsumeDetailSkuGvAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ConsumeDetailSkuGvAdapter.ViewHolder target;

    public ConsumeDetailSkuGvAdapter$ViewHolder_ViewBinding(ConsumeDetailSkuGvAdapter.ViewHolder target, View source) {
        this.target = target;

        target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", CornerImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    }

    @Override
    public void unbind() {
        ConsumeDetailSkuGvAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cover = null;
        target.name = null;
        target.price = null;
        target.count = null;
    }
}
