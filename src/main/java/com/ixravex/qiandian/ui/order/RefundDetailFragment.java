/*
 * Fills a detail layout from the RefundInfo it was given. The state code becomes a status label,
 * each goods line is inflated from a row layout, and each proof photo becomes a 72dp thumbnail.
 * Service and call buttons go to App. Withdraw is delegated to RefundDetailActivity.cancel(). Edit
 * starts ApplyRefundActivity with the order and refund ids, and it is offered only for goods
 * refunds.
 */
package com.ixravex.qiandian.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.order.shop.OrderGoods;
import com.ixravex.qiandian.util.CopyUtil;
import com.ixravex.qiandian.util.PriceUtil;

import java.util.ArrayList;

/**
 * Detail of a refund that has not been withdrawn: state, goods, reason, photos and amounts. While
 * it waits for review (state "1") it can be withdrawn, and a goods refund can also be edited.
 */
public class RefundDetailFragment extends BaseFragment {

    /**
     * Set only by newInstance. When the fragment is created any other way it is null, and
     * afterCreated leaves the detail views unfilled.
     */
    RefundInfo refundInfo;
    FrameLayout vTitle;

    /**
     * Like RefundDetailCancelFragment, the refund is kept on the field only.
     */
    public static RefundDetailFragment newInstance(RefundInfo refundInfo) {
        RefundDetailFragment fragment = new RefundDetailFragment();
        fragment.refundInfo = refundInfo;
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refund_detail;
    }

    @Override
    protected View getViewAddMargin() {
        vTitle = (FrameLayout) getView().findViewById(R.id.v_title);
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        View root = getView();
        ((TextView) root.findViewById(R.id.tv_title)).setText("退款详情");
        root.findViewById(R.id.iv_back).setOnClickListener(v -> getActivity().finish());
        root.findViewById(R.id.v_service).setOnClickListener(v -> App.getInstance().toWxChat());
        root.findViewById(R.id.v_contact).setOnClickListener(v -> App.getInstance().callContact());
        // Without this guard, setUi would throw on a null refund, so the title, back and contact
        // buttons still work without it.
        if (refundInfo != null) {
            setUi(root);
        }
    }

    private void setUi(View root) {
        TextView tvStatus = (TextView) root.findViewById(R.id.tv_status);
        TextView tvType = (TextView) root.findViewById(R.id.tv_type);
        TextView tvReason = (TextView) root.findViewById(R.id.tv_reason);
        TextView tvRemark = (TextView) root.findViewById(R.id.tv_remark);
        TextView tvNum = (TextView) root.findViewById(R.id.tv_num);
        TextView tvPrice = (TextView) root.findViewById(R.id.tv_price);
        TextView tvTime = (TextView) root.findViewById(R.id.tv_time);
        TextView tvNumber = (TextView) root.findViewById(R.id.tv_number);
        LinearLayout layout = (LinearLayout) root.findViewById(R.id.layout);
        LinearLayout vImages = (LinearLayout) root.findViewById(R.id.v_images);
        TextView vEdit = (TextView) root.findViewById(R.id.v_edit);
        TextView vCancel = (TextView) root.findViewById(R.id.v_cancel);

        // Same state codes as the after-sales lists; "4" (withdrawn) never reaches this fragment.
        String state = refundInfo.getState() == null ? "" : refundInfo.getState();
        switch (state) {
            case "1":
                tvStatus.setText("待审核");
                break;
            case "2":
                tvStatus.setText("处理中");
                break;
            case "3":
                tvStatus.setText("已退款");
                break;
            default:
                tvStatus.setText("已取消");
                break;
        }
        // isRefund() is true only for refund_type 1; every other type, including 0, shows 退货退款.
        tvType.setText(refundInfo.isRefund() ? "仅退款" : "退货退款");
        tvReason.setText(refundInfo.getReason());
        tvRemark.setText(refundInfo.getRefund_remark());
        tvNum.setText(refundInfo.getRefund_num());
        tvPrice.setText(PriceUtil.toRMB(refundInfo.getRefund_price()));
        tvTime.setText(refundInfo.getCreate_time());
        tvNumber.setText(refundInfo.getNumber());
        root.findViewById(R.id.tv_copy).setOnClickListener(v -> CopyUtil.newInstance(getActivity()).clip(refundInfo.getNumber()));

        // Existing rows are cleared first, so running setUi again does not duplicate goods lines.
        layout.removeAllViews();
        ArrayList<OrderGoods> skus = refundInfo.getSkus();
        // A missing goods list is treated as empty, so no rows are added.
        if (skus == null) skus = new ArrayList<>();
        for (OrderGoods sku : skus) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_shop_order_detail_sku, layout, false);
            CornerImageView pic = (CornerImageView) view.findViewById(R.id.pic);
            pic.setRadius(5);
            ImageWorker.loadPic(this, sku.getSku_image_url(), R.mipmap.default_image, pic);
            ((TextView) view.findViewById(R.id.name)).setText(sku.getSku_title());
            ((TextView) view.findViewById(R.id.spec)).setText(sku.getSpu_content());
            ((TextView) view.findViewById(R.id.price)).setText(PriceUtil.toRMB(sku.getBuy_price()));
            ((TextView) view.findViewById(R.id.count)).setText(PriceUtil.getX(sku.getBuy_num()));
            layout.addView(view);
        }

        vImages.removeAllViews();
        ArrayList<String> images = refundInfo.getImages();
        if (images != null) {
            // Each photo is a square of 72dp with an 8dp gap on its right, cropped to fill.
            int size = SizeUtils.dp2px(72);
            for (String image : images) {
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.rightMargin = SizeUtils.dp2px(8);
                vImages.addView(iv, params);
                ImageWorker.loadPic(this, image, R.mipmap.default_image, iv);
            }
        }
        // The photo row is hidden when nothing was added, which covers both a null list and an
        // empty one.
        vImages.setVisibility(vImages.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        // Withdraw and edit are both offered only while the state is exactly "1".
        boolean waiting = "1".equals(state);
        // Only goods refunds (the activity's "type" 1) can be edited; ApplyRefundActivity loads
        // them through shopRefundInfo.
        boolean shopRefund = getActivity().getIntent().getIntExtra("type", 1) == 1;
        vCancel.setVisibility(waiting ? View.VISIBLE : View.GONE);
        vEdit.setVisibility(waiting && shopRefund ? View.VISIBLE : View.GONE);
        // This cast assumes the host is RefundDetailActivity, which performs the withdrawal.
        vCancel.setOnClickListener(v -> ((RefundDetailActivity) getActivity()).cancel());
        // The edit screen is given the order id and refund id, so it can load this refund again.
        vEdit.setOnClickListener(v -> startActivity(new Intent(getActivity(), ApplyRefundActivity.class)
                .putExtra("orderId", refundInfo.getOrder_id())
                .putExtra("refundId", refundInfo.getId())));
    }
}
