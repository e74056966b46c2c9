/*
 * Shows the app version and opens three web pages described by the server. Each row fires its own
 * request through NetWorker, and all three share webCallback, which starts WebActivity with the
 * title and link the server returns. Nothing opens for a reply without an infor object.
 */
package com.ixravex.qiandian.ui.personal;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.WebDto;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.login.WebActivity;

/**
 * About screen from Settings: the app version and three entries (about us, contact us, user
 * agreement), each opening the page the server names in WebActivity ("title" and "url" extras).
 */
public class SetAboutActivity extends BaseActivity {

    private FrameLayout vTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_about;
    }

    @Override
    protected View getViewAddMargin() {
        vTitle = (FrameLayout) findViewById(R.id.v_title);
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("关于");
        TextView tvVersion = (TextView) findViewById(R.id.tv_version);
        // The version name is read from the installed package, so it follows the build rather than
        // anything set in this screen.
        tvVersion.setText(String.format("版本 %s", AppUtils.getAppVersionName()));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The three rows differ only in which request they send; the reply handling is identical,
        // so another page needs only another row and request.
        findViewById(R.id.v_about_us).setOnClickListener(v -> NetWorker.tag(this).aboutUs(webCallback));
        findViewById(R.id.v_contact).setOnClickListener(v -> NetWorker.tag(this).contactUs(webCallback));
        findViewById(R.id.v_agreement).setOnClickListener(v -> NetWorker.tag(this).agreementGet(webCallback));
    }

    /**
     * Initialised when the activity is constructed, before afterCreated runs, so the click lambdas
     * always find it non-null.
     */
    private final JsonCallback<BaseModel<WebDto>> webCallback = new JsonCallback<BaseModel<WebDto>>() {
        @Override
        public void onSuccess(Response<BaseModel<WebDto>> response) {
            WebDto infor = response.body().getInfor();
            if (infor == null) return;
            startActivity(new Intent(SetAboutActivity.this, WebActivity.class)
                    .putExtra("title", infor.getTitle())
                    .putExtra("url", infor.getLink()));
        }
    };
}
