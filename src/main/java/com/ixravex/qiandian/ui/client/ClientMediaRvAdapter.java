/*
 * Shows a list of MediaDto items with cover, duration, title and view count, plus an optional
 * selection mode. Mode changes arrive as int payloads on partial refreshes: 301 shows the check
 * boxes, 302 hides them and clears the item's check, and 303 redraws one item's box. currentState
 * is shared between these refreshes, full binds and click handlers. A tap opens the detail screen
 * only in normal mode, while a tap on the box toggles the item and tells the listener whether
 * every item is now checked.
 */
package com.ixravex.qiandian.ui.client;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.inspur.fkh.video.player.PlayerUtil;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.MediaDto;
import com.ixravex.qiandian.ui.adapter.BaseRvAdapter;
import com.ixravex.qiandian.ui.adapter.BaseRvHolder;
import com.ixravex.qiandian.ui.listener.OnRvOperateListener;
import com.ixravex.qiandian.ui.media.MediaDetailActivity;

import java.util.List;

public class ClientMediaRvAdapter extends BaseRvAdapter<MediaDto> {

    // 301: select mode (check boxes shown), 302: normal mode, 303: refresh check state
    private int currentState = 302;
    /**
     * May stay null; checkAll then skips the callback.
     */
    private OnRvOperateListener onRvOperateListener;

    public ClientMediaRvAdapter(List<MediaDto> data, Context context) {
        super(data, context);
    }

    /**
     * Reads only the first payload and casts it to int. A payload of another type would fail the
     * cast, and an unknown int falls through the switch with no effect.
     */
    @Override
    protected void changeRefresh(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (holder instanceof MediaHolder) {
            MediaHolder mediaHolder = (MediaHolder) holder;
            int payload = (int) payloads.get(0);
            MediaDto mediaDto = mData.get(position);
            int radioBox = R.mipmap.radio_box;
            switch (payload) {
                case 301:
                    mediaHolder.box.setVisibility(View.VISIBLE);
                    // The mode is saved here, so items bound later through onBindViewHolder follow
                    // the mode set by the last 301 or 302 payload.
                    currentState = 301;
                    break;
                case 302:
                    // Clears the check when leaving select mode, so a selection does not carry
                    // over into the next select session.
                    mediaDto.setChecked(false);
                    mediaHolder.box.setImageResource(R.mipmap.radio_box);
                    mediaHolder.box.setVisibility(View.GONE);
                    currentState = 302;
                    break;
                case 303:
                    // Changes only the box image. Visibility and currentState stay as they are, so
                    // a 303 sent in normal mode leaves the box hidden.
                    mediaHolder.box.setImageResource(mediaDto.isChecked() ? R.mipmap.radio_box_check : radioBox);
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MediaHolder(parent, R.layout.rvitem_client_media);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MediaHolder) {
            MediaHolder mediaHolder = (MediaHolder) holder;
            MediaDto mediaDto = mData.get(position);
            ImageWorker.loadPic(mContext, mediaDto.getCover(), R.mipmap.default_image, mediaHolder.cover);
            // The duration is treated as seconds and multiplied by 1000 for stringForTime, so "75"
            // becomes 75000 ms. An empty or null string counts as 0, and text that is not a number
            // makes parseLong throw.
            long mediaLong = StringUtils.isEmpty(mediaDto.getDuration()) ? 0L : Long.parseLong(mediaDto.getDuration());
            mediaHolder.time.setText(PlayerUtil.stringForTime(mediaLong * 1000));
            mediaHolder.title.setText(mediaDto.getTitle());
            // The play count goes through BaseUtil.trans2w with the "w" argument before it is put
            // into the text template.
            mediaHolder.count.setText(String.format("%s次观看", BaseUtil.trans2w(mediaDto.getPlay_count(), "w")));
            mediaHolder.itemView.setOnClickListener(view -> {
                // The mode is checked when the tap happens, not when the item is bound, so a mode
                // change takes effect without rebinding.
                if (currentState == 302)
                    mContext.startActivity(new Intent(mContext, MediaDetailActivity.class).putExtra("media", mediaDto));
            });
            if (currentState == 301) {
                mediaHolder.box.setVisibility(View.VISIBLE);
                mediaHolder.box.setImageResource(mediaDto.isChecked() ? R.mipmap.radio_box_check : R.mipmap.radio_box);
            } else {
                // currentState is only ever 301 or 302, so this branch is normal mode, and a full
                // bind here also drops any leftover check.
                mediaDto.setChecked(false);
                mediaHolder.box.setVisibility(View.GONE);
            }
            // Uses the position captured at bind time. notifyItemChanged with payload 303 sends
            // the redraw to changeRefresh, and checkAll then reports the new overall state.
            mediaHolder.box.setOnClickListener(view -> {
                mediaDto.setChecked(!mediaDto.isChecked());
                notifyItemChanged(position, 303);
                checkAll();
            });
        }
    }

    /**
     * Stops at the first unchecked item. With items checked as true, true, false it reports false.
     * An empty list reports true.
     */
    private void checkAll() {
        boolean isAll = true;
        for (MediaDto mediaDto : mData) {
            if (!mediaDto.isChecked()) {
                isAll = false;
                break;
            }
        }
        if (onRvOperateListener != null) {
            onRvOperateListener.onAllChecked(isAll);
        }
    }

    public void setOnRvOperateListener(OnRvOperateListener onRvOperateListener) {
        this.onRvOperateListener = onRvOperateListener;
    }

    /**
     * Its view fields are filled in by the generated MediaHolder_ViewBinding. The constructor uses
     * cover right after super, so binding must have happened by the time super returns.
     */
    static class MediaHolder extends BaseRvHolder<MediaDto> {
        @BindView(R.id.cover)
        CornerImageView cover;
        @BindView(R.id.count)
        AppCompatTextView count;
        @BindView(R.id.time)
        AppCompatTextView time;
        @BindView(R.id.box)
        AppCompatImageView box;
        @BindView(R.id.title)
        AppCompatTextView title;


        public MediaHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
            cover.setRadius(8);
        }

        /**
         * Left empty because ClientMediaRvAdapter.onBindViewHolder fills the views itself.
         */
        @Override
        public void setData(MediaDto mediaDto) {

        }
    }
}
