/*
 * Shows the devices returned by the server in a list that cannot be refreshed by hand. Tapping a
 * device opens a confirmation dialog. Confirming deletes the device on the server and then reloads
 * the whole list.
 */
package com.ixravex.qiandian.ui.personal;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.bean.DeviceMessage;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.adapter.DeviceAdapter;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

public class SetDeviceActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_right)
    AppCompatTextView tvRight;
    @BindView(R.id.iv_right)
    AppCompatImageView ivRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;
    DeviceAdapter adapter;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.group_rv_title_white_gray;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("设备管理");
        adapter = new DeviceAdapter(new ArrayList<>(), this);
        // The warning text includes the device's name. delDevice runs only if the user confirms,
        // using that device's id.
        adapter.setOnDeviceListener(message -> {
            NoticeDoDialog noticeDoDialog = new NoticeDoDialog(SetDeviceActivity.this ,
                    "删除后，在" + message.getDeviceName() + "上需要重新输入密码登录"
                    ,"删除");
            noticeDoDialog.setOnTipsSubmitListener(()->{
                     delDevice(message.getId());
            });
            noticeDoDialog.show();
        });
        rvLayout.setAdapter(adapter);
        getDeviceList();
        // Pull-to-refresh and load-more are both turned off, so the list changes only through
        // getDeviceList, which runs on open and after each deletion.
        rvLayout.rf.setEnableRefresh(false);
        rvLayout.rf.setEnableLoadMore(false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    private void getDeviceList() {
        JsonNetWorker.tag(this).getDeviceList(new OkCallBack<BList<DeviceMessage>>() {

            @Override
            public void onSuccess(Response<BList<DeviceMessage>> response) {
                ArrayList<DeviceMessage> data = response.body().getData();
                // A missing list is treated as empty, so the adapter is cleared rather than
                // keeping stale rows.
                if (data == null) {
                    data = new ArrayList<>();
                }
                adapter.refresh(data);
                rvLayout.rf.finishRefresh();
                rvLayout.loading.showContent();
                // Marks the list as complete, since the whole device list arrives in one response.
                rvLayout.rf.setNoMoreData(true);
            }

        });
    }

    private void delDevice(String id) {
        JsonNetWorker.tag(this).delDevice(id, new OkCallBack<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                 // Reloads the full list from the server instead of removing the row locally, so
                 // the screen always shows the server's state.
                 getDeviceList();
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }



}
