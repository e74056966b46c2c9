/*
 * Connects CollectConsumeFragment's four view fields to views looked up in the inflated layout,
 * and routes clicks on the box and the delete button to onViewClicked. The constructor does all
 * lookups at once, and unbind reverses them by clearing the fields and both click listeners.
 */
package com.ixravex.qiandian.ui.personal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class CollectConsumeFragment_ViewBinding implements Unbinder {
    private CollectConsumeFragment target;

    private View boxViewRef;
    private View vDeleteViewRef;

    public CollectConsumeFragment_ViewBinding(CollectConsumeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, naming the field and the method in
        // its message.
        view = Utils.findRequiredView(source, R.id.box, "field 'box' and method 'onViewClicked'");
        target.box = Utils.castView(view, R.id.box, "field 'box'", CheckBox.class);
        // Kept only so that unbind can detach the listener later.
        boxViewRef = view;
        // Debouncing ignores extra clicks in quick succession, so a fast double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", FrameLayout.class);
        target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
        view = Utils.findRequiredView(source, R.id.v_delete, "field 'vDelete' and method 'onViewClicked'");
        target.vDelete = Utils.castView(view, R.id.v_delete, "field 'vDelete'", TextView.class);
        vDeleteViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CollectConsumeFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.box = null;
        target.vBottom = null;
        target.rvLayout = null;
        target.vDelete = null;

        boxViewRef.setOnClickListener(null);
        boxViewRef = null;
        vDeleteViewRef.setOnClickListener(null);
        vDeleteViewRef = null;
    }
}
