/*
 * Vertical ticker built on ViewFlipper. init sets the flip interval and a pair of slide
 * animations. setAdapter fills the children from the adapter and stops flipping, and callers then
 * use resumePlay and pausePlay to decide when it moves. destroy stops it and removes every child.
 */
package com.ixravex.qiandian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Adapter;
import android.widget.ViewFlipper;

/**
 * Shows the views of an adapter one at a time and, while playing, scrolls up to the next one
 * every few seconds, wrapping from the last back to the first.
 */
public class VerticalScrollView extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int DURATION = 500;

    public VerticalScrollView(Context context) {
        super(context);
        init();
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Time in milliseconds that each view stays before the next one slides in; the slide
        // itself lasts DURATION, 500 ms.
        setFlipInterval(INTERVAL);
        // The next view comes in from below while the current one leaves at the top.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Replaces the views with one per adapter item and shows the first. Playing stops until
     * resumePlay.
     */
    public void setAdapter(Adapter adapter) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // getView gets no view to reuse, so every item builds a new child.
            addView(adapter.getView(i, null, this));
        }
    }

    /**
     * Starts scrolling; a single view stays put.
     */
    public void resumePlay() {
        // With zero or one child there is nothing to move to, so flipping is not started.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public void pausePlay() {
        stopFlipping();
    }

    public void destroy() {
        stopFlipping();
        removeAllViews();
    }
}
