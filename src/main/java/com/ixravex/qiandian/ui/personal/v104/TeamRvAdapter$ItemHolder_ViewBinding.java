/*
 * Binds the four views of one nested sub-list row to TeamRvAdapter.ItemHolder when the ItemHolder
 * constructor calls ButterKnife.bind, and clears them in unbind. The line view is looked up as a
 * plain View because it is only shown or hidden. Every lookup is required, so an item_team layout
 * missing one of these ids fails while the row is being built.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

@SuppressWarnings("All")
public class TeamRvAdapter$ItemHolder_ViewBinding implements Unbinder {
    private TeamRvAdapter.ItemHolder target;

    @UiThread
    public TeamRvAdapter$ItemHolder_ViewBinding(TeamRvAdapter.ItemHolder target, View source) {
        this.target = target;

        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamRvAdapter.ItemHolder target = this.target;
        // Each binding can be cleared once; a repeat call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.line = null;
        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvTime = null;
    }
}
