/*
 * Checks the city picker both when the project list starts it for a result and when it is started
 * on its own. Each test starts the local server and saves Hangzhou as both the current and the
 * local city. A pick made for a caller returns the city in the result intent and records it among
 * the recent picks, but leaves the app city unchanged; the list then reloads for the returned
 * city. A plain start instead saves the picked city as the app city and puts it first among the
 * recent picks.
 */
package com.ixravex.qiandian.place;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.ListView;

import com.blankj.utilcode.util.SPUtils;
import com.ixravex.base.SpApi;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.CityDto;
import com.ixravex.qiandian.ui.CityActivity;
import com.ixravex.qiandian.ui.circle.ProjectRvActivity;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A city is picked from the hot cities, the recent picks or the list, and the list that
 * asked for it follows the city.
 */
@RunWith(RobolectricTestRunner.class)
public class CityTest {

    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
        // Both keys start as Hangzhou, so the project list first loads for Hangzhou.
        SPUtils.getInstance().put(SpApi.SP_CITY_CODE, "杭州市");
        SPUtils.getInstance().put(SpApi.SP_LOCAL_CITY_CODE, "杭州市");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** CityActivity as the list screen starts it, for a result. */
    private static Activity cityFor(Activity caller, Intent intent) {
        Activity city = Robolectric.buildActivity(CityActivity.class, intent).setup().get();
        // A calling activity makes CityActivity answer with a result instead of changing the app
        // city, as the two tests show.
        shadowOf(city).setCallingActivity(new ComponentName(caller, caller.getClass()));
        return city;
    }

    @Test
    public void pickedCityIsReturnedAndTheListFollowsIt() {
        Activity list = Robolectric.buildActivity(ProjectRvActivity.class).setup().get();
        // The Hangzhou list holds "精剪造型" but not "双人下午茶"; these swap once Shanghai is returned.
        Flow.await(() -> Flow.texts(list).contains("精剪造型"));
        assertFalse(Flow.texts(list).contains("双人下午茶"));

        list.findViewById(R.id.tv_right).performClick();
        Intent asked = Flow.nextStarted();
        assertEquals(CityActivity.class.getName(), asked.getComponent().getClassName());
        Activity city = cityFor(list, asked);
        Flow.await(() -> Ui.text(city.getWindow().getDecorView(), "上海市") != null);
        Ui.text(city.getWindow().getDecorView(), "上海市").performClick();

        ShadowActivity shadow = shadowOf(city);
        assertTrue(city.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("上海市", shadow.getResultIntent().getStringExtra("city"));
        // Picked for a caller, the saved app city stays Hangzhou, while the recent picks gain
        // Shanghai.
        assertEquals("杭州市", SPUtils.getInstance().getString(SpApi.SP_CITY_CODE));
        assertTrue(SPUtils.getInstance().getString(SpApi.SP_CITY_HISTORY_CODE).contains("上海市"));

        // Delivers the intent that CityActivity set as its result back to the list, as the system
        // would on return.
        shadowOf(list).receiveResult(asked, Activity.RESULT_OK, shadow.getResultIntent());
        Flow.await(() -> Flow.texts(list).contains("双人下午茶"));
        assertFalse(Flow.texts(list).contains("精剪造型"));
        assertTrue(Flow.texts(list).contains("上海市"));
    }

    @Test
    public void recentPicksComeFirstAndAPlainStartChangesTheAppCity() {
        // Seeds one recent pick, which is shown right after start.
        SPUtils.getInstance().put(SpApi.SP_CITY_HISTORY_CODE, "[\"南京市\"]");
        Activity city = Robolectric.buildActivity(CityActivity.class).setup().get();
        assertTrue(Flow.texts(city).contains("南京市"));
        // The list fills after start, so the wait is for more than one row.
        Flow.await(() -> ((ListView) city.findViewById(R.id.lv)).getCount() > 1);
        ListView lv = (ListView) city.findViewById(R.id.lv);
        int suzhou = -1;
        for (int i = 0; i < lv.getCount(); i++) {
            Object item = lv.getItemAtPosition(i);
            // Only CityDto rows are checked; the index of Suzhou's row is kept for the click.
            if (item instanceof CityDto && "苏州市".equals(((CityDto) item).getName())) suzhou = i;
        }
        // With no caller, the pick saves Suzhou as the app city.
        shadowOf(lv).performItemClick(suzhou);
        assertEquals("苏州市", SPUtils.getInstance().getString(SpApi.SP_CITY_CODE));
        // The new pick goes in front of the older one in the saved JSON array.
        assertEquals("[\"苏州市\",\"南京市\"]", SPUtils.getInstance().getString(SpApi.SP_CITY_HISTORY_CODE));
    }
}
