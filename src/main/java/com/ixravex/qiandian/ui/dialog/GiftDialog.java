/*
 * A bottom gift dialog with three tabs in a radio group, linked both ways to a three-page
 * ViewPager whose adapter is built from a GiftBean. It shows the coin balance and reports send and
 * recharge actions to an optional listener. The listener is set after construction with
 * setOnGiftOperateListener.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixravex.base.base.BaseDialog;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.Gift;
import com.ixravex.qiandian.model.GiftBean;
import com.ixravex.qiandian.ui.personal.RechargeActivity;
import com.ixravex.qiandian.ui.video.GiftVpAdapter;

public class GiftDialog extends BaseDialog {
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.v_recharge)
    TextView vRecharge;
    @BindView(R.id.v_send)
    TextView vSend;
    @BindView(R.id.rb_hot)
    RadioButton rbHot;
    @BindView(R.id.rb_rich)
    RadioButton rbRich;
    @BindView(R.id.rb_noble)
    RadioButton rbNoble;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.vp)
    ViewPager vp;
    private final GiftVpAdapter adapter;

    public interface OnGiftOperateListener {
        void send(Gift gift);

        void recharge();
    }

    private OnGiftOperateListener onGiftOperateListener;

    public GiftDialog(Context mContext, GiftBean bean) {
        super(mContext, R.style.MyDialogStyleBottom);
        setCancelable(true);
        // The constructor uses the bound views straight after super, so binding must already have
        // happened there. A checked tab moves the pager to page 0, 1 or 2.
        rg.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_hot:
                    vp.setCurrentItem(0);
                    break;
                case R.id.rb_rich:
                    vp.setCurrentItem(1);
                    break;
                case R.id.rb_noble:
                    vp.setCurrentItem(2);
                    break;
            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the other direction in sync. It assumes child i of the RadioGroup is the
                // RadioButton for page i, so the tab order in the layout must match the page
                // order.
                RadioButton rb = ((RadioButton) rg.getChildAt(i));
                rb.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // With 3 pages, a limit of 2 pages on each side keeps every page alive whichever page is
        // current.
        vp.setOffscreenPageLimit(2);
        tvCoin.setText(bean.getMi_currency());
        adapter = new GiftVpAdapter(mContext, bean);
        vp.setAdapter(adapter);
    }

    public void setOnGiftOperateListener(OnGiftOperateListener onGiftOperateListener) {
        this.onGiftOperateListener = onGiftOperateListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void afterCreated() {
    }

    @OnClick({R.id.v_recharge, R.id.v_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_recharge:
                cancel();
                // The dialog is cancelled and the recharge screen started before the listener is
                // told.
                ActivityUtils.startActivity(RechargeActivity.class);
                if (null != onGiftOperateListener)
                    onGiftOperateListener.recharge();
                break;
            case R.id.v_send:
                // The send action does nothing until the adapter holds a selected gift. The dialog
                // stays open after a send.
                if (null == adapter.mGift) return;
                if (null != onGiftOperateListener)
                    onGiftOperateListener.send(adapter.mGift);
                break;
        }
    }
}
