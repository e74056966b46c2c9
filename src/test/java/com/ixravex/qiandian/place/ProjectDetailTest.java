/*
 * Opens the detail page of service project "301" as a logged-in user and checks its price, shop
 * name and description. Collecting is toggled across three freshly built activities, and the toast
 * text alternates between the collect message and the removal message. That alternation can only
 * hold if each new page reads the collect state from the server. The share test installs a
 * package, opens the share dialog, taps its v_wx target and waits for the failure toast.
 */
package com.ixravex.qiandian.place;

import android.app.Activity;
import android.content.Intent;

import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.consume.service.ProjectDetailActivity;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertTrue;

/**
 * A service project's page with its shop; collecting it is kept by the server; a share
 * goes to the share service (a stand-in that reports an error).
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailTest {

    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
        Ui.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Package-visible so that NavigationTest can reuse it. It returns only once the project title
     * is shown, so callers act on a loaded page.
     */
    static Activity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class).putExtra("id", id);
        Activity detail = Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
        Flow.await(() -> Flow.texts(detail).contains("精剪造型"));
        return detail;
    }

    @Test
    public void showsTheProjectAndKeepsItsCollectOnTheServer() {
        Activity detail = open("301");
        assertTrue(Flow.texts(detail).contains("88.00"));
        assertTrue(Flow.texts(detail).contains("悦容美发沙龙"));
        assertTrue(Flow.texts(detail).contains("资深发型师一对一设计，含洗吹。"));

        detail.findViewById(R.id.v_love).performClick();
        // The toast is set after the server answers, so it is awaited rather than asserted.
        Flow.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // Opened again, the page knows it is collected: a tap now removes it.
        Activity again = open("301");
        again.findViewById(R.id.v_love).performClick();
        Flow.await(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        // A third opening proves the removal was stored: the same tap now collects again.
        Activity third = open("301");
        third.findViewById(R.id.v_love).performClick();
        Flow.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void sharingToWeChatEndsInTheShareServiceError() {
        // The package is registered as installed before the page opens.
        Ui.install("com.tencent.mm");
        Activity detail = open("301");
        detail.findViewById(R.id.iv_share).performClick();
        Flow.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.v_wx).performClick();
        Flow.await(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
