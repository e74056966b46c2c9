/*
 * Promotion list screen. It overrides BaseActivity's layout, title-bar and creation hooks.
 * afterCreated binds the title, back button and a RecyclerView backed by ActAdapter, then asks
 * JsonNetWorker for the list. The callback feeds the adapter and toggles the empty hint. The
 * adapter and view fields are the only state shared between the setup code and the callback.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.adapter.ActAdapter;
import com.ixravex.qiandian.ui.consume.ActDto;

import java.util.ArrayList;

/**
 * All promotions (banner code 12). Open ones route through BannerClickUtil, closed ones only toast;
 * ActAdapter does both. Its banner row stays hidden because no banner is set.
 */
public class CuActListActivity extends BaseActivity {

    FrameLayout vTitle;
    TextView tvEmpty;
    RecyclerView rv;
    private ActAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cu_act_list;
    }

    @Override
    protected View getViewAddMargin() {
        // The title bar found here is the view handed back to BaseActivity through this override.
        vTitle = (FrameLayout) findViewById(R.id.v_title);
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        rv = (RecyclerView) findViewById(R.id.rv);
        tvTitle.setText("热门活动");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The adapter is created and attached before the request starts, because onSuccess writes
        // straight into this field.
        adapter = new ActAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // Only onSuccess is overridden, so on a failed request the list and empty hint keep their
        // initial layout state.
        JsonNetWorker.tag(this).getActList(new OkCallBack<BList<ActDto>>() {
            @Override
            public void onSuccess(Response<BList<ActDto>> response) {
                ArrayList<ActDto> list = response.body().getList();
                // A missing list is treated as empty, so the hint shows and the adapter still
                // receives a non-null list.
                if (list == null) {
                    list = new ArrayList<>();
                }
                tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.setActDtoList(list);
            }
        });
    }
}
