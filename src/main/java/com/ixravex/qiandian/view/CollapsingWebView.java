/*
 * A WebView that feeds each touch to a GestureDetector to decide whether parent views may
 * intercept touches. While the page is not scrolled to its bottom, each new gesture asks parents
 * not to intercept. A scroll that reaches the bottom lets the next gesture go to the parent. It
 * also sets JavaScript, DOM storage and mixed-content options at construction.
 */
package com.ixravex.qiandian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CollapsingWebView extends WebView {

    /**
     * Set by onScroll when the visible bottom is within 1 px of the content end, and cleared by
     * the next onDown.
     */
    private boolean isScrollBottom = false;
    private final GestureDetector detector;

    public CollapsingWebView(Context context) {
        this(context, null);
    }

    public CollapsingWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollapsingWebView(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        detector = new GestureDetector(context,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        // At the bottom the disallow request is skipped for this gesture, and the
                        // flag is reset so the following gesture checks again.
                        if (!isScrollBottom) {
                            requestDisallowInterceptTouchEvent(true);
                        } else {
                            isScrollBottom = false;
                        }
                        return false;
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                            float distanceX, float distanceY) {
                        // Content height is in CSS pixels, so it is multiplied by scale. For
                        // example, 1000 × 2 = 2000 against height 800 + scrollY 1200 = 2000 counts
                        // as the bottom.
                        float dis = getContentHeight() * getScale();
                        float wid = getHeight() + getScrollY();
                        isScrollBottom = Math.abs(dis - wid) < 1;// 精度转换的问题，必须小于1，差距在一像素内，就算滑动到了底部
                        return true;
                    }
                });
        init();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector only observes; its result is ignored and super still performs the
        // scrolling.
        detector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
    private void init() {
        // With a plain WebViewClient set, links load inside this view.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient());
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setJavaScriptEnabled(true);////允许js
        getSettings().setDomStorageEnabled(true);
        //混合加载使用兼容模式，不加载 http 脚本等主动内容
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        //允许图片加载
        getSettings().setBlockNetworkImage(false);
    }
}
