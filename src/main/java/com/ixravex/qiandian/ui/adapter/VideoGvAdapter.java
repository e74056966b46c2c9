/*
 * Binds short videos into grid cells held by VideoRvHolder and reports taps to the listener from
 * the base adapter, passing the tapped position as both arguments.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ShortVideo;
import com.ixravex.qiandian.ui.holder.VideoRvHolder;

import java.util.List;

public class VideoGvAdapter extends BaseRvAdapter<ShortVideo> {
    public VideoGvAdapter(List<ShortVideo> data, Context context) {
        super(data, context);
    }

    @Override
    protected void changeRefresh(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        if (viewHolder instanceof VideoRvHolder) {
            VideoRvHolder holder = (VideoRvHolder) viewHolder;
            // Reads the entry at the refreshed position so the holder and its data are both in
            // hand for the payload update.
            ShortVideo data = mData.get(position);
            int p = (int) payloads.get(0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VideoRvHolder(viewGroup, R.layout.gvitem_video);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof VideoRvHolder) {
            VideoRvHolder holder = (VideoRvHolder) viewHolder;
            holder.setData(mData.get(i));
            // The lambda captures the bind position i, so the reported index is the one current
            // when the cell was last bound.
            holder.itemView.setOnClickListener(v -> {
                // Taps are dropped while no listener is set.
                if (listener != null) {
                    listener.onClick(i, i);
                }
            });
        }
    }
}
