/*
 * Binds the four view fields of a MediaListFragment from its inflated layout and clears them again
 * on unbind.
 */
package com.ixravex.qiandian.ui.media;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class MediaListFragment_ViewBinding implements Unbinder {
    private MediaListFragment target;

    public MediaListFragment_ViewBinding(MediaListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type, so a layout mismatch fails at bind time rather than at first use.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.vEmpty = Utils.findRequiredView(source, R.id.v_empty, "field 'vEmpty'");
        target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        MediaListFragment target = this.target;
        // Because target is nulled on the first call, a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
        target.srl = null;
        target.vEmpty = null;
        target.bar = null;
    }
}
