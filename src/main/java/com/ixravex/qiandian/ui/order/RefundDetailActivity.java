/*
 * Shows the detail of a refund for a product order or a service order, chosen by the "type" extra.
 * afterCreated requests the refund info, and callback swaps one of two fragments into the
 * container according to the returned state. cancel sends the matching cancellation request. On
 * success, cancelCallback broadcasts an EventBus event for the type and fetches the info again.
 * The activity also refetches whenever a SHOP_ORDER_REFUND event arrives while it is registered,
 * between afterCreated and onDestroy.
 */
package com.ixravex.qiandian.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundDetailActivity extends BaseActivity {
    @BindView(R.id.container)
    FrameLayout container;
    private String id;
    private int type;//type=1,商品订单退款，type=2,服务订单退款

    @Override
    public int getLayoutId() {
        return R.layout.group_f;
    }

    @Override
    public View getViewAddMargin() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void afterCreated() {
        id = getIntent().getStringExtra("id");
        // Type defaults to 1 when the extra is absent. Any value other than 1 or 2 matches no
        // switch case, so neither the info request nor a cancellation is ever sent.
        type = getIntent().getIntExtra("type", 1);
        geyRefundInfo();
        // Registration is needed for onMessageEvent to receive events, and it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        // Runs on the main thread, so the refetch and the fragment replacement it leads to happen
        // on the UI thread.
        if (event.getType() == EventType.SHOP_ORDER_REFUND) {
            geyRefundInfo();
        }
    }

    /**
     * Both branches share one callback, so the response is handled the same way for product and
     * service refunds.
     */
    private void geyRefundInfo() {
        switch (type) {
            case 1:
                NetWorker.tag(this).shopRefundInfo(id, callback);
                break;
            case 2:
                NetWorker.tag(this).serviceRefundInfo(id, callback);
                break;
        }
    }

    /**
     * Public so other code can trigger a cancellation. It uses the same id and type as the info
     * request.
     */
    public void cancel() {
        switch (type) {
            case 1:
                NetWorker.tag(this).shopRefundCancel(id, cancelCallback);
                break;
            case 2:
                NetWorker.tag(this).serviceRefundCancel(id, cancelCallback);
                break;
        }
    }

    /**
     * This one callback instance is reused for every info request. The progress bar is shown on
     * start and dismissed in onFinish, whatever the result.
     */
    private final JsonCallback<BaseModel<RefundInfo>> callback = new JsonCallback<BaseModel<RefundInfo>>() {
        @Override
        public void onStart(Request<BaseModel<RefundInfo>, ? extends Request> request) {
            super.onStart(request);
            progressBar.show();
        }

        @Override
        public void onSuccess(Response<BaseModel<RefundInfo>> response) {
            RefundInfo info = response.body().getInfor();
            if (info != null) {
                // State "4" selects the cancelled-refund fragment; any other state, including
                // null, selects the regular detail fragment.
                if ("4".equals(info.getState())) {//已撤销
                    FragmentUtils.replace(getSupportFragmentManager(), RefundDetailCancelFragment.newInstance(info), R.id.container);
                } else {
                    FragmentUtils.replace(getSupportFragmentManager(), RefundDetailFragment.newInstance(info), R.id.container);
                }
            } else {
                // A response without refund info closes the screen rather than leaving the
                // container empty.
                finish();
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            progressBar.dismiss();
        }
    };

    private final JsonCallback<BaseModel<Void>> cancelCallback = new JsonCallback<BaseModel<Void>>() {
        @Override
        public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
            super.onStart(request);
            progressBar.show();
        }

        @Override
        public void onSuccess(Response<BaseModel<Void>> response) {
            // The posted event depends on the order type, so screens listening for product or
            // service refund cancellations can react.
            switch (type) {
                case 1:
                    EventBus.getDefault().post(new EventModel(EventType.SHOP_REFUND_CANCEL));
                    break;
                case 2:
                    EventBus.getDefault().post((new EventModel(EventType.SERVICE_REFUND_CANCEL)));
                    break;
            }
            ToastUtil.showShort("撤销成功");
            // Refetching after a successful cancel lets the returned state choose the fragment
            // anew.
            geyRefundInfo();

        }

        @Override
        public void onFinish() {
            super.onFinish();
            progressBar.dismiss();
        }
    };

}
