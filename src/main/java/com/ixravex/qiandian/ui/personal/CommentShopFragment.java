/*
 * Hosts the goods comment lists as two tabbed pages, built like the service screen but with type-1
 * children for states "0" and "1" and the accent colour for the selected tab. Both children sit
 * behind a CuFVpAdapter with titles from StrConfig.STR_ORDER_EVALUATE. A SHOP_ORDER_REPLY event
 * from the default EventBus asks each child to reload. The EventBus registration spans
 * afterCreated to onDestroyView.
 */
package com.ixravex.qiandian.ui.personal;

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

public class CommentShopFragment extends BaseFragment {
    @BindView(R.id.tab)
    PagerTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    public static CommentShopFragment newInstance() {
        Bundle bundle = new Bundle();
        CommentShopFragment fragment = new CommentShopFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stays null until afterCreated runs, and each afterCreated call replaces it with a fresh
     * list.
     */
    private ArrayList<CommentListFragment> fragments = null;

    @Override
    public void afterCreated() {
        fragments = new ArrayList<>();
        ArrayList<String> strings = new ArrayList<>(Arrays.asList(StrConfig.STR_ORDER_EVALUATE));


        fragments.add(CommentListFragment.newInstance(1, "0"));
        fragments.add(CommentListFragment.newInstance(1, "1"));

        CuFVpAdapter adapter = new CuFVpAdapter(getChildFragmentManager(), strings, fragments);
        vp.setAdapter(adapter);

        // Sizes are converted to pixels: 13 sp for normal text, 15 sp for selected text, and 15 dp
        // of side padding.
        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(15));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.colorAccent);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        tab.setViewPager(vp);

        // Registration follows the assignment of fragments, so onMessageEvent never sees it null
        // while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregister before the base teardown so that no reply event reaches the child lists after
        // this view is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel eventModel) {
        if (eventModel.getType() == EventType.SHOP_ORDER_REPLY) {
            // setLoadRefresh reloads a visible child at once and defers the others until they are
            // shown.
            for (CommentListFragment fragment : fragments) {
                fragment.setLoadRefresh();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    public View getViewAddMargin() {
        return null;
    }

}
