/*
 * Hosts one ShopOrderListFragment per order tab inside a ViewPager, with a PagerTabLayout showing
 * the titles from StrConfig.STR_ORDER_SHOP. afterCreated builds the lists, styles the tabs,
 * selects the starting tab, fetches cancel reasons and registers for EventBus events, and
 * onDestroyView unregisters. Any of the five order events makes every list reset its loaded flag,
 * so each list reloads when it is shown.
 */
package com.ixravex.qiandian.ui.order.shop;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.baseui.adapter.CuFVpAdapter;
import com.ixravex.baseui.widget.PagerTabLayout;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.StrConfig;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.util.EventModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表
 */
public class ShopOrderMainFragment extends BaseFragment {

    @BindView(R.id.tab)
    PagerTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    private final ArrayList<ShopOrderListFragment> fragments = new ArrayList<>();
    ArrayList<String> reasons;

    public static ShopOrderMainFragment newInstance(int data) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", data);
        ShopOrderMainFragment inst = new ShopOrderMainFragment();
        inst.setArguments(bundle);
        return inst;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    public View getViewAddMargin() {
        return null;
    }

    @Override
    public void afterCreated() {
        ArrayList<String> titles = new ArrayList<>(Arrays.asList(StrConfig.STR_ORDER_SHOP));
        // States start at -1 and there is one per title, so five titles give the states "-1"
        // through "3"; the lists send these strings unchanged to the server.
        for (int i = -1; i < titles.size() - 1; i++) {
            fragments.add(ShopOrderListFragment.newInstance(Integer.toString(i)));
        }
        CuFVpAdapter adapter = new CuFVpAdapter(getChildFragmentManager(), titles, fragments);
        vp.setAdapter(adapter);
        // A limit of 5 keeps neighbouring list pages alive while swiping instead of recreating
        // them.
        vp.setOffscreenPageLimit(5);
        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(15));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.colorAccent);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        tab.setViewPager(vp);
        // index comes from newInstance and defaults to 0, the first tab.
        int index = getArguments().getInt("index", 0);
        vp.setCurrentItem(index);
        getRefundReasons();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Runs on the main thread; each of the five order event types refreshes all lists and other
     * types are ignored. setLoadRefresh reloads only the visible list right away, and the others
     * reload when next shown through setUserVisibleHint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        switch (event.getType()) {
            case SHOP_ORDER_PAY:
            case SHOP_ORDER_CANCEL:
            case SHOP_ORDER_REFUND:
            case SHOP_ORDER_RECEIVE:
            case SHOP_ORDER_REPLY:
                for (ShopOrderListFragment fragment : fragments) fragment.setLoadRefresh();
                break;
        }
    }

    private void getRefundReasons() {
        JsonNetWorker.tag(this).getRefundReasons(2, new OkCallBack<BList<String>>() {
            @Override
            public void onSuccess(Response<BList<String>> response) {
                // A missing list is stored as an empty one, so reasons is non-null after any
                // successful fetch.
                reasons = response.body().getList();
                if (reasons == null) reasons = new ArrayList<>();
            }
        });
    }
}
