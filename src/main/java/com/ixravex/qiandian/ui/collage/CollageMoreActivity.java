/*
 * Lists collage goods for the group id passed in the intent, under a header image and a toolbar
 * whose background fades in as the user scrolls. afterCreated reads the id, asks for page
 * settings, wires the scroll listener, adapter and SmartRefreshLayout, then loads page one. Once
 * settings arrive, getHeight computes the fade distance and loads the header image, and
 * changeToolbarUi colours the toolbar from the settings. onLoad fetches the adapter's current page
 * and compares its size with App.getSysPageSize() to choose between replacing and appending rows
 * and to decide whether more pages remain.
 */
package com.ixravex.qiandian.ui.collage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.bean.CollageGoods;
import com.ixravex.qiandian.bean.SettingCollageMore;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.adapter.CollageGoodsRvAdapter;
import com.ixravex.qiandian.ui.search.SearchActivity;
import com.ixravex.qiandian.view.ObservableScrollView;

import java.util.ArrayList;

public class CollageMoreActivity extends BaseActivity {


    @BindView(R.id.iv_bg)
    AppCompatImageView ivBg;
    @BindView(R.id.v_goods)
    RecyclerView vGoods;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.v_search)
    LinearLayout vSearch;
    @BindView(R.id.v_title)
    LinearLayout vTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    int barBgHeight;
    String id;
    private CollageGoodsRvAdapter adapter;
    SettingCollageMore settingCollageMore;
    String getImageBgImage = "";

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {

        id = getIntent().getStringExtra("id");
        // With an empty id nothing is set up: no request, no listeners, and the adapter stays
        // null.
        if (StringUtils.isEmpty(id)) return;

        getSetting();

        // Fade the toolbar in while scrolling over the header image
        scrollView.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {

            LogUtils.e(y);

            // Alpha is 0 at the top, 1 past barBgHeight, and proportional in between: with
            // barBgHeight 300 and y 150, alpha is 0.5. barBgHeight is 0 until the settings load,
            // so before that any positive scroll gives full opacity.
            if (y == 0) {
                changeToolbarUi(0);
            } else {
                if (y > barBgHeight) {
                    changeToolbarUi(1);
                } else {
                    changeToolbarUi(y * 1.0f / barBgHeight);
                }
            }

        });
        adapter = new CollageGoodsRvAdapter(new ArrayList<>(), this, -1);

        vGoods.setPadding(0, SizeUtils.dp2px(-12), 0, 0);
        vGoods.setAdapter(adapter);
        vGoods.setLayoutManager(new LinearLayoutManager(this));
        // Refresh resets the adapter's page before loading; load-more requests whatever page the
        // adapter currently reports.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                onLoad();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                adapter.refreshPage();
                onLoad();
            }
        });
        refreshLayout.setEnableLoadMore(true);
        vGoods.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
        refreshLayout.setBackgroundColor(ColorUtils.getColor(R.color.transparent));

        // The first load goes through the refresh path, so onLoad takes its IsRefresh branch.
        adapter.refreshPage();
        onLoad();


    }


    private void onLoad() {
        JsonNetWorker.tag(this).getCollageGoodsList(id, Integer.toString(adapter.getCurrentPage()), new OkCallBack<BList<CollageGoods>>() {
            @Override
            public void onSuccess(Response<BList<CollageGoods>> response) {
                ArrayList<CollageGoods> list = response.body().getList();
                // A null list is treated as empty, so both branches below can read its size.
                if (list == null) list = new ArrayList<>();
                int max = App.getSysPageSize();
                // With a page size of 10, a refresh returning 10 rows leaves more pages available,
                // 4 rows marks no more data, and 0 rows turns load-more off without replacing the
                // current rows; a load-more returning 4 rows ends with no more data.
                if (adapter.IsRefresh()) {
                    refreshLayout.finishRefresh();
                    if (list.size() > 0) {
                        adapter.refresh(list);
                        refreshLayout.setNoMoreData(list.size() < max ? true : false);
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    adapter.loadMore(list);
                    if (list.size() < max) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
            }
        });

    }

    private void changeToolbarUi(float alpha) {
        // Despite its name, mUrl holds the interactive colour string; a non-empty value goes to
        // Color.parseColor, which throws IllegalArgumentException if it is not a colour it
        // accepts.
        String mUrl = settingCollageMore != null ? settingCollageMore.getInteractiveColor() : "";
        // The white arrow is used when a colour is set, and the default arrow over the white
        // fallback background.
        ImageWorker.loadPic(this, StringUtils.isEmpty(mUrl) ? R.drawable.icon_arrow_back : R.drawable.icon_arrow_back_white, ivBack);
        // alpha runs from 0 to 1 and replaces the alpha channel of the chosen colour.
        toolbar.setBackgroundColor(ColorUtils.setAlphaComponent(Color.parseColor(StringUtils.isEmpty(mUrl) ? "#FFFFFF" : mUrl), alpha));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void getSetting() {
        JsonNetWorker.tag(this).getCollageMoreSetting(id, new OkCallBack<BaseModel<SettingCollageMore>>() {
            @Override
            public void onSuccess(Response<BaseModel<SettingCollageMore>> response) {
                // If the settings are null, getHeight is never called, so barBgHeight stays 0 and
                // no header image is loaded.
                settingCollageMore = response.body().getData();
                if (settingCollageMore != null) {
                    getHeight();
                }
            }
        });
    }

    private void getHeight() {
        // Posting to vTitle defers the work until the view hierarchy has been laid out, so the
        // toolbar height read here is its measured value.
        vTitle.post(() -> {
            if (settingCollageMore != null)
                getImageBgImage = settingCollageMore.getPageBkImage();
            // The fade distance is the 180dp header minus the toolbar: at 3x density with a 168px
            // toolbar, 540 − 168 = 372px.
            barBgHeight = SizeUtils.dp2px(180) - toolbar.getHeight();
            ImageWorker.loadPic(this, getImageBgImage, ivBg);
        });
    }


    @Override
    protected int getLayoutId() {

        return R.layout.activity_collage_more;
    }


    /**
     * Back closes the screen; search opens SearchActivity with an index extra of 1.
     */
    @OnClick({R.id.iv_back, R.id.v_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_search:
                Intent ad = new Intent(CollageMoreActivity.this, SearchActivity.class);
                ad.putExtra("index", 1);
                startActivity(ad);
                break;
        }
    }
}
