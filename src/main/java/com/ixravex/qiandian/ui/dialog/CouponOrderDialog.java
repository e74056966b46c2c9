/*
 * Bottom sheet for choosing one coupon for an order from a list the caller supplies through
 * setCoupons; it makes no network calls. The adapter reports each check into couponSelect, and the
 * submit button passes that choice to the outer OnCheckListener before closing. Pull to refresh
 * and load more are turned off, since the list comes only from setCoupons.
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
import com.ixravex.base.base.BaseDialog;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.Coupon;
import com.ixravex.qiandian.ui.adapter.CouponAdapter;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

public class CouponOrderDialog extends BaseDialog {

    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;
    private final CouponAdapter adapter;
    /**
     * Null until the adapter reports a check; submit passes whatever it holds, including null.
     */
    private Coupon couponSelect;

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_coupon_order;
    }

    public CouponOrderDialog(Context context,Coupon coupon) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getAppScreenHeight() / 2);
        getView().setLayoutParams(params);
        dialogTitle.setText("优惠券");
        // The coupon given to the constructor is passed to the adapter along with the empty list.
        adapter = new CouponAdapter(new ArrayList<>(), getContext(), 5,coupon);
        adapter.setOnCheckListener(couponSelect -> this.couponSelect = couponSelect);
        rvLayout.rv.setPadding(0, SizeUtils.dp2px(10), 0, 0);
        rvLayout.rf.setEnableRefresh(false);
        rvLayout.rf.setEnableLoadMore(false);
        rvLayout.setAdapter(adapter);

    }

  public void setCoupons(ArrayList<Coupon> coupons){
        // Shows the content view and then replaces the adapter's items with the given list.
        rvLayout.loading.showContent();
        adapter.refresh(coupons);
  }


    @Override
    protected void afterCreated() {

    }


    @OnClick({R.id.dialog_close, R.id.btn_submit,R.id.tv_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;
            case R.id.btn_submit:
                // The listener is optional; submit closes the dialog either way.
                if(onCheckListener!=null){
                    onCheckListener.onCheck(couponSelect);
                }
                dismiss();
                break;
            case R.id.tv_report:
                // Only notifies the listener; the dialog stays open.
                if(onCheckListener!=null){
                    onCheckListener.onShow();
                }
                break;
        }
    }

    private OnCheckListener onCheckListener;

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        this.onCheckListener = onCheckListener;
    }

    /**
     * onCheck receives the chosen coupon on submit; onShow is called when the report text is
     * tapped.
     */
    public interface OnCheckListener {
        void onCheck(Coupon coupon);
        void onShow();
    }
}
