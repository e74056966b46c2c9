/*
 * Hosts goods, service and video search results in a tabbed ViewPager, all driven by one keyword.
 * The keyword, an optional HotTip and the starting page come from the intent, and each fragment
 * gets them once at setup. When the search bar submits a non-empty keyword, each fragment gets it
 * again with a null HotTip. That keyword is also broadcast as KEYWORD_UPDATE so
 * SearchOrderActivity can record it. The app bar's first child scrolls away only on page 0 and
 * stays pinned on the other pages.
 */
package com.ixravex.qiandian.ui.search;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.baseui.util.TabVpUtil;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.StrConfig;
import com.ixravex.qiandian.ui.video.VideoListFragment;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.view.SearchCustomView;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class SearchResultActivity extends BaseActivity {
    @BindView(R.id.v_search)
    SearchCustomView vSearch;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.top_bar)
    AppBarLayout topBar;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Tab titles, matched by position to the fragments list, which is filled in goods, service,
     * video order.
     */
    private final ArrayList<String> titles = new ArrayList<>(Arrays.asList(StrConfig.STR_SEARCH));
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private GoodsSearchFragment goodsFragment;
    private VideoListFragment videoFragment;
    private CostcoSearchFragment serviceFragment;
    private String keyword;

    @Override
    public View getViewAddMargin() {
        return srl;
    }

    @Override
    public void afterCreated() {
        // Refresh and load-more are disabled; srl serves as the margin view and outer container.
        srl.setEnableRefresh(false);
        srl.setEnableLoadMore(false);
        int index = getIntent().getIntExtra("index", 0);
        keyword = getIntent().getStringExtra("keyword");
        // May be null. It is handed to every fragment together with the keyword.
        HotTip hotTip = (HotTip) getIntent().getSerializableExtra("hotTip");
        goodsFragment = GoodsSearchFragment.newInstance();
        videoFragment = VideoListFragment.newInstance(null, null);
        // The argument 2 is passed to CostcoSearchFragment as given.
        serviceFragment = CostcoSearchFragment.newInstance(2);
        goodsFragment.setKeyword(hotTip, keyword);
        videoFragment.setKeyword(hotTip, keyword);
        serviceFragment.setKeyword(hotTip, keyword);

        fragments.add(goodsFragment);
        fragments.add(serviceFragment);
        fragments.add(videoFragment);

        // Tabs and pager are set up only when titles exist. The TabVpUtil instance is not kept, so
        // it is built only for its effect on tab and vp.
        if (titles.size() > 0) {
            tab.setTabMode(TabLayout.MODE_FIXED);
            // A transparent indicator colour hides the selected-tab underline.
            tab.setSelectedTabIndicatorColor(ColorUtils.getColor(R.color.transparent));
            new TabVpUtil(this, tab, vp, R.layout.tabview_search, titles, fragments, getSupportFragmentManager());
        }

        // "index" selects the starting page: 0 goods, 1 service, 2 video. Without the extra it is
        // 0.
        vp.setCurrentItem(index);
        // The HotTip content replaces the keyword shown in the bar. The fragments already received
        // the original keyword together with the tip.
        if (hotTip != null) {
            keyword = hotTip.getContent();
        }
        vSearch.setSearch(keyword);
        vSearch.setOnSearchListener(new SearchCustomView.OnSearchListener() {
            @Override
            public void search(String str) {
                keyword = str;
                // An empty submission still updates the field but is neither broadcast nor passed
                // to the fragments.
                if (!StringUtils.isEmpty(keyword)) {
                    EventBus.getDefault().post(new EventModel(EventType.KEYWORD_UPDATE, keyword));
                    goodsFragment.setKeyword(null, keyword);
                    videoFragment.setKeyword(null, keyword);
                    serviceFragment.setKeyword(null, keyword);
                }
            }

            @Override
            public void back() {
                finish();
            }
        });

        // setCurrentItem runs before the page listener is added, so the starting page's flags are
        // set here. On page 0, scroll plus enterAlways hides the header when content scrolls up
        // and shows it again on any downward scroll.
        if (index == 0) {
            View view = topBar.getChildAt(0);
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) view.getLayoutParams();
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
            view.setLayoutParams(params);
        }

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                View view = topBar.getChildAt(0);
                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) view.getLayoutParams();
                if (position == 0) {
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                } else {
                    // Flags of 0 keep the header fixed on the service and video pages.
                    // setLayoutParams below applies the changed flags.
                    params.setScrollFlags(0);
                }
                view.setLayoutParams(params);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Only logs the flag; the layout is left unchanged.
     */
    public void showTop(boolean flag) {
        LogUtils.e(flag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }
}
