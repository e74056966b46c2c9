/*
 * Shows service orders in five swipeable tabs, one ServiceManageOrderFragment per order state, and
 * keeps them current. afterCreated builds the fragments, hands them with the tab titles to the
 * pager, styles the tab strip and then registers with EventBus. onDestroy unregisters. When an
 * order is accepted or completed, every tab is told to reload, since the order leaves one state's
 * list and joins another's.
 */
package com.ixravex.qiandian.ui.costco.service;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.baseui.adapter.CuFVpAdapter;
import com.ixravex.baseui.widget.PagerTabLayout;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.StrConfig;
import com.ixravex.qiandian.util.EventModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceManageOrderActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tab)
    PagerTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    private final ArrayList<ServiceManageOrderFragment> fragments = new ArrayList<>();

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        tvTitle.setText("订单管理");

        ArrayList allTabs = new ArrayList<>(Arrays.asList(StrConfig.STR_ORDER_SERVICES_MANAGER));
        // one page per order state: -1 and 1..4
        for (int i = -1; i < 5; i++) {
            if (i == 0) {
                continue;
            }
            // The state is passed as text, so i = -1 gives "-1", and the pages hold states -1, 1,
            // 2, 3 and 4 in that order.
            fragments.add(ServiceManageOrderFragment.newInstance(Integer.toString(i)));
        }
        CuFVpAdapter vpAdapter = new CuFVpAdapter(getSupportFragmentManager(), allTabs, fragments);
        vp.setAdapter(vpAdapter);
        // With five pages, a limit of 4 keeps every page alive from any position, so no fragment's
        // view is torn down while another tab is shown.
        vp.setOffscreenPageLimit(4);
        // Sizes are converted from sp and dp to pixels, and the selected tab is drawn larger (16
        // sp against 13 sp).
        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(16));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.txt_black);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        tab.setViewPager(vp);


        // Registered only after the fragment list is filled, so any delivered event can already
        // loop over all pages.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_vp;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so that no event reaches the activity while it is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        // Any other event type is ignored.
        switch (event.getType()) {
            case SERVICE_ORDER_ACCEPT:
            case SERVICE_ORDER_DONE:
                for (ServiceManageOrderFragment fragment : fragments) {
                    fragment.setLoadRefresh();
                }
                break;
        }
    }
}
