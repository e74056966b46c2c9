package com.ixravex.qiandian.place;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.PopupWindow;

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

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job F2: the result pages of one keyword: goods, service shops and short videos.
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

    private static Activity open(int index, String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("index", index).putExtra("keyword", keyword);
        return Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    }

    private static List<String> page(Activity activity) {
        ViewPager vp = (ViewPager) activity.findViewById(R.id.vp);
        return Flow.texts(vp);
    }

    @Test
    public void goodsShowOnlyTheMatchingOnes() {
        Activity result = open(0, "面膜");
        Flow.await(() -> page(result).contains("蚕丝蛋白面膜 5片装"));
        assertTrue(page(result).contains("玻尿酸补水面膜 10片装"));
        assertFalse(page(result).contains("氨基酸洁面乳 120g"));

        // The sort pop-up: newest first.
        Ui.click(result.findViewById(R.id.v_sort));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Ui.click(Ui.text(pop.getContentView(), "新品优先"));
        Flow.await(() -> page(result).indexOf("蚕丝蛋白面膜 5片装") >= 0 && page(result).indexOf("蚕丝蛋白面膜 5片装") < page(result).indexOf("玻尿酸补水面膜 10片装"));
        assertTrue(page(result).contains("新品"));
    }

    @Test
    public void servicesAndVideosFollowTheKeyword() {
        Activity result = open(1, "美");
        Flow.await(() -> page(result).contains("指尖美甲工作室"));
        assertTrue(page(result).contains("悦容美发沙龙"));
        assertFalse(page(result).contains("小满私房菜"));

        ((EditText) result.findViewById(R.id.et)).setText("探店");
        result.findViewById(R.id.tv_search).performClick();
        ((ViewPager) result.findViewById(R.id.vp)).setCurrentItem(2);
        Flow.await(() -> page(result).contains("周末探店：武林路的宝藏咖啡馆"));
        assertTrue(page(result).contains("探店小满私房菜，招牌东坡肉"));
        assertFalse(page(result).contains("外滩夜景延时摄影"));
    }
}
