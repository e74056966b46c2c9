/*
 * Wraps the content extra in a small HTML page with image-fitting styles and loads it into the
 * WebView as data.
 */
package com.ixravex.qiandian.ui.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixravex.base.base.BaseActivity;
import com.ixravex.qiandian.R;

/**
 * Shows a rule under the "title" extra. The "content" extra is the rule article: either HTML or
 * the address of the rule image; images are fitted to the screen width.
 */
public class RuleImgActivity extends BaseActivity {

    FrameLayout vTitle;
    WebView web;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rule_img;
    }

    @Override
    protected View getViewAddMargin() {
        vTitle = (FrameLayout) findViewById(R.id.v_title);
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        web = (WebView) findViewById(R.id.web);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        String content = getIntent().getStringExtra("content");
        // A missing extra becomes an empty page body rather than a null.
        if (content == null) content = "";
        // A bare image address becomes an img tag.
        String body = content.trim().startsWith("http") ? "<img src=\"" + content.trim() + "\"/>" : content;
        // max-width 100% with automatic height shrinks wide images to fit while keeping their
        // proportions. margin 0 removes the body's default inset.
        String html = "<html><head><style>img{max-width:100%;height:auto;display:block;}</style></head>"
                + "<body style=\"margin:0\">" + body + "</body></html>";
        web.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public void onDestroy() {
        // The WebView is released before the activity itself is torn down.
        web.destroy();
        super.onDestroy();
    }
}
