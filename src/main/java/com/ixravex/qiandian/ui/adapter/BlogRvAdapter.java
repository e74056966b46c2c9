/*
 * Turns a list of Blog posts into full feed rows built by the shared BlogRvHolder: author block
 * with follow button, text, a picture grid, like and share counts, a linked product or service
 * with a collect toggle, and a selection box. onBindViewHolder fills each row and routes every tap
 * to OnBlogListener; apart from clearing the checked flag outside selection mode, it never changes
 * the Blog, so the listener must update the model and request a partial refresh. changeRefresh
 * applies those refreshes by an int state code and also switches the adapter-wide selection mode
 * held in currentState. onBindViewHolder reads that mode, so rows bound later show the same state.
 */
package com.ixravex.qiandian.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.Blog;
import com.ixravex.qiandian.model.ImageDto;
import com.ixravex.qiandian.picture.PictureAdapter;
import com.ixravex.qiandian.ui.holder.BlogRvHolder;

import java.util.ArrayList;
import java.util.List;

public class BlogRvAdapter extends BaseRvAdapter<Blog> {

    /**
     * This may be null, and every tap handler checks it before calling.
     */
    BlogRvAdapter.OnBlogListener onBlogListener;
    /**
     * The constructor always overwrites this default; when it is false, the follow button is
     * hidden on every row.
     */
    boolean followShow = true;
    /**
     * The value 302 at start means the selection mode is off until a 301 refresh arrives; only
     * cases 301 and 302 change it.
     */
    private int currentState = 302;

    /**
     * The activity serves both as the base adapter's context and as the host passed to each
     * PictureAdapter. tip changes where avatar and nickname taps lead.
     */
    public BlogRvAdapter(List<Blog> data,Activity activity, boolean followShow,int tip) {
        super(data, activity);
        this.followShow = followShow;
        this.activity = activity;
        this.tip = tip;
    }

