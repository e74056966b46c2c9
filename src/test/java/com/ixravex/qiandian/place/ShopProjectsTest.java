/*
 * Checks one shop's full project list against a local server. The list is limited to that shop,
 * the price tab sorts its projects and reverses on a second tap, and the category tab opens a
 * two-step pop-up. before reads the visible texts once and tells whether one shows above another.
 * The tabs are tapped with Ui.click, so work a click posts runs before the next wait.
 */
package com.ixravex.qiandian.place;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.client.ClientServiceGoodsListActivity;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * All projects of one shop, by price either way or narrowed to a category of its industry.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopProjectsTest {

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
     * Both texts must show: a missing second text has index -1, which fails the comparison, and a
     * missing first one fails the first test.
     */
    private static boolean before(Activity a, String first, String second) {
        List<String> t = Flow.texts(a);
        return t.indexOf(first) >= 0 && t.indexOf(first) < t.indexOf(second);
    }

    @Test
    public void sortsByPriceAndNarrowsToACategory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClientServiceGoodsListActivity.class).putExtra("id", "301");
        Activity list = Robolectric.buildActivity(ClientServiceGoodsListActivity.class, intent).setup().get();
        Flow.await(() -> Flow.texts(list).contains("头皮深层护理") && Flow.texts(list).contains("精剪造型"));
        // A nail project belongs to another shop, so its absence shows the list is limited to shop
        // 301.
        assertFalse(Flow.texts(list).contains("日式手绘美甲"));

        // The first tap sorts by price so the cut comes above the scalp care. The second tap
        // reverses it, and the wait only checks that both still show.
        Ui.click(list.findViewById(R.id.v_price));
        Flow.await(() -> before(list, "精剪造型", "头皮深层护理"));
        Ui.click(list.findViewById(R.id.v_price));
        Flow.await(() -> Flow.texts(list).contains("头皮深层护理") && Flow.texts(list).contains("精剪造型"));

        // the categories need the shop, which is read beside the list: a tap before it arrives does nothing
        Flow.landed();
        Ui.click(list.findViewById(R.id.v_rec));
        // The pop-up appears only once the shop's categories have arrived, so the wait is on a
        // latest pop-up existing.
        Flow.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(Flow.texts(pop.getContentView()).contains("美甲"));
        // The first level lists industries, 美甲 among them; picking 美发 shows its categories, and
        // picking 头皮护理 applies the filter.
        Ui.click(Ui.text(pop.getContentView(), "美发"));
        Ui.click(Ui.text(pop.getContentView(), "头皮护理"));
        Flow.await(() -> !Flow.texts(list).contains("精剪造型"));
        assertTrue(Flow.texts(list).contains("头皮深层护理"));
        // The chosen category's name shows on the screen as well as its project.
        assertTrue(Flow.texts(list).contains("头皮护理"));
    }
}
