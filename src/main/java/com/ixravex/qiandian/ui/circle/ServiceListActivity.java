/*
 * Hosts a search bar above a single list fragment. It reads industry, industryId, city and type
 * from the launching intent, puts a ServiceListFragment built from them into the container, and
 * passes each search keyword from the bar to that fragment, which reloads. The bar's back action
 * finishes the activity. The fragment reference is set inside a UI-thread runnable, so a search
 * that arrives before then is dropped by the null check.
 */
package com.ixravex.qiandian.ui.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.SearchCustomView;

/**
 * 附近三番/卡卡趣的搜索页面
 */
public class ServiceListActivity extends BaseActivity {
    @BindView(R.id.v_search)
    SearchCustomView vSearch;
    @BindView(R.id.container)
    FrameLayout container;

    // 1是附近三番  2是卡卡趣
    public static final int TYPE_NEARBY = 1;
    public static final int TYPE_KKQU = 2;

    private ServiceListFragment cuServiceFragment;

    String industry;
    String industryId;
    String city;
    int type;


    @Override
    public View getViewAddMargin() {
        return vSearch;
    }

    @Override
    public int getLayoutId() {
        return R.layout.group_f_search_new;
    }


    @Override
    public void afterCreated() {
        industry = getIntent().getStringExtra("industry");
        industryId = getIntent().getStringExtra("industryId");
        city = getIntent().getStringExtra("city");
        // type falls back to TYPE_NEARBY when the intent has no "type" extra.
        type = getIntent().getIntExtra("type", TYPE_NEARBY);
        setUi();
    }

    private void setUi() {
        runOnUiThread(() -> {
            cuServiceFragment = ServiceListFragment.newInstance(industry, industryId, type, city);
            FragmentUtils.replace(getSupportFragmentManager(), cuServiceFragment, R.id.container);
        });
        vSearch.setHint("请输入您要搜索的内容");
        vSearch.setOnSearchListener(new SearchCustomView.OnSearchListener() {
            @Override
            public void search(String keyword) {
                if (cuServiceFragment != null) {
                    cuServiceFragment.setKeyword(keyword);
                }
            }

            @Override
            public void back() {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields vSearch and container from this activity's window.
        ButterKnife.bind(this);
    }
}
