/*
 * Hosts the service comment lists as two tabbed pages. afterCreated builds one type-2
 * CommentListFragment for state "0" and one for state "1", puts them behind a CuFVpAdapter with
 * titles from StrConfig.STR_ORDER_EVALUATE, and styles the tab strip. It registers on the default
 * EventBus so that a SERVICE_ORDER_REPLY event refreshes both lists. The registration lasts from
 * afterCreated until onDestroyView.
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

public class CommentServiceFragment extends BaseFragment {
    @BindView(R.id.tab)
    PagerTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    private final ArrayList<CommentListFragment> fragments = new ArrayList<>();

    public static CommentServiceFragment newInstance() {
        Bundle bundle = new Bundle();
        CommentServiceFragment fragment = new CommentServiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void afterCreated() {
        // Titles are copied into a new list from StrConfig.STR_ORDER_EVALUATE, the same array the
        // shop screen uses.
        ArrayList<String> strings = new ArrayList<>(Arrays.asList(StrConfig.STR_ORDER_EVALUATE));

        fragments.add(CommentListFragment.newInstance(2, "0"));
        fragments.add(CommentListFragment.newInstance(2, "1"));

        CuFVpAdapter adapter = new CuFVpAdapter(getChildFragmentManager(), strings, fragments);
        vp.setAdapter(adapter);

        // Sizes are given in sp or dp and converted to pixels: 13 sp for unselected text, 15 sp
        // for the selected tab, and 15 dp of padding on each side.
        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(15));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.txt_red);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        tab.setViewPager(vp);

        // Registration comes last, after both fragments are added, so onMessageEvent never runs
        // while the list is empty.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super.onDestroyView stops reply events from refreshing the child
        // lists once this view is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel eventModel) {
        // Delivered on the main thread. Each child reloads now if it is visible; otherwise it
        // reloads the next time it becomes visible.
        if (eventModel.getType() == EventType.SERVICE_ORDER_REPLY) {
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
