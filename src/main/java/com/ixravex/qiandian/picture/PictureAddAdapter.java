/*
 * Shows picked image paths in a RecyclerView grid, followed by an add tile while fewer than
 * MAX_NUMBER paths are present. The path list ms is mirrored into imageDtos so a tapped picture
 * can open PictureUtil on them. Each change to ms goes through setImageDtos before
 * notifyDataSetChanged, so the two lists stay the same length. The add tile only calls
 * OnEvaluateListener.toCamera. The close frame removes its path from ms in place, and ms is held
 * by reference.
 */
package com.ixravex.qiandian.picture;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ResourceUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ImageDto;

import java.util.ArrayList;

public class PictureAddAdapter extends RecyclerView.Adapter {
    private static final int TYPE_IMAGE_ADD = 1;
    private static final int TYPE_IMAGE = 2;
    private final Context mContext;
    private final int MAX_NUMBER;
    private final int picRid;
    private final int closeRid;
    private OnEvaluateListener onEvaluateListener;
    private ArrayList<String> ms;
    /**
     * A package-visible mirror of ms, rebuilt whole on each change; each ImageDto gets the path as
     * both of its first two arguments and false as the third.
     */
    ArrayList<ImageDto> imageDtos;

    public PictureAddAdapter(Context mContext, ArrayList<String> ms, int maxNumber) {
        // Zero resource ids keep the layout's own add and close images.
        this(mContext, ms, maxNumber, 0, 0);
    }

    public PictureAddAdapter(Context mContext, ArrayList<String> ms, int maxNumber, int picRid, int closeRid) {
        this.mContext = mContext;
        this.ms = ms;
        this.MAX_NUMBER = maxNumber;
        this.picRid = picRid;
        this.closeRid = closeRid;
        setImageDtos();
    }

    public void setMs(ArrayList<String> ms) {
        this.ms = ms;
        setImageDtos();
        notifyDataSetChanged();
    }

    /**
     * Needs a non-null ms, since the loop iterates it directly.
     */
    public void setImageDtos() {
        imageDtos = new ArrayList<>();
        for (String s : ms) {
            ImageDto imageDto = new ImageDto(s, s, false);
            imageDtos.add(imageDto);
        }
    }

    @Override
    public int getItemCount() {
        // The add tile takes one extra cell until the list reaches MAX_NUMBER. With a limit of 9,
        // 4 paths give 5 cells and 9 paths give 9.
        int size = ms == null ? 0 : ms.size();
        if (size == MAX_NUMBER) {
            return MAX_NUMBER;
        }
        return size + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_IMAGE) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_service_evaluate_pic, parent, false);
            return new PicHolder(inflate);
        }
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_service_evaluate_add_pic, parent, false);
        return new PicAddHolder(inflate);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PicHolder) {
            PicHolder picHolder = (PicHolder) holder;
            String s = ms.get(position);
            ImageWorker.loadPic(mContext, s, R.mipmap.default_image, picHolder.iv);
            picHolder.itemView.setOnClickListener(v -> {
                new PictureUtil<>(position, imageDtos).show(mContext, null, null);
            });
            // A closeRid of 0 leaves the close icon from the layout.
            if (closeRid != 0) {
                ImageWorker.loadPic(mContext, closeRid, picHolder.ivClose);
            }
            picHolder.close.setOnClickListener(v -> {
                // The path is removed from the shared list and the mirror is rebuilt. The full
                // refresh then rebinds every cell, so later taps capture the shifted positions.
                ms.remove(position);
                setImageDtos();
                notifyDataSetChanged();
            });

        } else if (holder instanceof PicAddHolder) {
            PicAddHolder picAddHolder = (PicAddHolder) holder;
            // A non-zero picRid replaces the add tile's background.
            if (picRid != 0) {
                picAddHolder.iv.setBackground(ResourceUtils.getDrawable(picRid));
            }
            // The adapter adds no path itself; ms changes only through setMs or through the
            // caller's own list.
            picAddHolder.itemView.setOnClickListener(v -> {
                if (onEvaluateListener != null) {
                    onEvaluateListener.toCamera();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // At the limit every cell is a picture. Below it only the final position is the add tile:
        // 3 paths give pictures at 0 to 2 and the add tile at 3.
        int size = ms == null ? 0 : ms.size();
        if (size == MAX_NUMBER) {
            return TYPE_IMAGE;
        }
        if (position == getItemCount() - 1) {
            return TYPE_IMAGE_ADD;
        }
        return TYPE_IMAGE;
    }


    public void setOnEvaluateListener(OnEvaluateListener onEvaluateListener) {
        this.onEvaluateListener = onEvaluateListener;
    }

    public interface OnEvaluateListener {
        void toCamera();
    }

    static class PicAddHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        CornerImageView iv;

        public PicAddHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The radius is set once when the holder is created, so recycled holders keep their
            // rounded corners.
            iv.setRadius(5);
        }

    }

    static class PicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        CornerImageView iv;
        @BindView(R.id.iv_close)
        AppCompatImageView ivClose;
        @BindView(R.id.close)
        FrameLayout close;

        public PicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            iv.setRadius(5);
        }
    }

}
