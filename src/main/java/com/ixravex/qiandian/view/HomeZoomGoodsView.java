/*
 * Shows home goods in pages of lineCount items. setData repeats the list until its size divides
 * evenly into pages, then splits it. In NO and SCROLL modes a ViewFlipper rotates the adapter
 * pages. In ZOOM mode playRunnable advances the current page and calls loadZoomUI. That method
 * inflates item views on its first run; on later runs it shrinks each image in turn, swaps the
 * image and price, and grows it back. pausePlay, resumePlay and destroy control the repeating
 * playRunnable.
 */
package com.ixravex.qiandian.view;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.blankj.utilcode.util.SizeUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.HomeGoods;
import com.ixravex.qiandian.ui.adapter.HomeGoodsAdapter;
import com.ixravex.qiandian.util.PriceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动计算 item
 * 文字
 */
public class HomeZoomGoodsView extends LinearLayout {
    /**
     * Load modes passed to setData.
     */
    public static int LOAD_TYPE_NO = 1;
    public static int LOAD_TYPE_ZOOM = 2;
    public static int LOAD_TYPE_SCROLL = 3;
    private final String tag = "HomeZoomGoodsView";
    private final float zoom = 0.9f;
    /**
     * Page index for ZOOM; it starts at -1 so the first increment in playRunnable gives page 0.
     */
    private int current = -1;
    ScaleAnimation animationBig;
    /**
     * Pause after a page's animations, and also the flipper interval; timeSmall is the shrink
     * length and timeBig the grow length, in ms.
     */
    long time = 5000;
    long timeSmall = 800;
    long timeBig = 100;
    private int lineCount;
    /**
     * Padded copy of the goods list that pages and the ZOOM loop index into.
     */
    ArrayList<HomeGoods> data;
    private HomeGoodsAdapter adapter;
    private int loadType = LOAD_TYPE_NO;
    Handler handler;

    public HomeZoomGoodsView(Context context) {
        this(context, null);
    }

