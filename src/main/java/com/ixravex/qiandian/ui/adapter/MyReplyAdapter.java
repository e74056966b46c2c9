/*
 * Lists TopDto entries for comments and replies; each row shows the sender, text, time, an action
 * hint and an optional image. onBindViewHolder fills the row through MyReplyViewHolder.setData and
 * installs a click handler. The handler turns the entry's ext_data into a typed object and opens a
 * media, video or blog screen chosen by key_type. setData reads the same key_type to pick the hint
 * text, so both paths depend on that code.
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
import com.ixravex.qiandian.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyReplyAdapter extends BaseRvAdapter<TopDto> {


    public MyReplyAdapter(List<TopDto> mData, Context mContext) {
        super(mData, mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyReplyViewHolder(parent, R.layout.lvitem_my_reply);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyReplyViewHolder) {
            MyReplyViewHolder msgHolder = (MyReplyViewHolder) holder;
            TopDto topDto = mData.get(position);
            msgHolder.setData(topDto);

            // A tap on an entry whose ext_data is null shows a short toast instead of navigating.
            // Otherwise ext_data is serialized to JSON once and parsed into the class that its
            // key_type group expects.
            msgHolder.itemView.setOnClickListener(v -> {
                if (topDto.getExt_data() != null) {
                    Intent intent = new Intent();
                    String json = JsonConvert.toJson(topDto.getExt_data());
                    switch (topDto.getKey_type()) {
                        // Codes 2, 5 and 8 parse as MediaDto and pass the whole object under
                        // media.
                        case "2":
                        case "5":
                        case "8":
                            MediaDto mediaDto = JsonConvert.fromJson(json, MediaDto.class);

                            intent.setClass(mContext, MediaDetailActivity.class);
                            intent.putExtra("media", mediaDto);
                            mContext.startActivity(intent);
                            break;

                        // Codes 1, 4 and 7 parse as ShortVideo and send it as a one-element
                        // ArrayList under videos, with from set to 0. These are the same extras
                        // MsgAdapter uses for video messages.
                        case "1":
                        case "4":
                        case "7":
                            ShortVideo shortVideo = JsonConvert.fromJson(json, ShortVideo.class);

                            List<ShortVideo> videos = new ArrayList<>();
                            videos.add(shortVideo);
                            intent.setClass(mContext, VideoPlayActivity.class);
                            intent.putExtra("from", 0);
                            intent.putExtra("videos", (ArrayList<ShortVideo>) videos);
                            mContext.startActivity(intent);
                            break;

                        // Codes 3, 6 and 9 parse as Blog but pass only its id to
                        // BlogDetailActivity.
                        case "3":
                        case "6":
                        case "9":
                            Blog blog = JsonConvert.fromJson(json, Blog.class);

                            intent.setClass(mContext, BlogDetailActivity.class);
                            intent.putExtra("id", blog.getId());
                            mContext.startActivity(intent);
                            break;

                        // Any other key_type does nothing; a null key_type would throw
                        // NullPointerException from the String switch.
                        default:
                            break;
                    }
                } else {
                    ToastUtil.showShort("数据可能已被删除");
                }

            });
        }
    }

    static class MyReplyViewHolder extends BaseRvHolder<TopDto> {

        @BindView(R.id.icon)
        CornerImageView icon;
        @BindView(R.id.avatar)
        AppCompatImageView avatar;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.hint)
        TextView hint;

        public MyReplyViewHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
            // Set once per holder in the constructor, so recycled rows keep the rounded corners.
            icon.setRadius(5);
        }

        @Override
        public void setData(TopDto data) {
            ImageWorker.loadCirclePic(getContext(), data.getFrom_client_avatar(), R.mipmap.default_avatar, avatar);
            nickname.setText(data.getFrom_client_nickname());
            content.setText(data.getContent());
            time.setText(data.getCreate_at());

            // The hint covers codes 1 to 6; for example, key_type "4" gives 回复了你的视频评论. Any other
            // code leaves an empty string, which is still set so a recycled row does not keep the
            // previous hint.
            StringBuilder stringBuilder = new StringBuilder();
            switch (data.getKey_type()) {
                case "1":
                    stringBuilder.append("评论了你的视频");
                    break;

                case "2":
                    stringBuilder.append("评论了你的多媒体");
                    break;

                case "3":
                    stringBuilder.append("评论了你的动态");
                    break;

                case "4":
                    stringBuilder.append("回复了你的视频评论");
                    break;

                case "5":
                    stringBuilder.append("回复了你的多媒体评论");
                    break;

                case "6":
                    stringBuilder.append("回复了你的评论");
                    break;

                default:
                    break;
            }
            hint.setText(stringBuilder.toString());
            // Both branches set visibility because rows are reused. StringUtils.isEmpty treats
            // null and an empty string alike, so either one hides the icon.
            if (StringUtils.isEmpty(data.getImage_url())) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setVisibility(View.VISIBLE);
                ImageWorker.loadPic(getContext(), data.getImage_url(), R.mipmap.default_image, icon);
            }
        }
    }
}
