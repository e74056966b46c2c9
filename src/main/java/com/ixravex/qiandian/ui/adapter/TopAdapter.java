/*
 * Lists TopDto entries, each naming another user and one of the viewer's items, and opens a
 * matching screen when a row is tapped. Each entry's key_type string, "1" to "9", picks both the
 * label suffix shown by the holder and the screen launched on tap. Types 1, 4 and 7 open video
 * playback, 2, 5 and 8 open media detail, and 3, 6 and 9 open blog detail. Rows read their data
 * from mData, held by the base adapter, and taps start activities through mContext.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.Blog;
import com.ixravex.qiandian.model.MediaDto;
import com.ixravex.qiandian.model.ShortVideo;
import com.ixravex.qiandian.ui.blog.BlogDetailActivity;
import com.ixravex.qiandian.ui.media.MediaDetailActivity;
import com.ixravex.qiandian.ui.personal.TopDto;
import com.ixravex.qiandian.ui.video.VideoPlayActivity;

import java.util.ArrayList;
import java.util.List;

public class TopAdapter extends BaseRvAdapter<TopDto> {
    public TopAdapter(List<TopDto> data, Context context) {
        super(data, context);
    }

    @Override
    protected void changeRefresh(RecyclerView.ViewHolder viewHolder, int i, List list) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same holder and layout, so the view type argument is not read.
        return new TopViewHolder(viewGroup, R.layout.lvitem_gift_record);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof TopViewHolder) {
            TopViewHolder holder = (TopViewHolder) viewHolder;
            TopDto dto = mData.get(i);
            holder.setData(dto);
            // The listener captures dto from this bind, so a tap acts on the entry that was bound
            // when the row was last drawn.
            holder.itemView.setOnClickListener(view -> {
                // Entries without ext_data ignore taps.
                if (dto.getExt_data() != null) {
                    Intent intent = new Intent();
                    // ext_data is turned back into JSON and parsed again as the concrete model for
                    // the key type, so ShortVideo, MediaDto or Blog can be built from one generic
                    // value.
                    String json = JsonConvert.toJson(dto.getExt_data());
                    // A key_type outside "1" to "9" matches no case, so the tap builds an Intent
                    // but starts nothing.
                    switch (dto.getKey_type()) {
                        case "1":
                        case "4":
                        case "7":
                            ShortVideo video = JsonConvert.fromJson(json, ShortVideo.class);
                            // The player gets a one-element list, so for example key_type "4"
                            // plays only this video.
                            ArrayList<ShortVideo> list = new ArrayList<>();
                            list.add(video);
                            intent.setClass(mContext, VideoPlayActivity.class);
                            intent.putExtra("from", 0);
                            intent.putExtra("videos", list);
                            mContext.startActivity(intent);
                            break;
                        case "2":
                        case "5":
                        case "8":
                            MediaDto mediaDto = JsonConvert.fromJson(json, MediaDto.class);
                            intent.setClass(mContext, MediaDetailActivity.class);
                            intent.putExtra("media", mediaDto);
                            mContext.startActivity(intent);
                            break;
                        case "3":
                        case "6":
                        case "9":
                            Blog blog = JsonConvert.fromJson(json, Blog.class);
                            intent.setClass(mContext, BlogDetailActivity.class);
                            // Only the blog id is passed on, not the parsed Blog object.
                            intent.putExtra("id",blog.getId());
                            mContext.startActivity(intent);
                            break;
                    }

                }

            });

        }
    }

    static class TopViewHolder extends BaseRvHolder<TopDto> {
        @BindView(R.id.avatar)
        AppCompatImageView avatar;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.icon)
        CornerImageView icon;

        public TopViewHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
            // icon is used right after super returns, so its binding must already be done by the
            // base constructor.
            icon.setRadius(5);
        }

        @Override
        public void setData(TopDto data) {
            // default_avatar is passed as the default image resource for the circular avatar load.
            ImageWorker.loadCirclePic(getContext(),
                    data.getFrom_client_avatar(), R.mipmap.default_avatar, avatar);
            nickname.setText(data.getFrom_client_nickname());
            StringBuilder sb = new StringBuilder("TA赞了你的");
            // Appends a type-specific label to the fixed prefix. For example, "5" yields the
            // prefix followed by 多媒体评论, and an unknown key_type leaves only the prefix.
            switch (data.getKey_type()) {
                case "1":
                    sb.append("短视频");
                    break;
                case "2":
                    sb.append("多媒体");
                    break;
                case "3":
                    sb.append("动态");
                    break;
                case "4":
                    sb.append("短视频评论");
                    break;
                case "5":
                    sb.append("多媒体评论");
                    break;
                case "6":
                    sb.append("动态评论");
                    break;
                case "7":
                    sb.append("短视频回复");
                    break;
                case "8":
                    sb.append("多媒体回复");
                    break;
                case "9":
                    sb.append("动态回复");
                    break;
            }
            content.setText(sb.toString());
            time.setText(data.getCreate_at());
            // A null or empty image_url hides the thumbnail, and GONE also removes its space from
            // the row.
            if (StringUtils.isEmpty(data.getImage_url())) {
                icon.setVisibility(View.GONE);
            } else {
                // Visibility is set in both branches because holders are reused: without VISIBLE
                // here, a row that once hid its icon would stay hidden.
                icon.setVisibility(View.VISIBLE);
                ImageWorker.loadPic(getContext(), data.getImage_url(), R.mipmap.default_image, icon);
            }
        }
    }
}
