/*
 * Shows the media of a post being composed in a RecyclerView: an optional video at position 0,
 * then the picture paths, then tiles for adding a picture and, while no video is set, a video.
 * getItemCount and getItemViewType derive the layout from the picture count, videoMsg and
 * MAX_NUMBER, and onBindViewHolder maps positions back to picPaths by subtracting one when a video
 * is present. imageDtos mirrors that order for the full preview opened by tapping a picture, so
 * every change to the video or pictures goes through setImageDtos and notifyDataSetChanged. Add,
 * cover and play taps are passed to OnBlogAddListener.
 */
package com.ixravex.qiandian.picture;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ImageUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.VideoMsg;
import com.ixravex.qiandian.model.ImageDto;

import java.util.ArrayList;

public class BlogPicAddAdapter extends RecyclerView.Adapter {
    private static final int TYPE_IMAGE_ADD = 1;
    private static final int TYPE_IMAGE = 2;
    private static final int TYPE_VIDEO = 3;
    private static final int TYPE_VIDEO_ADD = 4;
    private final Context mContext;
    private ArrayList<String> picPaths;
    private String mThumbnailPath;
    /**
     * Limit on the video plus pictures; when the count equals it, no add tiles are shown.
     */
    private final int MAX_NUMBER;
    private OnBlogAddListener onBlogAddListener;
    /**
     * Assigning this field directly skips setVideo, leaving mThumbnailPath, imageDtos and the
     * displayed rows unchanged.
     */
    public VideoMsg videoMsg;
    ArrayList<ImageDto> imageDtos;

    /**
     * paths is kept by reference, so removals made here show up in the caller's list; it must be
     * non-null because setImageDtos loops over it.
     */
    public BlogPicAddAdapter(Context mContext, ArrayList<String> paths, int max) {
        this.mContext = mContext;
        this.picPaths = paths;
        this.MAX_NUMBER = max;
        setImageDtos();
    }


    public void setVideo(VideoMsg v) {
        this.videoMsg = v;
        mThumbnailPath = v == null ? "" : v.getmThumbnailPath();
        setImageDtos();
        notifyDataSetChanged();
    }

    public void setMs(ArrayList<String> paths) {
        this.picPaths = paths;
        setImageDtos();
        notifyDataSetChanged();
    }

    public void setImageDtos() {
        // Puts the video thumbnail first, so an index into imageDtos equals the adapter position
        // of the tapped picture.
        imageDtos = new ArrayList<>();
        if (videoMsg != null) {
            imageDtos.add(new ImageDto(mThumbnailPath, mThumbnailPath, true));
        }
        for (String p : picPaths) {
            imageDtos.add(new ImageDto(p, p, false));
        }
    }

