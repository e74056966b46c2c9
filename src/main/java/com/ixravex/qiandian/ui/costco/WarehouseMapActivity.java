/*
 * Loads the map page from AppConfig into a WebView with JavaScript enabled and registers a bridge
 * named "android". A warehouse point that the bridge reports is opened as a category screen on the
 * UI thread. Back steps through the page history first, and onDestroy removes the bridge and
 * destroys the WebView.
 */
package com.ixravex.qiandian.ui.costco;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixravex.base.base.BaseActivity;
import com.ixravex.qiandian.AppConfig;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.AndroidtoJs;
import com.ixravex.qiandian.bean.WareHousePoint;
import com.ixravex.qiandian.ui.consume.ConsumeTypeActivity;

/**
 * Web map of the warehouses. The page calls window.android.clickPoint(json) when a warehouse is
 * tapped; that warehouse's goods categories then open.
 */
public class WarehouseMapActivity extends BaseActivity {

    FrameLayout vTitle;
    WebView web;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warehouse_map;
    }

    @Override
    protected View getViewAddMargin() {
        vTitle = (FrameLayout) findViewById(R.id.v_title);
        return vTitle;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void afterCreated() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        web = (WebView) findViewById(R.id.web);
        tvTitle.setText("仓库地图");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        WebSettings settings = web.getSettings();
        // Without JavaScript the page could not call the bridge.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A WebViewClient keeps page navigation inside this WebView instead of handing links to
        // another app.
        web.setWebViewClient(new WebViewClient());
        // The bridge is called on a background thread, so the screen is opened from the UI thread.
        web.addJavascriptInterface(AndroidtoJs.getInstance(point -> runOnUiThread(() -> openWarehouse(point))), "android");
        web.loadUrl(AppConfig.getMapUrl());
    }

    private void openWarehouse(WareHousePoint point) {
        // A point with no id is ignored. So is one that arrives while the activity is finishing,
        // since the bridge can call after the user leaves.
        if (point == null || point.getId() == null || isFinishing()) {
            return;
        }
        // type 3 is passed as an int, together with the point's id, its name as title and its
        // image URL as icon.
        startActivity(new Intent(this, ConsumeTypeActivity.class)
                .putExtra("type", 3)
                .putExtra("id", point.getId())
                .putExtra("title", point.getName())
                .putExtra("icon", point.getImgUrl()));
    }

    @Override
    public void onBackPressed() {
        if (web != null && web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (web != null) {
            // The bridge is removed before destroy, so the page can no longer reach this activity.
            web.removeJavascriptInterface("android");
            web.destroy();
        }
        super.onDestroy();
    }
}
