/*
 * Feeds a RecyclerView with the covers of short videos that share the same music, and reports taps
 * on a cover by list position. The adapter owns one list: refreshData replaces its contents and
 * addMoreData appends to it, and each notifies the view so the affected rows rebind. Each bound
 * cover stores its position in a view tag, which the cover's click listener reads back when
 * tapped.
 */
package com.ixravex.qiandian.ui.video;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ShortVideo;

import java.util.ArrayList;

/**
 * 同款音乐视频界面适配器
 */
public class SameMusicVideoAdapter extends RecyclerView.Adapter<SameMusicVideoAdapter.VideoHolder> {
    private final Context context;
    /**
     * Created once and never replaced, so the reference that getVideos hands out stays valid
     * across refreshes.
     */
    private final ArrayList<ShortVideo> videos;
    /**
     * Optional. Taps that arrive before a listener is set are dropped.
     */
    private OnRvItemClickListener onRvItemClickListener;

    public SameMusicVideoAdapter(Context context) {
        this.context = context;
        videos = new ArrayList<>();
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rvitem_client_video, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position) {
        ShortVideo video = videos.get(position);
        ImageWorker.loadPic(context, video.getCover(), R.mipmap.default_image, holder.cover);
        // The position is read from the tag at click time, not captured in the lambda. It stays
        // current because rows are only rebound, appended or replaced wholesale.
        holder.cover.setTag(R.id.TAG_VIEW, position);
        holder.cover.setOnClickListener(v -> {
            int pos = (int) v.getTag(R.id.TAG_VIEW);
            if (onRvItemClickListener != null) {
                onRvItemClickListener.onItemClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Returns the live list, not a copy. Changing it directly sends no change notification to the
     * RecyclerView.
     */
    public ArrayList<ShortVideo> getVideos() {
        return videos;
    }

    public void refreshData(ArrayList<ShortVideo> videos) {
        this.videos.clear();
        this.videos.addAll(videos);
        notifyDataSetChanged();
    }

    public void addMoreData(ArrayList<ShortVideo> videos) {
        this.videos.addAll(videos);
        // The start of the range is the old size. For example, with 10 items, adding 5 gives a new
        // size of 15, so the range starts at 15 - 5 = 10 and covers 5 rows.
        notifyItemRangeInserted(this.videos.size() - videos.size(), videos.size());
    }

    public void setOnRvItemClickListener(OnRvItemClickListener onRvItemClickListener) {
        this.onRvItemClickListener = onRvItemClickListener;
    }

    public interface OnRvItemClickListener {
        void onItemClick(int position);
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cover)
        CornerImageView cover;
        @BindView(R.id.count)
        TextView count;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The count text is hidden with INVISIBLE rather than GONE, so it still takes its
            // space in the item layout.
            cover.setRadius(7);
            count.setVisibility(View.INVISIBLE);
        }
    }
}
