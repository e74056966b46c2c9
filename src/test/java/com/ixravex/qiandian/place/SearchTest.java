/*
 * Drives the search entry screen under Robolectric, with a server from Flow.server() for each test
 * that is stopped afterwards. Each test opens SearchActivity with an "index" extra that picks the
 * search kind and waits for the hot word the server sends for that kind. It then types or taps a
 * keyword and checks the started result intent and the history string SPUtils holds. History is
 * read when the screen is created, so a second open of the same kind shows what the first one
 * saved.
 */
package com.ixravex.qiandian.place;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.ixravex.base.SpApi;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.search.SearchActivity;
import com.ixravex.qiandian.ui.search.SearchResultActivity;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search entry shows the hot word of its kind, searches a typed keyword and keeps it in
 * that kind's history.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Kept only so tearDown can stop the server that setUp obtained.
     */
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
     * setup() runs create, start and resume, so the screen's first requests are already sent when
     * this returns.
     */
    private static Activity open(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("index", index);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    @Test
    public void typedKeywordOpensGoodsResultsAndStaysInHistory() {
        Activity search = open(1);
        // The hot word arrives asynchronously, so the test waits for it before checking that kind
        // 1 starts with an empty history.
        Flow.await(() -> Flow.texts(search).contains("面膜"));
        assertTrue(Flow.texts(search).contains("暂无搜索历史"));

        ((EditText) search.findViewById(R.id.et)).setText(" 面膜 ");
        search.findViewById(R.id.tv_search).performClick();
        Intent result = Flow.nextStarted();
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("面膜", result.getStringExtra("keyword"));
        // The two screens number kinds differently: search kind 1 becomes result index 0, as
        // services kind 2 becomes 1 in the next test.
        assertEquals(0, result.getIntExtra("index", -1));
        // Goods history has its own SPUtils key, written by the time the result screen is started.
        assertTrue(SPUtils.getInstance().getString(SpApi.SP_SEARCH_HISTORY_GOODS_CODE).contains("面膜"));

        // A fresh instance of the same kind reads the stored history, so the keyword shows and the
        // empty label is gone.
        Activity again = open(1);
        assertTrue(Flow.texts(again).contains("面膜"));
        assertTrue(!Flow.texts(again).contains("暂无搜索历史"));
    }

    @Test
    public void servicesAndVideosKeepTheirOwnHotWordAndHistory() {
        Activity services = open(2);
        Flow.await(() -> Flow.texts(services).contains("美甲"));
        // Tapping the hot word searches it with no typing, and the result also carries a "hotTip"
        // extra beside keyword and index.
        services.findViewById(R.id.v_hot).findViewById(R.id.tv).performClick();
        Intent result = Flow.nextStarted();
        assertEquals(1, result.getIntExtra("index", -1));
        assertEquals("美甲", result.getStringExtra("keyword"));
        assertTrue(result.hasExtra("hotTip"));

        // Kind 4 shows its own hot word and an empty history although 美甲 was just saved. That save
        // went under SP_SEARCH_HISTORY_SHOP_CODE, so this kind keeps its history elsewhere.
        Activity videos = open(4);
        Flow.await(() -> Flow.texts(videos).contains("探店"));
        assertTrue(Flow.texts(videos).contains("暂无搜索历史"));
        assertTrue(SPUtils.getInstance().getString(SpApi.SP_SEARCH_HISTORY_SHOP_CODE).contains("美甲"));
    }

    @Test
    public void emptyKeywordIsNotSearched() {
        Activity search = open(1);
        ((EditText) search.findViewById(R.id.et)).setText("   ");
        search.findViewById(R.id.tv_search).performClick();
        // Waiting for the hot word lets posted work run before the test asserts that nothing was
        // started and the goods history is still empty.
        Flow.await(() -> Flow.texts(search).contains("面膜"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", SPUtils.getInstance().getString(SpApi.SP_SEARCH_HISTORY_GOODS_CODE));
    }
}
