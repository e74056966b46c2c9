/*
 * Screen where the user files a new refund request for a shop order or edits an existing one.
 * Start-up reads orderId and refundId from the intent. With no refundId it loads the order and
 * shows a blank request; otherwise it loads the saved refund and pre-fills reason, remark, images
 * and amount. Both paths then fetch the reason list for the chosen kind, which the reason dialog
 * draws on. Submit sends reason, remark, amount and the picked image paths to either the create or
 * the update call, posts a refund event on the bus and opens the refund detail screen.
 */
package com.ixravex.qiandian.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.bean.OrderRefund;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.picture.PictureAddAdapter;
import com.ixravex.qiandian.ui.base.BActivity;
import com.ixravex.qiandian.ui.dialog.OrderRefundDialog;
import com.ixravex.qiandian.ui.order.shop.OrderGoods;
import com.ixravex.qiandian.ui.order.shop.ShopOrder;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.PriceUtil;
import com.ixravex.qiandian.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyRefundActivity extends BActivity {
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
    @BindView(R.id.tv_title1)
    AppCompatTextView tvTitle1;
    @BindView(R.id.v_goods)
    LinearLayout vGoods;
    @BindView(R.id.tv_title2)
    AppCompatTextView tvTitle2;
    @BindView(R.id.tv_title_reason)
    AppCompatTextView tvTitleReason;
    @BindView(R.id.tv_reason)
    AppCompatTextView tvReason;
    @BindView(R.id.tv_price)
    AppCompatTextView tvPrice;
    @BindView(R.id.et_remark)
    AppCompatEditText etRemark;
    @BindView(R.id.tv_submit)
    AppCompatTextView tvSubmit;
    /**
     * Order being refunded. It comes from the intent and is overwritten by the refund's own order
     * id once an existing refund loads.
     */
    String orderId;
    /**
     * Kept in step with the remark box by the text watcher. It stays null if the user never types
     * and no saved remark exists.
     */
    String remark;
    /**
     * Amount sent on submit. It is the order's paid price for a new request, or the refund's price
     * when editing; the user cannot edit it.
     */
    String pay_price;
    /**
     * Reason choices from the server. While this is null the reason tap starts a fetch instead of
     * opening the dialog.
     */
    ArrayList<String> reasons;
    @BindView(R.id.gv)
    RecyclerView gv;
    @BindView(R.id.tv_refund_des)
    AppCompatTextView tvRefundDes;

    private PictureAddAdapter adapter;
    /**
     * Selected image paths, also handed to the picture adapter. checkCamera sizes each pick from
     * this list's length.
     */
    private ArrayList<String> picturePaths = new ArrayList<>();

    ShopOrder order;
    /**
     * Set only when editing a saved refund. Whether it is empty decides both which load runs and
     * whether submit creates or updates.
     */
    String refundId;
    RefundInfo refundInfo;

    /**
     * Chosen reason. Submit is refused while it is empty.
     */
    private String reasonSelect;
    /**
     * True for refund-only: order state "1", or the refund's own flag. It picks the labels and the
     * reason type, 1 or 3.
     */
    private boolean isRefund = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_apply_refund;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    /**
     * Stores the new intent so getIntent returns its extras, then reloads data the same way
     * afterCreated does. The adapter, text watcher and bus registration from the first start are
     * kept.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        orderId = getIntent().getStringExtra("orderId");
        refundId = getIntent().getStringExtra("refundId");
        if (StringUtils.isEmpty(refundId)) {
            shopOrderGet();
        } else {
            shopRefundInfo();
        }
    }

    /**
     * The load starts first, but setRefundOrderUI writes to the adapter created below, so the
     * adapter must exist before that response is handled.
     */
    @Override
    protected void afterCreated() {
        orderId = getIntent().getStringExtra("orderId");
        refundId = getIntent().getStringExtra("refundId");
        if (StringUtils.isEmpty(refundId)) {
            shopOrderGet();
        } else {
            shopRefundInfo();
        }
        if (picturePaths == null) {
            picturePaths = new ArrayList<>();
        }
        // The adapter allows three images, and its add callback opens the picker through
        // checkCamera.
        adapter = new PictureAddAdapter(this, picturePaths, 3, R.mipmap.pic_order_refund, R.mipmap.goods_edit_close);
        adapter.setOnEvaluateListener(this::checkCamera);
        gv.setAdapter(adapter);
        gv.setLayoutManager(new GridLayoutManager(this, 4));

        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit reads the remark from this field, not from the view.
                remark = s.toString();
            }
        });
        // Paired with the unregister in onDestroy. The subscriber method must stay public for the
        // bus to find it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected boolean needUpLoadImg() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        event.getType();
        EventType eventType = EventType.LOGIN;
    }

    /**
     * Fills the screen for a new request from the loaded order. isRefund is set before
     * getRefundReasons, so the reason type matches the state. For example, state "1" gives
     * refund-only labels and type 1, and any other state gives after-sales labels and type 3.
     */
    private void setOrderUI() {
        pay_price = order.getPay_price();
        isRefund = "1".equals(order.getState());
        getRefundReasons();

        tvTitle.setText(isRefund ? "仅退款" : "申请售后");
        tvTitleReason.setText(isRefund ? "退款原因" : "退货原因");
        tvPrice.setText(String.format("￥%s", order.getPay_price()));
        tvRefundDes.setText(String.format("不可修改，最多￥%s，含发货运费￥%s", order.getPay_price(), order.getFreight_price()));

        // Cleared first so a reload through onNewIntent does not add the rows twice.
        vGoods.removeAllViews();
        ArrayList<OrderGoods> list = order.getSkus();
        if (list == null) list = new ArrayList<>();
        for (OrderGoods item : list) {
            // Inflated without a parent, so the row's root layout params are dropped and addView
            // gives it the container's defaults.
            View view = LayoutInflater.from(this).inflate(R.layout.item_shop_order_apply_refund_sku, null);
            CornerImageView ivGoods = view.findViewById(R.id.iv_goods);
            AppCompatTextView tvName = view.findViewById(R.id.tv_name);
            AppCompatTextView tvSpec = view.findViewById(R.id.tv_spec);
            AppCompatTextView tvCount = view.findViewById(R.id.tv_count);
            AppCompatTextView tvPrice = view.findViewById(R.id.tv_price);
            AppCompatTextView tvStatue = view.findViewById(R.id.tv_statue);
            ivGoods.setRadius(5);
            ImageWorker.loadPic(this, item.getSku_image_url(), R.mipmap.default_image, ivGoods);

            tvName.setText(item.getSku_title());
            tvSpec.setText(item.getSpu_content());
            tvPrice.setText(PriceUtil.toRMB(item.getBuy_price()));
            tvCount.setText(PriceUtil.getX(item.getBuy_num()));

            // Every row shows the order-wide state, not a per-item one. "1" means awaiting
            // shipment, "2" awaiting receipt, "3" completed or signed for depending on settlement,
            // and anything else is blank.
            switch (order.getState()) {
                case "1":
                    tvStatue.setText("待发货");
                    break;
                case "2":
                    tvStatue.setText("待收货");
                    break;
                case "3":
                    tvStatue.setText(order.IsSettlement() ? "已完成" : "已签收");
                    break;
                default:
                    tvStatue.setText("");
                    break;
            }

            vGoods.addView(view);
        }
    }

    /**
     * Fills the screen when editing a saved refund. orderId is taken from the refund so the update
     * call names its order. Amount, reason, remark and images are pre-filled from the refund.
     */
    private void setRefundOrderUI() {
        pay_price = refundInfo.getRefund_price();
        orderId = refundInfo.getOrder_id();
        isRefund = refundInfo.isRefund();
        getRefundReasons();

        tvTitle.setText(isRefund ? "仅退款" : "申请售后");
        tvTitleReason.setText(isRefund ? "退款原因" : "退货原因");
        tvPrice.setText(String.format("￥%s", refundInfo.getRefund_price()));
        tvRefundDes.setText(String.format("不可修改，最多￥%s，含发货运费￥%s", refundInfo.getRefund_price(), refundInfo.getFreight_price()));

        vGoods.removeAllViews();
        ArrayList<OrderGoods> list = refundInfo.getSkus();
        if (list == null) list = new ArrayList<>();
        for (OrderGoods item : list) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_shop_order_apply_refund_sku, null);
            CornerImageView ivGoods = view.findViewById(R.id.iv_goods);
            AppCompatTextView tvName = view.findViewById(R.id.tv_name);
            AppCompatTextView tvSpec = view.findViewById(R.id.tv_spec);
            AppCompatTextView tvCount = view.findViewById(R.id.tv_count);
            AppCompatTextView tvPrice = view.findViewById(R.id.tv_price);
            AppCompatTextView tvStatue = view.findViewById(R.id.tv_statue);
            ivGoods.setRadius(5);
            ImageWorker.loadPic(this, item.getSku_image_url(), R.mipmap.default_image, ivGoods);

            tvName.setText(item.getSku_title());
            tvSpec.setText(item.getSpu_content());
            tvPrice.setText(PriceUtil.toRMB(item.getBuy_price()));
            tvCount.setText(PriceUtil.getX(item.getBuy_num()));

            switch (refundInfo.getState()) {
                case "1":
                    tvStatue.setText("待发货");
                    break;
                case "2":
                    tvStatue.setText("待收货");
                    break;
                case "3":
                    // order is set only by the order load, so when only the refund was loaded,
                    // state "3" shows the signed-for label.
                    tvStatue.setText(order != null && order.IsSettlement() ? "已完成" : "已签收");
                    break;
                default:
                    tvStatue.setText("");
                    break;
            }

            vGoods.addView(view);
        }
        reasonSelect = refundInfo.getReason();
        tvReason.setText(reasonSelect);
        remark = refundInfo.getRefund_remark();
        // Written only when present, so an empty saved remark leaves the box as it is.
        if (!StringUtils.isEmpty(remark)) {
            etRemark.setText(remark);
        }
        // The field now points at the refund's own image list, so later picks append to it and
        // count against the three-image limit.
        picturePaths = refundInfo.getImages();
        adapter.setMs(picturePaths);
    }

    /**
     * Asks the picker only for the free slots. With one image already chosen, 3 - 1 = 2 more are
     * allowed. The other arguments pass through unchanged.
     */
    public void checkCamera() {
        KeyboardUtils.hideSoftInput(this);
        choosePic(3 - picturePaths.size(), 2, false, 188);
    }

    /**
     * Picked paths are appended to the shared list, then the adapter is refreshed through
     * runOnUiThread. That call runs at once when already on the main thread.
     */
    @Override
    protected void choosePic(int count, int mimeType, boolean single, int requestCode) {
        KeyboardUtils.hideSoftInput(this);
        checkCameraP(count, mimeType, single, requestCode, (data, flag, isVideo) -> {
            picturePaths.addAll(data);
            runOnUiThread(() -> {
                if (adapter != null) {
                    adapter.setMs(picturePaths);
                }
            });
        });
    }


    /**
     * Binds the annotated views and the click handler once super.onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The dialog gets the current choice along with the list. Picking a reason stores it for
     * submit and shows it in the reason field.
     */
    private void showRefundDialog() {
        OrderRefundDialog dialog = new OrderRefundDialog(this);
        dialog.setDialogTitle(isRefund ? "退款原因" : "退货原因");
        dialog.setReasons(reasons, reasonSelect);
        dialog.setOnRefundListener(data -> {
            reasonSelect = data;
            tvReason.setText(data);
        });
        dialog.show();
    }

    @OnClick({R.id.iv_back, R.id.tv_reason, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // If the reason fetch has not returned yet, the tap only starts a new fetch, and the
            // user must tap again to see the dialog.
            case R.id.tv_reason:
                if (reasons == null) {
                    getRefundReasons();
                } else {
                    showRefundDialog();
                }
                break;
            case R.id.tv_submit:
                // A reason is the only required input. Remark and images may be empty.
                if (StringUtils.isEmpty(reasonSelect)) {
                    ToastUtil.showShort(isRefund ? "请选择退款原因" : "请选择退货原因");
                    return;
                }
                shopOrderRefund();
                break;
        }
    }

    /**
     * Loads the order for a new request. The progress bar spans start to finish. A failed request
     * closes the screen, while a reply with no order leaves it unfilled.
     */
    private void shopOrderGet() {
        NetWorker.tag(this).shopOrderGet(orderId, new JsonCallback<BaseModel<ShopOrder>>() {
            @Override
            public void onStart(Request<BaseModel<ShopOrder>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<ShopOrder>> response) {
                order = response.body().getInfor();
                if (order != null) {
                    setOrderUI();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }

            @Override
            public void onError(Response<BaseModel<ShopOrder>> response) {
                super.onError(response);
                finish();
            }
        });
    }

    /**
     * Loads a saved refund for editing, with the same progress handling as shopOrderGet. An error
     * closes the screen, and an empty reply leaves it unfilled.
     */
    private void shopRefundInfo() {
        NetWorker.tag(this).shopRefundInfo(refundId, new JsonCallback<BaseModel<RefundInfo>>() {
            @Override
            public void onStart(Request<BaseModel<RefundInfo>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<RefundInfo>> response) {
                refundInfo = response.body().getInfor();
                if (refundInfo != null) {
                    setRefundOrderUI();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }

            @Override
            public void onError(Response<BaseModel<RefundInfo>> response) {
                super.onError(response);
                finish();
            }
        });
    }

    /**
     * Shared by the create and update submits. On success it posts SHOP_ORDER_REFUND to bus
     * subscribers, opens the refund detail with the returned refund id and type 1, then closes
     * this screen.
     */
    JsonCallback<BaseModel<OrderRefund>> jsonCallback = new JsonCallback<BaseModel<OrderRefund>>() {
        @Override
        public void onStart(Request<BaseModel<OrderRefund>, ? extends Request> request) {
            super.onStart(request);
            progressBar.show();
        }

        @Override
        public void onSuccess(Response<BaseModel<OrderRefund>> response) {
            OrderRefund orderRefund = response.body().getInfor();
            EventBus.getDefault().post(new EventModel(EventType.SHOP_ORDER_REFUND));
            startActivity(new Intent(ApplyRefundActivity.this, RefundDetailActivity.class)
                    .putExtra("id", orderRefund.getRefund_id())
                    .putExtra("type", 1));
            finish();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            progressBar.dismiss();
        }
    };

    /**
     * The image list is sent as a JSON array string; for example, two picks become
     * ["a.jpg","b.jpg"]. The same fields go to the create call when refundId is empty and to the
     * update call otherwise.
     */
    private void shopOrderRefund() {
        if (StringUtils.isEmpty(refundId)) {
            NetWorker.tag(this).shopOrderRefund(orderId, reasonSelect, remark, pay_price, JSON.toJSONString(picturePaths), jsonCallback);
        } else {
            NetWorker.tag(this).shopOrderUpdateRefund(orderId, reasonSelect, remark, pay_price, JSON.toJSONString(picturePaths), jsonCallback);
        }
    }

    /**
     * Requests type 1 for refund-only and 3 otherwise. A missing list becomes empty, so a later
     * reason tap opens an empty dialog instead of fetching again.
     */
    private void getRefundReasons() {
        JsonNetWorker.tag(this).getRefundReasons(isRefund ? 1 : 3, new OkCallBack<BList<String>>() {
            @Override
            public void onSuccess(Response<BList<String>> response) {
                reasons = response.body().getList();
                if (reasons == null) {
                    reasons = new ArrayList<>();
                }
            }
        });
    }
}
