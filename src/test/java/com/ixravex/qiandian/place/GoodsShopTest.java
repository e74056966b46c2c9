/*
 * Drives the client shop screen for shop id "1" against a local server started for each test, with
 * a user logged in through Ui.login. open() builds the activity and polls until a known goods
 * title is shown, so every later check runs on loaded data. The test sorts by price and checks the
 * row order. It then toggles the follow label and opens a fresh activity to confirm that the
 * follow state is read back from the server.
 */
package com.ixravex.qiandian.place;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.client.ClientShopActivity;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A goods shop's page with its goods, sorted by price; following it is kept by the server.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsShopTest {

    /**
     * Started in setUp and stopped in tearDown, so each test begins from the server's initial
     * data.
     */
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

    private static Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientShopActivity.class).putExtra("id", "1");
        Activity shop = Robolectric.buildActivity(ClientShopActivity.class, intent).setup().get();
        // The goods list arrives asynchronously, so without this wait any text check could run
        // before the list is filled.
        Flow.await(() -> Flow.texts(shop).contains("蚕丝蛋白面膜 5片装"));
        return shop;
    }

    private static String option(Activity shop) {
        return ((TextView) shop.findViewById(R.id.tv_option)).getText().toString();
    }

    @Test
    public void showsItsGoodsByPriceAndKeepsTheFollow() {
        Activity shop = open();
        assertTrue(Flow.texts(shop).contains("橙心美妆旗舰店"));
        assertFalse(Flow.texts(shop).contains("西湖龙井 明前特级 250g"));

        Ui.click(shop.findViewById(R.id.tv_price));
        Flow.await(() -> {
            List<String> t = Flow.texts(shop);
            // Order is compared by position in the flattened text list. The >= 0 check matters
            // because a missing first title has index -1, which would otherwise count as coming
            // before the second title.
            return t.contains("价格↑") && t.indexOf("蚕丝蛋白面膜 5片装") >= 0 && t.indexOf("蚕丝蛋白面膜 5片装") < t.indexOf("氨基酸洁面乳 120g");
        });

        assertEquals("关注", option(shop));
        Ui.click(shop.findViewById(R.id.tv_option));
        Flow.await(() -> "取消关注".equals(option(shop)));
        // open() builds a new activity, so this label cannot come from the first page's state. It
        // has to come from the follow state kept by the server.
        assertEquals("取消关注", option(open()));
    }
}
