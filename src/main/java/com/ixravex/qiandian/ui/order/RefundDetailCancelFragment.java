/*
 * Shows a closed refund or return-and-refund request. afterCreated fills the status text, the
 * request fields and one row per goods item from the RefundInfo given to newInstance, then loads a
 * banner from the app-wide SettingOrder. A scroll listener fades the top bar in as the page
 * scrolls, using a height measured after layout. ButterKnife binds the views in onCreateView and
 * releases them in onDestroyView, so the view fields are usable only between those two calls. Taps
 * on back, copy, service and contact all go through one onClick switch.
 */
package com.ixravex.qiandian.ui.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.PushYScrollView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.SettingOrder;
import com.ixravex.qiandian.ui.order.shop.OrderGoods;
import com.ixravex.qiandian.util.CopyUtil;
import com.ixravex.qiandian.util.PriceUtil;

import java.util.ArrayList;

public class RefundDetailCancelFragment extends BaseFragment {
    /**
     * Held in a field rather than in the arguments Bundle; when it is null, afterCreated skips
     * setUi and every detail view keeps its layout text.
     */
    RefundInfo refundInfo;
    /**
     * Banner and bar colour settings, read from App in afterCreated; when null, no banner is
     * loaded and the bar colour falls back to white.
     */
    private SettingOrder customStyleOrder = null;
    Unbinder unbinder;

    @BindView(R.id.v_title)
    FrameLayout vTitle;

