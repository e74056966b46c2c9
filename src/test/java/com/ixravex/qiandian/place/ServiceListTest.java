/*
 * Checks the list of nearby service shops as the circle tab opens it. Before each test the app
 * city, the located city and coordinates are seeded into SPUtils. open waits until a named shop
 * shows; pick taps one of the three filter tabs, then taps a named entry in the pop-up Robolectric
 * reports as latest. The assertions read visible texts only: which shops appear, their distances,
 * their order under a sort, and which distance choices exist when the app's city is not the
 * located one.
 */
package com.ixravex.qiandian.place;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.SPUtils;
import com.ixravex.base.SpApi;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.circle.ServiceListActivity;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Nearby service shops of the app's city, narrowed by industry, distance and sort order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class ServiceListTest {

    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
        // Both city keys start equal, which is what lets distances show; the second test changes
        // only SP_CITY_CODE to break that.
        SPUtils.getInstance().put(SpApi.SP_CITY_CODE, "杭州市");
        SPUtils.getInstance().put(SpApi.SP_LOCAL_CITY_CODE, "杭州市");
        // Coordinates are stored as strings, and the shown distances are measured from this point.
        SPUtils.getInstance().put(SpApi.SP_LAT_CODE, "30.2745");
        SPUtils.getInstance().put(SpApi.SP_LNG_CODE, "120.1620");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The list as the circle tab opens it, once it shows the given shop. */
    private static Activity open(String shown) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceListActivity.class).putExtra("type", 1);
        Activity list = Robolectric.buildActivity(ServiceListActivity.class, intent).setup().get();
        // Waiting on a shop name means the first page has been bound before any assertion reads
        // the list.
        Flow.await(() -> Flow.texts(list).contains(shown));
        return list;
    }

    /** Opens a filter tab and picks an entry of its pop-up. */
    private static void pick(Activity list, int tab, String entry) {
        list.findViewById(tab).performClick();
        // The pop-up is taken as the latest one shown, so each pick needs its own tab tap. Ui.text
        // returns null when the entry is missing, and the click then throws.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Ui.text(pop.getContentView(), entry).performClick();
    }

    @Test
    public void filtersNarrowTheShopsOfTheCity() {
        Activity list = open("小满私房菜");
        assertTrue(Flow.texts(list).contains("悦容美发沙龙"));
        // A shop of another city is left out while the app city is 杭州市.
        assertFalse(Flow.texts(list).contains("外滩咖啡馆"));
        // Short distances show in metres and longer ones in kilometres with one decimal.
        assertTrue(Flow.texts(list).contains("419m"));
        assertTrue(Flow.texts(list).contains("1.9km"));

        // v1 is the industry tab. The wait ends when a shop of another industry disappears, which
        // marks the reload's arrival.
        pick(list, R.id.v1, "美容美发");
        Flow.await(() -> !Flow.texts(list).contains("小满私房菜"));
        assertTrue(Flow.texts(list).contains("指尖美甲工作室"));
        assertTrue(Flow.texts(list).contains("悦容美发沙龙"));
        assertFalse(Flow.texts(list).contains("星光KTV"));

        // v2 is the distance tab. Choosing 1km drops the farther nail shop, and the tab's label
        // takes the chosen value.
        pick(list, R.id.v2, "1km");
        Flow.await(() -> !Flow.texts(list).contains("指尖美甲工作室"));
        assertTrue(Flow.texts(list).contains("悦容美发沙龙"));
        assertEquals("1km", ((android.widget.TextView) list.findViewById(R.id.tv2)).getText().toString());
    }

    @Test
    public void bestRatedFirstAndNoDistanceAwayFromTheLocatedCity() {
        Activity list = open("小满私房菜");
        pick(list, R.id.v3, "好评优先");
        // Both shops are already shown and only their order changes, so the sort is awaited as an
        // ordering rather than as a text appearing.
        Flow.await(() -> {
            List<String> t = Flow.texts(list);
            return t.indexOf("指尖美甲工作室") >= 0 && t.indexOf("指尖美甲工作室") < t.indexOf("悦容美发沙龙");
        });
        List<String> t = Flow.texts(list);
        // Once sorted, the restaurant also ranks below the hair salon.
        assertTrue(t.indexOf("悦容美发沙龙") < t.indexOf("小满私房菜"));

        // The app's city is not the located one: distances mean nothing there.
        SPUtils.getInstance().put(SpApi.SP_CITY_CODE, "上海市");
        // With the app city now 上海市 and the located city still 杭州市, the list holds only the other
        // city's shops.
        Activity shanghai = open("外滩咖啡馆");
        assertFalse(Flow.texts(shanghai).contains("悦容美发沙龙"));
        shanghai.findViewById(R.id.v2).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Away from the located city, the distance pop-up offers 全城 and no 1km entry.
        assertTrue(Flow.texts(pop.getContentView()).contains("全城"));
        assertNull(Ui.text(pop.getContentView(), "1km"));
    }
}
