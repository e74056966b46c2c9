/*
 * Drives the order payment screens under Robolectric against a local server that each test starts
 * and stops. Every test logs in the seeded shopper and places a fresh one-mug order. The tests
 * then check that Alipay and WeChat both leave the order unpaid, that a paid answer leads to the
 * success screen and then to the invitation screen, and that an unpaid order gets no invitation.
 * Screens are built from hand-made intents, and the activities they start are read back through
 * Flow.nextStarted rather than launched.
 */
package com.ixravex.qiandian.order;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;

import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.RecordDto;
import com.ixravex.qiandian.model.PayResultDto;
import com.ixravex.qiandian.ui.act.InvitationByOrderActivity;
import com.ixravex.qiandian.ui.order.OrderPayActivity;
import com.ixravex.qiandian.ui.order.OrderPaySuccessActivity;
import com.ixravex.qiandian.wxapi.WXPayEntryActivity;
import com.ixravex.server.LocalServer;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying an order (billing, so both methods answer unpaid), and the payment success with the
 * order's invitation.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    private LocalServer server;
    /**
     * The order placed in setUp; its number, pay price and creation time feed the pay screen's
     * extras and the unpaid look-up.
     */
    private RecordDto order;

    @Before
    public void setUp() {
        server = Flow.server();
        Shopper.login();
        // the mug (39.90) by express: 8.00 freight
        order = Shopper.place("[\"202\"]", "[\"1\"]", "47.90");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** As ShopOrderAddActivity opens it after placing the order. */
    private OrderPayActivity openPay() {
        // Extras match what the order-add screen passes: type 1, orderId "-1", the order number as
        // id, the fee, the creation time and no voucher.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class).putExtra("type", 1)
                .putExtra("orderId", "-1").putExtra("id", order.getNumber()).putExtra("fee", order.getPay_price())
                .putExtra("time", order.getCreate_time()).putExtra("voucherUsed", false);
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        // Waiting for both the fee and the remaining-time text means the screen has bound the
        // order before any test taps it.
        Shopper.await(pay, "47.90");
        Shopper.await(pay, "支付剩余时间");
        return pay;
    }

    private boolean unpaid() {
        // The order counts as unpaid while a state "0" search for its number still returns it.
        return !Shopper.orders("0", order.getNumber()).isEmpty();
    }

    @Test
    public void alipayAnswersNotPaid() {
        OrderPayActivity pay = openPay();
        // Alipay has to be picked first; without a pick, v_next goes the WeChat way, as the next
        // test shows.
        Shopper.tap(pay.findViewById(R.id.v_ali));
        Shopper.tap(pay.findViewById(R.id.v_next));
        Shopper.toast("支付失败");
        // The billing answers not paid, so the screen only toasts and stays open.
        assertFalse(pay.isFinishing());
        assertTrue(unpaid());
    }

    @Test
    public void wechatAnswersNotPaid() {
        OrderPayActivity pay = openPay();
        // No WeChat package is installed yet, so this first tap only toasts that it must be
        // installed.
        Shopper.tap(pay.findViewById(R.id.v_next));
        Shopper.toast("请先安装微信");

        // A package entry with this name and any signature is enough to pass the install check on
        // the second tap.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("0a0b")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        // Clears the earlier toasts, so the final failure-toast check only sees toasts shown after
        // WeChat was installed.
        ShadowToast.reset();
        Shopper.tap(pay.findViewById(R.id.v_next));
        assertTrue(unpaid());
        // WeChat answers at its entry activity: an intent not from WeChat just closes it
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // Even once finished, the instance still turns a response handed to onResp into the
        // failure toast.
        assertTrue(entry.isFinishing());
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_COMM;
        entry.onResp(resp);
        Shopper.toast("支付失败");
    }

    @Test
    public void paySuccessOpensTheOrdersInvitation() {
        // the pay answer (Alipay picked) as the pay screen keeps it; a paid result, which the billing
        // never gives here, opens the success screen with its invitation fields
        PayResultDto answer = Shopper.pay(order.getNumber(), order.getPay_price());
        // Copies the pay answer's remaining seconds, invitation status, cash image and group flag,
        // plus the order number and fee that the success screen displays.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPaySuccessActivity.class)
                .putExtra("residueSecond", answer.getResidueSecond()).putExtra("invitation_status", answer.getInvitation_status())
                .putExtra("cash_image", answer.getCash_image()).putExtra("isGroup", answer.isGroup())
                .putExtra("id", order.getNumber()).putExtra("fee", order.getPay_price());
        OrderPaySuccessActivity success = Robolectric.buildActivity(OrderPaySuccessActivity.class, intent).setup().get();
        Shopper.await(success, "47.90");
        assertEquals(View.VISIBLE, success.findViewById(R.id.v_invitation).getVisibility());
        Shopper.tap(success, "邀请好友");
        Intent next = Flow.nextStarted();
        assertEquals(InvitationByOrderActivity.class.getName(), next.getComponent().getClassName());
        // The invitation screen is handed the same order number that the success screen got.
        assertEquals(order.getNumber(), next.getStringExtra("id"));

        // the invitation of an order paid (seeded: paying stays with the billing here)
        InvitationByOrderActivity invitation = Robolectric.buildActivity(InvitationByOrderActivity.class,
                next.putExtra("id", "D202405201030150201")).setup().get();
        // The earlier putExtra replaced the intent's id, so this screen shows the seeded paid
        // order: its invitation rule, its goods and its reward line.
        Shopper.await(invitation, "支付后24小时内邀请好友");
        Shopper.await(invitation, "手工粗陶马克杯");
        Shopper.await(invitation, "邀请成功得2元红包");
        // paid long ago: the 24 hours are over
        Shopper.await(invitation, "邀请已结束");
    }

    @Test
    public void unpaidOrderHasNoInvitation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvitationByOrderActivity.class).putExtra("id", order.getNumber());
        Robolectric.buildActivity(InvitationByOrderActivity.class, intent).setup();
        // The order from setUp is still unpaid, so the screen refuses it with a toast.
        Shopper.toast("订单未支付，不能邀请");
    }
}
