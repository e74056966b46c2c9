/*
 * Adapts a MediaListFragment's medias list into ListView rows, each with a MediaListPlayer plus
 * author, follow, reply and share views. getView inflates a row only when there is nothing to
 * recycle, and the ViewHolder tags itself onto the row under TAG_HOLDER so recycled rows can reuse
 * it. setData then rebinds every field for the current position. The fragment owns the list: it
 * mutates it and calls notifyDataSetChanged, and the adapter reads it by reference.
 */
package com.ixravex.qiandian.ui.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.MediaDto;

import java.util.ArrayList;

public class MediaLvAdapter extends BaseAdapter {
    private final MediaListFragment fragment;
    private final ArrayList<MediaDto> medias;
    /**
     * Player height is 9/16 of the screen width minus 20dp. For example, a 1080px screen at 3x
     * density gives (1080 - 60) * 9 / 16 = 573px. The value is computed once, when the class
     * loads.
     */
    private static final int ITEM_HEIGHT =
            (int) ((ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(20)) * 9f / 16f);

    public MediaLvAdapter(MediaListFragment fragment, ArrayList<MediaDto> medias) {
        this.fragment = fragment;
        this.medias = medias;
    }

    @Override
    public int getCount() {
        return medias.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.lvitem_media, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            // A recycled row already carries the holder that the ViewHolder constructor stored in
            // its tag.
            holder = (ViewHolder) convertView.getTag(R.id.TAG_HOLDER);
        }

        setData(holder, position);

        return convertView;
    }

    private void setData(ViewHolder holder, int positionInList) {
        MediaDto media = medias.get(positionInList);
        // Every field, including the player source and positionInList, is reset here because a
        // recycled row still shows its previous item.
        holder.player.setUp(media.getAli_video_id(), media.getTitle(), 1);
        ImageWorker.loadPic(fragment, media.getCover(), holder.player.thumbImageView);
        holder.player.setPlayInfo(media.getPlay_count(), media.getDuration());
        holder.player.positionInList = positionInList;
        ImageWorker.loadCirclePic(fragment, media.getAvatar(), R.mipmap.default_avatar, holder.ivAvatar);
        holder.tvNickname.setText(media.getNickname());
        holder.tvFocus.setText(media.isFocus() ? R.string.str_followed : R.string.str_follow_add);
        // The text color lookup is skipped when the fragment has no context, which leaves the
        // row's previous text color in place.
        if (fragment.getContext() != null)
            holder.tvFocus.setTextColor(ColorUtils
                    .getColor(media.isFocus() ? R.color.txt_hint
                            : R.color.white));
        holder.tvFocus.setBackgroundResource(media.isFocus()
                ? R.drawable.media_list_focus_y : R.drawable.bg_pink_e0_4);
        // The follow button is hidden on the user's own media, found by comparing the user id with
        // client_id.
        if (fragment.getUser() != null && fragment.getUser().getId().equals(media.getClient_id())) {
            holder.tvFocus.setVisibility(View.INVISIBLE);
        } else {
            holder.tvFocus.setVisibility(View.VISIBLE);
        }
        holder.tvReply.setText(BaseUtil.trans2w(media.getReply_count(), "w"));
        holder.tvShare.setText(BaseUtil.trans2w(media.getShare_count(), "w"));
    }

    static class ViewHolder {
        @BindView(R.id.player)
        MediaListPlayer player;
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_focus)
        TextView tvFocus;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.tv_share)
        TextView tvShare;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
            // The cast requires the player's parent in lvitem_media to be a LinearLayout; the
            // height is set on the existing params object before the row is first laid out.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) player.getLayoutParams();
            lp.height = ITEM_HEIGHT;
        }
    }
}
