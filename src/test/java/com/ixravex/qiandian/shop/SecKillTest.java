/*
 * One Robolectric test of the seckill list page against a LocalServer, with no sign-in. The test
 * waits for the running session's list, which `runningList` finds by searching the view tree for
 * the list whose row 0 is the countdown holder. It checks the running session's label against a
 * session computed from the clock, and checks that the other sessions are shown. Finally it opens
 * the first goods row and checks that the goods detail for 104 is started.
 */
package com.ixravex.qiandian.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.ui.act.GoodsSecKillListActivity;
import com.ixravex.qiandian.ui.adapter.GoodsSecKillRvAdapter;
import com.ixravex.qiandian.ui.consume.shop.GoodsDetailActivity;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalTime;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The day's seckill sessions, the running one first shown with its goods.
 */
@RunWith(RobolectricTestRunner.class)
public class SecKillTest {

    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sessionsAndRunningGoods() {
        GoodsSecKillListActivity a = Robolectric.buildActivity(GoodsSecKillListActivity.class).setup().get();
        // the neighbouring session's page shows the same goods: wait for the running one's first goods row
        Flow.await(() -> runningList(a.getWindow().getDecorView()) != null
                && runningList(a.getWindow().getDecorView()).findViewHolderForAdapterPosition(1) != null);
        List<String> texts = Flow.texts(a);
        // Sessions start at 00:00, 10:00 and 20:00, so the hour picks the running one; at 15:xx,
        // for example, it is "10:00".
        String running = LocalTime.now().getHour() < 10 ? "00:00" : LocalTime.now().getHour() < 20 ? "10:00" : "20:00";
        // A session tab shows its start time and its state on two lines joined by `\n`.
        assertTrue(texts.toString(), texts.contains(running + "\n抢购中"));
        assertTrue(texts.stream().anyMatch(t -> t.startsWith("00:00\n")) && texts.stream().anyMatch(t -> t.startsWith("20:00\n")));
        assertTrue(texts.contains("39.90"));
        RecyclerView rv = runningList(a.getWindow().getDecorView());
        // Row 0 is the countdown, so row 1 is the first goods row.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = Flow.nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("104", next.getStringExtra("id"));
    }

    /** The running session's list: the one that starts with the countdown row. */
    private static RecyclerView runningList(View v) {
        // Walks the view tree depth first and returns the first `RecyclerView` whose bound
        // position-0 holder is the countdown holder. It gives null while no such list is laid out,
        // which keeps the wait above polling.
        if (v instanceof RecyclerView && ((RecyclerView) v).findViewHolderForAdapterPosition(0) instanceof GoodsSecKillRvAdapter.GoodsSecKillTimeRvHolder) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = runningList(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }
}