    @BindView(R.id.v_order)
    FrameLayout vOrder;
    @BindView(R.id.tv_status)
    AppCompatTextView tvStatus;
    @BindView(R.id.v_contact)
    AppCompatTextView vContact;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.tv1)
    AppCompatTextView tv1;
    @BindView(R.id.tv_title1)
    AppCompatTextView tvTitle1;
    @BindView(R.id.tv2)
    AppCompatTextView tv2;
    @BindView(R.id.tv3)
    AppCompatTextView tv3;
    @BindView(R.id.tv_title2)
    AppCompatTextView tvTitle2;
    @BindView(R.id.tv4)
    AppCompatTextView tv4;
    @BindView(R.id.tv_copy)
    AppCompatTextView tvCopy;
    @BindView(R.id.tv5)
    AppCompatTextView tv5;
    @BindView(R.id.sv)
    PushYScrollView sv;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.v_tl)
    FrameLayout vTl;

    @BindView(R.id.tv0)
    AppCompatTextView tv0;
    @BindView(R.id.iv_top)
    AppCompatImageView ivTop;
    @BindView(R.id.v_service)
    LinearLayout vService;

    /**
     * Scroll distance over which the top bar goes from transparent to opaque: banner height minus
     * bar height. It stays 0 until the measurement posted in getHeight runs.
     */
    int barBgHeight;

    /**
     * Only stores refundInfo; the arguments Bundle is left empty.
     */
    public static RefundDetailCancelFragment newInstance(RefundInfo refundInfo) {

        Bundle args = new Bundle();
        RefundDetailCancelFragment fragment = new RefundDetailCancelFragment();
        fragment.refundInfo = refundInfo;
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refund_detail_cancel;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("退款详情");
        if (refundInfo != null) {
            setUi();
        }

        //顶部banner
        customStyleOrder = App.getInstance().getSettingOrder();
        if (customStyleOrder != null) {
            getActivity().runOnUiThread(() -> {
                ImageWorker.loadPic(getContext(),
                        customStyleOrder.getAppDetailTopImage(),
                        ivTop);
            });

        }
        getHeight();
        // Maps the scroll offset to bar alpha. With barBgHeight 300, an offset of -150 gives
        // 150/300 = 0.5 and -450 gives 1. While barBgHeight is still 0, any non-zero offset
        // exceeds it, so the bar is fully opaque.
        sv.setOnScrollPushYListener(height -> {

            if (height == 0) {
                changeToolbarUi(0f);
            } else {
                int abs = Math.abs(height);

                if (abs > barBgHeight) {
                    changeToolbarUi(1f);
                } else {
                    changeToolbarUi(Math.abs(height * 1f / barBgHeight));
                }

            }

        });

    }

    /**
     * Applies alpha from 0 to 1 to the configured detail colour, falling back to white when there
     * is no setting or the colour string is empty. Color.parseColor throws on a malformed colour
     * string.
     */
    private void changeToolbarUi(float alpha) {
        String bgColor = "";
        if (customStyleOrder != null) {
            bgColor = customStyleOrder.getAppDetailColor();
        }
        vTl.setBackgroundColor(ColorUtils.setAlphaComponent(Color.parseColor(StringUtils.isEmpty(bgColor) ? "#ffffff" : bgColor), alpha));

    }

    private void getHeight() {

        // Posted so it runs after layout, when both views report real heights; measuring directly
        // in afterCreated could read 0.
        vTitle.post(() -> barBgHeight = ivTop.getHeight() - vTl.getHeight());


    }

    private void setUi() {
        // isRefund picks the refund-only wording; otherwise every label below uses the
        // return-and-refund wording.
        tvStatus.setText(refundInfo.isRefund() ? "退款关闭" : "退货退款关闭");
        tv0.setText(refundInfo.isRefund() ? "您已撤销本次退款申请\n若有任何疑问，请联系客服进行相关处理！" : "您已撤销本次售后申请\n若有任何疑问，请联系客服进行相关处理！");
        tv1.setText(refundInfo.isRefund() ? "仅退款" : "退货退款");
        tvTitle1.setText(refundInfo.isRefund() ? "退款数量" : "退货数量");
        tv2.setText(refundInfo.getRefund_num());
        tv3.setText(refundInfo.getCreate_time());
        tv4.setText(refundInfo.getNumber());
        // The price string is shown as received, prefixed with the yen sign.
        tv5.setText(String.format("￥%s", refundInfo.getRefund_price()));

        //sku
        layout.removeAllViews();
        ArrayList<OrderGoods> skus = refundInfo.getSkus();
        // A null list is treated as empty, which leaves the goods section blank.
        if (skus == null) skus = new ArrayList<>();
        for (OrderGoods sku : skus) {

            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_shop_order_detail_sku, null);
            CornerImageView pic = view.findViewById(R.id.pic);
            TextView name = view.findViewById(R.id.name);
            TextView spec = view.findViewById(R.id.spec);
            TextView price = view.findViewById(R.id.price);
            TextView count = view.findViewById(R.id.count);

            pic.setRadius(5);

            layout.addView(view);
            ImageWorker.loadPic(this, sku.getSku_image_url(), R.mipmap.default_image, pic);
            name.setText(sku.getSku_title());
            spec.setText(sku.getSpu_content());
            price.setText(PriceUtil.toRMB(sku.getBuy_price()));
            count.setText(PriceUtil.getX(sku.getBuy_num()));

            View vE = view.findViewById(R.id.v_e);


            // Line counts are known only after layout, so the check is posted. The extra view
            // shows only when both name and spec fit on one line.
            vE.post(() -> {
                vE.setVisibility(name.getLineCount() == 1 && spec.getLineCount() == 1 ? View.VISIBLE : View.GONE);
            });

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Bound after the base class inflates the view; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears view references and click listeners. Unbinding twice throws, so this must pair
        // with exactly one bind.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_back, R.id.tv_copy, R.id.v_service, R.id.v_contact})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_copy:
                // Guarded because refundInfo may never have been set.
                if (refundInfo != null) {
                    CopyUtil.newInstance(getActivity()).clip(refundInfo.getNumber());
                }
                break;
            case R.id.v_service:
                App.getInstance().toWxChat();
                break;
            case R.id.v_contact:
                App.getInstance().callContact();
                break;
        }
    }


}
