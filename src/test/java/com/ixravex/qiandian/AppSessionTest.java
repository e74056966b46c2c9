/*
 * Stores a login through App.setLoginInfo, reloads it with readLoginInfo and checks that
 * checkLogin, getToken and the nick name follow the stored value, then clears it.
 */
package com.ixravex.qiandian;

import com.ixravex.base.model.LoginInfo;
import com.ixravex.base.net.JsonConvert;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The session kept by the application survives a restart through the stored login info.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSessionTest {

    @Test
    public void loginInfoSurvivesReadAndLogoutClearsIt() {
        App app = App.getInstance();
        assertFalse(app.checkLogin());
        app.setLoginInfo(JsonConvert.fromJson("{\"token\":\"tk-9\",\"id\":\"9\",\"nickName\":\"小王\"}", LoginInfo.class));

        // Reloading from storage shows the login was kept there, not only held in memory.
        app.readLoginInfo();
        assertTrue(app.checkLogin());
        assertEquals("tk-9", app.getToken());
        assertEquals("小王", app.getLoginInfo().getNickName());

        app.setLoginInfo(null);
        app.readLoginInfo();
        assertNull(app.getLoginInfo());
        // A cleared session gives an empty token, not null.
        assertEquals("", app.getToken());
        assertFalse(app.checkLogin());
    }
}
