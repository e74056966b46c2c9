/*
 * Walks the shop catalogue screens against a local server: categories, goods lists reached from
 * home icons, a promotion page, the promotion list and the outlets. homeIcon builds the main
 * screen, waits for a named icon, taps it and returns the intent it started. Later screens are
 * therefore built from the same extras the home page passes. Each test first waits on a text or an
 * adapter count that only server data can supply, then asserts further texts, toasts and started
 * intents.
 */
package com.ixravex.qiandian.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;

import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.consume.ConsumeTypeActivity;
import com.ixravex.qiandian.ui.consume.shop.CuActListActivity;
import com.ixravex.qiandian.ui.consume.shop.GoodsDetailActivity;
import com.ixravex.qiandian.ui.consume.shop.GoodsListActActivity;
import com.ixravex.qiandian.ui.costco.OutletsActivity;
import com.ixravex.qiandian.ui.consume.shop.GoodsListActivity;
import com.ixravex.qiandian.ui.login.MainActivity;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Categories, goods lists, promotions, the promotion list and the outlets.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The first category's sections show; a third-level category opens its goods list. */
    @Test
    public void categoriesOpenAGoodsList() {
        // The type extra is 1 here, where the warehouse bridge sets the same key to 3.
        ConsumeTypeActivity a = Robolectric.buildActivity(ConsumeTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConsumeTypeActivity.class).putExtra("type", 1)).setup().get();
        ListView lv = a.findViewById(R.id.lv);
        // An adapter count of 3 means every section of the first category has arrived.
        Flow.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 3);
        assertTrue(Flow.texts(a).contains("—— 休闲零食 ——"));
        GridView gv = a.findViewById(R.id.gv);
        // performItemClick calls the grid's item click listener directly. Position 0 is the first
        // third-level category, whose id and title the goods list receives.
        gv.performItemClick(gv.getChildAt(0), 0, 0);
        Intent next = Flow.nextStarted();
        assertEquals(GoodsListActivity.class.getName(), next.getComponent().getClassName());
        // The id travels as a String extra, not an int.
        assertEquals("161", next.getStringExtra("id"));
        assertEquals("坚果炒货", next.getStringExtra("title"));
    }

    /** The screen a home icon opens. */
    private static Intent homeIcon(String title) {
        // A new main screen is built on each call; Flow.tapItem finds the icon by its title under
        // the decor view.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Flow.await(() -> Flow.texts(main).contains(title));
        Flow.tapItem(main.getWindow().getDecorView(), title);
        return Flow.nextStarted();
    }

    /** The home icon 粮油米面 lists its category's goods; a card opens the goods detail. */
    @Test
    public void goodsListOpensDetail() {
        GoodsListActivity a = Robolectric.buildActivity(GoodsListActivity.class, homeIcon("粮油米面")).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        // The seeded category holds exactly one goods item, so the count tells when the list has
        // loaded.
        Flow.await(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(Flow.texts(a).containsAll(Arrays.asList("粮油米面", "五常有机稻花香大米 5kg")));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = Flow.nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * The home icon 年货节 opens the promotion page, one tab per category with its goods;
     * sharing reports the share service's failure.
     */
    @Test
    public void promotionTabsListGoodsAndShare() {
        GoodsListActActivity a = Robolectric.buildActivity(GoodsListActActivity.class, homeIcon("年货节")).setup().get();
        // The wait is on a goods name from the first tab, which shows only once the tab's goods
        // have loaded.
        Flow.await(() -> Flow.texts(a).contains("每日坚果 混合果仁 30袋装"));
        List<String> texts = Flow.texts(a);
        assertTrue(texts.containsAll(Arrays.asList("年货节 好物直降", "零食茶饮", "居家好物", "手工黄油曲奇 礼盒装 454g")));
        // A goods name from the second tab is absent, so only the selected tab's goods show, and
        // no price shows as 0.00.
        assertFalse(texts.contains("骨瓷餐具套装 28件"));
        assertFalse(texts.contains("0.00"));
        a.findViewById(R.id.v_share).performClick();
        // The toast comes asynchronously, so it is awaited instead of being read right after the
        // click.
        Flow.await(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The promotion list; an open promotion opens its page, a closed one only says so. */
    @Test
    public void promotionListRoutesOpenOnes() {
        CuActListActivity a = Robolectric.buildActivity(CuActListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        // The seed holds four promotions.
        Flow.await(() -> rv.getAdapter().getItemCount() == 4);
        assertTrue(Flow.texts(a).containsAll(Arrays.asList("年货节 好物直降", "参加活动")));
        // Row 3 lies below the first screen; scrolling binds it, and the wait covers the layout
        // pass.
        rv.scrollToPosition(3);
        Flow.await(() -> rv.findViewHolderForAdapterPosition(3) != null);
        assertTrue(Flow.texts(a).contains("暂未开放"));
        // A closed promotion's image only shows a toast and starts nothing.
        rv.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.act_img).performClick();
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
        // Row 1's promotion is open, so its page starts and gets the promotion id as a String
        // extra.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.act_img).performClick();
        Intent next = Flow.nextStarted();
        assertEquals(GoodsListActActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("id"));
    }

    /** Outlets list brands, each brand's categories and the goods of the first one. */
    @Test
    public void outletsShowBrandGoods() {
        OutletsActivity a = Robolectric.buildActivity(OutletsActivity.class).setup().get();
        // This waits for a goods item of the first brand's first category, the last thing the
        // screen loads.
        Flow.await(() -> Flow.texts(a).contains("挂耳咖啡 中度烘焙 10g×30包"));
        // The category tab's text holds a line break, so an exact match must include it.
        assertTrue(Flow.texts(a).containsAll(Arrays.asList("星巴克", "欧莱雅", "咖啡\n冲调")));
        RecyclerView tabs = a.findViewById(R.id.tab);
        // Tab 1 is the second brand; selecting it replaces the goods with that brand's.
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        Flow.await(() -> Flow.texts(a).contains("玻尿酸保湿面霜 50g"));
    }
}
