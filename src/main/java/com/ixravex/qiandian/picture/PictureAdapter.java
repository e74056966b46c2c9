/*
 * Fills an AdapterView grid with image and video thumbnails from a list of ImageDto. It can cap
 * how many cells appear and can mark the last visible cell with the total count in one of three
 * styles. The constructor fixes one cell height shared by all cells from the screen width. getView
 * inflates or reuses a cell, and setData resets and refills it. A tap on a picture calls the
 * registered OnPicClickListener, or else PictureUtil.show at that position with the video id and
 * cover.
 */
package com.ixravex.qiandian.picture;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ImageDto;

import java.util.List;

public class PictureAdapter extends BaseAdapter {
    public static final int STYLE_MORE_DEFAULT = 0;//不显示数量
    public static final int STYLE_MORE_ALL_MASK = 1;//共x张
    public static final int STYLE_MORE_END_PIC = 2;//最后一张显示 x
    public static final int STYLE_MORE_END_PIC_MASK = 3;//最后一张 蒙版 x
    private final Context context;
    private final List<ImageDto> imageDtos;
    /**
     * Every cell gets this same instance, so all pictures in one adapter share one height.
     */
    private final FrameLayout.LayoutParams lp;//图片尺寸
    private final int MAX_NUMBER; //0 不限制 其他数字为限制的长度
    private final String videoId;
    private final String videoCover;
    /**
     * Public and read on each bind, so a change affects cells bound afterwards; values outside the
     * STYLE_MORE_ constants show no count.
     */
    public int styleMore;
    private OnPicClickListener onPicClickListener;

    public PictureAdapter(Context context, String videoId, String videoCover, List<ImageDto> imageDtos1, int styleMore, int maxSize, int maxNumber) {
        this.context = context;
        this.imageDtos = imageDtos1;
        this.videoId = videoId;
        this.videoCover = videoCover;
        this.styleMore = styleMore;
        this.MAX_NUMBER = maxNumber;
        // With maxSize set, the height is the screen width minus 28dp, divided into maxSize parts.
        // Example: a 1080px screen at density 3 gives (1080 - 84) / 3 = 332px.
        if (maxSize != 0) {
            int WIDTH_1 = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28)) * 1f / maxSize);
            lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WIDTH_1);
        } else {
            // Otherwise three or more items take the third-width height and fewer take the
            // half-width height; imageDtos1 must not be null because size() is called on it.
            if (imageDtos1.size() >= 3) {
                lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WIDTH_3);
            } else {
                lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WIDTH_2);

            }
        }
    }

    @Override
    public int getCount() {
        // With MAX_NUMBER 5 and 8 images the grid shows 5 cells; with MAX_NUMBER 0 it shows all 8.
        int size = imageDtos.size();
        if (MAX_NUMBER != 0) {
            return Math.min(size, MAX_NUMBER);
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        // setData reads items straight from imageDtos by position, so no item object or stable id
        // is exposed.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell stores its holder under R.id.TAG_HOLDER in the ViewHolder constructor, and a
        // recycled cell reads it back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gv_pic, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.TAG_HOLDER);
        }
        setData(holder, position);
        convertView.setOnClickListener(v -> {
        });
        return convertView;
    }

    private void setData(ViewHolder holder, int position) {
        // Every overlay is hidden first because a recycled cell may still show the count or play
        // icon of the item it held before.
        holder.countAll.setVisibility(View.INVISIBLE);
        holder.countEnd.setVisibility(View.INVISIBLE);
        holder.vMore.setVisibility(View.INVISIBLE);
        holder.play.setVisibility(View.INVISIBLE);
        holder.cover.setLayoutParams(lp);
        holder.cover.setRadius(5);
        holder.pic.setRadius(5);
        holder.pic.setLayoutParams(lp);
        ImageDto imageDto = imageDtos.get(position);
        holder.pic.setVisibility(View.VISIBLE);
        // cover stays GONE for every item, while pic shows the image from getImg_url with the
        // default placeholder.
        holder.cover.setVisibility(View.GONE);
        holder.btn.setVisibility(imageDto.isVideo() ? View.VISIBLE : View.GONE);
        ImageWorker.loadPic(App.getAppContext(), imageDto.getImg_url(), R.mipmap.default_image, holder.pic);
        // The listener is replaced on each bind, so the captured position always matches the item
        // now in this cell.
        holder.pic.setOnClickListener(view -> {
            if (onPicClickListener != null) {
                onPicClickListener.onClick();
            } else {
                // With no listener set, PictureUtil is built on the full list starting at this
                // position, not on the capped list.
                new PictureUtil<>(position, imageDtos).show(context, videoId, videoCover);
            }
        });

        if (imageDto.isVideo()) {
            holder.play.setVisibility(View.VISIBLE);
        }
        int size = imageDtos.size();
        // The count appears only on the last capped cell when items were cut off. Example: with
        // MAX_NUMBER 3 and 7 images, position 2 shows 7. With MAX_NUMBER 0 the position can never
        // equal -1, so no count appears.
        if (size > MAX_NUMBER && (position == MAX_NUMBER - 1)) {
            // STYLE_MORE_DEFAULT matches no case, so the overlays hidden at the start stay hidden.
            switch (styleMore) {
                case STYLE_MORE_ALL_MASK:
                    holder.countAll.setVisibility(View.VISIBLE);
                    holder.countAll.setText(String.format("共%s张", size));
                    break;
                case STYLE_MORE_END_PIC:
                    holder.countEnd.setVisibility(View.VISIBLE);
                    holder.countEnd.setText(String.format("%s", size));
                    break;
                case STYLE_MORE_END_PIC_MASK:
                    // For this style the frame vMore is shown, while tvCount inside it carries the
                    // number.
                    holder.vMore.setVisibility(View.VISIBLE);
                    holder.tvCount.setText(String.format("%s", size));
                    break;
            }
        }
    }

    public void setOnPicClickListener(OnPicClickListener onPicClickListener) {
        this.onPicClickListener = onPicClickListener;
    }

    /**
     * Setting it replaces the PictureUtil preview for every cell; the callback receives no
     * position.
     */
    public interface OnPicClickListener {
        void onClick();
    }

    /**
     * Computed once when the class loads, from the screen width at that moment. WIDTH_3 subtracts
     * 28dp and WIDTH_2 subtracts 24dp before dividing.
     */
    private static final int WIDTH_3 = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(28)) * 1f / 3);  //3张图显示
    private static final int WIDTH_2 = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24)) * 1f / 2);  //1/2张图显示

    static class ViewHolder {
        @BindView(R.id.cover)
        CornerImageView cover;
        @BindView(R.id.pic)
        CornerImageView pic;
        @BindView(R.id.btn)
        AppCompatImageView btn;
        @BindView(R.id.play)
        AppCompatImageView play;
        @BindView(R.id.count_end)
        TextView countEnd;
        @BindView(R.id.count_all)
        TextView countAll;
        @BindView(R.id.tv_count)
        AppCompatTextView tvCount;
        @BindView(R.id.v_more)
        FrameLayout vMore;

        ViewHolder(View view) {
            // ButterKnife.bind fills the annotated fields. The tag must be set here, because
            // getView reads it to reuse this holder.
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
            cover.setRadius(5);
        }
    }
}
