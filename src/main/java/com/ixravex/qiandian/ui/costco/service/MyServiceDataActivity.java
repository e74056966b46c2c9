/*
 * Loads the shop's transaction records page by page into a list. afterCreated binds the list
 * layout to a RecordServiceDataAdapter, registers onLoad as its load callback and starts the first
 * request. Each request sends the adapter's current page number, so the adapter's page state
 * decides which page arrives next.
 */
package com.ixravex.qiandian.ui.costco.service;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.bean.RecordDto;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.adapter.RecordServiceDataAdapter;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

/**
 * Paged list of the service shop's transactions (who paid, when, how much).
 */
public class MyServiceDataActivity extends BaseActivity {

    FrameLayout vTitle;
    RvLayout rvLayout;
    private RecordServiceDataAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_service_data;
    }

    @Override
    protected View getViewAddMargin() {
        vTitle = (FrameLayout) findViewById(R.id.v_title);
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        rvLayout = (RvLayout) findViewById(R.id.rv_layout);
        ((TextView) findViewById(R.id.tv_title)).setText("交易记录");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        adapter = new RecordServiceDataAdapter(new ArrayList<>(), this);
        rvLayout.setAdapter(adapter);
        rvLayout.setOnLoadListener(this::onLoad);
        // refreshPage runs before the first onLoad, so the first request reads the page number it
        // leaves.
        adapter.refreshPage();
        onLoad();
    }

    private void onLoad() {
        // The page number goes to the server as a decimal string, e.g. page 2 is sent as "2".
        JsonNetWorker.tag(this).serviceOrderTransactionRecord(Integer.toString(adapter.getCurrentPage()), new OkCallBack<BList<RecordDto>>() {
            @Override
            public void onSuccess(Response<BList<RecordDto>> response) {
                ArrayList<RecordDto> items = response.body().getList();
                // A missing list is passed on as an empty one rather than null.
                rvLayout.onSuccess(adapter, items == null ? new ArrayList<RecordDto>() : items);
            }
        });
    }
}
