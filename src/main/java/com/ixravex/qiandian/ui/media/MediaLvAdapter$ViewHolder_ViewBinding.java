/*
 * Binds the six views of a media list row onto a MediaLvAdapter.ViewHolder and nulls them again on
 * unbind. It is reached through ButterKnife.bind in the holder's constructor.
 */
package com.ixravex.qiandian.ui.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class MediaLvAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MediaLvAdapter.ViewHolder target;

    public MediaLvAdapter$ViewHolder_ViewBinding(MediaLvAdapter.ViewHolder target, View source) {
        this.target = target;

        // The row layout must contain a MediaListPlayer under this id; a missing id or a different
        // type throws here, before the holder's constructor resizes the player.
        target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", MediaListPlayer.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    }

    @Override
    public void unbind() {
        MediaLvAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw instead of nulling the fields a
        // second time.
        this.target = null;

        target.player = null;
        target.ivAvatar = null;
        target.tvNickname = null;
        target.tvFocus = null;
        target.tvReply = null;
        target.tvShare = null;
    }
}
