/*
 * Checks the warehouse map page and the bridge it calls. The map activity loads a page from the
 * local server; the test fetches that page over HTTP and checks that its script calls
 * window.android.clickPoint with a warehouse's id, name and image. It then calls the registered
 * bridge object directly with that JSON, because the WebView runs no script. The bridge starts the
 * category screen, which the test builds from the started intent. The second test opens a
 * warehouse's detail page by id.
 */
package com.ixravex.qiandian.place;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.AndroidtoJs;
import com.ixravex.qiandian.ui.consume.ConsumeTypeActivity;
import com.ixravex.qiandian.ui.costco.WarehouseDetailActivity;
import com.ixravex.qiandian.ui.costco.WarehouseMapActivity;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web map of the warehouses hands a tapped warehouse to the app, which opens its goods;
 * the warehouse's own page shows its details.
 */
@RunWith(RobolectricTestRunner.class)
public class WarehouseTest {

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
    public void aWarehouseTappedOnTheMapOpensItsGoods() throws Exception {
        Activity map = Robolectric.buildActivity(WarehouseMapActivity.class).setup().get();
        WebView web = (WebView) map.findViewById(R.id.web);
        // The WebView shadow records loaded URLs without fetching them, so the last one is the map
        // page the activity asked for.
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(server.root() + "warehouseMap/map.html", url);
        String page;
        // The "\A" delimiter matches only at the start of input, so next() returns the whole page
        // as one token.
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            page = s.next();
        }
        // The script must pass these exact field names, since the bridge parses the JSON it is
        // handed.
        assertTrue(page.contains("window.android.clickPoint(JSON.stringify({id: w.id, name: w.name, imgUrl: w.imgUrl}))"));
        // The seeded warehouse list is written into the page itself.
        assertTrue(page.contains("\"id\": \"1\", \"name\": \"杭州仓\""));

        // What the page sends when 杭州仓 is tapped (WebView runs no script here).
        AndroidtoJs bridge = (AndroidtoJs) shadowOf(web).getJavascriptInterface("android");
        bridge.clickPoint("{\"id\":\"1\",\"name\":\"杭州仓\",\"imgUrl\":\"\"}");
        Intent goods = Flow.nextStarted();
        assertEquals(ConsumeTypeActivity.class.getName(), goods.getComponent().getClassName());
        // The type extra the bridge sets is 3.
        assertEquals(3, goods.getIntExtra("type", 0));

        // The warehouse's own categories, under its name.
        Activity categories = Robolectric.buildActivity(ConsumeTypeActivity.class, goods).setup().get();
        Flow.await(() -> Flow.texts(categories).contains("—— 休闲零食 ——"));
        assertTrue(Flow.texts(categories).containsAll(Arrays.asList("杭州仓", "食品生鲜", "家居日用")));
        // A category of the general catalogue is absent, so the list is limited to this
        // warehouse's own categories.
        assertFalse(Flow.texts(categories).contains("美妆个护"));
    }

    @Test
    public void theWarehousePageShowsItsDetails() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarehouseDetailActivity.class).putExtra("id", "1");
        Activity detail = Robolectric.buildActivity(WarehouseDetailActivity.class, intent).setup().get();
        // The details load asynchronously; once the name shows, the test checks the remaining
        // fields.
        Flow.await(() -> Flow.texts(detail).contains("杭州仓"));
        assertTrue(Flow.texts(detail).contains("杭州市萧山区建设四路2号"));
        assertTrue(Flow.texts(detail).contains("每天 08:00-20:00"));
        assertTrue(Flow.texts(detail).contains("0571-82001234"));
    }
}
