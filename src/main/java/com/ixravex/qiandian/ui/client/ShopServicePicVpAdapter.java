/*
 * Supplies pager pages built as rounded cards: an optional video comes first, then the picture
 * URLs, and the sequence repeats endlessly. A RadioGroup of small indicator dots is kept in step
 * with the item count. setData stores the content and rebuilds the dots. getCount recomputes the
 * real item count into size and reports a huge count so paging never ends. instantiateItem maps
 * any pager position back onto a real item with position % size.
 */
package com.ixravex.qiandian.ui.client;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.media.MediaDetailPlayer;

import java.util.ArrayList;

public class ShopServicePicVpAdapter extends PagerAdapter {
    private final Context context;
    private final RadioGroup rg;
    /**
     * Real number of items, the pictures plus one when a video id is set; every getCount call
     * refreshes it, and instantiateItem depends on it being current.
     */
    private int size;
    private ArrayList<String> pics = null;
    private String videoId;
    private String videoCover;

    public ShopServicePicVpAdapter(Context context, RadioGroup rg) {
        this.context = context;
        this.rg = rg;
    }

    /**
     * Must run before the pager asks for pages, because instantiateItem reads pics and size; when
     * rg is null no dots are built.
     */
    public void setData(String videoId, String videoCover, ArrayList<String> pics){
        this.videoId = videoId;
        this.videoCover = videoCover;
        this.pics = pics;
        if (rg != null)
        initRg();
    }

    private void initRg() {
        // Called only to refresh size; the returned count is not used.
        getCount();
        rg.removeAllViews();
        rg.clearCheck();
        for (int i = 0; i < size; i++) {
            RadioButton radioButton = new RadioButton(context);
            // Each button's id equals its item index, so a dot can be found by its position.
            radioButton.setId(i);
            // Not clickable, so tapping a dot does not change which one is checked.
            radioButton.setClickable(false);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(SizeUtils.dp2px(6), SizeUtils.dp2px(6));
            layoutParams.leftMargin = SizeUtils.dp2px(3);
            layoutParams.rightMargin = SizeUtils.dp2px(3);
            if (i == 0) {
                radioButton.setChecked(true);
            }
            radioButton.setButtonDrawable(R.color.transparent);
            radioButton.setBackgroundResource(R.drawable.indicator_black);
            rg.addView(radioButton, layoutParams);
        }
    }

    @Override
    public int getCount() {
        size = pics == null ? 0 : pics.size();

        if(!StringUtils.isEmpty(videoId)){
            size ++;
        }

        // With at least one item the pager is told there are Integer.MAX_VALUE pages, so it can
        // scroll without end; with none it gets 0 and builds no page.
        return size == 0 ? size : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -1);
        CardView cardView = new CardView(context);
        cardView.setRadius(SizeUtils.dp2px(10));
        cardView.setCardElevation(0);
        cardView.setLayoutParams(lp);
        container.addView(cardView);

        FrameLayout.LayoutParams ivLp = new FrameLayout.LayoutParams(-1, -1);
        if(StringUtils.isEmpty(videoId)) {
            ImageView iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setLayoutParams(ivLp);
            cardView.addView(iv);
            ImageWorker.loadPic(context, pics.get(position % size), iv);
        }else{
            // Slot 0 of each cycle holds the video and the pictures follow, shifted by one: with 3
            // pictures and a video, size is 4, so position 9 gives 9 % 4 = 1 and shows
            // pics.get(0).
            if(position % size == 0){
                MediaDetailPlayer player = new MediaDetailPlayer(context);
                player.setLayoutParams(ivLp);
                cardView.addView(player);
                player.setUp(videoId,"",0);
                ImageWorker.loadPic(context,videoCover,player.thumbImageView);
            }else{
                ImageView iv = new ImageView(context);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setLayoutParams(ivLp);
                cardView.addView(iv);
                ImageWorker.loadPic(context, pics.get(position % size - 1), iv);
            }
        }
        // The card itself is the page key; isViewFromObject compares it by identity and
        // destroyItem removes it from the container.
        return cardView;
    }
}