    @Override
    public int getItemCount() {
        int s = picPaths == null ? 0 : picPaths.size();
        if (videoMsg != null) {
            s++;
        }
        // Example with MAX_NUMBER 9: three pictures and no video give 5 rows (three pictures,
        // picture add, video add). With a video, s is 4 and there are 5 rows (video, three
        // pictures, picture add). Nine items give exactly 9 rows and no add tiles.
        if (s == MAX_NUMBER) {
            return MAX_NUMBER;
        }
        if (videoMsg == null) {
            return s + 2;
        } else {
            return s + 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_VIDEO) {
            return new VideoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_blog_video,
                    parent, false));
        } else if (viewType == TYPE_VIDEO_ADD) {
            return new VideoAddHolder(LayoutInflater.from(mContext).inflate(R.layout.item_blog_add_video,
                    parent, false));
        } else if (viewType == TYPE_IMAGE) {
            return new PicHolder(LayoutInflater.from(mContext).inflate(R.layout.item_blog_pic,
                    parent, false));
        } else {
            return new PicAddHolder(LayoutInflater.from(mContext).inflate(R.layout.item_blog_add_pic,
                    parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VideoHolder) {
            VideoHolder videoHolder = (VideoHolder) holder;
            videoHolder.iv.setRadius(5);
            videoHolder.iv.setImageBitmap(ImageUtils.getBitmap(mThumbnailPath));
            videoHolder.btChangeCover.setOnClickListener(v -> {
                if (onBlogAddListener != null) {
                    onBlogAddListener.toChangeCover();
                }
            });
            videoHolder.vPlay.setOnClickListener(v -> {
                if (onBlogAddListener != null) {
                    onBlogAddListener.toPlay();
                }
            });
            videoHolder.close.setOnClickListener(v -> setVideo(null));
        } else if (holder instanceof VideoAddHolder) {
            VideoAddHolder addHolder = (VideoAddHolder) holder;
            addHolder.iv.setRadius(5);
            addHolder.itemView.setOnClickListener(v -> {
                if (onBlogAddListener != null) {
                    onBlogAddListener.toVideo();
                }
            });
        } else if (holder instanceof PicHolder) {
            PicHolder picHolder = (PicHolder) holder;
            // With a video at row 0, picture rows start at 1, so row 3 reads picPaths[2].
            String mPicPath = picPaths.get(videoMsg == null ? position : position - 1);
            picHolder.iv.setRadius(5);
            ImageWorker.loadPic(mContext, mPicPath, R.mipmap.default_image, picHolder.iv);
            // Row 0 is a picture only when there is no video, so the change-cover button shows on
            // the first picture in that case and on no picture otherwise.
            picHolder.btChangeCover.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            picHolder.itemView.setOnClickListener(v -> {
                new PictureUtil<>(position, imageDtos).show(mContext);
            });
            picHolder.close.setOnClickListener(v -> {
                // The full notifyDataSetChanged rebinds every row, so the positions captured by
                // these listeners stay current after a removal.
                picPaths.remove(videoMsg != null ? position - 1 : position);
                setImageDtos();
                notifyDataSetChanged();
            });
        } else if (holder instanceof PicAddHolder) {
            PicAddHolder addHolder = (PicAddHolder) holder;

            addHolder.itemView.setOnClickListener(v -> {
                if (onBlogAddListener != null) {
                    onBlogAddListener.toCamera();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        int s = picPaths == null ? 0 : picPaths.size();
        if (videoMsg != null) {
            s += 1;
        }
        if (s == MAX_NUMBER) {
            // At the limit there are no add tiles, so every row is a picture except a video at row
            // 0.
            if (videoMsg == null) {
                return TYPE_IMAGE;
            } else {
                return position == 0 ? TYPE_VIDEO : TYPE_IMAGE;
            }
        }
        // Without a video, the last row is the video add tile and the one before it the picture
        // add tile. For example, with 5 rows, row 4 is TYPE_VIDEO_ADD and row 3 is TYPE_IMAGE_ADD.
        if (videoMsg == null) {
            return position == getItemCount() - 1 ?
                    TYPE_VIDEO_ADD : position == getItemCount() - 2 ?
                    TYPE_IMAGE_ADD : TYPE_IMAGE;
        } else {
            return position == 0 ?
                    TYPE_VIDEO : position == getItemCount() - 1 ?
                    TYPE_IMAGE_ADD : TYPE_IMAGE;
        }
    }


    public void setOnBlogAddListener(OnBlogAddListener onBlogAddListener) {
        this.onBlogAddListener = onBlogAddListener;
    }

    /**
     * Callbacks for the add-video tile, the video's change-cover button, the add-picture tile and
     * the play icon, in that order; with no listener set, these taps do nothing.
     */
    public interface OnBlogAddListener {
        void toVideo();

        void toChangeCover();

        void toCamera();

        void toPlay();
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        CornerImageView iv;
        @BindView(R.id.v_play)
        AppCompatImageView vPlay;
        @BindView(R.id.close)
        FrameLayout close;
        @BindView(R.id.bt_change_cover)
        TextView btChangeCover;

        public VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            iv.setRadius(5);
        }
    }

    static class VideoAddHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        CornerImageView iv;

        public VideoAddHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            iv.setRadius(5);
        }
    }

    static class PicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        CornerImageView iv;
        @BindView(R.id.close)
        FrameLayout close;
        @BindView(R.id.bt_change_cover)
        TextView btChangeCover;

        public PicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            iv.setRadius(5);
        }
    }

    static class PicAddHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        CornerImageView iv;

        public PicAddHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            iv.setRadius(5);
        }
    }
}
