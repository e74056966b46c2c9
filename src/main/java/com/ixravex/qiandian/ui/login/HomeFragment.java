/*
 * Builds the home screen from a server page template and fills it section by section. afterCreated
 * calls loadSettings, whose finish callback settles the template, applies the header, search and
 * service row, and then calls loadSections, which sends one request per section. Each reply checks
 * a bound view for null before touching the layout, so a reply that lands after the view is gone
 * changes nothing. Login and logout events reload only the sections that depend on the user. The
 * goods tabs are built once the promotion entries have arrived, and later loads either refresh the
 * shown tab or rebuild all tabs.
 */
package com.ixravex.qiandian.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.WrapViewPager;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.StrConfig;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.bean.HomeGoods;
import com.ixravex.qiandian.bean.HomeGoodsData;
import com.ixravex.qiandian.bean.HomeTab;
import com.ixravex.qiandian.bean.NewcomerActivity;
import com.ixravex.qiandian.bean.SettingHome;
import com.ixravex.qiandian.bean.SuspendBall;
import com.ixravex.qiandian.model.TypeModel;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.adapter.HomeCouponGoodsAdapter;
import com.ixravex.qiandian.ui.consume.ActDto;
import com.ixravex.qiandian.ui.consume.BannerDto;
import com.ixravex.qiandian.ui.consume.CostcoTypeVpAdapter;
import com.ixravex.qiandian.ui.consume.shop.CuCouponActivity;
import com.ixravex.qiandian.ui.consume.shop.GoodsDetailActivity;
import com.ixravex.qiandian.ui.consume.shop.ShopCategoryGoodsFragment;
import com.ixravex.qiandian.ui.search.SearchActivity;
import com.ixravex.qiandian.util.Applet;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.TabGoodHomeUtil;
import com.ixravex.qiandian.view.BannerClickUtil;
import com.ixravex.qiandian.view.BannerView;
import com.ixravex.qiandian.view.TextSwitcherView;
import com.ixravex.qiandian.view.VerticalScrollView;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home tab. The page template (J.getHomePageSettings, or StrConfig.DEFAULT_HOME_SETTING when it
 * cannot be had) is loaded first and kept in App, because HomeMarketFragment and the goods
 * adapters read it there; then every section loads: banner, entry icons, coupon goods carousel,
 * newcomer entry, seckill/collage market, the goods tabs and the floating ball.
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.top_bg)
    AppCompatImageView topBg;
    @BindView(R.id.vv_banner)
    BannerView vvBanner;
    @BindView(R.id.v_banner)
    FrameLayout vBanner;
    @BindView(R.id.v_service)
    LinearLayout vService;
    @BindView(R.id.v_class)
    WrapViewPager vClass;
    @BindView(R.id.rg_class)
    RadioGroup rgClass;
    @BindView(R.id.iv_coupon)
    AppCompatImageView ivCoupon;
    @BindView(R.id.v_coupon_goods)
    VerticalScrollView vCouponGoods;
    @BindView(R.id.v_coupon)
    ConstraintLayout vCoupon;
    @BindView(R.id.v_newcomer)
    AppCompatImageView vNewcomer;
    @BindView(R.id.iv_des)
    AppCompatImageView ivDes;
    @BindView(R.id.iv_logo)
    AppCompatImageView ivLogo;
    @BindView(R.id.iv_msg)
    AppCompatImageView ivMsg;
    @BindView(R.id.iv_sign)
    AppCompatImageView ivSign;
    @BindView(R.id.v_top_bar)
    ConstraintLayout vTopBar;
    @BindView(R.id.iv_search_icon)
    AppCompatImageView ivSearchIcon;
    @BindView(R.id.tv_search)
    TextSwitcherView tvSearch;
    @BindView(R.id.iv_search_bt)
    AppCompatImageView ivSearchBt;
    @BindView(R.id.v_search)
    LinearLayout vSearch;
    @BindView(R.id.v_top)
    FrameLayout vTop;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.bar)
    AppBarLayout bar;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.v_ball)
    FrameLayout vBall;
    @BindView(R.id.iv_ball)
    AppCompatImageView ivBall;
    @BindView(R.id.v_close)
    FrameLayout vClose;
    @BindView(R.id.v_market)
    FrameLayout vMarket;
    @BindView(R.id.v_top_bg)
    RelativeLayout vTopBg;
    @BindView(R.id.v_class_bg)
    LinearLayoutCompat vClassBg;

    /**
     * Null until the first template request finishes; loadSections and the event handler return
     * early while it is null.
     */
    private SettingHome settingHome;
    /**
     * Created and added to v_market on the first market reply; later replies, such as after a
     * login, pass new data through setData instead of adding a second child.
     */
    private HomeMarketFragment marketFragment;
    /**
     * Null until initTabs runs and again after onDestroyView; loadTabs then builds the tabs
     * instead of refreshing them, and scrollToTop has no list to reset.
     */
    private TabGoodHomeUtil tabUtil;
    /**
     * The tab list last built, compared as JSON with each new reply to choose between rebuilding
     * and refreshing.
     */
    private ArrayList<HomeTab> tabs = new ArrayList<>();
    /**
     * One ShopCategoryGoodsFragment per tab, in tab order; index 0 is the one that carries the
     * promotion entries.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The last promotion list applied; null until the first non-null reply.
     */
    private ArrayList<ActDto> actList;
    /**
     * The last floating-ball reply, read when the ball is tapped; null means there is no ball.
     */
    private SuspendBall ball;
    private boolean searchStarted;
    /**
     * Set by message events and read by showMsgIcon to choose between the template's two message
     * icons.
     */
    private boolean hasNews;
    /**
     * True while the header is scrolled away and the goods list fills the page.
     */
    private boolean second;
    /**
     * Set by the host and may stay null, so every use checks it first.
     */
    private OnPageSecondListener onPageSecondListener;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected View getViewAddMargin() {
        return vTopBar;
    }

    @Override
    protected void afterCreated() {
        // Registered here and unregistered in onDestroyView, so events are handled only while a
        // view exists.
        EventBus.getDefault().register(this);
        // A pull restarts the whole chain from the template, because every section reloads from
        // the finish of loadSettings.
        srl.setOnRefreshListener(refreshLayout -> loadSettings());
        bar.addOnOffsetChangedListener((appBarLayout, offset) -> {
            // Pull-to-refresh only while the header is fully shown.
            srl.setEnabled(offset >= 0);
            // offset is 0 when the header is fully expanded and reaches minus the total scroll
            // range when it is fully collapsed. With a range of 600, an offset of -600 counts as
            // collapsed and -599 does not. The range check stops a header with nothing to scroll
            // from counting as collapsed.
            boolean collapsed = appBarLayout.getTotalScrollRange() > 0
                    && -offset >= appBarLayout.getTotalScrollRange();
            // The listener fires for every pixel scrolled; only a change of state is passed on, so
            // toSecond and toFirst run once per change.
            if (collapsed != second) {
                second = collapsed;
                if (onPageSecondListener != null) {
                    if (collapsed) onPageSecondListener.toSecond();
                    else onPageSecondListener.toFirst();
                }
            }
        });
        loadSettings();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // The bound views may already be null here, so each is checked first.
        if (vCouponGoods != null) vCouponGoods.destroy();
        // Stops the search hint timer.
        if (tvSearch != null) tvSearch.setTime(0);
        // A new view gets its hint timer and goods tabs built again.
        searchStarted = false;
        tabUtil = null;
        tabs = new ArrayList<>();
        super.onDestroyView();
    }

    @OnClick({R.id.iv_coupon, R.id.v_coupon, R.id.v_newcomer, R.id.iv_msg, R.id.iv_sign,
            R.id.v_search, R.id.iv_ball, R.id.v_close})
    public void onViewClicked(View view) {
        // One handler serves every tappable header view and branches on the view id.
        switch (view.getId()) {
            case R.id.iv_coupon:
            case R.id.v_coupon:
                ActivityUtils.startActivity(CuCouponActivity.class);
                break;
            case R.id.v_newcomer:
                // The host activity loads the newcomer content, so under any other host the tap
                // does nothing.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).getNewcomerActivityContent();
                }
                break;
            case R.id.iv_msg:
                // Messages open only for a logged-in user; otherwise the tap is ignored.
                if (App.getInstance().isLogin()) {
                    ActivityUtils.startActivity(NoticeActivity.class);
                }
                break;
            case R.id.iv_sign:
                Applet.openSign();
                break;
            case R.id.v_search:
                // Search opens with an "index" extra of 1.
                startActivity(new Intent(getContext(), SearchActivity.class).putExtra("index", 1));
                break;
            case R.id.iv_ball:
                // The ball acts only when the last reply held a non-empty link.
                if (ball != null && !StringUtils.isEmpty(ball.getLink())) {
                    BannerClickUtil.bannerClick(getContext(), ball.getLink(), ball.getTitle(), ball.getProjectId(), null);
                }
                break;
            case R.id.v_close:
                vBall.setVisibility(View.GONE);
                // The App flag is cleared together with the view; loadBall sets it again from its
                // next reply.
                App.getInstance().setShowHomeBall(false);
                break;
        }
    }

    /**
     * Called by MainActivity when home is tapped again: shows the header and the list top.
     */
    public void scrollToTop() {
        // Before the view is bound there is nothing to scroll.
        if (bar == null) return;
        Fragment current = tabUtil == null ? null : tabUtil.getCurrentFragment();
        // Only the current goods tab is reset, and only when its view contains the rv_layout list.
        if (current != null && current.getView() != null) {
            RvLayout rvLayout = current.getView().findViewById(R.id.rv_layout);
            if (rvLayout != null) rvLayout.rv.scrollToPosition(0);
        }
        bar.setExpanded(true);
    }

    /**
     * A goods tab reports scrolling (true) and rest (false); the ball steps aside while it scrolls.
     */
    public void setChildScrollStatue(boolean scrolling) {
        // A hidden ball is left as it is.
        if (vBall == null || vBall.getVisibility() != View.VISIBLE) return;
        // While the list scrolls, the ball slides right by 60% of its width (60 px for a 100 px
        // ball) and drops to half alpha over 200 ms; at rest it animates back to 0 and full alpha.
        vBall.animate().translationX(scrolling ? vBall.getWidth() * 0.6f : 0)
                .alpha(scrolling ? 0.5f : 1f).setDuration(200).start();
    }

    public void setOnPageSecondListener(OnPageSecondListener onPageSecondListener) {
        this.onPageSecondListener = onPageSecondListener;
    }

    /**
     * MainActivity swaps its home tab icon: toSecond once the goods list fills the page, toFirst
     * when the header is back.
     */
    public interface OnPageSecondListener {
        void toFirst();

        void toSecond();
    }

    /**
     * Delivered on the main thread, so the views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        switch (event.getType()) {
            case LOGIN:
            case LOGOUT:
                // The parts that depend on who is logged in; the goods tabs reload themselves.
                if (settingHome == null || srl == null) return;
                loadNewcomer();
                if (on(settingHome.getMarketSwitch())) loadMarket();
                // false means the entries go into the existing first tab, which then refreshes,
                // without reloading the tab list.
                loadActs(false);
                loadBall();
                break;
            case MESSAGE_HAS:
            case MESSAGE_NONE:
                hasNews = event.getType() == EventType.MESSAGE_HAS;
                showMsgIcon();
                break;
        }
    }

    /************************************************************************************************
     * 页面模板
     */
    private void loadSettings() {
        // Only onSuccess writes the field. A reply without data sets it to null, which triggers
        // the default, while a refresh whose request does not succeed keeps the previous template.
        JsonNetWorker.tag(this).getHomePageSettings(new OkCallBack<BaseModel<SettingHome>>() {
            @Override
            public void onSuccess(Response<BaseModel<SettingHome>> response) {
                settingHome = response.body() == null ? null : response.body().getData();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The view may be gone when the reply lands; in that case nothing is applied.
                if (srl == null) return;
                srl.finishRefresh();
                if (settingHome == null) {
                    settingHome = JsonConvert.fromJson(StrConfig.DEFAULT_HOME_SETTING, SettingHome.class);
                }
                // Stored before loadSections, so children created by the section loaders read this
                // same template from App.
                App.getInstance().setSettingHome(settingHome);
                applySettings();
                loadSections();
            }
        });
    }

    /**
     * Template switches are 1 for on.
     */
    private static boolean on(int value) {
        // Any other value, such as 0 or 2, counts as off.
        return value == 1;
    }

    /**
     * Assumes settingHome is non-null; it is called only from loadSettings after the default has
     * been filled in.
     */
    private void applySettings() {
        ImageWorker.loadPic(this, settingHome.getTopBackgroundImage(), topBg);
        ImageWorker.loadPic(this, settingHome.getTopBrandLogo(), ivLogo);
        ImageWorker.loadPic(this, settingHome.getTopBrandImage(), ivDes);
        ImageWorker.loadPic(this, settingHome.getTopSignImage(), ivSign);
        showMsgIcon();

        vSearch.setVisibility(on(settingHome.getSearchSwitch()) ? View.VISIBLE : View.GONE);
        ImageWorker.loadPic(this, settingHome.getSearchIcon(), ivSearchIcon);
        ImageWorker.loadPic(this, settingHome.getSearchButtonImage(), ivSearchBt);
        ArrayList<String> words = settingHome.getSearchTextEffectsList();
        if (!searchStarted && words != null && words.size() > 0) {
            // The hint timer can be started once per view.
            searchStarted = true;
            tvSearch.setResource(words);
            // A single word stays still; with two or more the hint rotates.
            tvSearch.setScrollSwitch(words.size() > 1);
            // The interval is the template's seconds with a floor of 1, so 3 gives 3000 ms and 0
            // or -2 give 1000 ms. A single word gets 0, the same value onDestroyView uses to stop
            // the timer.
            tvSearch.setTime(words.size() > 1 ? Math.max(1, settingHome.getSearchTextEffectsTime()) * 1000L : 0);
        }

        // Cleared first so a refresh does not add a second copy of each service.
        vService.removeAllViews();
        ArrayList<SettingHome.HomePageService> services = settingHome.getHomePageServiceSettingEntities();
        boolean showService = on(settingHome.getServiceSwitch()) && services != null && services.size() > 0;
        vService.setVisibility(showService ? View.VISIBLE : View.GONE);
        if (showService) {
            // A missing or unreadable colour falls back to gray.
            int color = parseColor(settingHome.getServiceColor(), Color.GRAY);
            for (SettingHome.HomePageService service : services) {
                // Width 0 with weight 1 shares the row equally, so four services take a quarter
                // each.
                vService.addView(serviceView(service, color),
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        ImageWorker.loadPic(this, settingHome.getSohoBackgroundImage(), ivCoupon);
    }

    private void showMsgIcon() {
        // Both applySettings and the message events call this, in either order; whichever runs
        // last draws the icon, and a call before the template exists is skipped.
        if (settingHome == null || ivMsg == null) return;
        ImageWorker.loadPic(this, hasNews ? settingHome.getTopNewsIcon() : settingHome.getTopDefaultNewsIcon(), ivMsg);
    }

    /**
     * One service promise of the template: icon and name in the template colour.
     */
    private View serviceView(SettingHome.HomePageService service, int color) {
        LinearLayout item = new LinearLayout(getContext());
        item.setGravity(Gravity.CENTER);
        AppCompatImageView icon = new AppCompatImageView(getContext());
        ImageWorker.loadPic(this, service.getServiceIcon(), icon);
        // A 14 dp square icon, followed by 12 sp text with 3 dp of padding on its left.
        item.addView(icon, new LinearLayout.LayoutParams(SizeUtils.dp2px(14), SizeUtils.dp2px(14)));
        AppCompatTextView name = new AppCompatTextView(getContext());
        name.setText(service.getName());
        name.setTextSize(12);
        name.setTextColor(color);
        name.setPadding(SizeUtils.dp2px(3), 0, 0, 0);
        item.addView(name);
        return item;
    }

    private static int parseColor(String color, int fallback) {
        try {
            // Null or empty text gives the fallback directly. Text that Color.parseColor cannot
            // read, such as "#12", throws IllegalArgumentException, and that also gives the
            // fallback.
            return StringUtils.isEmpty(color) ? fallback : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    /************************************************************************************************
     * 各区块
     */
    private void loadSections() {
        // The same null guards as the event handler. The section requests run independently, and
        // their replies can arrive in any order.
        if (settingHome == null || srl == null) return;
        loadBanner();
        loadIcons();
        // A section that is switched off is hidden at once; one that is switched on keeps its
        // current state until its reply decides.
        if (on(settingHome.getSohoSwitch())) loadCouponGoods();
        else vCoupon.setVisibility(View.GONE);
        loadNewcomer();
        if (on(settingHome.getMarketSwitch())) loadMarket();
        else vMarket.setVisibility(View.GONE);
        // true means loadTabs follows the acts reply, so the first tab is built already holding
        // its entries.
        loadActs(true);
        loadBall();
    }

    private void loadBanner() {
        NetWorker.tag(this).getHomeBanner(new JsonCallback<BaseModel<ArrayList<BannerDto>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ArrayList<BannerDto>>> response) {
                ArrayList<BannerDto> banners = response.body().getInfor();
                if (vvBanner == null) return;
                // An empty or missing list hides the banner frame, but the list is still handed to
                // the banner view.
                boolean show = banners != null && banners.size() > 0;
                vBanner.setVisibility(show ? View.VISIBLE : View.GONE);
                vvBanner.setBannerList(banners);
            }
        });
    }

    private void loadIcons() {
        JsonNetWorker.tag(this).getLocationCommon(new OkCallBack<BList<TypeModel>>() {
            @Override
            public void onSuccess(Response<BList<TypeModel>> response) {
                ArrayList<TypeModel> icons = response.body() == null ? null : response.body().getList();
                if (vClass == null) return;
                // A missing list is treated as empty, so the adapter is still set and the icon
                // background is hidden.
                if (icons == null) icons = new ArrayList<>();
                vClassBg.setVisibility(icons.size() > 0 ? View.VISIBLE : View.GONE);
                vClass.setAdapter(new CostcoTypeVpAdapter(getContext(), CostcoTypeVpAdapter.TYPE_HOME, rgClass, icons));
                // Cleared before adding, so repeated loads do not stack up listeners.
                vClass.clearOnPageChangeListeners();
                vClass.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // RadioGroup.check takes a view id, so this selects the button whose id
                        // equals the page index.
                        rgClass.check(position);
                    }
                });
            }
        });
    }

    private void loadCouponGoods() {
        NetWorker.tag(this).getHomeCouponGoods(new JsonCallback<BaseModel<HomeGoodsData>>() {
            @Override
            public void onSuccess(Response<BaseModel<HomeGoodsData>> response) {
                HomeGoodsData data = response.body().getInfor();
                ArrayList<HomeGoods> goods = data == null ? null : data.getListItems();
                if (vCouponGoods == null) return;
                if (goods == null || goods.size() == 0) {
                    vCoupon.setVisibility(View.GONE);
                    return;
                }
                // Four goods per row; the rows scroll up one after another.
                List<List<HomeGoods>> rows = new ArrayList<>();
                // Steps by 4: 10 goods give rows of 4, 4 and 2, and min keeps the last row within
                // bounds. Each row is copied into its own list.
                for (int i = 0; i < goods.size(); i += 4) {
                    rows.add(new ArrayList<>(goods.subList(i, Math.min(i + 4, goods.size()))));
                }
                // The goods text is white when the template leaves the colour empty.
                String color = StringUtils.isEmpty(settingHome.getSohoGoodsColor()) ? "#FFFFFF" : settingHome.getSohoGoodsColor();
                HomeCouponGoodsAdapter adapter = new HomeCouponGoodsAdapter(getContext(), rows, color);
                // A tap opens the goods detail, passing the goods id under the "id" extra.
                adapter.setOnGoodsListener(id -> startActivity(new Intent(getContext(), GoodsDetailActivity.class).putExtra("id", id)));
                vCouponGoods.setAdapter(adapter);
                vCouponGoods.resumePlay();
                // Shown only once the adapter is in place; an empty reply hides the block instead.
                vCoupon.setVisibility(View.VISIBLE);
            }
        });
    }

    private void loadNewcomer() {
        JsonNetWorker.tag(this).getNewcomerActivity(new OkCallBack<BaseModel<NewcomerActivity>>() {
            @Override
            public void onSuccess(Response<BaseModel<NewcomerActivity>> response) {
                NewcomerActivity data = response.body() == null ? null : response.body().getData();
                if (vNewcomer == null) return;
                // Shown only when there is at least one content entry; a missing body, data or
                // list hides it.
                boolean show = data != null && data.getNewcomerActivityContentListDTOList() != null
                        && data.getNewcomerActivityContentListDTOList().size() > 0;
                vNewcomer.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void loadMarket() {
        JsonNetWorker.tag(this).getHomeSkillGoods(new OkCallBack<BaseModel<HomeGoodsData>>() {
            @Override
            public void onSuccess(Response<BaseModel<HomeGoodsData>> response) {
                HomeGoodsData data = response.body() == null ? null : response.body().getData();
                // A reply without data leaves the market area as it was.
                if (vMarket == null || data == null) return;
                ArrayList<HomeGoods> collage = data.getGroupGoodsListDTOS();
                // Missing lists become empty lists so their sizes can be added. A missing seckill
                // block also gives a remaining time of 0.
                if (collage == null) collage = new ArrayList<>();
                HomeGoodsData.SecondKillGoodsHomeDTOBean kill = data.getSecondKillGoodsHomeDTO();
                ArrayList<HomeGoods> skill = kill == null ? null : kill.getGoodsListDTOList();
                if (skill == null) skill = new ArrayList<>();
                long time = kill == null ? 0 : kill.getResidueSecond();
                // 0 collage and 3 seckill goods still show the area; only 0 + 0 hides it.
                vMarket.setVisibility(collage.size() + skill.size() > 0 ? View.VISIBLE : View.GONE);
                if (marketFragment == null) {
                    marketFragment = HomeMarketFragment.newInstance(collage, skill, time);
                    FragmentUtils.add(getChildFragmentManager(), marketFragment, R.id.v_market);
                } else {
                    marketFragment.setData(collage, skill, time);
                }
            }
        });
    }

    /**
     * The promotion entries head the first goods tab. With thenTabs the goods tabs load after
     * them, so a first tab is built with its entries and does not load twice.
     */
    private void loadActs(boolean thenTabs) {
        JsonNetWorker.tag(this).getActHomeList(new OkCallBack<BList<ActDto>>() {
            @Override
            public void onSuccess(Response<BList<ActDto>> response) {
                ArrayList<ActDto> list = response.body() == null ? null : response.body().getList();
                // A null reply keeps the previous entries. Comparing the JSON forms skips an
                // unchanged list, so a login that returns the same entries does not refresh the
                // tab. On the first call actList is null, so any list differs.
                if (list == null || JSON.toJSONString(list).equals(JSON.toJSONString(actList))) return;
                actList = list;
                // fragments is empty until the first initTabs, which then hands actList to tab 0
                // itself.
                if (fragments.size() > 0) {
                    // The cast holds because initTabs fills the list only with
                    // ShopCategoryGoodsFragment.
                    ShopCategoryGoodsFragment first = (ShopCategoryGoodsFragment) fragments.get(0);
                    first.setActList(actList);
                    // Otherwise loadTabs reloads the shown tab.
                    if (!thenTabs) first.refresh();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The tabs are triggered from onFinish, not from onSuccess, so an unchanged or
                // missing acts reply still leads to loadTabs.
                if (thenTabs && vp != null) loadTabs();
            }
        });
    }

    /**
     * Rebuilds the goods tabs only when the server's list changed; otherwise the shown tab reloads.
     */
    private void loadTabs() {
        JsonNetWorker.tag(this).getActivity(new OkCallBack<BList<HomeTab>>() {
            @Override
            public void onSuccess(Response<BList<HomeTab>> response) {
                ArrayList<HomeTab> list = response.body() == null ? null : response.body().getList();
                // An empty or missing reply keeps the tabs that are shown.
                if (vp == null || list == null || list.size() == 0) return;
                // A null tabUtil means this view has no tabs yet, so even a matching list is
                // built.
                if (tabUtil != null && JSON.toJSONString(list).equals(JSON.toJSONString(tabs))) {
                    Fragment current = tabUtil.getCurrentFragment();
                    if (current instanceof ShopCategoryGoodsFragment) {
                        ((ShopCategoryGoodsFragment) current).refresh();
                    }
                    return;
                }
                initTabs(list);
            }
        });
    }

    private void initTabs(ArrayList<HomeTab> list) {
        tabs = list;
        // The tab strip appears once there is at least one tab.
        vTop.setVisibility(View.VISIBLE);
        fragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ShopCategoryGoodsFragment fragment = ShopCategoryGoodsFragment.newInstance(list.get(i).getId());
            // Only the first tab receives the entries, which may still be null if their request
            // failed.
            if (i == 0) fragment.setActList(actList);
            fragments.add(fragment);
        }
        // Old listeners are removed before the new tabs are wired, so the tab strip and pager drop
        // their handlers for the discarded fragment list.
        vp.clearOnPageChangeListeners();
        tab.clearOnTabSelectedListeners();
        tabUtil = TabGoodHomeUtil.newInstance(getContext())
                .setTab(tab)
                .setVp(vp)
                .setTabs(list)
                .setFragments(fragments)
                .setFm(getChildFragmentManager());
        // init runs only after tab, pager, tab list, fragments and fragment manager have all been
        // set.
        tabUtil.init();
    }

    private void loadBall() {
        JsonNetWorker.tag(this).getSuspendBall(new OkCallBack<BaseModel<SuspendBall>>() {
            @Override
            public void onSuccess(Response<BaseModel<SuspendBall>> response) {
                ball = response.body() == null ? null : response.body().getData();
                if (vBall == null) return;
                // The App flag follows each reply, so a ball closed earlier comes back when the
                // server still returns one.
                App.getInstance().setShowHomeBall(ball != null);
                vBall.setVisibility(ball != null ? View.VISIBLE : View.GONE);
                // HomeFragment.this is needed because inside the callback this refers to the
                // callback.
                if (ball != null) ImageWorker.loadPic(HomeFragment.this, ball.getImg(), ivBall);
            }
        });
    }
}
