/*
 * Shows a shop management dashboard with order totals and shortcuts to related screens. Each
 * onResume, and each pull-to-refresh, calls getServiceAdmin, which fills the figure text views
 * from the server response and then ends the refresh animation. OnClick routes each tile to its
 * screen. The withdrawal tile first requires complete shop documents and then real-name
 * verification, showing a dialog that leads to the fixing screen when either check fails. The
 * Service passed in through the intent is read in afterCreated and used by the message,
 * certificate and withdrawal actions.
 */
package com.ixravex.qiandian.ui.costco.service;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.consume.service.Service;
import com.ixravex.qiandian.ui.consume.service.ServiceData;
import com.ixravex.qiandian.ui.costco.WithdrawalServiceActivity;
import com.ixravex.qiandian.ui.dialog.CertificateDialog;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;
import com.ixravex.qiandian.ui.personal.v104.IdentityActivity;

public class ServiceManageActivity extends BaseActivity {
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_right)
    AppCompatTextView tvRight;
    @BindView(R.id.iv_right)
    AppCompatImageView ivRight;
    @BindView(R.id.tv1)
    AppCompatTextView tv1;
    @BindView(R.id.tv2)
    AppCompatTextView tv2;
    @BindView(R.id.tv_data1)
    AppCompatTextView tvData1;
    @BindView(R.id.tv_data2)
    AppCompatTextView tvData2;
    @BindView(R.id.tv_data3)
    AppCompatTextView tvData3;
    @BindView(R.id.tv_data4)
    AppCompatTextView tvData4;
    @BindView(R.id.tv_data5)
    AppCompatTextView tvData5;
    @BindView(R.id.tv_data6)
    AppCompatTextView tvData6;
    @BindView(R.id.v_data)
    LinearLayout vData;
    @BindView(R.id.v_go)
    AppCompatTextView vGo;

    @BindView(R.id.v_code)
    AppCompatImageView vCode;
    @BindView(R.id.v_certificate)
    AppCompatImageView vCertificate;
    @BindView(R.id.v_message)
    AppCompatImageView vMessage;
    @BindView(R.id.v_help)
    AppCompatImageView vHelp;
    @BindView(R.id.v_release)
    AppCompatImageView vRelease;
    @BindView(R.id.v_manager)
    AppCompatImageView vManager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Read from the "intent_data_service" extra. It is forwarded unchanged to the review and edit
     * screens, and the certificate dialog takes its URL from it.
     */
    private Service service;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        service = (Service) getIntent().getSerializableExtra("intent_data_service");
        tvTitle.setText("商铺管理");
        refreshLayout.setEnableLoadMore(true);
        // Pulling down reloads the same figures that onResume loads.
        refreshLayout.setOnRefreshListener(refreshLayout -> getServiceAdmin());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_manage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * A single handler for every clickable tile, chosen by view id.
     */
    @OnClick({R.id.iv_back, R.id.v_manager, R.id.v_data, R.id.v_code,
            R.id.v_certificate, R.id.v_message, R.id.v_help,
            R.id.v_release, R.id.v_go})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_manager:
                ActivityUtils.startActivity(ProjectListActivity.class);
                break;
            case R.id.v_data:
                ActivityUtils.startActivity(MyServiceDataActivity.class);
                break;
            case R.id.v_code:
                ActivityUtils.startActivity(QrCodeActivity.class);
                break;
            case R.id.v_certificate:
                showCertificate();
                break;
            case R.id.v_message:
                startActivity(new Intent(this, ServiceReviewActivity.class)
                        .putExtra("intent_data_service", service));
                break;
            case R.id.v_help:
                // Type 2 is passed on to HelpManualActivity unchanged.
                startActivity(new Intent(this, HelpManualActivity.class).putExtra("type", 2));
                break;
            case R.id.v_release:
                ActivityUtils.startActivity(ProjectEditActivity.class);
                break;
            case R.id.v_go:
                // The checks run in a fixed order: incomplete shop documents are reported before
                // missing real-name verification, and each failure returns without opening the
                // withdrawal screen.
                if (!service.IsPerfect()) {
                    NoticeDoDialog dialog = new NoticeDoDialog(this,
                            "经核实发现您的商铺证件信息不全", "去完善");
                    dialog.setOnTipsSubmitListener(() -> startActivity(new Intent(this, ServiceMessageEditActivity.class)
                            .putExtra("intent_data_service", service)));
                    dialog.show();
                    return;
                }
                // An is_realname value of "0" counts as unverified, and any other value lets the
                // user continue.
                if ("0".equals(getUser_2().getIs_realname())) {
                    NoticeDoDialog dialog = new NoticeDoDialog(this,
                            "请先完成实名认证", "去认证");
                    dialog.setOnTipsSubmitListener(() -> ActivityUtils.startActivity(IdentityActivity.class));
                    dialog.show();
                    return;
                }
                // Opened only once both checks pass. "from" = 2 is passed on as is.
                startActivity(new Intent(this, WithdrawalServiceActivity.class)
                        .putExtra("from",2));
                break;
        }
    }

    /**
     * Fetches the shop figures and writes eight values into the dashboard.
     */
    private void getServiceAdmin() {
        JsonNetWorker.tag(ServiceManageActivity.this)
                .getServiceAdmin(new OkCallBack<BaseModel<ServiceData>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ServiceData>> response) {

                        ServiceData data = response.body().getData();
                        // A null data object leaves the previous figures on screen. Each value is
                        // set as returned, with no formatting.
                        if (data != null) {
                            tv1.setText(data.getTotal());
                            tv2.setText(data.getAmount());
                            tvData1.setText(data.getTodayOrderCount());
                            tvData2.setText(data.getYesterdayOrderCount());
                            tvData3.setText(data.getWeekOrderCount());
                            tvData4.setText(data.getTodayOrderAmount());
                            tvData5.setText(data.getYesterdayOrderAmount());
                            tvData6.setText(data.getWeekOrderAmount());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                        refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the figures every time the user comes back from one of the
        // screens opened above.
        getServiceAdmin();
    }

    private void showCertificate() {
        CertificateDialog nd = new CertificateDialog(this);
        // The dialog is given the URL from the Service passed in through the intent.
        nd.show(service.getMixCertificateUrl());
    }
}
