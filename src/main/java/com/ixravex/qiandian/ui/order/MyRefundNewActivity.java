/*
 * Shows refund lists for shop orders in five tabs, one ShopRefundListFragment per tab, with tab
 * titles taken from a StrConfig string array. afterCreated builds the fragments, attaches them to
 * the pager and tab strip, and registers with EventBus. onDestroy unregisters it. While
 * registered, a refund-cancel event makes every tab reload its list. The back icon closes the
 * screen, and the search bar opens the order search screen.
 */
package com.ixravex.qiandian.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.adapter.CuFVpAdapter;
import com.ixravex.baseui.util.TabVpUtil;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.StrConfig;
import com.ixravex.qiandian.bean.SettingOrder;
import com.ixravex.qiandian.ui.order.shop.ShopRefundListFragment;
import com.ixravex.qiandian.ui.search.SearchOrderActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyRefundNewActivity extends BaseActivity {
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.v_search)
    LinearLayout vSearch;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_top)
    AppCompatImageView ivTop;
    /**
     * The same list is passed to the adapter and to TabVpUtil and is read by onMessageEvent, which
     * casts each entry to ShopRefundListFragment, so only that type may be added here.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_refund_new;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        // The top banner is loaded only when the app holds order settings; a null value leaves
        // ivTop empty.
        SettingOrder settingOrder = App.getInstance().getSettingOrder();
        if (settingOrder != null) {
            runOnUiThread(() -> ImageWorker.loadPic(this, settingOrder.getRefundTopImage(), ivTop));
        }

        // Titles come from the StrConfig array, but the loop below always makes five fragments
        // whatever the array's length.
        ArrayList<String> ms = new ArrayList<>(Arrays.asList(StrConfig.STR_ORDER_REFUND_MANAGER));
        // Each fragment gets its tab index as a string, for example "0" for the first tab and "4"
        // for the last.
        for (int i = 0; i < 5; i++) {
            fragments.add(ShopRefundListFragment.newInstance(Integer.toString(i)));
        }
        CuFVpAdapter adapter = new CuFVpAdapter(getSupportFragmentManager(), ms, fragments);
        vp.setAdapter(adapter);
        // With five pages and a limit of four, every other page is always within range, so no
        // tab's fragment view is destroyed while swiping.
        vp.setOffscreenPageLimit(4);
        tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // A transparent indicator hides the standard underline.
        tab.setSelectedTabIndicatorColor(ColorUtils.getColor(R.color.transparent));
        new TabVpUtil(this, tab, vp, R.layout.tabview_order_refund, ms, fragments, getSupportFragmentManager());

        // This registration is paired with the unregister in onDestroy, which releases the bus's
        // reference to this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so fragments can refresh views
     * directly. Events of other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        if (event.getType() == EventType.SHOP_REFUND_CANCEL) {
            for (Fragment fragment : fragments) {
                ((ShopRefundListFragment) fragment).setLoadRefresh();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.v_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_search:
                // The search screen receives "index" 3 as its starting selection.
                startActivity(new Intent(this, SearchOrderActivity.class).putExtra("index", 3));
                break;
        }
    }
}
