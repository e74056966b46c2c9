/*
 * Shows the screen that follows a paid order. afterCreated reads the fee, image URL, group flag,
 * order id, remaining seconds and invitation status from the launching Intent. It writes the paid
 * amount and the current time into the bound views and decides whether the invitation panel with
 * its countdown appears. onViewClicked sends each of the four clickable views to one of four
 * outcomes: going back, returning home to MainActivity, opening the invitation screen, or opening
 * the order list.
 */
package com.ixravex.qiandian.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.ixravex.ali.svideo.common.utils.DateTimeUtils;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.act.InvitationByOrderActivity;
import com.ixravex.qiandian.ui.login.MainActivity;
import com.ixravex.qiandian.util.PriceUtil;
import com.ixravex.qiandian.view.TimerCustomView;

public class OrderPaySuccessActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.iv_right)
    AppCompatImageView ivRight;
    @BindView(R.id.tv_right)
    AppCompatTextView tvRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_money)
    AppCompatTextView tvMoney;
    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.iv_invitation)
    AppCompatImageView ivInvitation;
    @BindView(R.id.timer)
    TimerCustomView timer;
    @BindView(R.id.v_invitation)
    ConstraintLayout vInvitation;
    @BindView(R.id.v_home)
    AppCompatTextView vHome;
    @BindView(R.id.v_order)
    AppCompatTextView vOrder;
    boolean isGroup;//是否是拼团单
    /**
     * Order id from the Intent; it is forwarded as the "id" extra when the invitation panel is
     * tapped, and is null if the launcher did not supply it.
     */
    private String id;
    /**
     * Image URL from the Intent; it is loaded into ivInvitation only when the invitation panel is
     * shown.
     */
    private String cash_image;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("支付");
        String price = getIntent().getStringExtra("fee");
        cash_image = getIntent().getStringExtra("cash_image");
        isGroup = getIntent().getBooleanExtra("isGroup", false);
        id = getIntent().getStringExtra("id");
        // Both extras default to 0 when absent, so a launcher that omits residueSecond always
        // hides the invitation panel.
        long residueSecond = getIntent().getLongExtra("residueSecond", 0);
        int invitation_status = getIntent().getIntExtra("invitation_status", 0);
        // For example, isGroup false, invitation_status 0 and residueSecond 90 show the panel,
        // while any group order, any nonzero status or zero or negative seconds hide it.
        boolean showInvitation = !isGroup && invitation_status == 0 && residueSecond > 0;//拼团 或者 已有邀请函 或者 已经倒计时结束
        vInvitation.setVisibility(showInvitation ? View.VISIBLE : View.GONE);
        if (showInvitation) {
            runOnUiThread(() -> ImageWorker.loadPic(this, cash_image, ivInvitation));
            // The timer takes milliseconds, so 90 remaining seconds become 90000.
            timer.setData(residueSecond * 1000);
            // When the countdown ends the panel is hidden, so the invitation cannot be opened
            // after time runs out.
            timer.setOnTimerFinishListener(() -> vInvitation.setVisibility(View.GONE));
        }
        PriceUtil.setPrice(tvMoney, PriceUtil.toMoney(price), 0.5f, 1f, 1f);
        // The time shown is the moment this screen is built, not a time carried in the Intent.
        tvTime.setText(String.format("支付时间：%s", DateTimeUtils.getCurrentTime()));
    }

    /**
     * Only these four ids are wired to this method in the binding class, so the switch needs no
     * default branch.
     */
    @OnClick({R.id.iv_back, R.id.v_home, R.id.v_invitation, R.id.v_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_home:
                // With false as the second argument, every activity above MainActivity is finished
                // and MainActivity itself is kept.
                ActivityUtils.finishToActivity(MainActivity.class, false);
                break;
            case R.id.v_invitation:
                // This screen finishes after starting the next one, so pressing back there does
                // not return to this success page.
                startActivity(new Intent(OrderPaySuccessActivity.this, InvitationByOrderActivity.class).putExtra("id", id));
                finish();
                break;
            case R.id.v_order:
                startActivity(new Intent(OrderPaySuccessActivity.this, MyOrderActivity.class).putExtra("index", 0));
                finish();
                break;
        }
    }
}
