/*
 * Shows a titled page given by intent extras: a url is loaded directly, otherwise an HTML string
 * is loaded with JavaScript on and a bridge named imageListener. With showBig, a script injected
 * after each page load reports every image source to the bridge, and a later tap indexes that list
 * to open a picture viewer. A long press on an image offers to save it after a confirm dialog and
 * a permission check.
 */
package com.ixravex.qiandian.ui.login;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixravex.base.base.BaseActivity;
import com.ixravex.baseui.widget.ClientWebView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.picture.PictureUtil;
import com.ixravex.qiandian.ui.dialog.SaveDialog;
import com.ixravex.qiandian.util.PermissionUtil;

import java.util.ArrayList;

public class WebActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web)
    ClientWebView webView;
    @BindView(R.id.v_title)
    FrameLayout vTitle;

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    boolean showBig;

    @Override
    public void afterCreated() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        String content = getIntent().getStringExtra("content");
        showBig = getIntent().getBooleanExtra("showBig", false);
        tvTitle.setText(title);
        // A url wins over content; when both extras are absent nothing is loaded, and the
        // settings, bridge and handlers below apply only to the content path.
        if (url != null) {
            webView.loadUrl(url);
        } else if (content != null) {

            WebSettings webSettings = webView.getSettings(); //设置样式等
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            webSettings.setJavaScriptEnabled(true);// 与js交互

            webView.addJavascriptInterface(new MyJavaInterface(this), "imageListener");

            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) { // 允许http和https混合内容
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }

            webView.getSettings().setBlockNetworkImage(false);// 加载网络图片

            // The rewrites turn a spaced tag and escaped quotes into plain HTML, so < img
            // src=\"a.png\"> becomes <img src='a.png'>.
            webView.loadDataWithBaseURL(null, content.replace("< img", "<img").replace("\\\"", "'"), "text/html", "utf-8", null);

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (showBig) {
                        setWebImageClick(view, "imageListener");
                    }
                }
            });
            if (showBig) {
                webView.setLongClickable(true);
                // Always returns true, so the long press is consumed even off an image; for an
                // image, the hit-test extra holds its source url.
                webView.setOnLongClickListener(v -> {
                    WebView.HitTestResult result = webView.getHitTestResult();
                    // 如果是图片类型
                    if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                        // 获取图片的路径
                        String saveImgUrl = result.getExtra();
                        SaveDialog tipsDialog = new SaveDialog(this);
                        // Confirming the dialog starts the permission check, whose callback hops
                        // back to the UI thread before saving.
                        tipsDialog.setOnTipsSubmitListener(() -> PermissionUtil.newInstance(WebActivity.this).toCheckSave(() -> runOnUiThread(() -> PermissionUtil.newInstance(WebActivity.this).save(saveImgUrl))));
                        tipsDialog.show();
                    }
                    return true;
                });
            }
        }
    }

    /**
     * For images a, b, c the script calls show(a, true), show(b, false), show(c, false),
     * rebuilding the list from scratch, and a tap on b then calls show(1).
     */
    private void setWebImageClick(WebView view, String interfaceName) {
        view.loadUrl("javascript:(function(){"
                + "var imgs=document.getElementsByTagName(\"img\");"
                + "var images=[];"
                + "for(var i=0;i<imgs.length;i++){"
                + "imgs[i].pos = i;"
                + "images.push(imgs[i].src);"
                + "window."+interfaceName+".show(imgs[i].src, i==0);"
                + "imgs[i].onclick=function(){"
                + "window."+interfaceName+".show( this.pos );"
                + "}"
                + "}"
                + "})()");
    }


    public static class MyJavaInterface {

        Context context;
        /**
         * Shared by both show overloads, which the WebView calls on its bridge thread rather than
         * the UI thread; the list filled at page load is the one a later tap indexes.
         */
        ArrayList<String> images = new ArrayList<>();

        public MyJavaInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void show(String url, boolean isFirst) {
            if (isFirst) {
                images = new ArrayList<>();
            }
            images.add(url);
        }


        @JavascriptInterface
        public void show(int pos) {
            // pos is the image's place in document order, matching its index in images as the
            // script added them.
            PictureUtil.show(context, pos, images);
        }

        @JavascriptInterface
        public void save(String url) {
            // Runs the permission check before the confirm dialog, the reverse of the long-press
            // path.
            PermissionUtil.newInstance(context).toCheckSave(() -> {
                SaveDialog tipsDialog = new SaveDialog(context);
                tipsDialog.setOnTipsSubmitListener(() -> PermissionUtil.newInstance(context).save(url));
                tipsDialog.show();
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
