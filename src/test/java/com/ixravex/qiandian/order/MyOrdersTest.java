/*
 * Tests the shop order list and the order detail against a LocalServer, as the shopper account.
 * Orders come either from the server's seed or from Shopper.place, which creates them on the
 * server and returns their record. Each test drives the list or the detail screen, checks its
 * texts, toasts and started intents, and confirms state changes through Shopper.orders.
 * Robolectric does not launch started activities, so a follow-up screen is built by hand from the
 * intent that Flow.nextStarted returns.
 */
package com.ixravex.qiandian.order;

import android.content.Intent;
import android.view.View;

import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.RecordDto;
import com.ixravex.qiandian.ui.order.MyOrderActivity;
import com.ixravex.qiandian.ui.order.OrderPayActivity;
import com.ixravex.qiandian.ui.order.shop.ShopOrder;
import com.ixravex.qiandian.ui.order.shop.ShopOrderDetailActivity;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * My shop orders (cancel, receive, merged payment) and the order detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
        Shopper.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** As the Mine screen's order row opens it: index picks the tab (1 unpaid ... 4 received). */
    private MyOrderActivity openOrders(int index) {
        // The index extra selects the tab the list opens on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("index", index);
        return Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
    }

    /** The row of the order with that number. */
    private View row(MyOrderActivity orders, String number) {
        // Shopper.row finds the whole row from its order-number label.
        return Shopper.row(orders.getWindow().getDecorView(), "订单编号：" + number);
    }

    @Test
    public void unpaidOrderIsCancelledWithAReason() {
        // Creates an unpaid order for one bag of coffee; 47.90 is the amount expected to be paid.
        RecordDto placed = Shopper.place("[\"202\"]", "[\"1\"]", "47.90");
        MyOrderActivity orders = openOrders(1);
        View row = row(orders, placed.getNumber());
        assertEquals("待付款", Shopper.find(row, "待付款").getText().toString());
        Shopper.await(row, "需付款:￥47.90");

        // the list and the cancel reasons are read at once: a tap before the reasons arrive only fetches them
        Flow.landed();
        Shopper.tap(row.findViewById(R.id.v_cancel));
        // Tapping cancel opens a bottom sheet that lists the fetched reasons.
        View sheet = Shopper.dialog();
        Shopper.await(sheet, "取消原因");
        Shopper.tap(Shopper.find(sheet, "地址填写有误"));
        Shopper.tap(sheet.findViewById(R.id.dialog_bt_sure));
        Shopper.toast("取消订单成功");

        // After a cancel the list opens the order's detail.
        Intent next = Flow.nextStarted();
        assertEquals(ShopOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        ShopOrderDetailActivity detail = Robolectric.buildActivity(ShopOrderDetailActivity.class, next).setup().get();
        Shopper.await(detail, "已取消");
        Shopper.await(detail, placed.getNumber());
        // "-1" lists orders of every state; a cancelled order has state "4".
        assertEquals("4", Shopper.orders("-1", placed.getNumber()).get(0).getState());
    }

    @Test
    public void shippedOrderDetailAndReceipt() {
        // Order 202 is seeded as shipped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopOrderDetailActivity.class).putExtra("id", "202");
        ShopOrderDetailActivity detail = Robolectric.buildActivity(ShopOrderDetailActivity.class, intent).setup().get();
        Shopper.await(detail, "待收货");
        Shopper.await(detail, "王小橙");
        Shopper.await(detail, "云南小粒咖啡豆 500g");
        Shopper.await(detail, "顺丰速运");
        Shopper.await(detail, "实付款：￥106.90");

        Shopper.tap(detail.findViewById(R.id.v_receive));
        View ask = Shopper.dialog();
        Shopper.await(ask, "确认收到货了吗？");
        Shopper.tap(ask.findViewById(R.id.tv_submit));
        Shopper.toast("收货成功");
        // After receipt the detail refreshes to done and offers a review.
        Shopper.await(detail, "已完成");
        Shopper.await(detail, "去评价");
    }

    @Test
    public void ordersPlacedTogetherArePaidTogether() {
        // the mug and the dates come from two shops: two orders, one payment
        RecordDto placed = Shopper.place("[\"202\",\"203\"]", "[\"1\",\"1\"]", "102.90");
        // The server is asked for state-"0" orders matching the dates, to get the dates order's
        // own number.
        ShopOrder dates = Shopper.orders("0", "新疆若羌灰枣").get(0);
        MyOrderActivity orders = openOrders(1);
        View row = row(orders, dates.getNumber());
        Shopper.tap(row.findViewById(R.id.v_pay));
        View merge = Shopper.dialog();
        Shopper.await(merge, "以下订单需一起付款");
        Shopper.await(merge, "￥47.90");
        Shopper.await(merge, "￥55.00");
        // Confirming the merged payment opens one payment for both orders: 47.90 + 55.00 = 102.90.
        Shopper.tap(merge.findViewById(R.id.tv_submit));
        Intent pay = Flow.nextStarted();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("102.90", pay.getStringExtra("fee"));
        assertEquals("1", pay.getStringExtra("isMergePay"));
        // The shared creation time of the placed orders is what ties them into one merged payment.
        assertEquals(placed.getCreate_time(), pay.getStringExtra("time"));
    }

    @Test
    public void unpaidOrderPastItsTimeIsClosed() {
        // placed on 2024-05-01 and never paid: past the 30 minutes it is closed
        MyOrderActivity orders = openOrders(0);
        // A seeded order that was never paid shows as cancelled on the all-orders tab, with no pay
        // button.
        View row = row(orders, "D202405011000000203");
        Shopper.await(row, "已取消");
        assertEquals(View.GONE, row.findViewById(R.id.v_pay).getVisibility());
    }
}
