/*
 * Binds the fragment's RvLayout field from the given root view and clears it on unbind; a second
 * unbind throws because target is already null.
 */
package com.ixravex.qiandian.ui.costco.service;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class ProjectListFragment_ViewBinding implements Unbinder {
    private ProjectListFragment target;

    /**
     * Only a root-view constructor exists, so the fragment must bind after its view is inflated.
     */
    public ProjectListFragment_ViewBinding(ProjectListFragment target, View source) {
        this.target = target;

        target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
    }

    @Override
    public void unbind() {
        ProjectListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLayout = null;
    }
}