    @NonNull
    @Override
    public BaseRvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BlogRvHolder(parent, R.layout.item_blog);
    }

    @Override
    protected void changeRefresh(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        if (holder instanceof BlogRvHolder) {
            BlogRvHolder blogHolder = (BlogRvHolder) holder;
            // The first payload must be an Integer, because the cast unboxes it and a null or a
            // non-integer throws; codes outside the cases below do nothing.
            int state = (int) payloads.get(0);
            Blog blog = mData.get(position);
            switch (state) {
                // selection mode started
                case 301:
                    blogHolder.box.setVisibility(View.VISIBLE);
                    // Recording the mode here lets rows bound after this refresh show the box too.
                    currentState = 301;
                    break;
                // single item selection toggled
                case 303:
                    // This only redraws from the model, so the listener must flip isChecked before
                    // it sends 303.
                    blogHolder.box.setImageResource(blog.isChecked() ? R.mipmap.radio_box_check : R.mipmap.radio_box);
                    break;
                // selection mode ended
                case 302:
                    // Clearing the flag together with the icon keeps a checked state from
                    // reappearing when the mode starts again.
                    blog.setChecked(false);
                    blogHolder.box.setImageResource(R.mipmap.radio_box);
                    blogHolder.box.setVisibility(View.GONE);
                    currentState = 302;
                    break;
                // like state changed
                case 204:
                    blogHolder.tvGood.setText(BaseUtil.trans2w(blog.getLove_count(), "w"));
                    blogHolder.tvGood.setCompoundDrawablesWithIntrinsicBounds(blog.isLove() ?
                            R.mipmap.radio_fabulous_check : R.mipmap.radio_fabulous, 0, 0, 0);
                    blogHolder.tvGood.setTextColor(ColorUtils.getColor(blog.isLove() ? R.color.colorAccent : R.color.txt_hint));
                    break;
                // follow state changed
                case 206:
                    blogHolder.focus.setText(blog.isFocus() ? R.string.str_followed : R.string.str_follow_add);
                    blogHolder.focus.setBackgroundResource(blog.isFocus() ? R.drawable.bg_black_8b_15_ : R.drawable.stroke_theme_15);
                    blogHolder.focus.setTextColor(ColorUtils.getColor(blog.isFocus() ? R.color.txt_hint : R.color.colorAccent));
                    break;
                // collect state changed
                case 207:
                    // A product is tested before a service; a post that is neither keeps its icon
                    // unchanged.
                    if (blog.isProduct()) {
                        blogHolder.ivCollect.setImageResource(blog.isProductLove() ?
                                R.mipmap.media_detail_like_y : R.mipmap.media_detail_like_n);
                    } else if (blog.isProject()) {
                        blogHolder.ivCollect.setImageResource(blog.isProjectLove() ?
                                R.mipmap.media_detail_like_y : R.mipmap.media_detail_like_n);
                    }
                    break;
                // share count changed
                case 205:
                    blogHolder.tvShare.setText(BaseUtil.trans2w(blog.getShare_count(), "w"));
                    break;
            }
        }
    }
    Activity activity;
    int tip;
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BlogRvHolder) {
            Blog blog = mData.get(position);
            BlogRvHolder blogHolder = (BlogRvHolder) holder;
            blogHolder.setData(blog);
            // Since && binds tighter than ||, this reads as (own post) or (followShow is false).
            // INVISIBLE hides the button but keeps its space in the layout.
            if (App.getInstance().getUser_2() != null
                    && App.getInstance().getUser_2().getId().equals(blog.getClient_id())
                    || !followShow) {
                blogHolder.focus.setVisibility(View.INVISIBLE);
            } else {
                blogHolder.focus.setVisibility(View.VISIBLE);
            }
            // The first row has no divider above it.
            blogHolder.line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            blogHolder.avatar.setOnClickListener(v -> {
                if (onBlogListener != null) {
                    // With tip equal to 4, both the avatar and the nickname open the post instead
                    // of the author's page.
                    if(tip==4){
                        onBlogListener.toBlogDetail(blog);
                    }else {
                        onBlogListener.toClientCenter(blog.getClient_id());
                    }
                }
            });
            blogHolder.nickname.setOnClickListener(v -> {
                if (onBlogListener != null) {
                    if(tip==4){
                        onBlogListener.toBlogDetail(blog);
                    }else {
                        onBlogListener.toClientCenter(blog.getClient_id());
                    }
                }
            });
            blogHolder.focus.setOnClickListener(v -> {
                if (App.getInstance().isLogin() && onBlogListener != null) {
                    // When the user is not logged in, the tap does nothing; the current isFocus
                    // flag picks between add and remove, and the listener should answer with 206.
                    if (!blog.isFocus()) onBlogListener.focusAdd(blog, position);
                    else onBlogListener.focusRemove(blog, position);
                }
            });
            blogHolder.vvProduct.setOnClickListener(v -> {
                if (onBlogListener != null) {
                    if (blog.isProduct()) onBlogListener.toGoodsDetail(blog.getProduct_sku_id());
                    else if (blog.isProject()) onBlogListener.toServiceDetail(blog.getProject_sku_id());
                }
            });
            blogHolder.vCollect.setOnClickListener(v -> {
                if (onBlogListener != null) {
                    if (blog.isProduct()) {
                        if (blog.isProductLove()) onBlogListener.goodsLoveRemove(blog, position);
                        else onBlogListener.goodsLoveAdd(blog, position);
                    } else if (blog.isProject()) {
                        if (blog.isProjectLove()) onBlogListener.serviceLoveRemove(blog, position);
                        else onBlogListener.serviceLoveAdd(blog, position);
                    }
                }
            });
            // A fresh list is built on each bind, so inserting the video entry does not alter the
            // blog's own image list.
            List<ImageDto> files = new ArrayList<>();
            if (blog.getImageItems() != null) files.addAll(blog.getImageItems());
            if (!StringUtils.isEmpty(blog.getAli_video_id()))
                files.add(0, new ImageDto(blog.getCover(), blog.getVideo_cover(), true));
            if (files.isEmpty()) {
                blogHolder.gv.setVisibility(View.GONE);
            } else {
                // The grid uses three columns once there are at least three entries; for example a
                // video plus two images gives three columns, while two images alone give two.
                if (files.size() >= 3) blogHolder.gv.setNumColumns(3);
                else blogHolder.gv.setNumColumns(2);
                // A new PictureAdapter is created on every bind. A tap on a picture opens the
                // post, the same as a tap on the row.
                PictureAdapter pa = new PictureAdapter(activity, blog.getAli_video_id(),
                        blog.getVideo_cover(), files, 2, 0, 3);
                pa.setOnPicClickListener(() -> {
                    if (onBlogListener != null) {
                        onBlogListener.toBlogDetail(blog);
                    }
                });

                blogHolder.gv.setAdapter(pa);
                blogHolder.gv.setVisibility(View.VISIBLE);
                // Touches on empty grid space open the post as well, and returning true consumes
                // them.
                blogHolder.gv.setOnTouchInvalidPositionListener((motionEvent, pos) -> {
                    if (onBlogListener != null) onBlogListener.toBlogDetail(blog);
                    return true;
                });
            }
            blogHolder.itemView.setOnClickListener(v -> {
                if (onBlogListener != null) onBlogListener.toBlogDetail(blog);
            });
            blogHolder.tvGood.setOnClickListener(v -> {
                if (App.getInstance().isLogin() && onBlogListener != null) {
                    if (!blog.isLove()) onBlogListener.blogLoveAdd(blog, position);
                    else onBlogListener.blogLoveRemove(blog, position);
                }
            });
            // Visibility follows the shared mode. Outside the mode, the checked flag is cleared
            // before the icon is set.
            blogHolder.box.setVisibility(currentState == 301 ? View.VISIBLE : View.GONE);
            if (currentState != 301) blog.setChecked(false);
            blogHolder.box.setImageResource(blog.isChecked() ? R.mipmap.radio_box_check : R.mipmap.radio_box);
            // The bound position is passed on, so the listener toggles the flag and should send
            // 303 to redraw the icon.
            blogHolder.box.setOnClickListener(v -> {
                if (onBlogListener != null)
                    onBlogListener.toCheck(position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnBlogListener(BlogRvAdapter.OnBlogListener onBlogListener) {
        this.onBlogListener = onBlogListener;
    }

    /**
     * Each method reports a tap; the adapter changes no state for it, so the implementation must
     * update the Blog and notify the matching state code.
     */
    public interface OnBlogListener {
        void toBlogDetail(Blog blog);

        void toCheck(int position);

        void toClientCenter(String clientId);

        void blogLoveAdd(Blog blog, int position);

        void blogLoveRemove(Blog blog, int position);

        void focusAdd(Blog blog, int position);

        void focusRemove(Blog blog, int position);

        void toGoodsDetail(String sku_id);

        void toServiceDetail(String sku_id);

        void goodsLoveAdd(Blog blog, int position);

        void goodsLoveRemove(Blog blog, int position);

        void serviceLoveAdd(Blog blog, int position);

        void serviceLoveRemove(Blog blog, int position);
    }
}
