/*
 * Shows a paged list of withdrawal records under a title bar. afterCreated reads an int "type"
 * extra, builds the adapter with it, connects the list's load-more callback to onLoad and starts
 * the first load through onRefresh. Each load asks one of two endpoints, chosen by type, for the
 * adapter's current page and hands the received items and the adapter back to rvLayout.
 */
package com.ixravex.qiandian.ui.costco;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.RecordDto;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.adapter.RecordWithdrawAdapter;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

public class WithdrawalRecordActivity extends BaseActivity {

    private RecordWithdrawAdapter adapter;


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;
    /**
     * Read from the "type" extra with 3 as the default; onLoad sends 1 to the supply record
     * endpoint and every other value to the general one, and the adapter also receives it.
     */
    int type;

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.group_rv_title_gray;
    }

    @Override
    public void afterCreated() {
        type = getIntent().getIntExtra("type", 3);
        tvTitle.setText("提现明细");
        adapter = new RecordWithdrawAdapter(new ArrayList<>(), this, type);
        rvLayout.rv.setPadding(0, SizeUtils.dp2px(10), 0, 0);
        rvLayout.setAdapter(adapter);
        // rvLayout calls this when it needs more rows; each call asks for whatever page the
        // adapter reports at that moment.
        rvLayout.setOnLoadListener(() -> onLoad());
        onRefresh();

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * refreshPage runs before the request so the load uses the adapter's page after the reset.
     */
    private void onRefresh() {
        adapter.refreshPage();
        onLoad();
    }

    /**
     * The page goes out as a decimal string, and only success is handled here.
     */
    private void onLoad() {
        if (type == 1)
            NetWorker.tag(this).withdrawRecordSupplyList(Integer.toString(adapter.getCurrentPage()), new JsonCallback<BaseModel<ListModel<RecordDto>>>() {
                @Override
                public void onSuccess(Response<BaseModel<ListModel<RecordDto>>> response) {
                    ArrayList<RecordDto> listItems = response.body().getInfor().getListItems();
                    rvLayout.onSuccess(adapter, listItems);
                }
            });
        else
            NetWorker.tag(this).withdrawRecordList(Integer.toString(adapter.getCurrentPage()), new JsonCallback<BaseModel<ListModel<RecordDto>>>() {
                @Override
                public void onSuccess(Response<BaseModel<ListModel<RecordDto>>> response) {
                    ArrayList<RecordDto> listItems = response.body().getInfor().getListItems();
                    rvLayout.onSuccess(adapter, listItems);
                }
            });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
