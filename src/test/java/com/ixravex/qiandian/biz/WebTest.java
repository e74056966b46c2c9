/*
 * Tests web-related paths under Robolectric against a local server obtained before each test and
 * stopped after it: a banner link opening WebActivity, the page script bridge saving a picture,
 * mini-program launches with the messenger app absent, and the full-screen picture preview. Two
 * helpers show what the app did: fetch reads a URL's body over a real HTTP call to confirm the
 * server serves the page, and loaded reads the last URL the shadowed web view was asked to load,
 * because Robolectric's WebView renders nothing.
 */
package com.ixravex.qiandian.biz;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixravex.qiandian.AppConfig;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.picture.PictureExternalPreviewActivity;
import com.ixravex.qiandian.picture.PictureUtil;
import com.ixravex.qiandian.ui.login.WebActivity;
import com.ixravex.qiandian.uniappmodule.TestModule;
import com.ixravex.qiandian.uniappmodule.WXLaunchMiniUtil;
import com.ixravex.qiandian.util.Applet;
import com.ixravex.qiandian.view.BannerClickUtil;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Web pages (banner link, saving a picture), WeChat mini-programs, the full-screen
 * picture preview. (The login screen's agreement is the main area's test and route.)
 */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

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
     * A blocking OkHttp call returning the whole body as a string; try-with-resources closes the
     * response once the body is read.
     */
    private static String fetch(String url) throws Exception {
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().string();
        }
    }

    private static String loaded(Activity web) {
        // The shadow web view records the URLs passed to it rather than loading them.
        return shadowOf((android.webkit.WebView) web.findViewById(R.id.web)).getLastLoadedUrl();
    }

    /** A banner's web link (code 1) opens the page it names. */
    @Test
    public void bannerLink() throws Exception {
        // The page lives on the local server, so both the URL the app loads and the page content
        // can be checked.
        String url = server.root() + "public/v2/appUserApi/page/spring-tea.html";
        Activity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Code "1" selects the web-link branch, which starts WebActivity with the given URL.
        BannerClickUtil.bannerClick(home, "1", "春茶上新", url, null);
        Activity web = Biz.next(WebActivity.class);
        assertEquals(url, loaded(web));
        // Fetched separately, since the shadowed web view never requests the page itself.
        assertTrue(fetch(url).contains("明前龙井限量上市"));
    }

    /** A page's script asks "imageListener" to save a picture: confirmed, it is downloaded into the app's folder. */
    @Test
    public void savePictureFromPage() {
        // Opened with HTML content instead of a URL; the picture in it has a relative path.
        Activity web = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("title", "春茶上新")
                .putExtra("content", "<p>明前龙井</p><img src=\"picture/spring-tea.png\">")).setup().get();
        // The activity registers its bridge under the name imageListener; the shadow returns that
        // object so the test can call save as page script would.
        WebActivity.MyJavaInterface bridge = (WebActivity.MyJavaInterface) shadowOf((android.webkit.WebView) web.findViewById(R.id.web))
                .getJavascriptInterface("imageListener");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        // save only asks; the download starts after the v_save view in the dialog is tapped, and
        // the non-zero file length proves bytes reached the app's download folder under the URL's
        // last path segment.
        bridge.save(server.root() + "public/v2/appUserApi/picture/spring-tea.png");
        Biz.click(Biz.dialog(R.id.v_save).findViewById(R.id.v_save));
        assertEquals("保存成功", Biz.toast("保存"));
        assertTrue(new File(AppConfig.DOWNLOAD_STORAGE_DIR, "spring-tea.png").length() > 0);
    }

    /** Mini-program entries (Mine's official account, the back office's express one) go to WeChat, which is not installed: nothing opens. */
    @Test
    public void miniProgramsWithoutWeChat() {
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        // Robolectric has no messenger app installed, so the API reports it missing and both
        // launches must start nothing.
        assertFalse(WXLaunchMiniUtil.getApi().isWXAppInstalled());
        Applet.openOfficial();
        JSONObject express = new JSONObject();
        express.put("appId", "wx-express");
        express.put("ghId", "gh_express");
        express.put("path", "pages/track/index");
        new TestModule().jumpToExpressMiniProgram(express, null);
        // No activity was started on the application, covering both openOfficial and the express
        // jump.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A post's pictures full screen, swiped through. */
    @Test
    public void previewPicturesFullScreen() {
        Activity post = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Index 1 is the second of three pictures, so the title starts at "2/3": position plus one
        // over the list size.
        PictureUtil.show(post, 1, new ArrayList<>(Arrays.asList("https://img.example.com/blog/1.jpg",
                "https://img.example.com/blog/2.jpg", "https://img.example.com/blog/3.jpg")));
        PictureExternalPreviewActivity preview = Biz.next(PictureExternalPreviewActivity.class);
        TextView title = preview.findViewById(R.id.tv_title);
        assertEquals("2/3", title.getText().toString());
        ViewPager pager = preview.findViewById(R.id.preview_pager);
        assertEquals(3, pager.getAdapter().getCount());
        // Moving the pager updates the title: position 2 shows "3/3", position 0 shows "1/3".
        pager.setCurrentItem(2);
        assertEquals("3/3", title.getText().toString());
        pager.setCurrentItem(0);
        assertEquals("1/3", title.getText().toString());
    }
}
