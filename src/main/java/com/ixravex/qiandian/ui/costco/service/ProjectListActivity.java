/*
 * Hosts a goods management screen with two tabbed ProjectListFragment lists for the current user's
 * service id, the first with type 1 and the second with type 4. afterCreated builds both fragments
 * and hands them, with the tab titles, to TabVpUtil to link the TabLayout and ViewPager, then
 * registers for EventBus events. Goods update and add events are routed to the refresh of one or
 * both lists, and the registration is removed in onDestroy.
 */
package com.ixravex.qiandian.ui.costco.service;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.baseui.util.TabVpUtil;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.StrConfig;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectListActivity extends BaseActivity {

    @BindView (R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView (R.id.tv_title)
    AppCompatTextView  tvTitle;
    @BindView (R.id.tv_right)
    AppCompatTextView  tvRight;
    @BindView (R.id.iv_right)
    AppCompatImageView ivRight;
    @BindView (R.id.v_title)
    FrameLayout        vTitle;
    @BindView (R.id.tab)
    TabLayout          tab;
    @BindView (R.id.vp)
    ViewPager          vp;
    /**
     * Held so that events and refresh can reach each list. Both stay null until afterCreated runs,
     * hence the null checks below.
     */
    ProjectListFragment fragment1;
    ProjectListFragment fragment2;
    /**
     * Tab labels passed to TabVpUtil together with fragmentList. An empty array leaves the tab and
     * pager unwired.
     */
    private final ArrayList<String> titles = new ArrayList<>(Arrays.asList(StrConfig.STR_SERVICE_GOODS_MANAGER));

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        String service_id = getUser_2().getService_id();

        tvTitle.setText("商品管理");

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragment1 = ProjectListFragment.newInstance(service_id);
        // With type 4, the second list sends the query value "2" instead of "1", and its off
        // option puts goods back on shelf. The first list uses the default type 1.
        fragment2 = ProjectListFragment.newInstance(service_id, 4);
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);

        if (titles.size() > 0) {
            tab.setTabMode(TabLayout.MODE_FIXED);
            tab.setSelectedTabIndicatorColor(ColorUtils.getColor(R.color.transparent));
            new TabVpUtil(this, tab, vp, R.layout.tabview_goods_manager, titles, fragmentList, getSupportFragmentManager());
        }
        // Registering last means events only arrive once both fragments exist.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.group_f_tab_title;
    }

    @OnClick (R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    public void refresh() {
        if (fragment1 != null) {
            fragment1.refresh();
        }
        if (fragment2 != null) {
            fragment2.refresh();
        }
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel eventModel) {
        if (eventModel.getType() == EventType.GOODS_UPDATE) {
            String obj = (String) eventModel.getObject();
            // The event object must be a String or null. "0" refreshes only the second list and
            // "1" only the first. Anything else refreshes both, including null, since
            // "0".equals(null) is false.
            if ("0".equals(obj)) {
                if (fragment2 != null) {
                    fragment2.refresh();
                }
            } else if ("1".equals(obj)) {
                if (fragment1 != null) {
                    fragment1.refresh();
                }
            } else {
                refresh();
            }
        } else if (eventModel.getType() == EventType.GOODS_ADD) {
            // A newly added item is refreshed into the first list only.
            if (fragment1 != null) {
                fragment1.refresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events reaching a destroyed activity; without
        // it this instance would stay registered with the default bus.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
