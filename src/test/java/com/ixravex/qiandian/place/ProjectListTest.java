/*
 * Walks from the category page to a project list and then on to a project's detail and shop
 * screens. Robolectric records started intents without launching them, so each step takes the
 * intent from Flow.nextStarted() and either builds the next activity from it or asserts its target
 * and id extra. setUp saves a city under SP_CITY_CODE before any screen opens.
 */
package com.ixravex.qiandian.place;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.ixravex.base.SpApi;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.circle.ProjectRvActivity;
import com.ixravex.qiandian.ui.client.ClientServiceActivity;
import com.ixravex.qiandian.ui.consume.ConsumeTypeActivity;
import com.ixravex.qiandian.ui.consume.service.ProjectDetailActivity;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The projects of a category picked on the category page (the circle's 全部分类), each
 * leading to its page and its shop.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectListTest {

    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
        SPUtils.getInstance().put(SpApi.SP_CITY_CODE, "杭州市");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aCategoryListsItsProjects() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsumeTypeActivity.class).putExtra("type", 2);
        Activity categories = Robolectric.buildActivity(ConsumeTypeActivity.class, intent).setup().get();
        Flow.await(() -> Flow.texts(categories).contains("洗剪吹"));
        Flow.tapItem(categories.getWindow().getDecorView(), "洗剪吹");
        // The category tap only records an intent; the list activity has to be built from it here.
        Activity list = Robolectric.buildActivity(ProjectRvActivity.class, Flow.nextStarted()).setup().get();
        Flow.await(() -> Flow.texts(list).contains("精剪造型"));
        assertTrue(Flow.texts(list).contains("洗剪吹"));
        // A project from another category must be absent, which shows that the list is filtered by
        // the picked category.
        assertFalse(Flow.texts(list).contains("头皮深层护理"));

        Ui.row(list.getWindow().getDecorView(), "精剪造型").performClick();
        Intent detail = Flow.nextStarted();
        assertEquals(ProjectDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped row passes its project id as the "id" string extra.
        assertEquals("301", detail.getStringExtra("id"));

        ((android.view.View) Ui.text(list.getWindow().getDecorView(), "悦容美发沙龙").getParent()).performClick();
        Intent shop = Flow.nextStarted();
        assertEquals(ClientServiceActivity.class.getName(), shop.getComponent().getClassName());
        // The shop screen receives "301" as well, the same value as the project id in this data.
        assertEquals("301", shop.getStringExtra("id"));
    }
}
