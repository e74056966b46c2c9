/*
 * Finds the detail views, titles the screen, then requests the warehouse once using the "id"
 * extra. On success it fills the logo, name, address, business time and phone from the returned
 * WareHouseDetail.
 */
package com.ixravex.qiandian.ui.costco;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BEntry;
import com.ixravex.qiandian.bean.WareHouseDetail;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;

/**
 * Details of the warehouse whose id comes in the "id" extra (from ConsumeTypeActivity's warehouse
 * header).
 */
public class WarehouseDetailActivity extends BaseActivity {

    FrameLayout vTitle;
    ImageView ivLogo;
    TextView tvName;
    TextView tvAddress;
    TextView tvTime;
    TextView tvPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warehouse_detail;
    }

    @Override
    protected View getViewAddMargin() {
        vTitle = (FrameLayout) findViewById(R.id.v_title);
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        // All views are found before the request starts, so the callback can write to them
        // directly.
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        ivLogo = (ImageView) findViewById(R.id.iv_logo);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvTitle.setText("仓库详情");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The id extra is passed as is, null included. Failures have no handler here, so the views
        // are left untouched.
        JsonNetWorker.tag(this).warehouseDetail(getIntent().getStringExtra("id"), new OkCallBack<BEntry<WareHouseDetail>>() {
            @Override
            public void onSuccess(Response<BEntry<WareHouseDetail>> response) {
                // No data means no change: the views keep their layout defaults.
                WareHouseDetail detail = response.body().getData();
                if (detail == null) {
                    return;
                }
                // The URL is loaded into ivLogo, with R.mipmap.warehouse_icon as the resource
                // passed alongside it.
                ImageWorker.loadPic(WarehouseDetailActivity.this, detail.getImgUrl(), R.mipmap.warehouse_icon, ivLogo);
                tvName.setText(detail.getName());
                tvAddress.setText(detail.getAddress());
                // Business time and phone are shown as received, with no formatting.
                tvTime.setText(detail.getBusinessTime());
                tvPhone.setText(detail.getPhone());
            }
        });
    }
}
