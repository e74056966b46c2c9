/*
 * Shows shop orders in a RecyclerView, one row per ShopOrder, and forwards every button tap on a
 * row to an OnShopOrderListener. onBindViewHolder first wires the click handlers. It then has
 * ShopOrderViewHolder.setData fill the texts, goods rows and button visibility from the order's
 * state and group fields. Finally it starts a per-row CountDownTimer for the group-buy countdown.
 * Every started timer is kept in timerArray so that cancelAllTimers can stop them all. When a
 * TimerCustomView finishes, notifyItemChanged with payload 0 reaches changeRefresh, which hides
 * that row's vTime box without a full rebind.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.order.shop.OrderGoods;
import com.ixravex.qiandian.ui.order.shop.ShopOrder;
import com.ixravex.qiandian.util.PriceUtil;
import com.ixravex.qiandian.util.TextUtils;
import com.ixravex.qiandian.view.TimerCustomView;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderAdapter extends BaseRvAdapter<ShopOrder> {

    @Override
    protected void changeRefresh(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (holder instanceof ShopOrderViewHolder) {
            ShopOrderViewHolder h = (ShopOrderViewHolder) holder;
            // Only the first payload is read, unboxed to int. Value 0 comes from the vTimer finish
            // listener; any other value changes nothing.
            switch ((int) payloads.get(0)) {
                case 0:
                    h.vTime.setVisibility(View.GONE);
                    break;
            }

        }
    }

    /**
     * May be null: every click handler checks it at tap time, so a null listener makes taps do
     * nothing. Handlers read the field when clicked, so a listener set later through
     * setOnShopOrderListener also applies to rows already bound.
     */
    OnShopOrderListener onShopOrderListener;
    /**
     * The three values are 86,400,000, 3,600,000 and 60,000 ms. milSecond (60,000) is the divisor
     * used for the minute field in onTick.
     */
    long milDay = 24 * 3600 * 1000;
    long milHour = 60 * 60 * 1000;
    long milSecond = 60 * 1000;

    public ShopOrderAdapter(List<ShopOrder> datas, Context context, OnShopOrderListener onShopOrderListener) {
        super(datas, context);
        this.onShopOrderListener = onShopOrderListener;
        // The final timerArray is assigned exactly once, here, before any bind can add a timer to
        // it.
        timerArray = new SparseArray<>();
    }

    /**
     * Each started timer is stored under its own hashCode, so cancelAllTimers can still reach
     * timers from rows that have since been rebound.
     */
    private final SparseArray<CountDownTimer> timerArray;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row inflates item_shop_order.
        ShopOrderViewHolder viewHolder = new ShopOrderViewHolder(parent, R.layout.item_shop_order);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of other types are left untouched.
        if (!(holder instanceof ShopOrderViewHolder))
            return;
        final ShopOrderViewHolder h = (ShopOrderViewHolder) holder;
        // Each lambda below captures this order. A rebind replaces all the listeners, so taps
        // always report the order last bound to the holder.
        final ShopOrder shopOrder = mData.get(position);

        h.vCancel.setOnClickListener(v -> {
            if (onShopOrderListener != null)
                onShopOrderListener.onCancel(shopOrder.getId());
        });

        // paywhere is always passed as the constant 1, together with the order's id, number, pay
        // price and create time.
        h.vPay.setOnClickListener(v -> {
            if (onShopOrderListener != null)
                onShopOrderListener.toPay(1, shopOrder.getId(), shopOrder.getNumber(), shopOrder.getPay_price(), shopOrder.getCreate_time());
        });

        h.vContact.setOnClickListener(v -> {
            if (onShopOrderListener != null)
                onShopOrderListener.toContact();
        });

        h.vLogistics.setOnClickListener(v -> {
            if (onShopOrderListener != null)
                onShopOrderListener.toLogistics(shopOrder);
        });

        h.vAddCart.setOnClickListener(v -> {
            if (onShopOrderListener != null)
                onShopOrderListener.addCart(shopOrder);
        });
        // vEvaluate and vGoEvaluate both call toComment with the order id. In state "3" setData
        // shows exactly one of them.
        h.vEvaluate.setOnClickListener(v -> {
            if (onShopOrderListener != null)
                onShopOrderListener.toComment(shopOrder.getId());
        });
        h.vGoEvaluate.setOnClickListener(v -> {
            if (onShopOrderListener != null)
                onShopOrderListener.toComment(shopOrder.getId());
        });
        h.vReceive.setOnClickListener(v -> {
            if (onShopOrderListener != null)
                onShopOrderListener.onReceive(shopOrder.getId(),shopOrder.IsRefund());
        });
        // Tapping the timer box shares by order number, not by id.
        h.vTime.setOnClickListener(v -> {
            if (onShopOrderListener != null)
                onShopOrderListener.toShare(shopOrder.getNumber());
        });
        h.vInvitation.setOnClickListener(v -> {
            if (onShopOrderListener != null)
                onShopOrderListener.toCollageInvitation(shopOrder.getGroup_goods_id(), shopOrder.getGroup_member_id());
        });
        h.vGroup.setOnClickListener(v -> {
            if (onShopOrderListener != null)
                onShopOrderListener.toReOpen(shopOrder);
        });
        h.vCollage.setOnClickListener(v -> {
            if (onShopOrderListener != null)
                onShopOrderListener.toCollageDetail(shopOrder.getGroup_member_id(), shopOrder.getId());
        });

        // setData runs after the listeners are attached. It only changes visibility and text, so
        // the listeners set above stay in place.
        h.setData(shopOrder);

        h.itemView.setOnClickListener(v -> {
            if (onShopOrderListener != null)
                onShopOrderListener.toDetail(shopOrder.getId());
        });


        // Holders are recycled, so the timer started for the previous order on this holder is
        // cancelled first. Otherwise two timers would write into the same tvCollage2.
        if (h.countDownTimer != null) {
            h.countDownTimer.cancel();
        }
        // Only a positive group_residue (in seconds) starts a countdown. Zero or less leaves
        // tvCollage2 with whatever setData wrote.
        if (shopOrder.getGroup_residue() > 0) {
            // The multiply by 1000L is done in long. The timer ticks once per second.
            h.countDownTimer = new CountDownTimer(shopOrder.getGroup_residue() * 1000L, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    //long millisUntilFinished 毫秒
                    //day、hour、minute、second为时间的字段值
                    long day = millisUntilFinished / milDay;
                    long hour = (millisUntilFinished - day * milDay) / milHour;
                    long minute = (millisUntilFinished - day * milDay - hour * milHour) / (milSecond);
                    long second = (millisUntilFinished - day * milDay - hour * milHour - minute * milSecond) / 1000;

                    String strHour, strMin, strSce;

                    // Values below 10 get a leading "0" (7 becomes "07"). Values of 10 or more
                    // print as they are, including hours up to 23.
                    if (hour / 10 > 0) {
                        strHour = hour + "";
                    } else {
                        strHour = "0" + hour;
                    }
                    if (minute / 10 > 0) {
                        strMin = minute + "";
                    } else {
                        strMin = "0" + minute;
                    }
                    if (second / 10 > 0) {
                        strSce = second + "";
                    } else {
                        strSce = "0" + second;
                    }
                    // The remaining-member count is read from the order captured at bind time, so
                    // it stays fixed for the whole countdown. Only the time part changes on each
                    // tick.
                    h.tvCollage2.setText(TextUtils.setHtmlString("差<font color='#FF7C46'>" + shopOrder.getGroup_num_residue() + "人</font>拼成, 距结束剩余<font color='#FF7C46'> " + strHour + ":" + strMin + ":" + strSce + " </font>"));
                }

                @Override
                public void onFinish() {
                    // The text is left at the last tick's value when the countdown ends.
                    cancel();
                }

            }.start();
            // Registered here so that cancelAllTimers can stop the timer later.
            timerArray.put(h.countDownTimer.hashCode(), h.countDownTimer);
        }

        // The position is captured at bind time. On finish, payload 0 routes through
        // changeRefresh, which only hides vTime for that position.
        h.vTimer.setOnTimerFinishListener(() -> {
            notifyItemChanged(position, 0);
        });
    }

    /**
     * Cancels every timer ever stored but does not remove the entries, so the array keeps its size
     * after the call.
     */
    public void cancelAllTimers() {
        if (timerArray == null) {
            return;
        }

        // The size is read once; the loop walks the entries by index through keyAt, since the keys
        // are hash codes and not positions.
        int size = timerArray.size();
        for (int i = 0; i < size; i++) {
            SparseArray<CountDownTimer> timer = timerArray;
            CountDownTimer cdt = timer.get(timer.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    static class ShopOrderViewHolder extends BaseRvHolder<ShopOrder> {
        @BindView(R.id.tv_number)
        AppCompatTextView tvNumber;
        @BindView(R.id.tv_status)
        AppCompatTextView tvStatus;
        @BindView(R.id.v_goods)
        LinearLayout vGoods;
        @BindView(R.id.tv_collage)
        AppCompatTextView tvCollage;
        @BindView(R.id.tv_collage2)
        AppCompatTextView tvCollage2;
        @BindView(R.id.v_collage)
        LinearLayout vCollage;
        @BindView(R.id.tv_count)
        AppCompatTextView tvCount;
        @BindView(R.id.tv_total)
        AppCompatTextView tvTotal;
        @BindView(R.id.v_cancel)
        AppCompatTextView vCancel;
        @BindView(R.id.v_add_cart)
        AppCompatTextView vAddCart;
        @BindView(R.id.v_contact)
        AppCompatTextView vContact;
        @BindView(R.id.v_logistics)
        AppCompatTextView vLogistics;
        @BindView(R.id.v_evaluate)
        AppCompatTextView vEvaluate;
        @BindView(R.id.v_group)
        AppCompatTextView vGroup;
        @BindView(R.id.v_pay)
        AppCompatTextView vPay;
        @BindView(R.id.v_receive)
        AppCompatTextView vReceive;
        @BindView(R.id.v_go_evaluate)
        AppCompatTextView vGoEvaluate;
        @BindView(R.id.v_invitation)
        AppCompatTextView vInvitation;
        @BindView(R.id.v_timer)
        TimerCustomView vTimer;
        @BindView(R.id.v_time)
        FrameLayout vTime;
        /**
         * The timer currently writing into this holder's tvCollage2. onBindViewHolder sets it, and
         * cancels it before binding the next order.
         */
        private CountDownTimer countDownTimer;

        public ShopOrderViewHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        public void setData(ShopOrder shopOrder) {
            tvNumber.setText(String.format("订单编号：%s", shopOrder.getNumber()));
            tvCount.setText(String.format("共%s件", shopOrder.getBuy_num()));
            // Only state "0" labels the total as an amount still to pay; every other state labels
            // it as already paid.
            tvTotal.setText("0".equals(shopOrder.getState()) ?
                    String.format("需付款:￥%s", shopOrder.getPay_price()) :
                    String.format("实付款:￥%s", shopOrder.getPay_price()));

            ArrayList<OrderGoods> orderGoodsSkus = shopOrder.getSkus();
            // Cleared first because a recycled holder would otherwise keep the previous order's
            // goods rows. An empty sku list leaves the area empty.
            vGoods.removeAllViews();

            for (OrderGoods orderGoods : orderGoodsSkus) {
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_shop_order_list_sku, null);
                CornerImageView ivGoods = inflate.findViewById(R.id.iv_goods);
                AppCompatImageView ivTip = inflate.findViewById(R.id.iv_tip);
                // The tip icon comes from the order-level group_icon, so every goods row of a
                // group order shows the same icon. It is hidden when that value is empty.
                ivTip.setVisibility(StringUtil.isEmpty(shopOrder.getGroup_icon()) ? View.GONE : View.VISIBLE);
                ImageWorker.loadPic(getContext(), shopOrder.getGroup_icon(),ivTip);
                AppCompatTextView tvName = inflate.findViewById(R.id.tv_name);
                AppCompatTextView tvSpec = inflate.findViewById(R.id.tv_spec);
                AppCompatTextView tvSkuCount = inflate.findViewById(R.id.tv_count);
                AppCompatTextView tvPrice = inflate.findViewById(R.id.tv_price);
                AppCompatTextView tvStatue = inflate.findViewById(R.id.tv_statue);

                ivGoods.setRadius(5);
                ImageWorker.loadPic(getContext(), orderGoods.getSku_image_url(), R.mipmap.default_image, ivGoods);
                tvName.setText(orderGoods.getSku_title());
                tvSpec.setText(orderGoods.getSpu_content());

                tvPrice.setText(PriceUtil.toRMB(orderGoods.getBuy_price()));
                tvSkuCount.setText(PriceUtil.getX(orderGoods.getSku_buy_num()));

                // The per-row status depends on order state, IsRefund and current_state: refund in
                // progress for "1", return/refund in progress for "2" or "3", and success texts
                // for "4" with current_state "1" or "2"/"3". Any other combination gets a blank
                // status.
                if ("1".equals(shopOrder.getState()) && shopOrder.IsRefund()) {
                    tvStatue.setText("退款中...");
                } else if (("2".equals(shopOrder.getState()) || "3".equals(shopOrder.getState())) && shopOrder.IsRefund()) {
                    tvStatue.setText("退货/退款中...");
                } else if ("4".equals(shopOrder.getState()) && "1".equals(shopOrder.getCurrent_state())) {
                    tvStatue.setText("退款成功");
                } else if ("4".equals(shopOrder.getState()) && ("2".equals(shopOrder.getCurrent_state()) || "3".equals(shopOrder.getCurrent_state()))) {
                    tvStatue.setText("退货/退款成功");
                } else {
                    tvStatue.setText("");
                }

                vGoods.addView(inflate);
            }


            // Everything is hidden first so a recycled holder does not keep buttons from its
            // previous order. An empty or unmatched state leaves every action view hidden.
            vCancel.setVisibility(View.GONE);
            vPay.setVisibility(View.GONE);
            vContact.setVisibility(View.GONE);
            vLogistics.setVisibility(View.GONE);
            vReceive.setVisibility(View.GONE);
            vAddCart.setVisibility(View.GONE);
            vEvaluate.setVisibility(View.GONE);
            vGoEvaluate.setVisibility(View.GONE);
            vTime.setVisibility(View.GONE);
            vInvitation.setVisibility(View.GONE);
            vGroup.setVisibility(View.GONE);
            vCollage.setVisibility(View.GONE);


            if (!StringUtils.isEmpty(shopOrder.getState())) {
                switch (shopOrder.getState()) {
                    // State "0" offers only cancel and pay.
                    case "0":
                        vCollage.setVisibility(View.GONE);
                        tvStatus.setText("待付款");
                        vCancel.setVisibility(View.VISIBLE);
                        vPay.setVisibility(View.VISIBLE);
                        break;
                    // In state "1", group_status "1" switches the label to awaiting-group and
                    // shows the invitation button. The countdown text in tvCollage2 for that case
                    // comes from the timer started in onBindViewHolder.
                    case "1":
                        tvStatus.setText("待发货");
                        vContact.setVisibility(View.VISIBLE);
                        vTime.setVisibility((shopOrder.showTimer() ? View.VISIBLE : View.GONE));
                        // vTimer is fed getResidueSecond converted to milliseconds as a long,
                        // whether or not vTime is shown.
                        vTimer.setData(shopOrder.getResidueSecond() * 1000L);
                        if ("1".equals(shopOrder.getGroup_status())) {
                            tvStatus.setText("待成团");
                            vInvitation.setVisibility(View.VISIBLE);
                            tvCollage.setText("正在拼团");
                            setTimer();
                            vCollage.setVisibility(View.VISIBLE);
                        } else if ("2".equals(shopOrder.getGroup_status())) {
                            tvCollage.setText("拼团成功");
                            tvCollage2.setText("该组人员集齐，可关注发货情况");
                            vCollage.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "2":
                        tvStatus.setText("待收货");
                        vLogistics.setVisibility(View.VISIBLE);
                        vReceive.setVisibility(View.VISIBLE);
                        // In state "2", showTimer makes contact and the timer box mutually
                        // exclusive: exactly one of them is visible.
                        vContact.setVisibility((shopOrder.showTimer() ? View.GONE : View.VISIBLE));
                        vTime.setVisibility((shopOrder.showTimer() ? View.VISIBLE : View.GONE));
                        vTimer.setData(shopOrder.getResidueSecond() * 1000L);
                        if ("2".equals(shopOrder.getGroup_status())) {
                            tvCollage.setText("拼团成功");
                            tvCollage2.setText("该组人员集齐，可关注发货情况");
                            vCollage.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "3":
                        // In state "3", IsSettlement picks the label. Add-to-cart appears only for
                        // group_method 0, and IsComment decides which one of the two evaluate
                        // buttons is shown.
                        tvStatus.setText(shopOrder.IsSettlement() ? "已完成" : "已签收");
                        if (shopOrder.getGroup_method() == 0)
                            vAddCart.setVisibility(View.VISIBLE);
                        if (shopOrder.IsComment())
                            vEvaluate.setVisibility(View.VISIBLE);
                        else
                            vGoEvaluate.setVisibility(View.VISIBLE);
                        vTime.setVisibility((shopOrder.showTimer() ? View.VISIBLE : View.GONE));
                        vTimer.setData(shopOrder.getResidueSecond() * 1000L);
                        if ("2".equals(shopOrder.getGroup_status())) {
                            tvCollage.setText("拼团成功");
                            tvCollage2.setText("该组人员集齐，可关注发货情况");
                            vCollage.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "4":
                        tvStatus.setText("已取消");
                        if (shopOrder.getGroup_method() == 0)
                            vAddCart.setVisibility(View.VISIBLE);
                        // In state "4", the vGroup button and the failure box appear only when
                        // group_refund_type is 2. A successful group instead shows the success
                        // message.
                        vGroup.setVisibility(shopOrder.getGroup_refund_type() == 2 ? View.VISIBLE : View.GONE);
                        if ("3".equals(shopOrder.getGroup_status())) {
                            vCollage.setVisibility(shopOrder.getGroup_refund_type() == 2 ? View.VISIBLE : View.GONE);
                            if (shopOrder.getGroup_refund_type() == 2) {
                                tvCollage.setText("拼团失败");
                                tvCollage2.setText("未能及时凑齐人数, 已退款");
                                vCollage.setVisibility(View.VISIBLE);
                            }
                        } else if ("2".equals(shopOrder.getGroup_status())) {
                            tvCollage.setText("拼团成功");
                            tvCollage2.setText("该组人员集齐，可关注发货情况");
                            vCollage.setVisibility(View.VISIBLE);
                        }

                        break;
                }
            }
        }

        private void setTimer() {
        }
    }

    /**
     * Replaces the listener. Click handlers read the field at tap time, so the change also affects
     * rows that are already bound.
     */
    public void setOnShopOrderListener(OnShopOrderListener onShopOrderListener) {
        this.onShopOrderListener = onShopOrderListener;
    }

    /**
     * Every callback is invoked from a view click listener, so it runs on the main thread.
     * Callbacks receive either string ids or the whole ShopOrder.
     */
    public interface OnShopOrderListener {

        void onReceive(String id, boolean refund);

        void addCart(ShopOrder shopOrder);

        void onCancel(String id);

        void toDetail(String id);

        void toLogistics(ShopOrder orderViewHolder);

        /**
         * This adapter always passes paywhere as 1.
         */
        void toPay(int paywhere, String id, String number, String pay_price, String create_time);

        void toShare(String order_id);

        void toContact();

        void toComment(String order_id);

        void onRefund(ShopOrder orderViewHolder);

        /**
         * The adapter passes the order's group_member_id as group_share_user_id.
         */
        void toCollageInvitation(String group_goods_id, String group_share_user_id);

        void toCollageDetail(String group_members_id, String orderId);

        void toReOpen(ShopOrder shopOrder);
    }


}
