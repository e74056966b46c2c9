/*
 * Bottom sheet, half the screen high, listing the coupons offered for one goods id, paged from the
 * server. The first page is requested in the constructor, so the list starts loading as soon as
 * the dialog is built. Receiving a coupon calls the server and then reloads the list from the
 * first page.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseDialog;
import com.ixravex.base.model.BaseModel;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.bean.Coupon;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.adapter.CouponAdapter;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

public class CouponGoodsDialog extends BaseDialog {

    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;
    private final CouponAdapter adapter;
    /**
     * Fixed at construction; every page request asks for this goods id's coupons.
     */
    private final String goodsId;

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_list;
    }

    public CouponGoodsDialog(String goodsId, Context context) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);
        this.goodsId = goodsId;
        // Half the app screen height, e.g. 1920 px gives 960 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getAppScreenHeight() / 2);
        getView().setLayoutParams(params);
        dialogTitle.setText("优惠券");

        adapter = new CouponAdapter(new ArrayList<>(), getContext(),4);
        // Adds 10 dp of top padding inside the list.
        rvLayout.rv.setPadding(0, SizeUtils.dp2px(10), 0, 0);
        rvLayout.setOnLoadListener(this::onLoad);
        rvLayout.setAdapter(adapter);
        // Text shown by the loading view when no coupons are returned.
        rvLayout.loading.setEmptyText("暂无优惠券");
        // The adapter reports the coupon id and position of the tapped item.
        adapter.setOnReceiveLister(this::getCouponReceive);
        onRefresh();
    }

    @OnClick(R.id.dialog_close)
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_close) {
            dismiss();
        }
    }

    private void onLoad() {

        // The page comes from the adapter, and the server's totalPage is passed to
        // rvLayout.onSuccess together with the items.
        JsonNetWorker.tag(this).getGoodsCouponList(goodsId,adapter.getCurrentPage(), new OkCallBack<BList<Coupon>>() {
            @Override
            public void onSuccess(Response<BList<Coupon>> response) {

                ArrayList<Coupon> items = response.body().getList();
                int totalPage = response.body().getTotalPage();
                rvLayout.onSuccess(adapter, items, totalPage);
            }
        });
    }

    private void getCouponReceive(String couponId,int position) {
        JsonNetWorker.tag(this).getCouponReceive(couponId, new OkCallBack<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtil.showShort("领取成功");
                // The whole list is reloaded rather than patching the one item.
                onRefresh();
            }
        });

    }


    @Override
    protected void afterCreated() {

    }

    private void onRefresh() {
        // Resets the adapter's paging so that onLoad requests the page it then reports.
        adapter.refreshPage();
        onLoad();
    }

}
