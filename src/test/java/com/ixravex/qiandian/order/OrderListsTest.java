/*
 * Covers the service order tab, the logistics screen and order search, with the screen qualifiers
 * set to a phone size so the lists lay out more than one row. Each test builds its screen with
 * Robolectric from an intent like the one its caller sends and waits for server data. Search is
 * followed into its result screen through the intent it starts, and the result is cross-checked
 * against the server's own search through Shopper.orders.
 */
package com.ixravex.qiandian.order;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.order.MyOrderActivity;
import com.ixravex.qiandian.ui.order.shop.ShopOrder;
import com.ixravex.qiandian.ui.order.shop.LogisticsActivity;
import com.ixravex.qiandian.ui.search.SearchOrderActivity;
import com.ixravex.qiandian.ui.search.SearchResultOrderActivity;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Service orders, logistics and searching orders, on a phone-sized screen so
 * the lists show more than one row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class OrderListsTest {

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

    @Test
    public void serviceTabListsServiceOrders() {
        // the Mine screen's service order entry passes no index
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // With no index extra, the order screen opens on the service orders.
        Shopper.await(orders, "青木推拿·文二店");
        Shopper.await(orders, "悦己美甲·文二店");
        Shopper.await(orders, "￥128.00");
        Shopper.await(orders, "2024-05-12 14:10:33");
    }

    @Test
    public void logisticsShowsTheTraces() {
        // Order 202 is shipped, so it has traces and a waybill number.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsActivity.class).putExtra("id", "202");
        LogisticsActivity logistics = Robolectric.buildActivity(LogisticsActivity.class, intent).setup().get();
        Shopper.await(logistics, "快件已到达【杭州西湖集散中心】");
        Shopper.await(logistics, "SF1402318845271");
    }

    @Test
    public void notShippedHasNoLogistics() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsActivity.class).putExtra("id", "201");
        LogisticsActivity logistics = Robolectric.buildActivity(LogisticsActivity.class, intent).setup().get();
        // Order 201 has not shipped, so the screen shows a toast and closes itself.
        Shopper.toast("暂无物流信息");
        Flow.await(logistics::isFinishing);
    }

    @Test
    public void searchFindsOrdersByGoodsName() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchOrderActivity.class).putExtra("index", 1);
        SearchOrderActivity search = Robolectric.buildActivity(SearchOrderActivity.class, intent).setup().get();
        EditText et = (EditText) search.findViewById(R.id.et);
        et.setText("咖啡豆");
        // Sends the search action as the keyboard's search key would.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = Flow.nextStarted();
        assertEquals(SearchResultOrderActivity.class.getName(), next.getComponent().getClassName());

        SearchResultOrderActivity results = Robolectric.buildActivity(SearchResultOrderActivity.class, next).setup().get();
        Shopper.await(results, "订单编号：D202405180915420202");
        Shopper.await(results, "订单编号：D202405011000000203");
        // The third order does not contain the searched goods, so it must not be listed.
        assertNull(Shopper.find(results.getWindow().getDecorView(), "D202405201030150201"));
        List<String> found = new ArrayList<>();
        // "-1" searches orders of every state, so the server's own answer must agree with the
        // screen.
        for (ShopOrder o : Shopper.orders("-1", "咖啡豆")) found.add(o.getNumber());
        assertTrue(found.containsAll(Arrays.asList("D202405180915420202", "D202405011000000203")));
        assertFalse(found.contains("D202405201030150201"));
    }
}
