/*
 * Drives the wallet screens under Robolectric against a LocalServer, logged in as the agent
 * account through the MineFlow helpers (open, follow, tap, awaitText, awaitToast). Each test opens
 * one screen and waits for its server data before it reads or taps anything. Tests that change
 * money (withdrawals, recharge) then reopen screens or read the user again to see the effect.
 * redWithdraw calls the network layer directly, so the red-envelope balance rule can be checked
 * without the WeChat authorization that the screen demands. Every test starts its own server in
 * setUp and stops it in tearDown.
 */
package com.ixravex.qiandian.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.costco.WithdrawalAgentActivity;
import com.ixravex.qiandian.ui.costco.WithdrawalRecordActivity;
import com.ixravex.qiandian.ui.login.TaskCardActivity;
import com.ixravex.qiandian.ui.personal.RechargeActivity;
import com.ixravex.qiandian.ui.personal.RedPacketActivity;
import com.ixravex.qiandian.ui.personal.RedPacketRecordActivity;
import com.ixravex.qiandian.ui.personal.WalletNewActivity;
import com.ixravex.qiandian.ui.personal.v104.PointActivity;
import com.ixravex.server.LocalServer;
import com.lzy.okgo.model.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import static com.ixravex.qiandian.mine.MineFlow.*;
import static org.junit.Assert.assertEquals;

