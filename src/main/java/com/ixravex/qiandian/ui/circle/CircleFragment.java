/*
 * Drives a circle home screen: a banner and channel pager filled from the circleHomeInfo request,
 * tabbed blog lists built from the blogType request, a collapsing app bar whose toolbar fades to
 * white as it collapses, and a prompt offering to switch from the current city to the located
 * city. afterCreated registers with EventBus, copies city and coordinates into SPUtils, wires the
 * refresh and offset listeners and then calls onRefresh, which fires both requests; each request's
 * onFinish ends the pull-to-refresh. Becoming visible (onResume, onHiddenChanged,
 * onActivityResult) runs toLocation, and becoming hidden runs cancel. EventBus events reload the
 * data or refresh single BlogCircleFragment tabs.
 */
package com.ixravex.qiandian.ui.circle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.util.TabVpUtil;
import com.ixravex.baseui.widget.WrapViewPager;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.TypeModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.CityActivity;
import com.ixravex.qiandian.ui.blog.BlogAddActivity;
import com.ixravex.qiandian.ui.blog.BlogCircleFragment;
import com.ixravex.qiandian.ui.consume.CostcoTypeVpAdapter;
import com.ixravex.qiandian.ui.consume.HomeInfo;
import com.ixravex.qiandian.ui.dialog.LocationSwitchPop;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;
import com.ixravex.qiandian.ui.dialog.OnTipsListener;
import com.ixravex.qiandian.ui.dialog.VoucherDialog;
import com.ixravex.qiandian.ui.login.MainActivity;
import com.ixravex.qiandian.ui.login.NoticeActivity;
import com.ixravex.qiandian.ui.search.SearchActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.view.BannerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleFragment extends BaseFragment {

    /**
     * Latest payload from circleHomeInfo; setTopBarUI only runs after it has been checked for
     * null.
     */
    private HomeInfo homeInfo;
    /**
     * Created on the first openService call and reused afterwards.
     */
    NoticeDoDialog dialog;

    @BindView(R.id.bar)
    AppBarLayout bar;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.v_msg)
    AppCompatImageView vMsg;
    @BindView(R.id.v_search)
    AppCompatImageView vSearch;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.bv)
    BannerView bv;
    @BindView(R.id.iv_city)
    AppCompatImageView ivCity;
    @BindView(R.id.tv_city)
    AppCompatTextView tvCity;
    @BindView(R.id.iv_arrow)
    AppCompatImageView ivArrow;
    @BindView(R.id.v_city)
    LinearLayout vCity;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.iv_service)
    AppCompatImageView ivService;
    @BindView(R.id.v_type)
    WrapViewPager vType;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rg_banner)
    RadioGroup rgBanner;
    @BindView(R.id.iv)
    LinearLayout iv;

    Unbinder unbinder;

    TabVpUtil tabVpUtil;

    /**
     * Gate for the location prompt: toLocation sets it true and dismissing the prompt sets it
     * false, so a dismissed prompt stays away until the fragment is shown again.
     */
    private boolean show = true;
    /**
     * Last tab list applied by initTab; typeGetI compares new data against it to decide whether
     * the tabs must be rebuilt.
     */
    private ArrayList<TypeModel> types = null;
    private ArrayList<Fragment> fragments = null;
    /**
     * Banner height minus toolbar height, measured after layout by getHeight1; the collapse offset
     * at which the toolbar becomes fully opaque.
     */
    int barBgHeight;

    public static CircleFragment newInstance() {
        Bundle args = new Bundle();
        CircleFragment fragment = new CircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getViewAddMargin() {
        return top;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_circle;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binding needs the view inflated by the super call; the returned Unbinder is
        // released in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void afterCreated() {
        // Paired with the unregister in onDestroy, not onDestroyView.
        EventBus.getDefault().register(this);
        SPUtils.getInstance().put("city", App.getInstance().getCity());
        SPUtils.getInstance().put("lng", App.getInstance().getLng());
        SPUtils.getInstance().put("lat", App.getInstance().getLat());
        types = new ArrayList<>();
        fragments = new ArrayList<>();
        tvCity.setText(App.getInstance().getCity());
        bv.setCoverWidth(-SizeUtils.dp2px(12));
        bv.setMinScale(0.8f);
        srl.setOnRefreshListener(refreshLayout -> onRefresh());
        // Schedules the height measurement before the offset listener is added; until it runs
        // barBgHeight is 0.
        getHeight1();
        // Offset is 0 when the bar is fully expanded and grows negative while collapsing.
        bar.addOnOffsetChangedListener((appBarLayout, offset) -> {
            //拉回到顶部
            srl.setEnabled(offset >= 0);
            if (offset == 0) {
                ImageWorker.loadPic(ivCity.getContext(), R.mipmap.circle_location_white, ivCity);
                ImageWorker.loadPic(ivCity.getContext(), R.mipmap.circle_arrow_white, ivArrow);
                toolbar.setBackground(ResourceUtils.getDrawable(R.drawable.bg_toolbar_circle));
                tvCity.setTextColor(ColorUtils.getColor(R.color.white));
            } else if (Math.abs(offset) > barBgHeight) {
                ImageWorker.loadPic(ivCity.getContext(), R.mipmap.circle_location_black, ivCity);
                ImageWorker.loadPic(ivCity.getContext(), R.mipmap.circle_arrow_black, ivArrow);
                toolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
                tvCity.setTextColor(ColorUtils.getColor(R.color.black_33));
            } else {
                ImageWorker.loadPic(ivCity.getContext(), R.mipmap.circle_location_black, ivCity);
                ImageWorker.loadPic(ivCity.getContext(), R.mipmap.circle_arrow_black, ivArrow);
                // Alpha scales linearly with the offset: with barBgHeight 300 and offset -150,
                // abs(-150 * 255 / 300) = 127, a half-transparent white.
                toolbar.setBackgroundColor(Color.argb(Math.abs(offset * 255 / barBgHeight), 255, 255, 255));
                tvCity.setTextColor(ColorUtils.getColor(R.color.black_33));
            }
        });

        // Initial load with init false, so tabs are only rebuilt if the type list changed.
        onRefresh();
    }

    private void getHeight1() {
        // post defers the read until after layout, when both views report real heights.
        bv.post(() -> barBgHeight = bv.getHeight() - toolbar.getHeight());
    }


    /**
     * Posted with a 10 second delay in showLocationSwitch and removed in cancel; dismisses the
     * prompt if the user has not acted on it.
     */
    private final Runnable runnableRef = new Runnable() {
        @Override
        public void run() {
            if (locationSwitchPop != null && locationSwitchPop.isShowing())
                locationSwitchPop.dismiss();
        }
    };


    private LocationSwitchPop locationSwitchPop;

    /**
     * Returns without showing anything when the gate is closed, location permission is off, either
     * city is empty, or both cities match after trimming. The popup is created once and reused;
     * choosing to switch stores the located city as "city" and reloads with a forced tab rebuild.
     */
    public void showLocationSwitch(Context context) {
        if (!show) return;
        // 用户关闭后，就不触发
        if (!App.getInstance().isPermissionLocationOpen()) {
            return;
        }
        String loc_city = SPUtils.getInstance().getString("loc_city");
        String city = App.getInstance().getCity();
        LogUtils.e("city---" + city + "loc_city---" + loc_city);

        if (StringUtils.isEmpty(loc_city)) {
            return;
        }

        if (StringUtils.isEmpty(city)) {
            return;
        }

        if (loc_city.trim().equals(city.trim())) {
            return;
        }

        if (locationSwitchPop == null) {
            locationSwitchPop = new LocationSwitchPop(context);
        }

        if (locationSwitchPop.isShowing()) return;

        locationSwitchPop.setLoc_city(loc_city);
        locationSwitchPop.setOnLocationSwitchListener(() -> {
            SPUtils.getInstance().put("city", loc_city);
            onRefresh(true);
        });
        // Only shows while the fragment is the visible page and MainActivity reports page index 2;
        // the 10 second dismiss timer below is posted regardless.
        if (tvCity != null && !locationSwitchPop.isShowing() && getUserVisibleHint() && ((MainActivity) getActivity()).getPageCurrent() == 2)
            locationSwitchPop.showPop(tvCity);
        /**
         *为弹窗设置定时器,10秒后未selected则消失
         */
        if (tvCity != null)
            tvCity.postDelayed(runnableRef, 10000);
        // Any dismissal, including the timer's, closes the gate and stores permission_location
        // false, which stops toLocation from auto-switching cities on a first run.
        locationSwitchPop.setOnDismissListener(() -> {
            show = false;
            SPUtils.getInstance().put("permission_location", false);
            Log.e("tagtag", "locationSwitchPop---------------我要 关闭啦");
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment still receives onResume, so the hidden state decides whether to start
        // locating or cancel the prompt.
        if (!isHidden()) {
            toLocation();
        } else {
            cancel();
        }
    }


    private void onRefresh() {
        onRefresh(false);
    }


    /**
     * init is passed to typeGetI as its refresh flag, forcing the tab list to be rebuilt even when
     * unchanged.
     */
    private void onRefresh(boolean init) {
        if (tvCity != null)
            tvCity.setText(App.getInstance().getCity());
        infoGetI();
        typeGetI(init);
    }


    /**
     * Asks MainActivity for the address and reacts through the listener registered just before
     * getAddress is called.
     */
    private void toLocation() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity == null) return;
        show = true;
        // Read once before the request so both callbacks see the value from before they set it to
        // false.
        boolean first = App.getInstance().isFirstGetPermissionLocation();
        activity.setOnAddressListener(new MainActivity.OnAddressListener() {
            @Override
            public void toSuccess() {
                if (!show) return;
                String loc_city = SPUtils.getInstance().getString("loc_city");
                String city = App.getInstance().getCity();
                LogUtils.e("city---" + city + "loc_city---" + loc_city);
                // 城市不同，
                if (!loc_city.equals(city)) {
                    // 第一次进
                    if (first) {
                        if (SPUtils.getInstance().getBoolean("permission_location", true)) {
                            EventBus.getDefault().post(new EventModel(EventType.CITY_CHANGE));
                        }
                        else {
                            // 去显示
                            showLocationSwitch(getActivity());
                        }
                    }
                    // 不是第一次进
                    else {
                        // 去显示
                        showLocationSwitch(getActivity());
                    }
                }
                // 定位成功，就更新是否是第一次
                App.getInstance().setFirstGetPermissionLocation(false);
            }

            @Override
            public void toFail() {
                App.getInstance().setFirstGetPermissionLocation(false);
                // 只有不是第一次，且定位权限开着, 才去判断城市
                if (!first && App.getInstance().isPermissionLocationOpen()) {
                    String loc_city = SPUtils.getInstance().getString("loc_city");
                    String city = App.getInstance().getCity();
                    LogUtils.e("city---" + city + "loc_city---" + loc_city);
                    // 城市不同，就去显示
                    if (!loc_city.equals(city)) {
                        showLocationSwitch(getActivity());
                    }
                }
            }
        });
        activity.getAddress();
    }

    /**
     * Shows a dialog whose confirm button opens the system location settings with request code 1;
     * the listener is replaced on every call.
     */
    void openService() {
        if (dialog == null) {
            dialog = new NoticeDoDialog(getActivity(), "手机定位服务未开启，定位功能无法使用。请开启“访问我的位置信息”", "去开启", "暂不");
        }
        dialog.setOnTipsListener(new OnTipsListener() {
            @Override
            public void onSubmit() {
                Intent callGPSSettingIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(callGPSSettingIntent, 1);
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs toLocation for every result, whatever the request code, so returning from the
        // location settings retries locating.
        toLocation();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            toLocation();
        } else {
            cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stored before cancel so a later first-run location will prompt rather than switch the
        // city automatically.
        SPUtils.getInstance().put("permission_location", false);
        // Must run before unbind, while tvCity still holds the view the timer was posted on.
        cancel();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void cancel() {
        if (tvCity != null)
            tvCity.removeCallbacks(runnableRef);
        if (locationSwitchPop != null && locationSwitchPop.isShowing())
            locationSwitchPop.dismiss();
    }


    @OnClick({R.id.iv_service, R.id.v_city, R.id.v_msg, R.id.v_search, R.id.v_send})
    public void onViewClicked(View view) {
        // Clears the prompt and its timer before navigating away.
        cancel();
        switch (view.getId()) {
            case R.id.iv_service:
                startActivity(new Intent(getActivity(), ServiceListActivity.class).putExtra("type", 1));
                break;
            case R.id.v_city:
                ActivityUtils.startActivity(CityActivity.class);
                break;
            case R.id.v_msg:
                // When not logged in this tap does nothing.
                if (App.getInstance().isLogin()) {
                    ActivityUtils.startActivity(NoticeActivity.class);
                }
                break;
            case R.id.v_search:
                startActivity(new Intent(getContext(), SearchActivity.class).putExtra("index", 2));
                break;
            case R.id.v_send:
                if (App.getInstance().isLogin()) {
                    // Clears any goods relation held by App before opening the blog editor.
                    App.getInstance().setGoodsRelation(null);
                    ActivityUtils.startActivity(BlogAddActivity.class);
                }
                break;
        }
    }


    /**
     * Requires getTopChannels to hold at least one entry; its first image becomes the service
     * icon.
     */
    private void setTopBarUI() {
        bv.setBannerList(homeInfo.getBanners());
        CostcoTypeVpAdapter adapter = new CostcoTypeVpAdapter(getContext(), 2, null, homeInfo.getMainChannels());
        vType.setAdapter(adapter);
        ImageWorker.loadPic(this, homeInfo.getTopChannels().get(0).getImage_url(), ivService);
    }


    /**
     * Builds one BlogCircleFragment per type, keyed by its id, and uses the type names as tab
     * titles; fragments is replaced on every call.
     */
    private void initTab(ArrayList<TypeModel> types) {
        this.types.clear();
        this.types.addAll(types);
        ArrayList<String> strings = new ArrayList<>();
        fragments = new ArrayList<>();
        if (this.types == null) return;
        for (TypeModel model : this.types) {
            strings.add(model.getName());
            fragments.add(BlogCircleFragment.newInstance(model.getId()));
        }
        // With an empty list the old tabVpUtil and its pager are left untouched.
        if (strings.size() > 0) {
            tab.setTabMode(TabLayout.MODE_SCROLLABLE);
            tab.setSelectedTabIndicatorColor(ColorUtils.getColor(R.color.transparent));
            tabVpUtil = new TabVpUtil(getActivity(), tab, vp, R.layout.tabview_smile, strings,
                    fragments, getChildFragmentManager());
        }
    }


    /**
     * Tagged with this fragment in NetWorker; a null payload leaves the banner and channels
     * unchanged.
     */
    private void infoGetI() {
        NetWorker.tag(this)
                .circleHomeInfo(new JsonCallback<BaseModel<HomeInfo>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<HomeInfo>> response) {
                        homeInfo = response.body().getInfor();
                        if (homeInfo != null) {
                            setTopBarUI();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        srl.finishRefresh();
                    }
                });
    }


    /**
     * Chooses between rebuilding tabs and refreshing the current one. A forced refresh or a size
     * change rebuilds; with equal sizes the JSON strings are compared, so old [A, B] against new
     * [A, C] rebuilds, while identical lists only refresh the selected tab.
     */
    private void typeGetI(boolean refresh) {
        NetWorker.tag(this)
                .blogType("1", new JsonCallback<BaseModel<ArrayList<TypeModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ArrayList<TypeModel>>> response) {
                        ArrayList<TypeModel> data = response.body().getInfor();
                        if (data != null) {
                            if (refresh) {
                                //强制刷新。当前用意于获取定位信息后进行刷新数据
                                initTab(data);
                                return;
                            }
                            if (types.size() != data.size()) {
                                initTab(data);
                            } else {
                                if (!JSON.toJSONString(types).equals(JSON.toJSONString(data))) {
                                    initTab(data);
                                } else {
                                    // Guards against the pager pointing past the fragment list
                                    // before the current tab is refreshed.
                                    if (fragments.size() > vp.getCurrentItem())
                                        ((BlogCircleFragment) tabVpUtil.getCurrentFragment()).refresh();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        srl.finishRefresh();
                    }
                });

    }


    /**
     * Delivered on the main thread, so views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        switch (event.getType()) {
            case CITY_LOC:
                // 刷新城市，可能改变 types,所以传参true
                onRefresh(true);
                break;
            case CITY_CHANGE:
                // Closes the first-run auto-switch and adopts the located city as the current city
                // before reloading.
                SPUtils.getInstance().put("permission_location", false);
                SPUtils.getInstance().put("city", SPUtils.getInstance().getString("loc_city"));
                onRefresh(true);
                break;
            case BLOG_ADD:
                // Refreshes every tab whose type matches the type of the new post, and does
                // nothing before the tabs exist.
                TypeModel ty = (TypeModel) event.getObject();
                if (tabVpUtil != null)
                    for (Fragment f : fragments) {
                        if (f != null) {
                            BlogCircleFragment fn = (BlogCircleFragment) f;
                            if (fn.getType().equals(ty.getId())) {
                                fn.refresh();
                            }
                        }
                    }
                break;
            case GOODS_COLLECT:
            case GOODS_SERVICE_COLLECT:
            case BLOG_DELETE:
                // These events only refresh the tab currently shown.
                if (tabVpUtil != null) {
                    ((BlogCircleFragment) tabVpUtil.getCurrentFragment()).refresh();
                }
                break;

            case MESSAGE_HAS:
                // Swaps the message icon for the variant marking unread messages.
                ImageWorker.loadPic(vMsg.getContext(), R.mipmap.circle_msg_add, vMsg);
                break;
            case MESSAGE_NONE:
                ImageWorker.loadPic(vMsg.getContext(), R.mipmap.circle_msg, vMsg);
                break;
        }
    }


    /**
     * Shows a VoucherDialog built from the given coupon string.
     */
    private void showCoupon(String coupon) {
        new VoucherDialog(getActivity(), coupon).show();
    }
}
