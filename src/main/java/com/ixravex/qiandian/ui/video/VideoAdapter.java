/*
 * Drives a paged list of short videos. Each page shows a cover thumbnail under a VideoInfoView,
 * whose icon clicks, long presses and gestures are forwarded to listeners and widgets that the
 * host sets. One display state, allState, is pushed to every page: a full bind applies it, and a
 * REFRESH_SCREEN payload reapplies only that state. The other payload flags refresh a page's
 * status or its info. setWidget must be called before setAllState, which calls into the list view
 * directly.
 */
package com.ixravex.qiandian.ui.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ShortVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表適配器
 *
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {
    /**
     * Payload flags. Passed to notifyItem…Changed, they select a partial rebind in the
     * three-argument onBindViewHolder instead of a full bind.
     */
    public static final int REFRESH_SCREEN = 1;
    public static final int REFRESH_STATUS = 2;
    public static final int VIDEO_FOLLOW = 3;
    public static final int VIDEO_FOLLOW_CANCEL = 4;
    private final Context context;
    private final ArrayList<ShortVideo> videos;
    /**
     * Shared by every page. The value 1 scrolls each VideoInfoView one screen width along x; any
     * other value scrolls it back to 0.
     */
    private int allState;
    private VideoInfoView.OnIconClickListener outIconClickListener;
    private PagerLayoutManager layoutManager;
    private VideoInfoView.OnBgLongClickListener onBgLongClickListener;
    private VideoListView listView;

    public VideoAdapter(Context context) {
        this.context = context;
        videos = new ArrayList<>();
    }

    @Override
    public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rvitem_video, parent, false);
        return new VideoHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoHolder holder, int position, List<Object> payloads) {
        // With empty payloads this is a full bind. Otherwise only the first payload is read and
        // cast to int, so a non-Integer payload throws, and flags not listed below change nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int flag = (int) payloads.get(0);
            switch (flag) {
                case REFRESH_SCREEN:
                    // The check skips pages already in the shared state, so they are not scrolled
                    // again.
                    if (allState != holder.vInfo.getCurState()) {
                        holder.vInfo.setCurState(allState);
                        // Posted to run later on the UI thread. allState is read when the runnable
                        // runs, not when it was posted.
                        holder.vInfo.post(() -> {
                            if (allState == 1) {
                                // For example, on a screen 1080 pixels wide this is scrollTo(1080,
                                // 0), which moves the info view's content one full screen over.
                                holder.vInfo.scrollTo(ScreenUtils.getScreenWidth(), 0);
                            } else {
                                holder.vInfo.scrollTo(0, 0);
                            }
                        });
                    }
                    break;
                case REFRESH_STATUS:
                    holder.vInfo.freshStatus();
                    break;
                case VIDEO_FOLLOW:
                case VIDEO_FOLLOW_CANCEL:
                    // The info is reloaded from the list, so the ShortVideo at this position must
                    // already hold the new follow state before the change is notified.
                    ShortVideo v = videos.get(position);
                    holder.vInfo.setInfo(v);
                    holder.vInfo.freshStatus();
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(VideoHolder videoHolder, int position) {
        ShortVideo video = videos.get(position);
        Glide.with(context)
                .load(video.getCover())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure in its usual way.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        int w = resource.getIntrinsicWidth();
                        int h = resource.getIntrinsicHeight();

                        // The height-to-width ratio chooses the scale type. For example, 1280x720
                        // gives 0.56, so FIT_CENTER keeps the aspect ratio; 720x1280 gives 1.78
                        // and a square gives 1.0, so both are stretched with FIT_XY. A zero width
                        // yields Infinity or NaN, and both take the FIT_XY branch.
                        float f = h * 1f / w;
                        if (f < 1) {
                            videoHolder.ivThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        } else {
                            videoHolder.ivThumb.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        // Returning false lets Glide still set the drawable into ivThumb.
                        return false;
                    }
                })
                .into(videoHolder.ivThumb);

        videoHolder.vInfo.setInfo(video);
        // A new listener is set on every bind. Each callback reads outIconClickListener when the
        // click happens, so a listener set after binding still receives clicks, and a null
        // listener drops them.
        videoHolder.vInfo.setOnIconClickListener(new VideoInfoView.OnIconClickListener() {

            @Override
            public void avatarClick(ShortVideo video) {
                if (outIconClickListener != null) {
                    outIconClickListener.avatarClick(video);
                }
            }

            @Override
            public void focusClick(ShortVideo video) {
                if (outIconClickListener != null) {
                    outIconClickListener.focusClick(video);
                }
            }

            @Override
            public void musicClick(ShortVideo video) {
                if (outIconClickListener != null) {
                    outIconClickListener.musicClick(video);
                }
            }

            @Override
            public void replyClick(ShortVideo video) {
                if (outIconClickListener != null) {
                    outIconClickListener.replyClick(video);
                }
            }

            @Override
            public void loveClick(ShortVideo video) {
                if (outIconClickListener != null) {
                    outIconClickListener.loveClick(video);
                }
            }

            @Override
            public void shareClick(ShortVideo video) {
                if (outIconClickListener != null) {
                    outIconClickListener.shareClick(video);
                }
            }

            @Override
            public void giftClick(ShortVideo video) {
                if (outIconClickListener != null) {
                    outIconClickListener.giftClick(video);
                }
            }

            @Override
            public void shopClick(ShortVideo video) {
                if (outIconClickListener != null) {
                    outIconClickListener.shopClick(video);
                }
            }

            @Override
            public void serviceClick(ShortVideo video) {
                if (outIconClickListener != null) {
                    outIconClickListener.serviceClick(video);
                }
            }

            @Override
            public void resume(ShortVideo video) {
                if (outIconClickListener != null) {
                    outIconClickListener.resume(video);
                }
            }
        });
        // A play tap is turned into the list view's onPauseClick, and onStopScroll disables paging
        // on the layout manager. Both do nothing until setWidget has supplied those widgets.
        videoHolder.vInfo.setOnOutGestureListener(new VideoInfoView.OnOutGestureListener() {
            @Override
            public void onPlayClick() {
                if (listView != null) {
                    listView.onPauseClick();
                }
            }

            @Override
            public void onStopScroll() {
                if (layoutManager != null) {
                    layoutManager.setScrollEnabled(false);
                }
            }
        });

        // The same state sync as the REFRESH_SCREEN payload. It is needed here because a recycled
        // holder may still carry another page's state.
        if (allState != videoHolder.vInfo.getCurState()) {
            videoHolder.vInfo.setCurState(allState);
            videoHolder.vInfo.post(() -> {
                if (allState == 1) {
                    videoHolder.vInfo.scrollTo(ScreenUtils.getScreenWidth(), 0);
                } else {
                    videoHolder.vInfo.scrollTo(0, 0);
                }
            });
        }
        // A long press on the background passes the page's video to report on the host's listener,
        // if one is set.
        videoHolder.vInfo.setOnBgLongClickListener(video1 -> {
            if (onBgLongClickListener != null) {
                onBgLongClickListener.report(video1);
            }
        });

        // Setting a listener, even an empty one, makes the item view clickable, so it takes the
        // taps itself.
        videoHolder.itemView.setOnClickListener(v -> {
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Returns the live list, not a copy. Direct edits send no change notifications.
     */
    public ArrayList<ShortVideo> getVideos() {
        return videos;
    }

    /**
     * Both widgets may stay null. The gesture callbacks check for that, but setAllState does not.
     */
    public void setWidget(VideoListView listView, PagerLayoutManager layoutManager) {
        this.listView = listView;
        this.layoutManager = layoutManager;
    }

    public void refreshData(ArrayList<ShortVideo> videos) {
        this.videos.clear();
        this.videos.addAll(videos);
        notifyDataSetChanged();
    }

    public void addMoreData(ArrayList<ShortVideo> videos) {
        this.videos.addAll(videos);
        // For example, with 3 pages, appending 2 notifies an insert starting at 5 - 2 = 3 with a
        // count of 2.
        notifyItemRangeInserted(this.videos.size() - videos.size(), videos.size());
    }

    public void setAllState(int state) {
        allState = state;
        // Every page gets the REFRESH_SCREEN payload, so the pages only re-sync their state
        // instead of reloading their covers. listView must be set first, or the next line throws
        // NullPointerException.
        notifyItemRangeChanged(0, videos.size(), REFRESH_SCREEN);
        listView.setDisplayState(allState);
    }

    public void removeOne(ShortVideo video) {
        // contains compares by equals, but the loop below matches by id and keeps the last index
        // whose id matches.
        if (!videos.contains(video)) {
            return;
        }
        int index = -1;
        int size = videos.size();
        for (int i = 0; i < size; i++) {
            if (video.getId().equals(videos.get(i).getId())) {
                index = i;
            }
        }
        // --size makes the bound one less than the count, so the final page is never removed. For
        // example, with 5 pages and a match at index 4, 4 < 4 is false and nothing changes.
        if (index != -1 && index < --size) {
            videos.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void setOutIconClickListener(VideoInfoView.OnIconClickListener outIconClickListener) {
        this.outIconClickListener = outIconClickListener;
    }

    public void setOnBgLongClickListener(VideoInfoView.OnBgLongClickListener onBgLongClickListener) {
        this.onBgLongClickListener = onBgLongClickListener;
    }

    /**
     * Holds the root frame, thumbnail and info overlay of one page, bound by id when the holder is
     * created.
     */
    static class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        FrameLayout root;
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;
        @BindView(R.id.v_info)
        VideoInfoView vInfo;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) vInfo.getLayoutParams();
        }
    }
}
