/*
 * Hosts five ShopRefundListFragment pages in a ViewPager with a styled tab strip, one page per
 * state from 0 to 4, titled from StrConfig.STR_ORDER_REFUND_MANAGER. While its view exists it
 * listens on EventBus, and when a list posts SHOP_REFUND_CANCEL it asks every page to reload.
 */
package com.ixravex.qiandian.ui.order.shop;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.baseui.adapter.CuFVpAdapter;
import com.ixravex.baseui.widget.PagerTabLayout;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.StrConfig;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店铺退款列表
 */
public class ShopRefundMainFragment extends BaseFragment {
    @BindView(R.id.tab)
    PagerTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * The same instances are given to the pager adapter and kept here so events can reach each
     * page.
     */
    private final ArrayList<ShopRefundListFragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    public View getViewAddMargin() {
        return null;
    }

    public static ShopRefundMainFragment newInstance() {
        Bundle args = new Bundle();
        ShopRefundMainFragment fragment = new ShopRefundMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void afterCreated() {
        ArrayList<String> titles = new ArrayList<>(Arrays.asList(StrConfig
                .STR_ORDER_REFUND_MANAGER));
        // Position i gets the state string i, so the title order must match states "0" to "4".
        for (int i = 0; i < 5; i++) {
            fragments.add(ShopRefundListFragment.newInstance(Integer.toString(i)));
        }
        CuFVpAdapter adapter = new CuFVpAdapter(getChildFragmentManager(), titles, fragments);
        vp.setAdapter(adapter);
        // A limit of 4 keeps the other four pages alive beside the current one, so every list
        // keeps its data while switching tabs.
        vp.setOffscreenPageLimit(4);
        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(15));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.colorAccent);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        tab.setViewPager(vp);
        // Registered only after the pager is set up and paired with the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel model) {
        if (model.getType() == EventType.SHOP_REFUND_CANCEL) {
            for (ShopRefundListFragment fragment : fragments) {
                // The visible page reloads at once; hidden pages reload when next shown.
                fragment.setLoadRefresh();
            }
        }
    }
}
