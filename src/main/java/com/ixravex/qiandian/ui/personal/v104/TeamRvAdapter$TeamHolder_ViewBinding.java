/*
 * Binds the seven views of a main list row to TeamRvAdapter.TeamHolder from the given root view
 * and clears them in unbind. The iv_avatar lookup checks for AppCompatImageView, so the view
 * inflated for that id must be one, or binding fails. Every other lookup is also required, so
 * lvitem_team must contain every id listed here.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

@SuppressWarnings("All")
public class TeamRvAdapter$TeamHolder_ViewBinding implements Unbinder {
    private TeamRvAdapter.TeamHolder target;

    @UiThread
    public TeamRvAdapter$TeamHolder_ViewBinding(TeamRvAdapter.TeamHolder target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", AppCompatImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        // ll is the container that the adapter fills with nested rows for shop entries.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.v = Utils.findRequiredViewAsType(source, R.id.v, "field 'v'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamRvAdapter.TeamHolder target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvTime = null;
        target.tvCount = null;
        target.tvUsername = null;
        target.ll = null;
        target.v = null;
    }
}
