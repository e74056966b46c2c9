/*
 * The video home screen fetches the video categories, then builds pager tabs: "附近" (nearby,
 * filtered by city), "精选" (type "0"), and one tab per category, each a VideoListFragment. Tapping
 * the city opens CityActivity for result code 4. The chosen city updates the label and only the
 * nearby fragment. The city label is visible only while the first tab is selected.
 */
package com.ixravex.qiandian.ui.video;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.baseui.adapter.CuFVpAdapter;
import com.ixravex.baseui.widget.PagerTabLayout;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.TypeModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.CityActivity;
import com.ixravex.qiandian.ui.search.SearchActivity;

import java.util.ArrayList;

/**
 * 视频主页
 */
public class VideoMainActivity extends BaseActivity {

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.v_title)
    LinearLayout vTitle;
    @BindView(R.id.tab)
    PagerTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    private String city;
    private VideoListFragment nearbyFragment;

    private final ArrayList<TypeModel> types = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();
    private final ArrayList<BaseFragment> fragments = new ArrayList<>();

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        // The starting city comes from the App instance and is passed to the nearby tab when the
        // tabs are built.
        city = App.getInstance().getCity();
        tvCity.setText(city);
        typeGetI();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 matches the startActivityForResult call in onViewClicked.
        if (resultCode == RESULT_OK && requestCode == 4) {
            city = data.getStringExtra("city");
            tvCity.setText(city);

            // Only the nearby tab is filtered by city. The null check covers a result that arrives
            // before the category request has built the tabs.
            if (nearbyFragment != null) {
                nearbyFragment.changeCity(city);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                startActivity(new Intent(this, SearchActivity.class).putExtra("index", 4));
                break;
            case R.id.tv_city:
                ActivityUtils.startActivityForResult(this, CityActivity.class, 4);
                break;
        }
    }

    /**
     * The lists are cleared so that a repeated call rebuilds the tabs instead of appending to
     * them. With 3 categories, for example, this gives 5 tabs.
     */
    private void initView() {
        titles.clear();
        fragments.clear();

        titles.add("附近");
        nearbyFragment = VideoListFragment.newInstance(null, city);
        fragments.add(nearbyFragment);

        titles.add("精选");
        fragments.add(VideoListFragment.newInstance("0", null));

        for (TypeModel type : types) {
            titles.add(type.getName());
            fragments.add(VideoListFragment.newInstance(type.getId(), null));
        }

        CuFVpAdapter pagerAdapter = new CuFVpAdapter(getSupportFragmentManager(), titles, fragments);
        vp.setAdapter(pagerAdapter);
        // The offscreen limit equals the tab count, so every page is kept; each fragment's
        // lazyLoad still waits until its page is visible before the first load.
        vp.setOffscreenPageLimit(fragments.size());
        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(16));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.txt_black);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        tab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Index 0 is the nearby tab, the only one the city applies to.
                if (i == 0) {
                    tvCity.setVisibility(View.VISIBLE);
                } else {
                    tvCity.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tab.setViewPager(vp);
    }

    /**
     * The progress bar is shown on start and dismissed on finish. The tabs are built only in
     * onSuccess, so a failed request leaves the pager empty.
     */
    private void typeGetI() {
        NetWorker.tag(this).shortVideoType(new JsonCallback<BaseModel<ArrayList<TypeModel>>>() {
            @Override
            public void onStart(Request<BaseModel<ArrayList<TypeModel>>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<ArrayList<TypeModel>>> response) {
                types.clear();
                types.addAll(response.body().getInfor());
                initView();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_main;
    }
}
