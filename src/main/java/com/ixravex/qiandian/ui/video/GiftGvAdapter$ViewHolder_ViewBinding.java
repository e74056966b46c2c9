/*
 * Looks up the four views of a gift grid cell by id in the cell's root view, stores them in a
 * GiftGvAdapter.ViewHolder, and clears them again on unbind.
 */
package com.ixravex.qiandian.ui.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class GiftGvAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GiftGvAdapter.ViewHolder target;
    
    public GiftGvAdapter$ViewHolder_ViewBinding(GiftGvAdapter.ViewHolder target, View source) {
        this.target = target;
        
        // Each lookup throws, naming the field, if the id is absent or the view has another type,
        // so the cell layout must contain all four views.
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    }
    
    @Override
    public void unbind() {
        GiftGvAdapter.ViewHolder target = this.target;
        // A second unbind throws here because the first one already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.icon = null;
        target.name = null;
        target.count = null;
        target.root = null;
    }
}
