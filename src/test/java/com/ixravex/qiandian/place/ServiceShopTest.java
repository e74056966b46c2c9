/*
 * Exercises a service shop's page against a local server. open builds the page for a shop id and
 * waits until both the shop name and a recommended project show. The logged-in test scrolls the
 * page's RecyclerView to bind the reviews and similar shops. It then follows and unfollows,
 * reopening the page each time to see what the server kept. The logged-out test checks that the
 * follow tap only starts a login screen. shown counts a dismissed dialog as none.
 */
package com.ixravex.qiandian.place;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.client.ClientServiceActivity;
import com.ixravex.qiandian.view.rv.RvLayout;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A service shop's page with its recommended projects, latest reviews and similar shops;
 * following it is kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceShopTest {

    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Package-private, so other tests in this package can open the same page.
     */
    static Activity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientServiceActivity.class).putExtra("id", id);
        Activity shop = Robolectric.buildActivity(ClientServiceActivity.class, intent).setup().get();
        // Waiting on both the name and a project makes sure neither part of the page is still
        // pending.
        Flow.await(() -> Flow.texts(shop).contains("悦容美发沙龙") && Flow.texts(shop).contains("精剪造型"));
        return shop;
    }

    private static Dialog shown() {
        Dialog d = ShadowDialog.getLatestDialog();
        // getLatestDialog keeps returning a dialog after it is dismissed, so only a showing one
        // counts.
        return d != null && d.isShowing() ? d : null;
    }

    @Test
    public void showsTheShopAndKeepsTheFollowOnTheServer() {
        Ui.login();
        Activity shop = open("301");
        // Only recommended projects are listed here, so a project that is not recommended is
        // absent.
        assertFalse(Flow.texts(shop).contains("头皮深层护理"));
        RecyclerView rv = ((RvLayout) shop.findViewById(R.id.rv_layout)).rv;
        // RecyclerView binds only rows near the visible ones; scrolling to position 2 binds the
        // review section so its texts can be read.
        rv.scrollToPosition(2);
        Flow.await(() -> Flow.texts(shop).contains("评价(2)"));
        assertTrue(Flow.texts(shop).contains("剪得很满意，师傅很耐心，环境也干净。"));
        rv.scrollToPosition(4);
        Flow.await(() -> Flow.texts(shop).contains("指尖美甲工作室"));
        rv.scrollToPosition(0);

        shop.findViewById(R.id.v_follow).performClick();
        // Following a shop that is not yet followed asks nothing. Flow.landed lets that request
        // reach the server before the page is reopened.
        assertNull(shown());
        Flow.landed();

        // Opened again the shop is followed: the tap asks to unfollow, and a yes removes it.
        Activity again = open("301");
        // Ui.click idles the main looper, so the confirmation the click posts is showing before
        // shown() looks for it.
        Ui.click(again.findViewById(R.id.v_follow));
        Dialog ask = shown();
        assertTrue(Flow.texts(ask.getWindow().getDecorView()).contains("确定不再关注？"));
        // tv_submit confirms the unfollow, and Flow.landed lets the removal reach the server.
        ask.findViewById(R.id.tv_submit).performClick();
        Flow.landed();
        Activity third = open("301");
        // Clearing the earlier confirmation means shown() can only see a dialog raised by this
        // third tap.
        ShadowDialog.reset();
        third.findViewById(R.id.v_follow).performClick();
        assertNull(shown());
    }

    @Test
    public void loggedOutTheFollowOnlyAsksToLogIn() {
        // With no session set, the tap goes to the login screen instead of the server.
        Activity shop = open("301");
        shop.findViewById(R.id.v_follow).performClick();
        Intent login = Flow.nextStarted();
        assertTrue(login.getComponent().getClassName().endsWith("LoginActivity"));
    }
}
