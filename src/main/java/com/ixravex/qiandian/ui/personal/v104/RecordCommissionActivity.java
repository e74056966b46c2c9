/*
 * Loads commission records page by page through getCommissionDetails and shows them with
 * RecordCommissionAdapter inside an RvLayout. afterCreated registers onLoad as the load-more
 * callback, resets the adapter's page and makes the first request. Each response is passed to
 * rvLayout.onSuccess together with the adapter and that page's items.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.RecordDto;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.adapter.RecordCommissionAdapter;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

/**
 * Paged list of the agent's commission records, over the whole history (no date filter).
 */
public class RecordCommissionActivity extends BaseActivity {

    FrameLayout vTitle;
    RvLayout rvLayout;
    private RecordCommissionAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.group_rv_title_gray;
    }

    @Override
    protected View getViewAddMargin() {
        vTitle = (FrameLayout) findViewById(R.id.v_title);
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        rvLayout = (RvLayout) findViewById(R.id.rv_layout);
        ((TextView) findViewById(R.id.tv_title)).setText("佣金明细");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        adapter = new RecordCommissionAdapter(new ArrayList<>(), this);
        rvLayout.setAdapter(adapter);
        rvLayout.setOnLoadListener(this::onLoad);
        // Must run before the first onLoad so that the request carries the adapter's starting
        // page.
        adapter.refreshPage();
        onLoad();
    }

    private void onLoad() {
        // The page comes from the adapter at call time; the second argument is passed as null,
        // matching the class comment's whole-history listing.
        NetWorker.tag(this).getCommissionDetails(Integer.toString(adapter.getCurrentPage()), null, new JsonCallback<BaseModel<ListModel<RecordDto>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<RecordDto>>> response) {
                ListModel<RecordDto> list = response.body().getInfor();
                // A missing infor and a missing item list both collapse to an empty page, so
                // rvLayout.onSuccess never receives null.
                ArrayList<RecordDto> items = list == null ? null : list.getListItems();
                rvLayout.onSuccess(adapter, items == null ? new ArrayList<RecordDto>() : items);
            }
        });
    }
}
