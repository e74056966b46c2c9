/*
 * Checks the start sequence against a local server that is started fresh for each test and stopped
 * after it. On a first launch the consent dialog shows, and accepting it loads the settings into
 * App and AppConfig and starts MainActivity. A launch with SP_VIDEO_GUIDE_SHOW_CODE already stored
 * goes straight to MainActivity. With the server stopped, the splash instead shows a dialog
 * carrying the reload text. The SPUtils flag is the state the consent path writes and later
 * launches read.
 */
package com.ixravex.qiandian;

import android.app.Dialog;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.ixravex.base.SpApi;
import com.ixravex.qiandian.ui.login.MainActivity;
import com.ixravex.qiandian.ui.login.SplashActivity;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Launch, consent, load the settings, open the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void launch() {
        // Only the splash is built; the screen it leads to is read from the started intent rather
        // than built.
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
    }

    @Test
    public void consentLoadsSettingsAndOpensMain() {
        launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.v_next).performClick();

        Intent next = Flow.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        App app = App.getInstance();
        // These values come from the local server's settings, and the flag checked last is the one
        // laterLaunchSkipsConsent stores by hand to skip the dialog.
        assertEquals("发现身边好店好物", app.getSysInfo().getShare_title());
        assertNotNull(app.getSettingOrder());
        assertEquals("1", app.getMapType());
        assertEquals("30.274084", AppConfig.LOCAL_LAT);
        assertTrue(SPUtils.getInstance().getBoolean(SpApi.SP_VIDEO_GUIDE_SHOW_CODE));
    }

    @Test
    public void laterLaunchSkipsConsent() {
        SPUtils.getInstance().put(SpApi.SP_VIDEO_GUIDE_SHOW_CODE, true);
        launch();
        assertEquals(MainActivity.class.getName(), Flow.nextStarted().getComponent().getClassName());
    }

    @Test
    public void serverDownOffersRetry() {
        // Stopping the server before launch makes the splash's requests fail; tearDown stops it a
        // second time.
        server.stop();
        SPUtils.getInstance().put(SpApi.SP_VIDEO_GUIDE_SHOW_CODE, true);
        launch();
        // The failure dialog comes after the request fails, not during setup, so the test waits
        // for it before reading its texts.
        Flow.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Flow.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("网络加载失败，请重新加载"));
    }
}
