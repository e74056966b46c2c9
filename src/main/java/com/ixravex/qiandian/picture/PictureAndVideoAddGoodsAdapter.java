/*
 * Drives the goods-edit RecyclerView with the same state, preview list and listener scheme as
 * PictureAndVideoAddAdapter, but with a different row rule. MAX_NUMBER caps photos alone and the
 * video never counts toward it. As a result a video row or a video-add row is always present, and
 * only the photo-add row goes away at the cap. setVideo refreshes the list itself, while setMs
 * only rebuilds imageDtos.
 */
package com.ixravex.qiandian.picture;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ImageDto;
import com.ixravex.qiandian.model.VideoUploadResult;

import java.util.ArrayList;

public class PictureAndVideoAddGoodsAdapter extends RecyclerView.Adapter {


    private final Context mContext;

    /**
     * Kept by reference, so a close tap removes the entry from the caller's own list.
     */
    private ArrayList<String> imagePaths;
    /**
     * Empty and null both mean no video; setVideo(null) stores an empty string.
     */
    public String videoId;
    public String videoCover;
    /**
     * Caps photos only; the video is not counted.
     */
    private final int MAX_NUMBER;
    private static final int TYPE_IMAGE_ADD = 1;
    private static final int TYPE_IMAGE = 2;
    private static final int TYPE_VIDEO = 3;
    private static final int TYPE_VIDEO_ADD = 4;

    /**
     * Preview list in row order with the video cover first, so a tile's position indexes it
     * directly.
     */
    ArrayList<ImageDto> imageDtos;

    /**
     * Null clears the video; imageDtos is rebuilt before the refresh so the previews match the
     * rows.
     */
    public void setVideo(VideoUploadResult videoId) {
        if (videoId == null) {
            this.videoId = "";
            this.videoCover = "";
        } else {
            this.videoId = videoId.getId();
            this.videoCover = videoId.getCover();
        }
        setImageDtos();
        notifyDataSetChanged();

    }

    /**
     * Does not notify, so the rows change only once the caller calls notifyDataSetChanged.
     */
    public void setMs(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
        setImageDtos();
    }

    /**
     * Built anew on each change; the loop needs imagePaths to be non-null.
     */
    public void setImageDtos() {
        this.imageDtos = new ArrayList<>();
        if (!StringUtils.isEmpty(videoId)) {
            ImageDto dto = new ImageDto(videoCover, videoCover, true);
            imageDtos.add(dto);
        }

        for (String s : this.imagePaths) {
            imageDtos.add(new ImageDto(s, s, false));
        }

    }
    public PictureAndVideoAddGoodsAdapter(Context context, ArrayList<String> imagePaths, int MAX_NUMBER) {
        mContext = context;
        this.imagePaths = imagePaths;
        this.MAX_NUMBER = MAX_NUMBER;
        setImageDtos();
    }

