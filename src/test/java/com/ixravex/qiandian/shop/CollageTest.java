/*
 * Follows group buying against a local server: the group-buy home and its zones, a zone's goods, a
 * goods detail with a spec sheet, and the group order screen. It then goes on to payment and to an
 * order's group progress. Shopper and GoodsDetailTest helpers log in, tap, pick spec chips and
 * read the server's store, so tests check stored orders, group members and stock as well as
 * screens. openedGroupOrder and placeOrder chain one purchase: the detail sheet starts the order
 * screen, whose next button starts payment with the order number, which tests then look up on the
 * server.
 */
package com.ixravex.qiandian.shop;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.ixravex.base.model.BaseModel;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.CollagePaySuccess;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.collage.CollageDetailActivity;
import com.ixravex.qiandian.ui.collage.CollageHomeActivity;
import com.ixravex.qiandian.ui.collage.CollageMoreActivity;
import com.ixravex.qiandian.ui.collage.CollageOrderAddActivity;
import com.ixravex.qiandian.ui.order.MyOrderActivity;
import com.ixravex.qiandian.ui.order.OrderPayActivity;
import com.ixravex.qiandian.ui.order.shop.CollageOrderDetailActivity;
import com.ixravex.qiandian.view.rv.RvLayout;
import com.ixravex.server.LocalServer;
import com.lzy.okgo.model.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Group-buy home and zones, group goods detail with a spec, the group order and its progress.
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

    /** The home shows the zones with their goods and the category tabs; a zone opens its goods, a row the group detail. */
    @Test
    public void homeZonesAndMore() {
        CollageHomeActivity home = Robolectric.buildActivity(CollageHomeActivity.class).setup().get();
        Flow.await(() -> Flow.texts(home).containsAll(Arrays.asList("爆款好物团", "热门推荐", "家居")));
        assertTrue(Flow.texts(home).containsAll(Arrays.asList("新人专享团", "3人团", "骨瓷餐具套装 28件")));
        // vs holds one view per zone; child 1 is the second zone, and the more screen receives its
        // id "2".
        Shopper.tap(((ViewGroup) home.findViewById(R.id.vs)).getChildAt(1));
        Intent more = Flow.nextStarted();
        assertEquals(CollageMoreActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("2", more.getStringExtra("id"));

        // Built from a bare intent with only the id, which is all the zone screen reads.
        CollageMoreActivity a = Robolectric.buildActivity(CollageMoreActivity.class, new Intent().putExtra("id", "2")).setup().get();
        RecyclerView rv = a.findViewById(R.id.v_goods);
        // Zone 2 holds two goods, so the count tells when the list has loaded.
        Flow.await(() -> rv.getAdapter().getItemCount() == 2);
        assertTrue(Flow.texts(a).containsAll(Arrays.asList("每日坚果 混合果仁 30袋装", "单买价￥89.90", "3人团")));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = Flow.nextStarted();
        assertEquals(CollageDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The group goods shows its price and the open groups; starting a group with a spec confirms the group order. */
    @Test
    public void startGroupWithSpec() {
        Shopper.login();
        CollageDetailActivity a = Robolectric.buildActivity(CollageDetailActivity.class, new Intent().putExtra("id", "1")).setup().get();
        Flow.await(() -> Flow.texts(a).containsAll(Arrays.asList("每日坚果 混合果仁 30袋装", "阿杰")));
        assertTrue(Flow.texts(a).containsAll(Arrays.asList("1 人正在拼团", "3人团玩法", "去参团")));
        // openSheet repeats the buy tap until a dialog shows, so a tap made before the goods data
        // arrives does not fail the test.
        Dialog sheet = openSheet(a);
        // Chip (0, 0) is the first value of the first spec group.
        Shopper.tap(GoodsDetailTest.chip(sheet, 0, 0));
        // Choosing the spec sets the group size, the group price and a stock of 40 in the sheet.
        assertTrue(Flow.texts(sheet.getWindow().getDecorView()).containsAll(Arrays.asList("3人团", "69.90", "库存剩余： 40")));
        Shopper.tap(sheet.findViewById(R.id.tv_btn));
        Intent next = Flow.nextStarted();
        assertEquals(CollageOrderAddActivity.class.getName(), next.getComponent().getClassName());
        // The sku id joins the goods id and the spec's id, as in 101-101.
        assertEquals("101-101", next.getStringExtra("skuId"));
        assertEquals("69.90", next.getStringExtra("skuPrice"));
        // An empty groupMemberId means a new group is being started, not an existing one joined.
        assertEquals("", next.getStringExtra("groupMemberId"));
        // The dto extra carries the delivery details the order screen shows.
        assertTrue(next.getStringExtra("dto").contains("林小柚"));
    }

    /** The group order shows the address and what to pay; placing it leads to payment and holds the seat. */
    @Test
    public void placeGroupOrder() {
        Shopper.login();
        String number = placeOrder(openedGroupOrder(), "69.90");
        // The new order is found among the user's own shop orders by the number handed to payment.
        JSONObject order = Shopper.own(server, "shopOrders").stream().filter(o -> number.equals(o.getString("number"))).findFirst().get();
        assertEquals("0", order.getString("state"));
        assertEquals("69.90", order.getString("pay_price"));
        // The order's group member is the group leader, since this purchase opened the group.
        assertEquals(1, Shopper.record(server, "groupMembers", order.getString("group_member_id")).getIntValue("leader"));
        // The sheet showed 40 in stock; placing the order takes one unit before anything is paid.
        assertEquals(39, Shopper.record(server, "groupGoods", "1").getJSONArray("skus").getJSONObject(0).getIntValue("stock"));
    }

    /**
     * My orders lists a group order just placed, and the paid one (seeded on group goods 2) with its
     * group, which opens its progress: how many it still needs; inviting needs WeChat.
     */
    @Test
    public void groupProgressAndInvite() {
        Shopper.login();
        String number = placeOrder(openedGroupOrder(), "69.90");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("index", 0)).setup().get();
        RecyclerView rv = ((RvLayout) orders.findViewById(R.id.rv_layout)).rv;
        // More than one row means both the new order and the seeded paid order have loaded.
        Flow.await(() -> rv.getAdapter().getItemCount() > 1);
        // Shopper.row is called only for its check that a row shows the new order's number.
        Shopper.row(rv, "订单编号：" + number);
        // The seeded paid order's row is found by its number and read from its bound holder.
        View paid = rv.findViewHolderForAdapterPosition(Shopper.row(rv, "订单编号：G202405200101")).itemView;
        assertTrue(Flow.texts(paid).containsAll(Arrays.asList("待成团", "正在拼团")));
        // v_collage opens the group progress for this order.
        Shopper.tap(paid.findViewById(R.id.v_collage));
        Intent next = Flow.nextStarted();
        assertEquals(CollageOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        CollageOrderDetailActivity a = Robolectric.buildActivity(CollageOrderDetailActivity.class, next).setup().get();
        Flow.await(() -> Flow.texts(a).contains("正在拼团"));
        assertTrue(Flow.texts(a).containsAll(Arrays.asList("骨瓷餐具套装 28件", "2人团玩法", "邀请用户参团")));
        // A two-person group with one member still needs one more, so the text starts with that
        // count.
        assertTrue(Flow.texts(a).stream().anyMatch(t -> t.startsWith("还差1人成团")));
        // the refresh layout holds the group goods it loads more of, with no warning of its own
        RecyclerView more = a.findViewById(R.id.v_goods);
        // The wait lets the goods load before the test checks that no text names the layout class.
        Flow.await(() -> more.getChildCount() > 0);
        assertTrue(Flow.texts(a).stream().noneMatch(t -> t.contains("SmartRefreshLayout")));
        Shopper.tap(a.findViewById(R.id.bt_invitation));
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        Shopper.tap(share.findViewById(R.id.v_wx));
        // The expected toast is read from the app's own string resource, so the check does not
        // depend on its wording.
        assertEquals(a.getString(R.string.check_wx), ShadowToast.getTextOfLatestToast());
    }

    /** Joining an open group takes a seat in it; the same user may not join twice; an unpaid order has no group result. */
    @Test
    public void joinGroupOnceAndUnpaidHasNoResult() {
        Shopper.login();
        CollageDetailActivity a = Robolectric.buildActivity(CollageDetailActivity.class, new Intent().putExtra("id", "1")).setup().get();
        Flow.await(() -> Flow.texts(a).contains("阿杰"));
        // The join tap repeats inside the wait until a sheet shows, since the open group's row can
        // arrive after the goods.
        Flow.await(() -> {
            Shopper.tap(a.findViewById(R.id.vs2).findViewById(R.id.tv_join));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Chip (0, 1) is the second spec value, whose price 39.90 is checked on the order screen.
        Shopper.tap(GoodsDetailTest.chip(sheet, 0, 1));
        assertTrue(Flow.texts(sheet.getWindow().getDecorView()).contains("立即参团"));
        Shopper.tap(sheet.findViewById(R.id.tv_btn));
        Intent orderScreen = Flow.nextStarted();
        // Joining passes the open group's member id, where starting a group passes an empty one.
        assertEquals("1", orderScreen.getStringExtra("groupMemberId"));
        String number = placeOrder(orderScreen, "39.90");
        // Group 1 now holds two members: the seeded leader and this user.
        assertEquals(2, server.store().all("groupMembers").stream().filter(m -> "1".equals(m.getString("group_id"))).count());

        // A second join by the same user is refused with a toast and starts nothing.
        Shopper.tap(a.findViewById(R.id.vs2).findViewById(R.id.tv_join));
        Flow.await(() -> "您已在该团中".equals(ShadowToast.getTextOfLatestToast()));

        // The group-result request for the unpaid order is called directly. The empty onSuccess
        // leaves the outcome to the toast, which reports the order as unpaid.
        JsonNetWorker.tag(this).groupPay(number, new OkCallBack<BaseModel<CollagePaySuccess>>() {
            @Override
            public void onSuccess(Response<BaseModel<CollagePaySuccess>> response) {
            }
        });
        Flow.await(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Starts a group on group goods 1 (goods 101) in spec 750g and returns the order screen's intent. */
    private Intent openedGroupOrder() {
        CollageDetailActivity a = Robolectric.buildActivity(CollageDetailActivity.class, new Intent().putExtra("id", "1")).setup().get();
        Flow.await(() -> Flow.texts(a).contains("阿杰"));
        Dialog sheet = openSheet(a);
        Shopper.tap(GoodsDetailTest.chip(sheet, 0, 0));
        Shopper.tap(sheet.findViewById(R.id.tv_btn));
        // The started intent is returned unbuilt, so the caller builds the order screen with
        // placeOrder.
        return Flow.nextStarted();
    }

    /** Places the order on the order screen and returns the order number handed to payment. */
    private static String placeOrder(Intent orderScreen, String fee) {
        CollageOrderAddActivity a = Robolectric.buildActivity(CollageOrderAddActivity.class, orderScreen).setup().get();
        // The screen must show one item and a payable amount equal to the fee before the order is
        // placed.
        assertTrue(Flow.texts(a).containsAll(Arrays.asList("林小柚", "共1件", "需付款：￥" + fee)));
        Shopper.tap(a.findViewById(R.id.v_next));
        Intent pay = Flow.nextStarted();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(fee, pay.getStringExtra("fee"));
        // Payment's "id" extra is the order number, which callers look up on the server.
        return pay.getStringExtra("id");
    }

    private static Dialog openSheet(CollageDetailActivity a) {
        Flow.await(() -> {
            // The tap repeats until the sheet shows, since the buy button does nothing before the
            // goods data arrives.
            Shopper.tap(a.findViewById(R.id.v_buy));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        return ShadowDialog.getLatestDialog();
    }
}
