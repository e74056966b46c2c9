/*
 * Shows the seckill screen. afterCreated fires two independent requests, one for the advert and
 * one for the sessions. The advert request shows the first advert and routes taps through
 * BannerClickUtil. The session request builds one two-line tab title and one SecKillGoodsFragment
 * per session, hands them to SecKillTabUtil, and then selects the first running session. Each
 * fragment keeps its session in its arguments and pages that session's goods through its own
 * RvLayout.
 */
package com.ixravex.qiandian.ui.act;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.bean.SecKillBanner;
import com.ixravex.qiandian.bean.SecKillGoods;
import com.ixravex.qiandian.bean.SecKillPeriod;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.adapter.GoodsSecKillRvAdapter;
import com.ixravex.qiandian.view.BannerClickUtil;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

/**
 * Seckill list: an advert on top, one tab per session (SecKillTabUtil) and, per tab, the goods of
 * that session. The running session is selected at start.
 */
public class GoodsSecKillListActivity extends BaseActivity {

    FrameLayout vTitle;
    ImageView ivBanner;
    TabLayout tab;
    ViewPager vp;
    TextView tvEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_seckill_list;
    }

    @Override
    protected View getViewAddMargin() {
        vTitle = (FrameLayout) findViewById(R.id.v_title);
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        ivBanner = (ImageView) findViewById(R.id.iv_banner);
        tab = (TabLayout) findViewById(R.id.tab);
        vp = (ViewPager) findViewById(R.id.vp);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        tvTitle.setText("限时秒杀");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The two requests do not depend on each other, so their order, and which one returns
        // first, does not matter.
        advertGet();
        periodGet();
    }

    private void advertGet() {
        JsonNetWorker.tag(this).secKillAdvert(new OkCallBack<BList<SecKillBanner>>() {
            @Override
            public void onSuccess(Response<BList<SecKillBanner>> response) {
                ArrayList<SecKillBanner> list = response.body().getList();
                if (list == null || list.isEmpty()) {
                    return;
                }
                // Only the first advert is used; any others in the list are ignored.
                SecKillBanner banner = list.get(0);
                // The image is made visible only once an advert exists, so an empty reply leaves
                // the banner as the layout set it.
                ivBanner.setVisibility(View.VISIBLE);
                ImageWorker.loadPic(GoodsSecKillListActivity.this, banner.getImage_url(), R.mipmap.default_image, ivBanner);
                ivBanner.setOnClickListener(v -> {
                    // bannerClick switches on the link, so an advert without one is not clickable.
                    if (banner.getLink() != null) {
                        BannerClickUtil.bannerClick(GoodsSecKillListActivity.this, banner.getLink(), banner.getTitle(), banner.getProject_id(), null);
                    }
                });
            }
        });
    }

    private void periodGet() {
        JsonNetWorker.tag(this).secKillPeriod(new OkCallBack<BList<SecKillPeriod>>() {
            @Override
            public void onSuccess(Response<BList<SecKillPeriod>> response) {
                ArrayList<SecKillPeriod> periods = response.body().getList();
                if (periods == null || periods.isEmpty()) {
                    // With no sessions, no tabs or fragments are built and only the empty notice
                    // shows.
                    tvEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                setPeriods(periods);
            }
        });
    }

    private void setPeriods(ArrayList<SecKillPeriod> periods) {
        ArrayList<String> tabs = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Index of the tab to open; it stays 0 when no session is running.
        int running = 0;
        for (int i = 0; i < periods.size(); i++) {
            SecKillPeriod period = periods.get(i);
            // The tab text has two lines: the start time, then its status word, for example
            // "10:00\n抢购中".
            tabs.add(period.getStartTime() + "\n" + statusName(period.getStatus()));
            // Each fragment is bound to its own session through its arguments.
            fragments.add(SecKillGoodsFragment.newInstance(period));
            // Keeps the first running session: for statuses [2, 1, 1, 0], i = 1 sets running to 1,
            // and at i = 2 the current pick is already running, so it stays 1.
            if (period.getStatus() == 1 && periods.get(running).getStatus() != 1) {
                running = i;
            }
        }
        // Scrollable mode lets any number of sessions fit in one tab row.
        tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        SecKillTabUtil.newInstance(this)
                .setTab(tab)
                .setVp(vp)
                .setTabs(tabs)
                .setFragments(fragments)
                .setFm(getSupportFragmentManager())
                .init();
        // The selection is made after the tab setup, on the same pager that init was given.
        vp.setCurrentItem(running);
    }

    /**
     * Maps a status to its tab word; any value other than 1 or 2, including 0, reads as upcoming.
     */
    private static String statusName(int status) {
        switch (status) {
            case 1:
                return "抢购中";
            case 2:
                return "已结束";
            default:
                return "即将开始";
        }
    }

    /**
     * Goods of one session, paged by the list's load-more.
     */
    public static class SecKillGoodsFragment extends BaseFragment {
        /**
         * afterCreated sets rvLayout, adapter and period, and every onLoad uses them.
         */
        private RvLayout rvLayout;
        private GoodsSecKillRvAdapter adapter;
        private SecKillPeriod period;

        public static SecKillGoodsFragment newInstance(SecKillPeriod period) {
            // The session goes into the fragment's arguments, which Android restores with the
            // fragment, rather than into a field that is lost when the fragment is recreated.
            Bundle args = new Bundle();
            args.putSerializable("period", period);
            SecKillGoodsFragment fragment = new SecKillGoodsFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.group_rv;
        }

        @Override
        protected View getViewAddMargin() {
            return null;
        }

        @Override
        protected void afterCreated() {
            // Reads back the session that newInstance put into the arguments.
            period = (SecKillPeriod) getArguments().getSerializable("period");
            rvLayout = (RvLayout) getView().findViewById(R.id.rv_layout);
            // The adapter gets the session too, along with an empty list that onLoad results fill.
            adapter = new GoodsSecKillRvAdapter(new ArrayList<>(), getContext(), period);
            rvLayout.setAdapter(adapter);
            // Load-more reuses onLoad, which asks for whatever page the adapter currently reports.
            rvLayout.setOnLoadListener(this::onLoad);
            // refreshPage runs before the first request, so that request asks for the page the
            // adapter starts at.
            adapter.refreshPage();
            onLoad();
        }

        private void onLoad() {
            // The session is identified by its startTime, and the page number comes from the
            // adapter on each call.
            JsonNetWorker.tag(this).secKillGoodsList(adapter.getCurrentPage(), period.getStartTime(), new OkCallBack<BList<SecKillGoods>>() {
                @Override
                public void onSuccess(Response<BList<SecKillGoods>> response) {
                    ArrayList<SecKillGoods> list = response.body().getList();
                    // A missing list is passed on as an empty one, so rvLayout.onSuccess always
                    // receives a list.
                    rvLayout.onSuccess(adapter, list == null ? new ArrayList<>() : list);
                }

                @Override
                public void onError(Response<BList<SecKillGoods>> response) {
                    // The base callback's handling runs first, then the list is told that the load
                    // failed.
                    super.onError(response);
                    rvLayout.onError();
                }
            });
        }
    }
}
