/*
 * Supplies the goods-detail banner pages: an optional video player as page 0, then one cropped
 * image per picture URL. setData stores the video URL, cover and picture list, and getCount and
 * instantiateItem derive every page from those three values. Each page object is the view itself,
 * so isViewFromObject compares by identity and destroyItem removes it directly. Tapping an image
 * opens PictureUtil.show at that picture's index in the list.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.picture.PictureUtil;
import com.ixravex.qiandian.ui.media.MediaDetailPlayer;

import java.util.ArrayList;

public class GoodsDetailBannerAdapter extends PagerAdapter {

    private final Activity context;
    /**
     * Stays null until setData is called; getCount and getPics treat null as no pictures.
     */
    private ArrayList<String> pics=null;
    private String video;
    private String videoCover;

    public GoodsDetailBannerAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Does not notify the pager, so the caller must call notifyDataSetChanged after changing data.
     */
    public void setData(String video, String videoCover, ArrayList<String> pics) {
        this.video = video;
        this.videoCover = videoCover;
        this.pics = pics;
    }

    @Override
    public int getCount() {
        // The video adds one page on top of the pictures: 3 pictures with a video give 4 pages,
        // and a null list with a video gives 1.
        int size;
        if (pics == null) size = 0;
        else size = pics.size();
        if (!StringUtils.isEmpty(video)) size++;
        return size;
    }

    public ArrayList<String> getPics() {
        // A null list yields a new empty list on each call, so callers never get null.
        if (pics==null) return new ArrayList<>();
        return pics;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so it can be removed as is.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The video player gets FrameLayout params and the images get LinearLayout params, both
        // filling the page.
        FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        //1、没有视频
        //2、第0个位置是视频
        //3、第0个位置不是视频，不是视频的会剪掉一个位置
        if (StringUtils.isEmpty(video)) {
            // Without a video, the page position is the picture index itself.
            CornerImageView imageView = new CornerImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(par);
            ImageWorker.loadPic(context, pics.get(position), imageView);
            imageView.setOnClickListener(v ->
                    PictureUtil.show(context, position, pics, video, videoCover));
            container.addView(imageView);
            return imageView;
        }
        // With a video, page 0 is the player and every later page is shifted by one: page 2 shows
        // pics.get(1).
        if (position == 0) {
            MediaDetailPlayer player = new MediaDetailPlayer(context);
            player.setLayoutParams(param);
            container.addView(player);
            player.setUp(video, "", 0);
            ImageWorker.loadPic(context, videoCover, player.thumbImageView);
            return  player;
        } else {
            CornerImageView imageView = new CornerImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(par);
            ImageWorker.loadPic(context, pics.get(position - 1), imageView);
            // This branch passes null for the video and cover, while the no-video branch forwards
            // the fields.
            imageView.setOnClickListener(v -> PictureUtil.show(context, position - 1, pics,null,null));
            container.addView(imageView);
            return imageView;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check, since instantiateItem returns the page view itself as the key.
        return view == object;
    }
}