    public HomeZoomGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public HomeZoomGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    private void init() {
        // Grows from 0.9 to full size around the centre. It is one shared instance, and fillAfter
        // keeps the final scale.
        animationBig = new ScaleAnimation(zoom, 1, zoom, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animationBig.setDuration(timeBig);
        animationBig.setFillAfter(true);
        animationBig.setRepeatCount(0);
        handler = new Handler();

    }

    /**
     * loadType, lineCount and time are stored even when the view is then hidden for empty data or
     * a lineCount of 0.
     */
    public void setData(int lineCount, ArrayList<HomeGoods> data, int loadType, long time) {
        this.loadType = loadType;
        this.lineCount = lineCount;
        this.time = time;
        if (data == null || data.size() == 0) {
            setVisibility(GONE);
            return;
        } else {
            if (lineCount == 0) {
                setVisibility(GONE);
                return;
            }
            setVisibility(VISIBLE);
        }
        List<List<HomeGoods>> goodList = new ArrayList<>();
        this.data = new ArrayList<>();
        if (data.size() <= lineCount) {
            this.data.addAll(data);
        } else {
            // Repeats the whole list until its size is a multiple of lineCount; for example, 5
            // items with lineCount 3 grow to 10, then 15, giving 5 full pages.
            do {
                this.data.addAll(data);
            } while (!(this.data.size() % lineCount == 0));
        }
        // Ceiling division; only the unpadded short case needs the round-up, e.g. 2 items with
        // lineCount 3 gives 0 + 1 = 1 page.
        int totalPage = this.data.size() / lineCount;
        if (this.data.size() % lineCount != 0) {
            totalPage++;
        }
        for (int i = 0; i < totalPage; i++) {
            // Each page is a subList view into this.data.
            List<HomeGoods> homeGoodsList = this.data.subList(i * lineCount, Math.min((i + 1) * lineCount, this.data.size()));
            goodList.add(homeGoodsList);
        }
        adapter = new HomeGoodsAdapter(getContext(), goodList, getWidth(), lineCount);

        // Uses the original size: a single page or NO mode gets a static flipper and any pending
        // loop is cancelled.
        if (data.size() <= lineCount || loadType == LOAD_TYPE_NO) {
            setAdapter();
            pausePlay();
        } else {
            if (loadType == LOAD_TYPE_ZOOM) {
                // ZOOM builds no flipper, and an earlier one is removed. The first run advances
                // current from -1 to page 0.
                removeAllViews();
                current = -1;
                resumePlay();
            } else if (loadType == LOAD_TYPE_SCROLL) {
                setAdapter();
                resumePlay();
            }
        }


    }

    private Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            if (data == null) return;
            if (lineCount == 0) return;
            if (loadType == LOAD_TYPE_ZOOM) {
                int totalPage = data.size() / lineCount;
                if (data.size() % lineCount != 0) {
                    totalPage++;
                }
                // Wraps around; with 15 items and lineCount 3 there are 5 pages, so page 4 is
                // followed by page 0.
                current = (current + 1) % totalPage;
                loadZoomUI();

                // Waits for all staggered item animations plus the pause; for lineCount 3 that is
                // 1400 × 3 + 5000 = 9200 ms.
                postDelayed(playRunnable, (timeSmall + timeBig + 500) * lineCount + time);
            } else if (loadType == LOAD_TYPE_NO) {

            } else if (loadType == LOAD_TYPE_SCROLL) {
            }


        }
    };

    private void loadZoomUI() {
        // The first call, with no children, inflates the views of page current; later calls reuse
        // the children by position.
        if (getChildCount() == 0) {
            for (int i = current * lineCount; i < Math.min((current + 1) * lineCount, data.size()); i++) {

                HomeGoods homeGoods = data.get(i);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_sckill, null);
                android.widget.FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(SizeUtils.dp2px(75), ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.leftMargin = SizeUtils.dp2px(2);
                layoutParams.rightMargin = SizeUtils.dp2px(2);
                view.setLayoutParams(layoutParams);
                AppCompatImageView appCompatImageView = view.findViewById(R.id.iv_goods);
                AppCompatTextView avPrice = view.findViewById(R.id.tv_price);
                ImageWorker.loadPic(getContext(), homeGoods.getImgUrl(), appCompatImageView);
                PriceUtil.setPrice(avPrice, homeGoods.getPrice(), 0.75f, 1.0f, 0.75f);
                addView(view);
            }

        } else {
            for (int i = current * lineCount; i < Math.min((current + 1) * lineCount, data.size()); i++) {
                if (i < 0 || i > data.size() - 1) continue;
                HomeGoods homeGoods = data.get(i);
                // j is the position within the page; for example, current 2, lineCount 3 and i 7
                // give j 1, starting 1400 ms after the page begins.
                int j = i - current * lineCount;
                if (getChildCount() > j) {
                    AppCompatImageView appCompatImageView = getChildAt(j).findViewById(R.id.iv_goods);
                    handler.postDelayed(() -> onLoadData(j, homeGoods, appCompatImageView), (timeSmall + 500 + timeBig) * j);
                }
            }
        }
    }

    /**
     * Shrinks the old image to 0.9 over timeSmall. When that ends it looks the child up again by
     * index, loads the new image and price, and plays the shared grow animation.
     */
    private void onLoadData(int index, HomeGoods homeGoods, AppCompatImageView appCompatImageView) {

        ScaleAnimation scaleAnimationSmall = new ScaleAnimation(1, zoom, 1, zoom, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimationSmall.setDuration(timeSmall);
        scaleAnimationSmall.setFillAfter(true);
        scaleAnimationSmall.setRepeatCount(0);
        scaleAnimationSmall.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                View view = getChildAt(index);
                AppCompatImageView appCompatImageView = view.findViewById(R.id.iv_goods);
                AppCompatTextView avPrice = view.findViewById(R.id.tv_price);
                ImageWorker.loadPic(getContext(), homeGoods.getImgUrl(), appCompatImageView);
                if (animationBig != null) {
                    appCompatImageView.startAnimation(animationBig);
                }

                PriceUtil.setPrice(avPrice, homeGoods.getPrice(), 0.75f, 1.0f, 0.75f);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        appCompatImageView.startAnimation(scaleAnimationSmall);
    }


    /**
     * Clears all children, including ZOOM items, and hides the view when there are no pages. The
     * flipper auto-starts only when there is more than one page.
     */
    public void setAdapter() {
        removeAllViews();
        if (adapter == null || adapter.getCount() < 1) {
            setVisibility(GONE);
            return;
        }
        viewFlipper = new ViewFlipper(getContext());
        viewFlipper.setFlipInterval((int) time);
        viewFlipper.setInAnimation(getContext(), R.anim.y_in);
        viewFlipper.setOutAnimation(getContext(), R.anim.y_out);
        viewFlipper.setAutoStart(adapter.getCount() > 1);
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, HomeZoomGoodsView.this);
            viewFlipper.addView(view);
        }
        addView(viewFlipper);


    }

    /**
     * Removes only the pending playRunnable; item callbacks already posted to handler still run.
     */
    public void pausePlay() {
        if (playRunnable == null) return;
        removeCallbacks(playRunnable);
    }

    /**
     * ZOOM starts after 100 ms and SCROLL after time; NO schedules nothing.
     */
    public void resumePlay() {
        if (playRunnable == null) return;
        removeCallbacks(playRunnable);
        if (loadType == LOAD_TYPE_ZOOM) {
            postDelayed(playRunnable, 100);
        } else if (loadType == LOAD_TYPE_SCROLL) {
            postDelayed(playRunnable, time);
        }

    }

    /**
     * After playRunnable is nulled, pausePlay and resumePlay return early, and further calls here
     * do nothing.
     */
    public void destroy() {
        if (playRunnable == null) return;
        pausePlay();
        playRunnable = null;
    }

    /**
     * The flipper built by the latest setAdapter call.
     */
    private ViewFlipper viewFlipper;
}
