/*
 * Shows a list of short videos, one ShortHolder per item, each with its cover image and a
 * formatted like count. Tapping a cover reports that row's position to an optional listener. The
 * row count is just the size of mData, and there is a single view type.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ShortVideo;

import java.util.List;

public class ClientVideoRvAdapter extends BaseRvAdapter<ShortVideo> {


    /**
     * Package-private field; while it is null, cover taps are ignored.
     */
    OnClientVideoListener onClientVideoListener;

    public ClientVideoRvAdapter(List<ShortVideo> data, Context mContext) {
        super(data, mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not read.
        return new ShortHolder(parent, R.layout.rvitem_client_video);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShortHolder) {
            ShortVideo shortVideo = mData.get(position);

            ShortHolder shortHolder = (ShortHolder) holder;
            ImageWorker.loadPic(mContext, shortVideo.getCover(), R.mipmap.default_image, shortHolder.cover);
            // love_count is formatted by BaseUtil.trans2w with "w" passed as the suffix argument.
            shortHolder.count.setText(BaseUtil.trans2w(shortVideo.getLove_count(), "w"));

            // The listener receives the position captured when the row was bound.
            shortHolder.cover.setOnClickListener(v -> {
                if (onClientVideoListener != null) {
                    onClientVideoListener.onItem(position);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ShortHolder extends BaseRvHolder<ShortVideo> {
        @BindView(R.id.cover)
        CornerImageView cover;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.box)
        AppCompatImageView box;

        /**
         * cover must already be bound when the super constructor returns, since its corner radius
         * is set to 8 right after it.
         */
        public ShortHolder(ViewGroup parentView, int itemLayout) {
            super(parentView, itemLayout);
            cover.setRadius(8);
        }

        /**
         * Left empty, because the adapter's onBindViewHolder fills the views itself.
         */
        @Override
        public void setData(ShortVideo shortVideo) {
        }
    }


    public void setOnClientVideoListener(OnClientVideoListener onClientVideoListener) {
        this.onClientVideoListener = onClientVideoListener;
    }

    public interface OnClientVideoListener {
        void onItem(int pos);
    }
}
