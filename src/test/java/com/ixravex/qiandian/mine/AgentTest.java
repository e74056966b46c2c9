/*
 * Tests the agent application and the agent's own screens against a local server started fresh for
 * each test. Sign-in, screen opening and text lookups come from MineFlow's static helpers. USER is
 * the seeded plain user and AGENT the seeded agent. applyScreen asks the server for the agent
 * state, asserts it and opens the application screen with it: "-1" before applying and "0" once an
 * application is submitted. When a tapped element starts another screen, follow checks the target
 * class and opens it with that intent, so each step runs on the screen the app really asked for.
 */
package com.ixravex.qiandian.mine;

import android.content.Intent;
import android.widget.EditText;

import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.dialog.AreaPickDialog;
import com.ixravex.qiandian.ui.dialog.ShareDialog;
import com.ixravex.qiandian.ui.act.InvitationActivity;
import com.ixravex.qiandian.ui.login.RuleImgActivity;
import com.ixravex.qiandian.ui.personal.WalletActivity;
import com.ixravex.qiandian.ui.personal.v104.AgentApplyEditActivity;
import com.ixravex.qiandian.ui.personal.v104.AgentHomeActivity;
import com.ixravex.qiandian.ui.personal.v104.InviteActivity;
import com.ixravex.qiandian.ui.personal.v104.AgentInfo;
import com.ixravex.qiandian.ui.personal.v104.RecordCommissionActivity;
import com.ixravex.qiandian.ui.personal.v104.TeamActivity;
import com.ixravex.qiandian.ui.personal.v104.TeamSearchActivity;
import com.ixravex.server.LocalServer;
import com.lzy.okgo.model.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import static com.ixravex.qiandian.mine.MineFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The agent application, and with the seed's agent user the
 * dashboard, commission records, invite code, team search and invitation rewards.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentTest {

    /**
     * Started in setUp and stopped in tearDown, so the application submitted in one test does not
     * carry over to another.
     */
    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A non-agent applies in two steps (level, name, area; then submit) and then sees the pending state. */
    @Test
    public void appliesAndSeesPendingState() {
        login(USER);
        // State "-1" means the user has not applied yet.
        AgentApplyEditActivity apply = applyScreen("-1");
        tap(apply, R.id.tv_level);
        // Confirms the level picker with whatever it preselects.
        clickText(dialogView(), "确定");
        type(apply, "姓名", "刘晓橙");
        // The area tap is retried inside the wait until the latest dialog is an AreaPickDialog, so
        // an early tap that shows no picker does not end the test.
        Flow.await(() -> {
            tap(apply, R.id.tv_area);
            return ShadowDialog.getLatestDialog() instanceof AreaPickDialog;
        });
        clickText(dialogView(), "确定");
        // The picker's preselected province, city and district are joined with "/" on the form.
        awaitText(apply, "浙江省/杭州市/西湖区");
        clickText(apply, "提交");
        awaitToast("已提交");
        // After the success toast the screen closes itself.
        Flow.await(apply::isFinishing);

        // The server now reports state "0", which the screen shows as 审核中....
        awaitText(applyScreen("0"), "审核中...");
    }

    /** A step sent without the name shows the code's message. */
    @Test
    public void applicationNeedsName() {
        login(USER);
        // Sent with the name field empty, the screen answers with a toast.
        tap(applyScreen("-1"), R.id.btn);
        awaitToast("请输入姓名");
    }

    /** The agent's dashboard shows the commission; its wallet shows the amount and the tiles and opens the records. */
    @Test
    public void dashboardAndCommissionRecords() {
        login(AGENT);
        AgentHomeActivity home = open(AgentHomeActivity.class);
        // The seeded agent's commission is 368.50, shown on both the dashboard and the wallet.
        awaitText(home, "368.50");
        clickText(home, "佣金");
        WalletActivity wallet = follow(WalletActivity.class);
        awaitText(wallet, "368.50");
        // The whole ordered list of visible texts is compared, so any added, missing or reordered
        // label fails. "佣金" appears twice.
        assertEquals(Arrays.asList("佣金", "佣金", "368.50", "充值", "提现", "余额提现", "提现记录", "佣金明细"), Flow.texts(wallet));
        clickText(wallet, "佣金明细");
        awaitText(follow(RecordCommissionActivity.class), "鲜果园水果店营业额分成");
    }

    /** The invite code screen shows the agent's code; 分享海报 offers the first poster to share. */
    @Test
    public void inviteCodeShown() {
        login(AGENT);
        clickText(open(AgentHomeActivity.class), "邀请好友");
        InviteActivity invite = follow(InviteActivity.class);
        awaitText(invite, "CU100521");
        awaitText(invite, "邀请好友注册，好友消费你得返佣");
        // The poster button must open a ShareDialog.
        tap(invite, R.id.v_poster);
        assertTrue(dialog() instanceof ShareDialog);
    }

    /** The team lists the direct fans and a search by phone narrows it. */
    @Test
    public void teamAndSearch() {
        login(AGENT);
        clickText(open(AgentHomeActivity.class), "直属粉丝");
        TeamActivity team = follow(TeamActivity.class);
        awaitText(team, "张小花");
        // The header counts two direct fans.
        awaitText(team, "直属粉丝  2人");
        ((EditText) team.findViewById(R.id.et)).setText("0032");
        tap(team, R.id.v_search);
        TeamSearchActivity search = follow(TeamSearchActivity.class);
        awaitText(search, "李大壮");
        assertNull(find(search.getWindow().getDecorView(), "张小花"));
    }

    /** The invitation rewards page shows the counts, its red-envelope records and the rules. */
    @Test
    public void invitationRewards() {
        login(AGENT);
        InvitationActivity invitation = open(InvitationActivity.class);
        // find compares whole texts, so the trailing space in both labels is part of the match.
        awaitText(invitation, "已邀请 1 人 ");
        awaitText(invitation, "已入驻 1 人 ");
        tap(invitation, R.id.v_red_packet);
        awaitText(dialogView(), "鲜果园水果店");
        // Dismissing the records dialog lets the next tap reach the activity underneath.
        dialog().dismiss();
        // the rules are read beside the counts: a tap before they arrive only fetches them
        Flow.landed();
        tap(invitation, R.id.tv_right);
        // The rules intent must target RuleImgActivity and carry the rule text as its content
        // extra.
        Intent rule = Flow.nextStarted();
        assertEquals(RuleImgActivity.class.getName(), rule.getComponent().getClassName());
        assertTrue(rule.getStringExtra("content").contains("好友入驻开店，你得10元红包"));
        awaitText(open(RuleImgActivity.class, rule), "活动规则");
    }

    /**
     * The agent state Mine's agent entry reads (check_agent_info) and the application screen it
     * opens with it. The Mine tab itself is the main screen's test.
     */
    private AgentApplyEditActivity applyScreen(String state) {
        // Holds the callback's answer; the null check below tells whether it has arrived.
        AtomicReference<AgentInfo> info = new AtomicReference<>();
        NetWorker.tag(this).agentInfoGet(new JsonCallback<BaseModel<AgentInfo>>() {
            @Override
            public void onSuccess(Response<BaseModel<AgentInfo>> response) {
                info.set(response.body().getInfor());
            }
        });
        Flow.await(() -> info.get() != null);
        // The state is asserted before the screen opens, so each test proves which state the
        // screen was given.
        assertEquals(state, info.get().getCheck_status());
        // The whole AgentInfo travels in the intent under intent_data_agent, as the Mine tab hands
        // it on.
        return open(AgentApplyEditActivity.class, new Intent().putExtra("intent_data_agent", info.get()));
    }
}
