/*
 * Drives a RecyclerView of photo tiles, an optional leading video tile and trailing add tiles, and
 * drops the add tiles once photos plus video reach MAX_NUMBER. setMs and setVideo replace the
 * state, rebuild imageDtos through setImageDtos and refresh the list. getItemCount and
 * getItemViewType derive the row layout from the same counts, and onBindViewHolder maps rows back
 * to imagePaths. Add-tile taps go to OnEvaluateListener, while photo and video taps open a
 * PictureUtil preview over imageDtos.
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

public class PictureAndVideoAddAdapter extends RecyclerView.Adapter {


    private final Context mContext;

    /**
     * Kept by reference, so a close tap removes the entry from the very list the caller passed in.
     */
    private ArrayList<String> imagePaths;
    /**
     * Empty and null both mean no video, because the layout checks use StringUtils.isEmpty;
     * setVideo(null) stores an empty string.
     */
    public String videoId;
    public String videoCover;
    /**
     * Caps photos and video together; at the cap no add tile is shown.
     */
    private final int MAX_NUMBER;
    private static final int TYPE_IMAGE_ADD = 1;
    private static final int TYPE_IMAGE = 2;
    private static final int TYPE_VIDEO = 3;
    private static final int TYPE_VIDEO_ADD = 4;

    /**
     * Preview list in row order with the video cover first, so a tile's adapter position indexes
     * it directly.
     */
    ArrayList<ImageDto> imageDtos;

    /**
     * Null clears the video; imageDtos is rebuilt before the refresh so the previews match the new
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

    public void setMs(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
        setImageDtos();
        notifyDataSetChanged();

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
    public PictureAndVideoAddAdapter(Context context, ArrayList<String> imagePaths, int MAX_NUMBER) {
        mContext = context;
        this.imagePaths = imagePaths;
        this.MAX_NUMBER = MAX_NUMBER;
        setImageDtos();
    }

    /**
     * With MAX_NUMBER 9 and 3 photos, no video gives 3+2=5 rows (photo add and video add), and a
     * video gives 4+1=5 rows (photo add only); 8 photos plus a video gives exactly 9 rows with no
     * add tiles.
     */
    @Override
    public int getItemCount() {

        int count = imagePaths == null ? 0 : imagePaths.size();
        if (!StringUtils.isEmpty(videoId)) {
            count++;
        }

        if (count == MAX_NUMBER) {
            return MAX_NUMBER;
        }
        if (StringUtils.isEmpty(videoId)) {

            return count + 2;
        }

        return count + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_VIDEO) {
            return new VideoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_service_evaluate_video, parent, false));
        }
        if (viewType == TYPE_VIDEO_ADD) {
            return new VideoAddHolder(LayoutInflater.from(mContext).inflate(R.layout.item_service_evaluate_add_video, parent, false));
        }
        if (viewType == TYPE_IMAGE) {
            return new PicHolder(LayoutInflater.from(mContext).inflate(R.layout.item_service_evaluate_pic, parent, false));
        }
        return new PicAddHolder(LayoutInflater.from(mContext).inflate(R.layout.item_service_evaluate_add_pic, parent, false));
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
                // Removing the video moves every photo up one row, since row 0 is no longer held
                // for the video.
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
            // Subtracts one when a video holds row 0: row 2 with a video reads imagePaths index 1.
            String imagePath = imagePaths.get(StringUtils.isEmpty(videoId)?position:position-1);
            picHolder.iv.setRadius(5);

            ImageWorker.loadPic(mContext, imagePath, R.mipmap.default_image, picHolder. iv);


            picHolder.itemView.setOnClickListener(v -> {
                new PictureUtil(position, imageDtos).show(mContext, videoId, videoCover);
            });
            picHolder.close.setOnClickListener(v -> {
                // Uses the same offset, then rebuilds imageDtos so the preview indices stay
                // aligned with the new rows.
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
     * Mirrors getItemCount. At the cap only video and photo rows exist. Below it, with no video
     * the last two rows are photo add then video add; with a video, row 0 is the video and the
     * last row is photo add. With 3 photos and no video, rows 0 to 2 are photos, row 3 is photo
     * add and row 4 is video add.
     */
    @Override
    public int getItemViewType(int position) {
        int count = imagePaths == null ? 0 : imagePaths.size();
        if (!StringUtils.isEmpty(videoId)) {
            count++;
        }
        if (count == MAX_NUMBER) {
            if (StringUtils.isEmpty(videoId)) {
                return TYPE_IMAGE;
            }
            if (position == 0) {
                return TYPE_VIDEO;
            }


            return TYPE_IMAGE;
        }

        if (StringUtils.isEmpty(videoId)) {
            if (position == getItemCount() - 1) {
                return TYPE_VIDEO_ADD;
            }
            if (position == getItemCount() - 2) {

                return TYPE_IMAGE_ADD;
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
