package com.ixravex.qiandian.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;

import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.consume.ConsumeTypeActivity;
import com.ixravex.qiandian.ui.consume.shop.GoodsDetailActivity;
import com.ixravex.qiandian.ui.consume.shop.GoodsListActivity;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs B2–B6: categories, goods lists, promotions, the promotion list and the outlets.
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

    /** B2: the first category's sections show; a third-level category opens its goods list. */
    @Test
    public void categoriesOpenAGoodsList() {
        ConsumeTypeActivity a = Robolectric.buildActivity(ConsumeTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConsumeTypeActivity.class).putExtra("type", 1)).setup().get();
        ListView lv = a.findViewById(R.id.lv);
        Flow.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 3);
        assertTrue(Flow.texts(a).contains("—— 休闲零食 ——"));
        GridView gv = a.findViewById(R.id.gv);
        gv.performItemClick(gv.getChildAt(0), 0, 0);
        Intent next = Flow.nextStarted();
        assertEquals(GoodsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("111", next.getStringExtra("id"));
        assertEquals("坚果炒货", next.getStringExtra("title"));
    }

    /** B3: a category's goods list; a card opens the goods detail. */
    @Test
    public void goodsListOpensDetail() {
        GoodsListActivity a = Robolectric.buildActivity(GoodsListActivity.class,
                new Intent().putExtra("id", "12").putExtra("title", "茶饮冲调")).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        Flow.await(() -> rv.getAdapter().getItemCount() == 2);
        assertTrue(Flow.texts(a).contains("挂耳咖啡 中度烘焙 10g×30包"));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = Flow.nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
