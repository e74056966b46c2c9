/*
 * Shows goods image paths in a RecyclerView grid, followed by one add tile until MAX_NUMBER paths
 * are present. A tap on a picture passes its position and the raw path list to the static
 * PictureUtil.show. The add tile calls OnEvaluateListener.toCamera, and the close frame removes
 * the path from ms in place. No ImageDto mirror is kept, so ms alone drives counts, view types and
 * binding.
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

import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

import java.util.ArrayList;

public class PictureAddGoodsAdapter extends RecyclerView.Adapter {
    private static final int TYPE_IMAGE_ADD = 1;
    private static final int TYPE_IMAGE = 2;
    private final Context mContext;
    private final int MAX_NUMBER;
    private OnEvaluateListener onEvaluateListener;
    private ArrayList<String> ms;


    /**
     * ms is held by reference; null counts as empty, which gives a single add tile when MAX_NUMBER
     * is above zero.
     */
    public PictureAddGoodsAdapter(Context mContext, ArrayList<String> ms, int maxNumber) {
        this.mContext = mContext;
        this.ms = ms;
        this.MAX_NUMBER = maxNumber;
    }

    public void setMs(ArrayList<String> ms) {
        this.ms = ms;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With a limit of 6, 2 paths give 3 cells, and 6 paths give 6 cells with no add tile.
        int size = ms == null ? 0 : ms.size();
        if (size == MAX_NUMBER) {
            return MAX_NUMBER;
        }
        return size + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_IMAGE) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_goods_edit_detail_pic, parent, false);
            return new PicHolder(inflate);
        }
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_goods_edit_detail_add_pic, parent, false);
        return new PicAddHolder(inflate);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PicHolder) {
            PicHolder picHolder = (PicHolder) holder;
            String s = ms.get(position);
            ImageWorker.loadPic(mContext, s, R.mipmap.default_image, picHolder.iv);
            // Passes the path list and the tapped position, with no video data.
            picHolder.itemView.setOnClickListener(v -> PictureUtil.show(mContext, position, ms));
            picHolder.close.setOnClickListener(v -> {
                // Removing in place also changes the caller's list. The full refresh rebinds every
                // cell, so later taps capture the shifted positions.
                ms.remove(position);
                notifyDataSetChanged();
            });

        } else if (holder instanceof PicAddHolder) {
            PicAddHolder picAddHolder = (PicAddHolder) holder;
            picAddHolder.itemView.setOnClickListener(v -> {
                if (onEvaluateListener != null) {
                    onEvaluateListener.toCamera();
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        int size = ms == null ? 0 : ms.size();
        // At the limit every cell is a picture; below it only the last position, which equals
        // ms.size(), is the add tile.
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
            iv.setRadius(5);
        }

    }

    static class PicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        CornerImageView iv;
        /**
         * The whole close frame is the tap target for removal; this cell binds no separate close
         * icon.
         */
        @BindView(R.id.close)

        FrameLayout close;

        public PicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            iv.setRadius(5);
        }
    }

}
