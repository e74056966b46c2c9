/*
 * Shows an activity page of goods. It reads an id from the launching intent and fetches the page
 * settings for that id. It then styles the title and builds one GoodsListActFragment per category
 * inside a TabLayout and ViewPager through TabGoodsActUtil. The settings callback fills the shared
 * fields categoryUI, actUI, themeColor and backgroundImage. initTab reads them to choose each
 * fragment's background and colour, and to choose the header colour when the tab changes. The
 * share button fetches share data once, caches it in shareAct and sends a mini-program card to
 * WEIXIN. The search button opens SearchActivity.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.ActPageSetting;
import com.ixravex.qiandian.model.ShareAct;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.search.SearchActivity;
import com.ixravex.qiandian.util.TabGoodsActUtil;
import com.ixravex.qiandian.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.util.ArrayList;

public class GoodsListActActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.v_share)
    AppCompatImageView vShare;
    @BindView(R.id.v_search)
    AppCompatImageView vSearch;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.v_bg)
    LinearLayout vBg;
    @BindView(R.id.iv_title)
    AppCompatImageView ivTitle;
    /**
     * Fallback header colour, used whenever actUI is false, meaning the settings' isOpen is not 1.
     */
    final String topColor = "#C9A17A";
    /**
     * Default theme colour and background image; initTab replaces both with the settings' values
     * only when isOpen is 1.
     */
    String themeColor = "#E2A970";
    String backgroundImage = "";
    String id;
    /**
     * categoryUI is true only when both isOpen and categorySwitch are 1. Each tab then supplies
     * its own background image and theme colour, and the header follows the colour reported for
     * the selected tab.
     */
    boolean categoryUI;
    boolean actUI;
    ActPageSetting actPageSetting;
    /**
     * Cached after the first share response that carries data, so later taps skip the request.
     */
    private ShareAct shareAct;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_act_goods_list;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        // The same id is sent with the settings request and the share request and is passed to
        // every fragment.
        id = getIntent().getStringExtra("id");


        getActivitySettings();
    }

    private void getActivitySettings() {


        JsonNetWorker.tag(this).getActivitySettings(id, new OkCallBack<BaseModel<ActPageSetting>>() {
            @Override
            public void onSuccess(Response<BaseModel<ActPageSetting>> rsp) {
                // When the response has no data the method returns early, and the page gets no
                // title styling, no tabs and no fragments.
                actPageSetting = rsp.body().getData();
                if (actPageSetting == null) {
                    return;
                }
                // categoryUI is set before the UI-thread block is posted, so initTab already sees
                // the final value.
                categoryUI = actPageSetting.getIsOpen() == 1 && actPageSetting.getCategorySwitch() == 1;
                runOnUiThread(() -> {
                    // The title is first shown as white text. topType 1 recolours it with
                    // topContent parsed as a colour. topType 2 hides the text and loads topContent
                    // as an image. Any other value keeps the white text.
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(actPageSetting.getActivity());
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                    if (actPageSetting.getTopType() == 1) {
                        ivTitle.setVisibility(View.GONE);
                        tvTitle.setText(actPageSetting.getActivity());
                        tvTitle.setTextColor(Color.parseColor(actPageSetting.getTopContent()));
                    } else if (actPageSetting.getTopType() == 2) {
                        tvTitle.setVisibility(View.GONE);
                        ivTitle.setVisibility(View.VISIBLE);
                        ImageWorker.loadPic(GoodsListActActivity.this, actPageSetting.getTopContent(), ivTitle);
                    }
                    // The tab strip is hidden when there are no categories or categorySwitch is
                    // not 1. initTab still runs, so the ViewPager always gets at least one page.
                    tab.setVisibility(actPageSetting.getActivityCategorys().size() <= 0 || actPageSetting.getCategorySwitch() != 1 ? View.GONE : View.VISIBLE);
                    initTab();
                });
            }
        });
    }

    private void initTab() {
        ArrayList<Fragment> frList = new ArrayList<>();
        actUI = actPageSetting.getIsOpen() == 1;
        if (actUI) {
            backgroundImage = actPageSetting.getBackgroundImage();
            themeColor = actPageSetting.getThemeColor();
        }
        // Each category gets one fragment. For example, with three categories and categorySwitch
        // 0, the three fragments share the page-wide backgroundImage and themeColor instead of
        // per-tab values.
        if (actPageSetting.getActivityCategorys().size() > 0) {
            for (ActPageSetting.ActivityCategory tab : actPageSetting.getActivityCategorys()) {
                frList.add(GoodsListActFragment.newInstance(this.id, tab.getGoodsCategoryId(),
                        categoryUI ? tab.getBackgroundImage() : backgroundImage,
                        actPageSetting.getThemeStyle(), (categoryUI ? tab.getThemeColor() : themeColor)));
            }
        } else {
            // With no categories, an empty placeholder category is added to the settings' own list
            // so the tab helper gets one entry to match the single fragment, which requests
            // category id "-1".
            actPageSetting.getActivityCategorys().add(new ActPageSetting.ActivityCategory());
            frList.add(GoodsListActFragment.newInstance(this.id, "-1", backgroundImage, actPageSetting.getThemeStyle(), themeColor));
            runOnUiThread(() -> {
                // The header colour is set at once here: the settings' topColor when actUI is
                // true, otherwise the fixed fallback.
                vBg.setBackgroundColor(actUI ? Color.parseColor(actPageSetting.getTopColor()) : Color.parseColor(topColor));
            });
        }
        if (tab != null) {
            // Up to three tabs share the width evenly and more tabs scroll. The placeholder added
            // above counts, so an empty category list gives fixed mode.
            tab.setTabMode(actPageSetting.getActivityCategorys().size() <= 3 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
            // A transparent colour hides the selected-tab underline.
            tab.setSelectedTabIndicatorColor(ColorUtils.getColor(R.color.transparent));
            TabGoodsActUtil util = TabGoodsActUtil.newInstance(this).setTab(tab).setTabs(actPageSetting.getActivityCategorys()).setFm(getSupportFragmentManager())
                    .setVp(vp).setFragments(frList);
            // On each tab change, the header takes the colour the helper reports only when
            // categoryUI is true; otherwise it keeps the page-wide colour.
            util.setOnTabChangeListener(color -> runOnUiThread(() -> {
                if (categoryUI) {
                    vBg.setBackgroundColor(color);
                } else {
                    vBg.setBackgroundColor(actUI ? Color.parseColor(actPageSetting.getTopColor()) : Color.parseColor(topColor));
                }
            }));
            // init is called last, after the tab list, FragmentManager, ViewPager, fragment list
            // and listener have all been set on the helper.
            util.init();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler. Passing false to
        // setStatusBarLightMode keeps the status bar icons light.
        ButterKnife.bind(this);
        BarUtils.setStatusBarLightMode(this, false);


    }

    @OnClick({R.id.iv_back, R.id.v_share, R.id.v_search})
    public void onViewClicked(View view) {
        // The soft keyboard is hidden before any of the three actions runs.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_share:
                // The first tap requests share data. If the response carries none, nothing is
                // shown, shareAct stays null, and the next tap requests again.
                if (null == shareAct) {
                    JsonNetWorker.tag(this).activityShare(id, new OkCallBack<BaseModel<ShareAct>>() {
                        @Override
                        public void onSuccess(Response<BaseModel<ShareAct>> response) {
                            shareAct = response.body().getData();
                            if (shareAct != null)
                                showShareDialog();
                        }
                    });
                } else {
                    showShareDialog();
                }
                break;
            case R.id.v_search:
                Intent intent = new Intent(GoodsListActActivity.this, SearchActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Shares straight to WEIXIN; the user is not offered a choice of platform.
     */
    private void showShareDialog() {
        toShare(SHARE_MEDIA.WEIXIN);
    }

    /**
     * Builds the mini-program card entirely from shareAct, which both callers guarantee is
     * non-null. The title doubles as the description.
     */
    private void toShare(SHARE_MEDIA type) {
        String url = shareAct.getShareImage(); //图片url
        String msg = shareAct.getShareTitle();
        // An empty or missing share title is replaced by a fixed slogan.
        msg = StringUtils.isEmpty(msg) ? "示例小店，相信美好的遇见" : msg;
        UMImage image;
        // An empty image URL falls back to a picture bundled with the app.
        if (!StringUtils.isEmpty(url))
            image = new UMImage(this, url);
        else
            image = new UMImage(this, R.mipmap.share_goods_act);
        UMMin umMin = new UMMin(shareAct.getCompatibleLowerVersion());   //兼容低版本的网页链接
        umMin.setThumb(image);  //小程序消息封面图片
        umMin.setTitle(msg);  //小程序消息title
        umMin.setDescription(msg);//小程序消息描述
        umMin.setPath(shareAct.getActivityUrl());
        umMin.setUserName(shareAct.getAppId());  //原始id
        new ShareAction(this).setPlatform(type).withMedia(umMin).setCallback(umShareListener).share();


    }

    /**
     * Only failure and cancel give the user feedback, as short toasts; start and success are
     * ignored.
     */
    private final UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.showShort("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.showShort("取消分享");
        }
    };
}
