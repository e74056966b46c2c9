/*
 * Supplies the pages of a swipeable banner: an optional video page followed by one page per
 * picture URL. setData stores the video string, its cover image and the picture list. getCount and
 * instantiateItem both read those fields, adding one page and shifting picture indexes by one
 * whenever the video string is non-empty. Each page is an image view with rounded top corners,
 * loaded through ImageWorker. Tapping any page passes the pager position and all the stored data
 * to PictureUtil.show.
 */
package com.ixravex.qiandian.ui.consume.service;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.picture.PictureUtil;

import java.util.ArrayList;

public class ProjectDetailBannerAdapter extends PagerAdapter {

    private final Activity context;
    private ArrayList<String> pics = null;
    private String video;
    private String videoImg;

    public ProjectDetailBannerAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Only stores the references; no change notification is sent from here.
     */
    public void setData(String video, String videoImg, ArrayList<String> pics) {
        this.video = video;
        this.videoImg = videoImg;
        this.pics = pics;
    }

    @Override
    public int getCount() {
        // Example: three pictures and a non-empty video give 4 pages; a null list with a video
        // gives 1 page, the video alone.
        int length = pics == null ? 0 : pics.size();
        if (StringUtils.isEmpty(video)) return length;
        // the video occupies an extra first page
        return ++length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page's key object is its own view, the same object instantiateItem returns.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object o) {
        container.removeView((View) o);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        if (StringUtils.isEmpty(video)) {
            CornerImageView imageView = new CornerImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(params);
            imageView.setRadius(7, 7, 0, 0);
            ImageWorker.loadPic(context, pics.get(position), imageView);
            imageView.setOnClickListener(v -> PictureUtil.show(context, position, pics, video, videoImg));
            container.addView(imageView);
            return imageView;
        }
        // Example with a video and pics [a, b]: position 0 shows the video cover, position 1 loads
        // a and position 2 loads b, through position - 1.
        if (position == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_goods_detail_play, null);
            CornerImageView bgImg = view.findViewById(R.id.bg_img);
            view.setLayoutParams(params);
            bgImg.setRadius(7, 7, 0, 0);
            ImageWorker.loadPic(context, videoImg, bgImg);
            // The position handed to PictureUtil counts the video page, while pics is passed
            // unshifted.
            view.setOnClickListener(v -> PictureUtil.show(context, position, pics, video, videoImg));
            container.addView(view);
            return view;
        } else {
            CornerImageView imageView = new CornerImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(params);
            imageView.setRadius(7, 7, 0, 0);
            ImageWorker.loadPic(context, pics.get(position - 1), imageView);
            imageView.setOnClickListener(v -> PictureUtil.show(context, position, pics, video, videoImg));
            container.addView(imageView);
            return imageView;
        }
    }
}
