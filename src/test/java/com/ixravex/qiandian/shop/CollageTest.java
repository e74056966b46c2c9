package com.ixravex.qiandian.shop;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.collage.CollageDetailActivity;
import com.ixravex.qiandian.ui.collage.CollageHomeActivity;
import com.ixravex.qiandian.ui.collage.CollageMoreActivity;
import com.ixravex.qiandian.ui.collage.CollageOrderAddActivity;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs E1–E4: group-buy home and zones, group goods detail with a spec, the group order and its progress.
 */
@RunWith(RobolectricTestRunner.class)
public class CollageTest {

    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** E1: the home shows the zones with their goods and the category tabs; a zone opens its goods, a row the group detail. */
    @Test
    public void homeZonesAndMore() {
        CollageHomeActivity home = Robolectric.buildActivity(CollageHomeActivity.class).setup().get();
        Flow.await(() -> Flow.texts(home).containsAll(Arrays.asList("爆款好物团", "热门推荐", "家居")));
        assertTrue(Flow.texts(home).containsAll(Arrays.asList("新人专享团", "3人团", "骨瓷餐具套装 28件")));
        Shopper.tap(((ViewGroup) home.findViewById(R.id.vs)).getChildAt(1));
        Intent more = Flow.nextStarted();
        assertEquals(CollageMoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("2", more.getStringExtra("id"));

        CollageMoreActivity a = Robolectric.buildActivity(CollageMoreActivity.class, new Intent().putExtra("id", "2")).setup().get();
        RecyclerView rv = a.findViewById(R.id.v_goods);
        Flow.await(() -> rv.getAdapter().getItemCount() == 2);
        assertTrue(Flow.texts(a).containsAll(Arrays.asList("每日坚果 混合果仁 30袋装", "单买价￥89.90", "3人团")));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = Flow.nextStarted();
        assertEquals(CollageDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    /** E2: the group goods shows its price and the open groups; starting a group with a spec confirms the group order. */
    @Test
    public void startGroupWithSpec() {
        Shopper.login();
        CollageDetailActivity a = Robolectric.buildActivity(CollageDetailActivity.class, new Intent().putExtra("id", "1")).setup().get();
        Flow.await(() -> Flow.texts(a).containsAll(Arrays.asList("每日坚果 混合果仁 30袋装", "阿杰")));
        assertTrue(Flow.texts(a).containsAll(Arrays.asList("1 人正在拼团", "3人团玩法", "去参团")));
        Dialog sheet = openSheet(a);
        Shopper.tap(GoodsDetailTest.chip(sheet, 0, 0));
        assertTrue(Flow.texts(sheet.getWindow().getDecorView()).containsAll(Arrays.asList("3人团", "69.90", "库存剩余： 40")));
        Shopper.tap(sheet.findViewById(R.id.tv_btn));
        Intent next = Flow.nextStarted();
        assertEquals(CollageOrderAddActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1-101", next.getStringExtra("skuId"));
        assertEquals("", next.getStringExtra("groupMemberId"));
        assertTrue(next.getStringExtra("dto").contains("王小橙"));
    }

    private static Dialog openSheet(CollageDetailActivity a) {
        Flow.await(() -> {
            Shopper.tap(a.findViewById(R.id.v_buy));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        return ShadowDialog.getLatestDialog();
    }
}
