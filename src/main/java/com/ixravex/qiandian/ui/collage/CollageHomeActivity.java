/*
 * Builds the group-buy home screen: a collapsing header with a background image, a list of product
 * groups and a tabbed pager of categories, plus rule, search and share actions. afterCreated
 * starts separate requests for the page settings, the groups, the categories and the share data.
 * Each callback fills its own part of the screen and stores results in fields that later clicks
 * and toolbar updates read. Scrolling the AppBarLayout drives changeToolbarUi, which fades the
 * toolbar color in over barBgHeight pixels, and pull-to-refresh reloads groups and categories.
 * EventBus registration in afterCreated is paired with unregistration in onDestroy.
 */
package com.ixravex.qiandian.ui.collage;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.bean.CollageGoods;
import com.ixravex.qiandian.bean.CollageHome;
import com.ixravex.qiandian.bean.CollageHomeShare;
import com.ixravex.qiandian.bean.SettingCollageHome;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.model.TypeModel;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.consume.shop.TabGoodCollageUtil;
import com.ixravex.qiandian.ui.login.WebActivity;
import com.ixravex.qiandian.ui.search.SearchActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.PriceUtil;
import com.ixravex.qiandian.view.CornerTabLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollageHomeActivity extends BaseActivity {
    @BindView(R.id.iv_bg)
    AppCompatImageView ivBg;
    @BindView(R.id.v_rule)
    AppCompatTextView vRule;
    @BindView(R.id.vs)
    LinearLayout vs;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.v_search)
    LinearLayout vSearch;
    @BindView(R.id.iv_share)
    AppCompatImageView ivShare;
    @BindView(R.id.tv_share)
    AppCompatTextView tvShare;
    @BindView(R.id.v_share)
    LinearLayout vShare;
    @BindView(R.id.v_title)
    LinearLayout vTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tab)
    CornerTabLayout tab;
    @BindView(R.id.bar)
    AppBarLayout bar;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    /**
     * Pixel distance over which the toolbar goes from transparent to opaque. It stays 0 until the
     * posted task in getHeight runs; with 0, any nonzero scroll offset falls into the fully opaque
     * branch, so the division is never reached.
     */
    int barBgHeight;
    /**
     * Share payload from the server; null until getCollageHomeShare succeeds, which is why the
     * share click checks it before calling toShare.
     */
    CollageHomeShare collageHomeShare;
    /**
     * Page settings (background color and image, rule text, category color), taken from the
     * App-wide cache or fetched by getSetting; may be null, so every reader checks it.
     */
    SettingCollageHome settingCollageHome;
    /**
     * Whether the last group list was non-empty; setTabUi reads it to pick the tab's top margin.
     */
    boolean hasGoods = false;

    /**
     * Settings are resolved first because getHeight and changeToolbarUi read them; the other
     * requests each fill only their own views, so their order of completion does not matter.
     */
    @Override
    public void afterCreated() {
        settingCollageHome = App.getInstance().getSettingCollageHome();

        // With cached settings the header image loads right away; otherwise getSetting fetches
        // them and reruns getHeight once they arrive.
        if (settingCollageHome != null) {
            runOnUiThread(() -> getHeight());
        } else {
            getSetting();
        }
        changeToolbarUi(0);
        getHeight();
        srl.setEnableRefresh(true);
        srl.setEnableLoadMore(false);
        srl.setOnRefreshListener(refreshLayout -> refresh());
        // verticalOffset is 0 when the bar is fully expanded and grows negative as it collapses;
        // its absolute value over barBgHeight becomes the toolbar alpha, e.g. with barBgHeight 552
        // px an offset of -276 gives 0.5, and any offset at or beyond -552 gives 1.
        bar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Pull-to-refresh is allowed only while the header is fully expanded, so a downward
            // drag in a collapsed state moves the header instead of starting a refresh.
            srl.setEnabled(verticalOffset >= 0);
            if (verticalOffset == 0) {
                changeToolbarUi(0f);
            } else if (Math.abs(verticalOffset) > barBgHeight || Math.abs(verticalOffset) == barBgHeight) {
                changeToolbarUi(1f);
            } else {
                changeToolbarUi(Math.abs(verticalOffset * 1f / barBgHeight));
            }
        });
        getCuMannersCategory();
        getCollageHomeShare();
        EventBus.getDefault().register(this);
        // hasGoods is reset before the first load so the tab starts with the -15 dp margin until
        // the groups arrive.
        hasGoods = false;
        setTabUi();
        getHome();
    }

    /**
     * Installs a drag callback whose canDrag returns true, so the AppBarLayout can be dragged
     * directly; it runs on the UI thread and is repeated after each home load, reading the
     * Behavior from the bar's CoordinatorLayout params.
     */
    void setBehavior() {
        runOnUiThread(() -> {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bar.getLayoutParams();
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return true;
                }
            });
        });
    }

    /**
     * Fetches settings when no cached copy exists, stores a non-null result in App for later use,
     * and reruns getHeight so the header image uses the new image URL.
     */
    private void getSetting() {
        JsonNetWorker.tag(this).getCollageSetting(new OkCallBack<BaseModel<SettingCollageHome>>() {
            @Override
            public void onSuccess(Response<BaseModel<SettingCollageHome>> response) {
                settingCollageHome = response.body().getData();
                if (settingCollageHome != null) {
                    App.getInstance().setSettingCollageHome(settingCollageHome);
                    getHeight();
                }
            }
        });
    }

    /**
     * Loads the product groups and rebuilds the group list; onFinish runs after success or
     * failure, so the refresh spinner stops either way.
     */
    private void getHome() {
        JsonNetWorker.tag(this).getCollageHome(new OkCallBack<ListModel<CollageHome>>() {
            @Override
            public void onSuccess(Response<ListModel<CollageHome>> response) {
                ArrayList<CollageHome> list = response.body().getList();
                setParentGoodsUi(list);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                srl.finishRefresh();
                setBehavior();
            }
        });
    }

    /**
     * Pulls the tab strip 15 dp upward when there are no groups, closing the gap the empty list
     * would leave; with groups it sits at margin 0.
     */
    void setTabUi() {
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) tab.getLayoutParams();
        layoutParams.topMargin = SizeUtils.dp2px(hasGoods ? 0 : -15);
        tab.setLayoutParams(layoutParams);
    }

    /**
     * Rebuilds the group list from scratch: old views are removed first so a refresh does not
     * append duplicates, then one group view per entry is inflated in list order.
     */
    void setParentGoodsUi(ArrayList<CollageHome> list) {
        hasGoods = list.size() > 0;
        setTabUi();
        vs.removeAllViews();
        for (CollageHome collageHome : list) {
            // Groups flagged isNewer use a separate parent layout, and the same flag is passed
            // down so their goods use the matching child layout.
            View vGoods = LayoutInflater.from(this).inflate(collageHome.isNewer() ? R.layout.item_collage_home_newer_parent : R.layout.item_collage_home_parent, null);
            AppCompatTextView tvGroupName = vGoods.findViewById(R.id.tv_group_name);
            AppCompatTextView tvGroupDes = vGoods.findViewById(R.id.tv_group_des);
            AppCompatTextView vMore = vGoods.findViewById(R.id.v_more);
            LinearLayout vChilds = vGoods.findViewById(R.id.v_goods);
            tvGroupName.setText(collageHome.getName());
            tvGroupDes.setText(collageHome.getIntroduce());
            setChildGoodsUi(collageHome, vChilds, collageHome.isNewer());
            // Tapping a group opens CollageMoreActivity with that group's id.
            vGoods.setOnClickListener(v -> startActivity(new Intent(this, CollageMoreActivity.class).putExtra("id", collageHome.getId())));
            vs.addView(vGoods);
        }
    }

    /**
     * Fills one group's container with a row per product, clearing it first; a row click opens the
     * group page with the group id, not a product id, just like the parent view.
     */
    void setChildGoodsUi(CollageHome collageHome, LinearLayout vParent, boolean isNewer) {
        vParent.removeAllViews();
        for (CollageGoods collageGoods : collageHome.getGroupGoodsListDTOList()) {
            View vChild = LayoutInflater.from(this).inflate(isNewer ? R.layout.item_collage_home_newer_child : R.layout.item_collage_home_child, null);
            CornerImageView ivGoods = vChild.findViewById(R.id.iv_goods);
            AppCompatTextView tvGoodsName = vChild.findViewById(R.id.tv_goods_name);
            AppCompatTextView tvGoodsPrice = vChild.findViewById(R.id.tv_goods_price);
            AppCompatTextView tvGoodsCollagePrice = vChild.findViewById(R.id.tv_goods_collage_price);
            AppCompatTextView tvCollageCount = vChild.findViewById(R.id.tv_collage_count);
            ivGoods.setRadius(5);
            ImageWorker.loadPic(this, collageGoods.getCover(), ivGoods);
            tvGoodsName.setText(collageGoods.getGoodsname());
            // The regular price shows as "单买价￥" plus the value and is struck through by
            // setDeleteLine; the group size shows the number followed by "人团".
            tvGoodsPrice.setText(String.format("单买价￥%s", collageGoods.getGoodsPrice()));
            tvCollageCount.setText(String.format("%s人团", collageGoods.getGroupNum()));
            PriceUtil.setDeleteLine(tvGoodsPrice);
            // The group price is formatted by PriceUtil with the scale factors 0.6, 1 and 0.6 as
            // given.
            PriceUtil.setPrice(tvGoodsCollagePrice, collageGoods.getGroupPrice(), 0.6f, 1,0.6f);
            vChild.setOnClickListener(v -> startActivity(new Intent(this, CollageMoreActivity.class).putExtra("id", collageHome.getId())));
            vParent.addView(vChild);
        }
    }

    /**
     * Takes b from 0 to 1 as the toolbar background alpha; the base color is the settings'
     * bgColor, or white when settings or the color are missing or empty.
     */
    private void changeToolbarUi(float b) {
        runOnUiThread(() -> {
            String color = settingCollageHome != null ? settingCollageHome.getBgColor() : "";
            toolbar.setBackgroundColor(ColorUtils.setAlphaComponent(Color.parseColor(StringUtils.isEmpty(color) ? "#ffffff" : color), b));
            // Only exactly 0 (fully expanded header) selects white back and share icons, white
            // share text and a white search box; any partial fade already switches to the dark
            // icons and the gray search box.
            boolean bWhite = b == 0;
            ImageWorker.loadPic(this, bWhite ? R.drawable.icon_arrow_back_white : R.drawable.icon_arrow_back, ivBack);
            ImageWorker.loadPic(this, bWhite ? R.mipmap.collage_home_share : R.mipmap.collage_home_share_black, ivShare);
            // The search box background is a shape drawable whose fill color is changed in place
            // and set back on the view.
            GradientDrawable gradientDrawable = (GradientDrawable) vSearch.getBackground();
            gradientDrawable.setColor(Color.parseColor(bWhite ? "#ffffff" : "#F5F5F5"));
            vSearch.setBackground(gradientDrawable);
            tvShare.setTextColor(ColorUtils.getColor(bWhite ? R.color.white : R.color.black_33));
        });
    }

    /**
     * Loads the category list for the tabs and builds the pager on both success and error, so at
     * least the default tab exists.
     */
    private void getCuMannersCategory() {
        JsonNetWorker.tag(this).getCollageCategory(new OkCallBack<BList<TypeModel>>() {
            @Override
            public void onSuccess(Response<BList<TypeModel>> response) {
                ArrayList<TypeModel> list = response.body().getList();
                if (list == null) {
                    list = new ArrayList<>();
                }
                // A first tab "热门推荐" with id "0" is inserted at index 0, ahead of the server
                // categories.
                TypeModel typeModel = new TypeModel();
                typeModel.setName("热门推荐");
                typeModel.setId("0");
                list.add(0, typeModel);
                initTab(list);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                srl.finishRefresh();
            }

            // On a failed request the pager gets only the default tab with id "0".
            @Override
            public void onError(Response<BList<TypeModel>> response) {
                super.onError(response);
                ArrayList<TypeModel> list = new ArrayList<>();
                TypeModel typeModel = new TypeModel();
                typeModel.setName("热门推荐");
                typeModel.setId("0");
                list.add(typeModel);
                initTab(list);
            }
        });
    }

    /**
     * Stores the share payload for the share click; a failure leaves collageHomeShare null, and
     * the next share tap asks again.
     */
    private void getCollageHomeShare() {
        JsonNetWorker.tag(this).getCollageHomeShare(new OkCallBack<BaseModel<CollageHomeShare>>() {
            @Override
            public void onSuccess(Response<BaseModel<CollageHomeShare>> response) {
                collageHomeShare = response.body().getData();
            }
        });
    }

    /**
     * Posting to vTitle waits until layout so toolbar.getHeight() is measured; barBgHeight is 240
     * dp minus the toolbar height, e.g. at density 3 with a 168 px toolbar, 720 - 168 = 552 px.
     */
    private void getHeight() {
        vTitle.post(() -> {
            String imgUrl = settingCollageHome != null ? settingCollageHome.getImageBgImage() : "";
            barBgHeight = SizeUtils.dp2px(120 * 2) - toolbar.getHeight();
            ImageWorker.loadPic(this, imgUrl, ivBg);
        });
    }


    /**
     * Reloads groups and categories only; settings and share data are kept from the first load.
     */
    public void refresh() {
        getHome();
        getCuMannersCategory();
    }

    /**
     * Creates one CollageHomeFragment per type in the same order as the tab list, so tab i shows
     * fragment i; TabGoodCollageUtil then wires tabs, pager and fragment manager together.
     */
    private void initTab(ArrayList<TypeModel> mListTypes) {
        ArrayList<Fragment> mListFragments = new ArrayList<>();
        for (TypeModel typeModel : mListTypes) {
            mListFragments.add(CollageHomeFragment.newInstance(typeModel.getId(), ""));
        }
        if (mListTypes.size() > 0) {
            tab.setTabMode(TabLayout.MODE_SCROLLABLE);

            // The indicator is made transparent; when settings have loaded, the category color is
            // passed to TabGoodCollageUtil as the selected color.
            tab.setSelectedTabIndicatorColor(ColorUtils.getColor(R.color.transparent));
            TabGoodCollageUtil tabGoodCollageUtil = TabGoodCollageUtil.newInstance(this).setTab(tab).setFm(getSupportFragmentManager())
                    .setVp(vp).setFragments(mListFragments).setTabs(mListTypes);
            if (settingCollageHome != null) {
                tabGoodCollageUtil.setColorSelect(settingCollageHome.getCategoryColor());
            }
            tabGoodCollageUtil.init();
        }
    }

    /**
     * Unregisters from EventBus before the base teardown, matching the register call in
     * afterCreated.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collage_home;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // CollageHomeActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.v_rule, R.id.v_search, R.id.v_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_rule:
                // The rule page opens only when settings have loaded; its content is the settings'
                // group rule text.
                if (settingCollageHome != null)
                    startActivity(new Intent(this, WebActivity.class).putExtra("title", "拼团规则")
                            .putExtra("content", settingCollageHome.getGroupRule()));
                break;
            case R.id.v_search:
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
                break;
            case R.id.v_share:
                // Without share data the tap only fetches it, so the user must tap again after it
                // has arrived.
                if (collageHomeShare != null) {
                    toShare();
                } else {
                    getCollageHomeShare();
                }
                break;
        }
    }

    /**
     * Builds a mini-program card for the WEIXIN platform: share image as thumbnail, share title as
     * both title and description, url as the mini-program path and appId as its user name.
     */
    private void toShare() {
        UMImage image = new UMImage(this, collageHomeShare.getShareImage());
        UMMin umMin = new UMMin(collageHomeShare.getCompatibleLowerVersion());
        umMin.setThumb(image);// 缩略图
        umMin.setTitle(collageHomeShare.getShareTitle());// 标题
        umMin.setDescription(collageHomeShare.getShareTitle());// 描述
        umMin.setPath(collageHomeShare.getUrl());// 小程序路径
        umMin.setUserName(collageHomeShare.getAppId());
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umMin).share();
    }

    /**
     * Receives EventModel posts on the main thread; the switch has only a default branch, so no
     * event type changes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel eventModel) {
        switch (eventModel.getType()) {
            default:
                break;
        }
    }
}
