/*
 * Shows the goods of one order, each with a review button. It takes the order id from the
 * launching intent, hands it to ShopOrderCommentAdapter and loads the goods with NetWorker's
 * shopOrderGoodsList. onLoad runs once during setup, again whenever RvLayout's load listener
 * fires, and again on every EventBus SHOP_ORDER_REPLY event, so the rows follow review changes
 * that other screens post. Each request shows the progress bar in onStart and dismisses it in
 * onFinish.
 */
package com.ixravex.qiandian.ui.order.shop;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopOrderCommentActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    AppCompatImageView ivRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;

    private ShopOrderCommentAdapter adapter;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields that afterCreated, the request callbacks and the event
        // handler read.
        ButterKnife.bind(this);
    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        tvTitle.setText("订单评价");
        // A missing extra leaves id null, and that null goes unchanged to both the adapter and the
        // request.
        id = getIntent().getStringExtra("id");

        rvLayout.rv.setPadding(0, SizeUtils.dp2px(10), 0, 0);
        adapter = new ShopOrderCommentAdapter(new ArrayList<>(), this, id);
        rvLayout.setAdapter(adapter);
        rvLayout.setOnLoadListener(this::onLoad);
        onLoad();

        // Registration comes after the first load has started, so events posted before this point
        // are not delivered to this screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering releases EventBus's reference to this activity, so no event reaches it
        // after destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel model) {
        if (model.getType() == EventType.SHOP_ORDER_REPLY) {
            onLoad();
        }
    }

    private void onLoad() {
        adapter.refreshPage();
        NetWorker.tag(this)
                .shopOrderGoodsList(id, new JsonCallback<BaseModel<ListModel<OrderGoods>>>() {
                    @Override
                    public void onStart(Request<BaseModel<ListModel<OrderGoods>>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<ListModel<OrderGoods>>> response) {
                        // Hands the list items from the response body's infor to rvLayout, which
                        // fills the adapter with them.
                        rvLayout.onSuccess(adapter, response.body().getInfor().getListItems());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.group_rv_title;
    }
}
