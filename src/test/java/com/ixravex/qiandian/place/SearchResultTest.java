/*
 * Opens the search result screen on a given page index with a keyword, then checks what the
 * ViewPager shows. page() flattens all text under the pager. names() collects the visible tv_name
 * texts of the current page's views, and allHold() requires them to be non-empty and all contain
 * the keyword. The tests sort goods, search for a word with no results, and switch keywords and
 * pages.
 */
package com.ixravex.qiandian.place;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.search.SearchResultActivity;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The result pages of one keyword: goods, service shops and short videos.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultTest {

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
     * "index" selects the page shown first; the tests use 0 for goods and 1 for service shops.
     */
    private static Activity open(int index, String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("index", index).putExtra("keyword", keyword);
        return Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    }

    private static List<String> page(Activity activity) {
        ViewPager vp = (ViewPager) activity.findViewById(R.id.vp);
        return Flow.texts(vp);
    }

    /** The names shown by the rows of the current page (goods and videos show theirs in tv_name). */
    private static List<String> names(Activity activity) {
        List<String> out = new ArrayList<>();
        ViewPager vp = (ViewPager) activity.findViewById(R.id.vp);
        collect(vp.getChildAt(vp.getCurrentItem()), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Views that are not visible, and their whole subtree, are skipped, so hidden rows do not
        // count.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() == R.id.tv_name) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static boolean allHold(List<String> names, String keyword) {
        // An empty list fails on purpose, so a wait cannot pass before any rows arrive. For
        // example, [] gives false, while one name containing "龙井" checked against "龙井" gives true.
        return !names.isEmpty() && names.stream().allMatch(n -> n.contains(keyword));
    }

    @Test
    public void goodsShowOnlyTheMatchingOnes() {
        Activity result = open(0, "龙井");
        Flow.await(() -> allHold(names(result), "龙井"));

        // The sort pop-up: newest first keeps the keyword.
        Ui.click(result.findViewById(R.id.v_sort));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Ui.click(Ui.text(pop.getContentView(), "新品优先"));
        // Picking the pop-up entry also relabels tv_sort, which is checked straight after the
        // click.
        assertEquals("新品", ((TextView) result.findViewById(R.id.tv_sort)).getText().toString());
        Flow.landed();
        Flow.await(() -> allHold(names(result), "龙井"));

        // A word that finds nothing: the empty status is opaque, so it covers the rows of an earlier word.
        Activity none = open(0, "火星特产");
        Flow.await(() -> page(none).contains("暂无数据"));
        View status = (View) Ui.text(none.findViewById(R.id.vp), "暂无数据").getParent().getParent();
        // The status view is two levels above the text. Its background is checked to be opaque.
        assertEquals(PixelFormat.OPAQUE, status.getBackground().getOpacity());
    }

    @Test
    public void servicesAndVideosFollowTheKeyword() {
        Activity result = open(1, "美");
        Flow.await(() -> page(result).contains("指尖美甲工作室"));
        assertTrue(page(result).contains("悦容美发沙龙"));
        // A shop whose name lacks the keyword must be absent.
        assertFalse(page(result).contains("小满私房菜"));

        ((EditText) result.findViewById(R.id.et)).setText("探店");
        result.findViewById(R.id.tv_search).performClick();
        ((ViewPager) result.findViewById(R.id.vp)).setCurrentItem(2);
        Flow.await(() -> allHold(names(result), "探店"));
    }
}
