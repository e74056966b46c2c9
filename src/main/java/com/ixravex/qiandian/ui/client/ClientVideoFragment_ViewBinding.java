/*
 * Finds the view with id rv_layout under the given root, casts it to RvLayout and stores it in the
 * fragment's rvLayout field; unbind clears that field and the binder's hold on the fragment.
 */
package com.ixravex.qiandian.ui.client;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class ClientVideoFragment_ViewBinding implements Unbinder {
    private ClientVideoFragment target;

    public ClientVideoFragment_ViewBinding(ClientVideoFragment target, View source) {
        this.target = target;

        target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
    }

    @Override
    public void unbind() {
        ClientVideoFragment target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLayout = null;
    }
}
