/*
 * Hosts five RefundListFragment pages in a ViewPager under a PagerTabLayout, one per state string
 * "0" to "4", all sharing the type from the launching intent (default 1). Tab titles come from
 * StrConfig.STR_ORDER_REFUND_MANAGER. The activity listens for MANAGE_REFUND_STATE_REFRESH, posted
 * after a refund action succeeds, and asks every page to reload. The registration in afterCreated
 * is paired with the unregister in onDestroy.
 */
package com.ixravex.qiandian.ui.costco;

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
import com.ixravex.qiandian.util.EventType;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundManageActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab)
    PagerTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.v_title)
    FrameLayout vTitle;

    /**
     * Holds the page instances created here so that the refresh event can reach each of them.
     */
    private ArrayList<RefundListFragment> fragments = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_vp;
    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        int type = getIntent().getIntExtra("type", 1);
        tvTitle.setText("退款管理");
        fragments = new ArrayList<>();
        ArrayList<String> strings = new ArrayList<>(Arrays.asList(StrConfig.STR_ORDER_REFUND_MANAGER));
        // The loop index becomes the state string, so page 0 lists state "0" and page 4 lists
        // state "4".
        for (int i = 0 ; i < 5 ; i++) {
            fragments.add(RefundListFragment.newInstance(type,Integer.toString(i)));
        }
        CuFVpAdapter mFragment = new CuFVpAdapter(
                getSupportFragmentManager(), strings, fragments);
        vp.setAdapter(mFragment);
        // ViewPager keeps this many pages on each side of the current one; with five pages, a
        // limit of 4 keeps all of them alive from any position, so each page keeps its loaded
        // list.
        vp.setOffscreenPageLimit(4);

        // Text sizes are given in sp and the padding in dp, both converted to pixels.
        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(16));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.txt_black);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        tab.setViewPager(vp);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.outlets_finish})
    public void onViewClicked() {
        finish();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel t) {
        switch (t.getType()) {
            case MANAGE_REFUND_STATE_REFRESH:
                // Goes through the list built in afterCreated; setLoadRefresh decides for each
                // page whether it reloads now or later.
                for (RefundListFragment f : fragments)
                    f.setLoadRefresh();
                break;
            default:
        }
    }
}