    /**
     * Ignores the video. With MAX_NUMBER 9, 3 photos give 5 rows (video or video add, 3 photos,
     * photo add), and 9 photos give 10 rows (video or video add, plus 9 photos).
     */
    @Override
    public int getItemCount() {

        int count = imagePaths == null ? 0 : imagePaths.size();


        if (count == MAX_NUMBER) {
            return count + 1;

        }


        return count + 2;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type, TYPE_IMAGE_ADD included, falls through to the photo-add tile.
        if (viewType == TYPE_VIDEO) {
            return new VideoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_edit_video, parent, false));
        }
        if (viewType == TYPE_VIDEO_ADD) {
            return new VideoAddHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_edit_add_video, parent, false));
        }
        if (viewType == TYPE_IMAGE) {
            return new PicHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_edit_pic, parent, false));
        }
        return new PicAddHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_edit_add_pic, parent, false));
    }



        /**
         * Video and photo rows share their index with imageDtos, so the preview opens on the
         * tapped item.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoHolder) {
            VideoHolder videoHolder = (VideoHolder) holder;
            videoHolder.iv.setRadius(5);
            ImageWorker.loadPic(mContext, videoCover, videoHolder.iv);
            videoHolder.itemView.setOnClickListener(v -> {
                new PictureUtil(position, imageDtos).show(mContext, videoId, videoCover);
            });
            videoHolder.close.setOnClickListener(v -> {
                // Removing the video turns row 0 into a photo and brings back the video-add row.
                setVideo(null);
            });
        } else if (holder instanceof VideoAddHolder) {
            VideoAddHolder videoHolder = (VideoAddHolder) holder;
            videoHolder.iv.setRadius(5);
            videoHolder.itemView.setOnClickListener(v -> {
                if (onEvaluateListener != null) {
                    onEvaluateListener.toVideo();
                }

            });

        } else if (holder instanceof PicHolder) {
            PicHolder picHolder = (PicHolder) holder;
            // Subtracts one when a video holds row 0: at the cap with a video, rows 1 to 9 read
            // indexes 0 to 8.
            String imagePath = imagePaths.get(StringUtils.isEmpty(videoId)?position:position-1);
            picHolder.iv.setRadius(5);

            ImageWorker.loadPic(mContext, imagePath, R.mipmap.default_image, picHolder. iv);


            picHolder.itemView.setOnClickListener(v -> {
                new PictureUtil(position, imageDtos).show(mContext, videoId, videoCover);
            });
            picHolder.close.setOnClickListener(v -> {
                // Uses the same offset, then rebuilds imageDtos so the preview indices follow the
                // shortened list.
                imagePaths.remove(StringUtils.isEmpty(videoId)?position:position-1);
                setImageDtos();
                notifyDataSetChanged();
            });

        } else if (holder instanceof PicAddHolder) {
            PicAddHolder picHolder = (PicAddHolder) holder;
            picHolder.itemView.setOnClickListener(v -> {
                // Taps do nothing until setOnEvaluateListener has been called.
                if (onEvaluateListener != null) {
                    onEvaluateListener.toCamera();
                }

            });

        }

    }

    /**
     * At the cap with no video the last row is video add, and with a video row 0 is the video.
     * Below the cap with no video, video add comes before photo add at the end, the reverse of
     * PictureAndVideoAddAdapter: 3 photos give rows 0 to 2 as photos, row 3 as video add and row 4
     * as photo add.
     */
    @Override
    public int getItemViewType(int position) {
        int count = imagePaths == null ? 0 : imagePaths.size();

        if (count == MAX_NUMBER) {
            if (StringUtils.isEmpty(videoId)) {
                if (position == getItemCount() - 1) {
                    return TYPE_VIDEO_ADD;
                }

                return TYPE_IMAGE;
            }
            if (position == 0) {
                return TYPE_VIDEO;
            }


            return TYPE_IMAGE;
        }

        if (StringUtils.isEmpty(videoId)) {
            if (position == getItemCount() - 1) {
                return TYPE_IMAGE_ADD;
            }
            if (position == getItemCount() - 2) {

                return TYPE_VIDEO_ADD;
            }

            return TYPE_IMAGE;
        } else {

            if (position == 0) {
                return TYPE_VIDEO;
            }
            if (position == getItemCount() - 1) {
                return TYPE_IMAGE_ADD;
            }
            return TYPE_IMAGE;
        }
    }
    private OnEvaluateListener onEvaluateListener;

    public void setOnEvaluateListener(OnEvaluateListener onEvaluateListener) {
        this.onEvaluateListener = onEvaluateListener;
    }

    /**
     * Called from the photo-add tile (toCamera) and from the video-add tile (toVideo).
     */
    public interface OnEvaluateListener {
        void toCamera();
        void toVideo();
    }
    static class PicAddHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        CornerImageView iv;

        public PicAddHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            iv.setRadius(5);

        }
    }


    static class PicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        CornerImageView iv;
        @BindView(R.id.close)
        FrameLayout close;


        public PicHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            iv.setRadius(5);
        }
    }

    static class VideoAddHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        CornerImageView iv;


        public VideoAddHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            iv.setRadius(5);
        }
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        CornerImageView iv;
        @BindView(R.id.close)
        FrameLayout close;


        public VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            iv.setRadius(5);
        }
    }
}
