/*
 * Turns a list of Blog posts into card rows that show the avatar, nickname, text, like count and
 * one picture, which is either the video cover or the first image item. onCreateViewHolder
 * inflates item_blog_circle into a BlogRvHolder, onBindViewHolder fills the row through setData
 * and routes taps to OnBlogListener, and changeRefresh applies partial updates keyed by an int
 * state code. The picture height is scaled to a half-screen column width and capped by maxHeight,
 * which setData recomputes before any picture is sized. When the post carries no picture size, the
 * bitmap is fetched first and the row is sized from it, and shownUrl drops any bitmap that arrives
 * for a row already rebound.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.Blog;
import com.ixravex.qiandian.model.ImageDto;

import java.math.BigDecimal;
import java.util.List;

public class BlogCircleRvAdapter extends BaseRvAdapter<Blog> {

    /**
     * This may be null, and every tap handler checks it first; it is set through
     * setOnBlogListener.
     */
    OnBlogListener onBlogListener;
    public BlogCircleRvAdapter(List<Blog> data, Context context) {
        super(data, context);
    }

    @NonNull
    @Override
    public BaseRvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BlogRvHolder(parent, R.layout.item_blog_circle);
    }

    @Override
    protected void changeRefresh(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        if (holder instanceof BlogRvHolder) {
            BlogRvHolder blogHolder = (BlogRvHolder) holder;
            // The first payload must be an Integer state code, because the cast unboxes it and a
            // null or a non-integer throws; any code other than 302 or 204 leaves the row as it
            // is.
            int state = (int) payloads.get(0);
            // The values are read from the model, so the caller must update the Blog before it
            // sends 204.
            Blog blog = mData.get(position);
            switch (state) {
                // selection mode ended
                case 302:
                    blog.setChecked(false);
                    break;
                // like state changed
                case 204:
                    blogHolder.tvGood.setText(BaseUtil.trans2w(blog.getLove_count(), "w"));
                    blogHolder.tvGood.setCompoundDrawablesWithIntrinsicBounds(blog.isLove() ?
                            R.mipmap.radio_fabulous_check : R.mipmap.radio_fabulous, 0, 0, 0);
                    blogHolder.tvGood.setTextColor(ColorUtils.getColor(blog.isLove() ? R.color.txt_black : R.color.txt_hint));
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BlogRvHolder) {
            Blog blog = mData.get(position);
            BlogRvHolder blogHolder = (BlogRvHolder) holder;
            blogHolder.setData(blog);
            // Both lambdas capture the blog and position from this bind; binding the row again
            // replaces them.
            blogHolder.itemView.setOnClickListener(v -> {
                if (onBlogListener != null) onBlogListener.toBlogDetail(blog);
            });
            blogHolder.tvGood.setOnClickListener(v -> {
                // When the user is not logged in, the tap does nothing. The current isLove flag
                // picks between add and remove, and since the adapter never flips the flag itself,
                // the listener has to update the model and send 204.
                if (App.getInstance().isLogin() && onBlogListener != null) {
                    if (!blog.isLove()) onBlogListener.blogLoveAdd(blog, position);
                    else onBlogListener.blogLoveRemove(blog, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnBlogListener(OnBlogListener onBlogListener) {
        this.onBlogListener = onBlogListener;
    }

    public interface OnBlogListener {
        void toBlogDetail(Blog blog);

        void blogLoveAdd(Blog blog, int position);

        void blogLoveRemove(Blog blog, int position);
    }

    static class BlogRvHolder extends BaseRvHolder<Blog> {
        @BindView(R.id.iv_blog)
        CornerImageView ivBlog;
        @BindView(R.id.iv_play)
        AppCompatImageView ivPlay;
        @BindView(R.id.content)
        AppCompatTextView content;
        @BindView(R.id.avatar)
        AppCompatImageView avatar;
        @BindView(R.id.nickname)
        AppCompatTextView nickname;
        @BindView(R.id.tv_good)
        AppCompatTextView tvGood;
        @BindView(R.id.ll)
        LinearLayout ll;
        /**
         * 510 is only the starting value, because setData overwrites it from the row width before
         * any picture is sized.
         */
        int maxHeight = 510;
        /**
         * The picture this row shows now, so a bitmap that arrives after the row was rebound for
         * another post is dropped.
         */
        String shownUrl;

        public BlogRvHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            ivBlog.setRadius(10, 10, 0, 0);
        }

        @Override
        public void setData(Blog blog) {
            // The cap keeps a 340:510 proportion with the row's layout width, and adding 0.0f
            // forces float division; for example a width of 300 gives 300 / 340 * 510 = 450.
            maxHeight = (int) ((ll.getLayoutParams().width + 0.0f) / 340 * 510);
            ImageWorker.loadCirclePic(getContext(), blog.getAvatar(),
                    R.mipmap.default_avatar, avatar);
            nickname.setText(blog.getNickname());
            content.setText(blog.getContent());
            tvGood.setText(BaseUtil.trans2w(blog.getLove_count(), "w"));
            tvGood.setCompoundDrawablesWithIntrinsicBounds(blog.isLove() ?
                    R.mipmap.radio_fabulous_check : R.mipmap.radio_fabulous, 0, 0, 0);
            tvGood.setTextColor(ColorUtils.getColor(blog.isLove() ? R.color.txt_black : R.color.txt_hint));
            ivPlay.setVisibility(StringUtils.isEmpty(blog.getAli_video_id()) ? View.GONE : View.VISIBLE);
            // The image is hidden here and only setImg shows it again, so a post with neither a
            // video cover nor any image items keeps no picture from a previous bind.
            ivBlog.setVisibility(View.GONE);
            // Clearing this makes any bitmap still loading for the previous post fail the match
            // check in onResourceReady.
            shownUrl = null;
            // A non-empty video cover takes priority, and otherwise only the first image item is
            // shown.
            if (!StringUtils.isEmpty(blog.getVideo_cover())) {
                setImg(blog.getVideo_cover(), ivBlog, blog.getCover_heights(), blog.getCover_widths());
            } else if (blog.getImageItems() != null && blog.getImageItems().size() > 0) {
                ImageDto item = blog.getImageItems().get(0);
                setImg(item.getImg_url(), ivBlog, item.getImg_height(), item.getImg_width());
            }
        }

        /**
         * When both size strings are present, the height is fixed before loading. Otherwise the
         * bitmap is fetched first and the height comes from its real proportions.
         */
        private void setImg(String imgUrl, ImageView img, String heights, String widths) {
            shownUrl = imgUrl;
            if (!StringUtils.isEmpty(heights) && !StringUtils.isEmpty(widths)) {
                ViewGroup.LayoutParams imageParams = img.getLayoutParams();
                // The height is the ratio truncated to three decimals, times the column width,
                // then capped; for example heights "800" and widths "600" give 1.333, and a
                // 1080-pixel screen with a 72-pixel margin gives (1080 - 72) / 2 = 504, so 1.333 *
                // 504 = 671.832 becomes 671, then the smaller of that and maxHeight. Both strings
                // must parse as decimals, and a width of zero makes divide throw
                // ArithmeticException.
                imageParams.height = Math.min(new BigDecimal(heights)
                        .divide(new BigDecimal(widths), 3, BigDecimal.ROUND_DOWN)
                        .multiply(new BigDecimal((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24)) / 2)).intValue(), maxHeight);
                img.setLayoutParams(imageParams);
                img.setVisibility(View.INVISIBLE);
                ImageWorker.loadPic(getContext(), imgUrl, img);
                img.setVisibility(View.VISIBLE);
            } else {
                RequestOptions options = new RequestOptions()
                        .fitCenter()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                // Loading as a bitmap into a SimpleTarget gives the pixel size before anything is
                // shown; only the resized resource is kept on disk, and the memory cache stays in
                // use.
                Glide.with(getContext()).asBitmap().load(imgUrl)
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The callback can arrive after the holder was rebound, and
                                // without this check an old post's picture and height would
                                // overwrite the new row.
                                if (!imgUrl.equals(shownUrl)) return;
                                ViewGroup.LayoutParams imageParams = img.getLayoutParams();
                                // The bitmap's height-to-width ratio is multiplied by the same
                                // column width as above; for example a 400 by 300 bitmap gives
                                // 0.75 * 504 = 378 before the cap.
                                int height = (int) ((resource.getHeight() + 0.0f) / resource.getWidth() * ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24)) / 2));
                                LogUtils.e(height, Math.min(height, maxHeight), imgUrl);
                                imageParams.height = Math.min(height, maxHeight);
                                img.setLayoutParams(imageParams);
                                img.setVisibility(View.INVISIBLE);
                                img.setImageBitmap(resource);
                                img.setVisibility(View.VISIBLE);
                            }
                        });
            }
        }
    }
}
