/*
 * Shows collected short videos as cover images with like counts, and lets the user tick videos
 * while a selection mode is on. The mode lives in currentState and is switched by partial
 * refreshes whose payload is 301 or 302. Each box tap flips the video's checked flag, refreshes
 * that item with payload 303 and reports through the listener whether every video is ticked. Full
 * binds read currentState, so an item bound while the mode is off has its checked flag cleared.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ShortVideo;
import com.ixravex.qiandian.ui.listener.OnRvOperateListener;

import java.util.ArrayList;
import java.util.List;

public class CollectVideoRvAdapter extends BaseRvAdapter<ShortVideo> {

    private OnRvOperateListener onRvOperateListener;
    // 301: check boxes shown, 302: check boxes hidden and cleared, 303: refresh a check box
    private int currentState = 302;

    public CollectVideoRvAdapter(List<ShortVideo> data, Context context) {
        super(data, context);
    }

    @Override
    protected void changeRefresh(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Only the first payload is read, and it is cast to Integer, so callers must send exactly
        // one of 301, 302 or 303.
        int state = (Integer) payloads.get(0);
        final ShortVideo order = mData.get(position);
        if (holder instanceof CollectVideoRvHolder) {
            CollectVideoRvHolder vh = (CollectVideoRvHolder) holder;
            int normal = R.mipmap.radio_box;
            int select = R.mipmap.radio_box_check;
            switch (state) {
                case 302:
                    order.setChecked(false);
                    vh.box.setImageResource(normal);
                    vh.box.setVisibility(View.GONE);
                    // Storing the mode here makes later full binds follow it; 302 also resets the
                    // data flag, not just the image, so a hidden box never keeps a tick.
                    currentState = 302;
                    break;
                case 301:
                    vh.box.setVisibility(View.VISIBLE);
                    // 301 only makes the box visible and leaves its image as it was; the image is
                    // set by a 303 refresh or a full bind.
                    currentState = 301;
                    break;
                case 303:
                    vh.box.setImageResource(order.isChecked() ? select : normal);
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectVideoRvHolder(parent, R.layout.rvitem_client_video);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ShortVideo video = mData.get(position);
        if (holder instanceof CollectVideoRvHolder) {
            CollectVideoRvHolder vh = (CollectVideoRvHolder) holder;
            vh.setData(video);
            // position is captured when this bind runs, so the click reports the position of that
            // bind.
            vh.cover.setOnClickListener(v ->
            {
                if (onRvOperateListener != null) onRvOperateListener.onItemClick(position);
            });
            if (currentState == 301) {
                vh.box.setVisibility(View.VISIBLE);
                vh.box.setImageResource(video.isChecked() ? R.mipmap.radio_box_check : R.mipmap.radio_box);
            } else {
                // Outside mode 301 the bind clears the flag, so turning the mode on later starts
                // with this video unticked.
                video.setChecked(false);
                vh.box.setVisibility(View.GONE);
            }

            vh.box.setOnClickListener(v -> {
                video.setChecked(!video.isChecked());
                // Payload 303 selects the changeRefresh case that redraws only the box image;
                // checkAll then runs on the updated flags.
                notifyItemChanged(position, 303);
                checkAll();
            });
        }
    }

    /**
     * Reports true only when every video is checked; an empty list reports true. Once isAll turns
     * false it stays false while the loop visits the rest.
     */
    private void checkAll() {
        boolean isAll = true;
        for (ShortVideo shortVideo : mData) {
            if (isAll && !shortVideo.isChecked()) {
                isAll = false;
            }
        }
        if (onRvOperateListener != null) onRvOperateListener.onAllChecked(isAll);
    }


    /**
     * The new list holds the same ShortVideo objects, so callers may reorder it freely but share
     * the checked flags.
     */
    public ArrayList<ShortVideo> getVideos() {
        return new ArrayList<>(mData);
    }

    public void setOnRvOperateListener(OnRvOperateListener onRvOperateListener) {
        this.onRvOperateListener = onRvOperateListener;
    }

    public static class CollectVideoRvHolder extends BaseRvHolder<ShortVideo> {

        @BindView(R.id.cover)
        CornerImageView cover;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.box)
        AppCompatImageView box;

        public CollectVideoRvHolder(ViewGroup parent, int res) {
            super(parent, res);
            // The corner radius is set once here because the holder and its cover view are reused
            // across binds.
            cover.setRadius(8);
        }

        @Override
        public void setData(ShortVideo video) {
            // The love count goes through BaseUtil.trans2w with the unit "w"; the cover falls back
            // to default_image while loading or on failure.
            count.setText(BaseUtil.trans2w(video.getLove_count(), "w"));
            ImageWorker.loadPic(getContext(), video.getCover(), R.mipmap.default_image, cover);
        }

    }

}
