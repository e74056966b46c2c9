/*
 * Binds InvitationIngFragment's two view fields and its click handler to the fragment's inflated
 * view. The time text and the invitation button are looked up as required views of their declared
 * types. The button's view is kept so that a debouncing listener can call onClick and later be
 * removed. unbind clears both fields and the listener, and fails if called twice.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class InvitationIngFragment_ViewBinding implements Unbinder {
    private InvitationIngFragment target;

    /**
     * Kept only so that unbind can detach the button's listener.
     */
    private View view7f0900e2;

    public InvitationIngFragment_ViewBinding(InvitationIngFragment target, View source) {
        this.target = target;

        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
        View view = Utils.findRequiredView(source, R.id.bt_invitation, "field 'btInvitation' and method 'onClick'");
        target.btInvitation = Utils.castView(view, R.id.bt_invitation, "field 'btInvitation'", AppCompatImageView.class);
        view7f0900e2 = view;
        // Rapid repeated taps are collapsed, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InvitationIngFragment target = this.target;
        // target is cleared on the first unbind, so a second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.tvTime = null;
        target.btInvitation = null;

        view7f0900e2.setOnClickListener(null);
        view7f0900e2 = null;

    }
}
