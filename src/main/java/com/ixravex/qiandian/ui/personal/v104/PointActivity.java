/*
 * Shows the voucher balance above a paged record list fed by pointRecordList. afterCreated wires
 * the adapter into the RvLayout, registers onLoad as its load-more callback, resets the adapter's
 * page and fires the first load. Each response hands one page of records back to rvLayout. The
 * voucher notice and the header amounts are taken only from a refresh response, and the notice is
 * cached in voucherNotice for the question dialog.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.RecordDto;
import com.ixravex.qiandian.bean.RecordVoucher;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.adapter.PointRecordAdapter;
import com.ixravex.qiandian.ui.dialog.OrderReportDialog;
import com.ixravex.qiandian.ui.login.TaskCardActivity;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

/**
 * Voucher balance and its records. The header row shows the usable and the frozen amount; the
 * title's right entry opens the task card, where more vouchers are earned.
 */
public class PointActivity extends BaseActivity {

    FrameLayout vTitle;
    RvLayout rvLayout;
    private PointRecordAdapter adapter;
    /**
     * Null until a refresh response carries it; until then a tap on the question mark does
     * nothing.
     */
    private String voucherNotice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point;
    }

    @Override
    protected View getViewAddMargin() {
        vTitle = (FrameLayout) findViewById(R.id.v_title);
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        rvLayout = (RvLayout) findViewById(R.id.rv_layout);
        ((TextView) findViewById(R.id.tv_title)).setText("消费券");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_right).setOnClickListener(v -> ActivityUtils.startActivity(TaskCardActivity.class));

        adapter = new PointRecordAdapter(new ArrayList<>(), this);
        adapter.setOnVoucherQuestionListener(() -> {
            if (!StringUtils.isEmpty(voucherNotice)) {
                new OrderReportDialog(this, "消费券使用说明", voucherNotice).show();
            }
        });
        rvLayout.setAdapter(adapter);
        rvLayout.setOnLoadListener(this::onLoad);
        // Resets paging before the first request, so the first onLoad asks for the adapter's
        // starting page.
        adapter.refreshPage();
        onLoad();
    }

    private void onLoad() {
        // The page number is read from the adapter at call time and sent as a string, so each
        // load-more asks for whatever page the adapter has advanced to.
        NetWorker.tag(this).pointRecordList(Integer.toString(adapter.getCurrentPage()), new JsonCallback<BaseModel<RecordVoucher>>() {
            @Override
            public void onSuccess(Response<BaseModel<RecordVoucher>> response) {
                RecordVoucher voucher = response.body().getInfor();
                // A body with no infor ends here without passing anything to rvLayout.
                if (voucher == null) {
                    return;
                }
                // The header amounts and the notice are refreshed only on a refresh load, not on
                // later pages.
                if (adapter.IsRefresh()) {
                    voucherNotice = voucher.getVoucher_notice();
                    adapter.setContent(voucher.getTotal_credit(), voucher.getFreeze_credit_num());
                }
                ArrayList<RecordDto> items = voucher.getListItems();
                rvLayout.onSuccess(adapter, items == null ? new ArrayList<RecordDto>() : items);
                // The header row holds the balance, so it stays visible with no records.
                rvLayout.loading.showContent();
            }
        });
    }
}