/**
 * Wallet, red envelope, withdrawals, recharge, points and the task card, as the
 * seed's agent user (red envelope 36.80, commission 368.50, 300 coins, 86 vouchers).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Taken in setUp and stopped in tearDown, so no test leaves a server running for the next one.
     */
    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
        // Logging in talks to the server, so it must come after Flow.server().
        login(AGENT);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The hub shows the agent and red-envelope tiles and opens the red envelope. */
    @Test
    public void walletHubShowsTiles() {
        WalletNewActivity wallet = open(WalletNewActivity.class);
        // Waiting for the commission first means the wallet data has arrived, so tv4 is read only
        // after it has been filled.
        awaitText(wallet, "368.50");
        assertEquals("36.80", text(wallet.findViewById(R.id.tv4)));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.v1).getVisibility());
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.v_mask2).getVisibility());
        clickText(wallet, "我的红包");
        // follow picks up the activity that the click started, and the balance there must match
        // the 36.80 shown on the hub.
        awaitText(follow(RedPacketActivity.class), "￥36.80");
    }

    /** An amount above the balance is refused; withdrawing needs WeChat sign-in, which the stand-in refuses. */
    @Test
    public void redEnvelopeWithdrawalNeedsWeChat() {
        RedPacketActivity red = open(RedPacketActivity.class);
        // Waiting for the 50 text means the amount chips are built before chip() looks them up.
        awaitText(red, "50");
        // 50 is above the 36.80 balance, so the screen refuses it with a toast.
        tap(chip(red, "50"));
        awaitToast("红包不足，请尝试提现其他金额");
        tap(chip(red, "10"));
        clickText(red, "提现");
        // The dialog's name field is found by its hint text.
        type(dialogView(), "请输入微信实名认证的姓名", "王建国");
        clickText(dialogView(), "提现");
        // Authorization fails in tests, so the flow stops at this toast.
        awaitToast("授权失败");

        // tv_right in the title bar opens the red-envelope records.
        tap(red, R.id.tv_right);
        RedPacketRecordActivity records = follow(RedPacketRecordActivity.class);
        awaitText(records, "好友张小花注册奖励");
    }

    /** A red-envelope withdrawal (as sent after WeChat sign-in) lowers the balance and is listed; above it is refused. */
    @Test
    public void redEnvelopeBalanceRule() {
        // 50 is above the 36.80 balance, so the server refuses it, and onError hands back the
        // server's message.
        assertEquals("可提现余额不足", redWithdraw("50"));
        // null means onSuccess ran: 10 is within the balance.
        assertEquals(null, redWithdraw("10"));
        // 36.80 − 10.00 = 26.80.
        awaitText(open(RedPacketActivity.class), "￥26.80");
        awaitText(open(RedPacketRecordActivity.class), "提现中");
    }

    /**
     * An agent withdrawal to a bank card within the commission lowers it, shows under review in
     * the records, and the screen opens on the bank card next time.
     */
    @Test
    public void agentWithdrawalLowersCommission() {
        WithdrawalAgentActivity withdraw = open(WithdrawalAgentActivity.class, new Intent().putExtra("from", 1));
        // The fee of 1 is only shown here; the later balance check shows it is not taken from the
        // commission.
        awaitText(withdraw, "可提现368.50，手续费1");
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("100");
        tap(withdraw, R.id.rb_yhk);
        // The bank card is chosen but no card number is entered yet, so the screen refuses before
        // anything is sent.
        tap(withdraw, R.id.v_next);
        awaitToast("请输入银行卡号");
        ((EditText) withdraw.findViewById(R.id.et_bank_account)).setText("6222021202001234567");
        ((EditText) withdraw.findViewById(R.id.et_bank_nickname)).setText("王建国");
        ((EditText) withdraw.findViewById(R.id.et_bank_name)).setText("工商银行");
        tap(withdraw, R.id.v_next);
        awaitToast(withdraw.getString(R.string.str_withdraw_success));
        // The screen closes itself after success; waiting for that keeps the reopen below from
        // racing it.
        Flow.await(withdraw::isFinishing);

        WithdrawalAgentActivity again = open(WithdrawalAgentActivity.class, new Intent().putExtra("from", 1));
        // 368.50 − 100 = 268.50: the fee of 1 does not come off the commission.
        awaitText(again, "可提现268.50，手续费1");
        // The screen remembers the last method: it reopens with the bank button checked and the
        // bank fields shown.
        assertEquals(R.id.rb_yhk, ((RadioGroup) again.findViewById(R.id.rg)).getCheckedRadioButtonId());
        assertEquals(View.VISIBLE, again.findViewById(R.id.v_bank).getVisibility());
        WithdrawalRecordActivity records = open(WithdrawalRecordActivity.class, new Intent().putExtra("from", 3));
        awaitText(records, "审核中");
        awaitText(records, "银行卡 6222021202001234567");
    }

    /** More than the commission is refused with the server's message. */
    @Test
    public void withdrawalAboveCommissionIsRefused() {
        WithdrawalAgentActivity withdraw = open(WithdrawalAgentActivity.class, new Intent().putExtra("from", 1));
        // No method is tapped in this test, and yet the amount reaches the server. The offline
        // test shows that without the wallet read the screen asks for a method, so reading the
        // wallet must leave one chosen.
        awaitText(withdraw, "可提现368.50，手续费1");
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("500");
        tap(withdraw, R.id.v_next);
        // 500 is above 368.50, and the toast carries the server's message.
        awaitToast("可提现余额不足");
    }

    /** With the wallet unread, as offline, next asks for a withdrawal method. */
    @Test
    public void offlineWithdrawalAsksForTheMethod() {
        // Stopping the server before the screen opens makes the wallet read fail, so no method
        // gets chosen.
        server.stop();
        WithdrawalAgentActivity withdraw = open(WithdrawalAgentActivity.class, new Intent().putExtra("from", 1));
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("100");
        tap(withdraw, R.id.v_next);
        awaitToast("请选择提现方式");
    }

    /** A recharge package is ordered and stays unpaid with the billing stand-in. */
    @Test
    public void rechargeStaysUnpaid() {
        RechargeActivity recharge = open(RechargeActivity.class);
        // Waiting for the 300 coins means the user data has loaded.
        awaitText(recharge, "300");
        GridView gv = (GridView) recharge.findViewById(R.id.gv);
        // Until the three packages are laid out, getChildAt(0) would return null.
        Flow.await(() -> gv.getChildCount() == 3);
        // Position 0 and id 0 select the first package, as a tap would.
        gv.performItemClick(gv.getChildAt(0), 0, 0);
        tap(recharge, R.id.v_next);
        clickText(dialogView(), "确认");
        // Payment fails in tests, so the order stays unpaid.
        awaitToast(recharge.getString(R.string.str_pay_fail));
        // Logging in again reads fresh user data: the coins are still 300, so nothing was
        // credited.
        assertEquals("300", login(AGENT).getMi_currency());
    }

    /** The voucher balance and its records; the title entry opens the task card. */
    @Test
    public void pointsShowBalanceAndRecords() {
        PointActivity points = open(PointActivity.class);
        awaitText(points, "邀请好友注册");
        awaitText(points, "86.00");
        tap(points, R.id.tv_right);
        follow(TaskCardActivity.class);
    }

    /** The task card shows the vouchers and the tasks, sign-in not done today. */
    @Test
    public void taskCardListsTasks() {
        TaskCardActivity card = open(TaskCardActivity.class);
        awaitText(card, "每日签到");
        awaitText(card, "去签到");
        awaitText(card, "86.00");
    }

    /**
     * Sends a red-envelope withdrawal straight through NetWorker and blocks in Flow.await until
     * either callback sets done. It returns the server's error message, or null on success. The
     * one-slot array carries the message out, because the anonymous callback can only capture
     * effectively final locals.
     */
    private String redWithdraw(String amount) {
        AtomicBoolean done = new AtomicBoolean();
        String[] error = new String[1];
        NetWorker.tag(this).withdrawApply(amount, "wx-openid-521", "王建国", new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                done.set(true);
            }

            @Override
            public void onError(Response<BaseModel<Void>> response) {
                error[0] = response.getException().getMessage();
                done.set(true);
            }
        });
        Flow.await(done::get);
        return error[0];
    }

    /** A withdrawal amount chip of the red envelope screen. */
    private static View chip(RedPacketActivity red, String amount) {
        // find locates the amount text inside v_tips; its parent is the chip that takes the tap.
        return (View) find(red.findViewById(R.id.v_tips), amount).getParent();
    }

    private static String text(View view) {
        // Fails with a ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }
}
