/*
 * Sets up a WebView in both constructors: pages open inside this view, a default WebChromeClient
 * is attached, and JavaScript, DOM storage and network images are enabled.
 */
package com.ixravex.baseui.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ClientWebView extends WebView {
    public ClientWebView(Context context) {
        super(context);
        init();
    }

    public ClientWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // A plain WebViewClient keeps link navigation inside this view instead of handing URLs to
        // another app.
        this.setWebViewClient(new WebViewClient());
        this.setWebChromeClient(new WebChromeClient());
        getSettings().setLoadWithOverviewMode(true);//缩放至屏幕的大小
        getSettings().setJavaScriptEnabled(true);//设置启动javascript脚本
        getSettings().setDomStorageEnabled(true);
        //允许https与http混用（兼容模式，http图片等资源可加载）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from API 21; older versions skip this call.
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        getSettings().setBlockNetworkImage(false);//允许渲染网络图片
    }
}
