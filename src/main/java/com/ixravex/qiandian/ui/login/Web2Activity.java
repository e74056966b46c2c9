/*
 * In-app web page that loads the url extra and hides a loading overlay once progress reaches 100.
 * A share action sends the page to WeChat or WeChat Moments through Umeng's ShareAction, using the
 * title extra and a bundled thumbnail. Umeng is initialised through App at the start of
 * afterCreated, and its share API is released in onDestroy.
 */
package com.ixravex.qiandian.ui.login;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.baseui.widget.ClientWebView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.dialog.ShareDialog;
import com.ixravex.qiandian.ui.listener.OnShareListener;
import com.ixravex.qiandian.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class Web2Activity extends BaseActivity {

    @BindView(R.id.bg)
    ConstraintLayout bg;
    @BindView(R.id.web)
    ClientWebView web;
    @BindView(R.id.v_load)
    ConstraintLayout vLoad;
    @BindView(R.id.v_bt)
    ConstraintLayout vBt;

    /**
     * Created on the first share tap and reused for later taps.
     */
    private ShareDialog shareDialog;

    private String title, url;

    @Override
    public View getViewAddMargin() {
        return bg;
    }

    @Override
    public void afterCreated() {
        App.getInstance().initUm();
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        if (StringUtils.isEmpty(url)) {
            finish();
        }
        web.loadUrl(url);
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The overlay is hidden only when progress equals exactly 100.
                if (newProgress == 100) vLoad.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.v_close, R.id.v_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_close:
                finish();
                break;
            case R.id.v_share:
                showShare();
                break;
            default:
                break;
        }
    }

    /**
     * 展示分享窗口
     */
    public void showShare() {
        // The listener maps the dialog's two buttons to WEIXIN and WEIXIN_CIRCLE. setSimple is
        // called on every tap, including the first.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
            shareDialog.setOnShareListener(new OnShareListener() {
                @Override
                public void onWx() {
                    toShare(SHARE_MEDIA.WEIXIN);
                }

                @Override
                public void onCircle() {
                    toShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
            });
        }
        shareDialog.setSimple();
    }

    /**
     * @param mode 分享到指定平台
     */
    private void toShare(SHARE_MEDIA mode) {
        UMImage image = new UMImage(this, R.mipmap.web_load);
        // This local UMWeb shadows the WebView field named web inside this method.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        new ShareAction(this)
                .setPlatform(mode)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        ToastUtil.showShort("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        ToastUtil.showShort("取消分享");
                    }
                }).share();
    }

    @Override
    protected void onDestroy() {
        // Releases the Umeng share API before the activity is torn down.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web2;
    }

}
