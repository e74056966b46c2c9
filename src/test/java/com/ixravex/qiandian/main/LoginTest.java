/*
 * Tests the login screen and the flows that start from it under Robolectric: setUp starts a local
 * server and a fresh LoginActivity, and every test drives that one instance, switching to the
 * register form or forget mode through its taps. logIn fills phone and password, ticks the
 * agreement box and taps login; registerForm finds the register fragment's view among the
 * activity's fragments. Results are read from the server's users table, App's session and the
 * toast text.
 */
package com.ixravex.qiandian.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.login.InfoEditActivity;
import com.ixravex.qiandian.ui.login.LoginActivity;
import com.ixravex.qiandian.ui.login.LoginRegisterFragment;
import com.ixravex.qiandian.ui.login.MainActivity;
import com.ixravex.qiandian.ui.login.WebActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.server.LocalServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.ixravex.qiandian.main.MainFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log in with a password, register with the SMS code the server sent and complete
 * the profile, WeChat sign-in (a service out of reach here), reset a forgotten password, read the
 * agreement; and the rules of codes and passwords.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private LocalServer server;
    /**
     * The single screen all helpers act on; it is built in setUp after the server.
     */
    private LoginActivity login;

    @Before
    public void setUp() {
        server = MainFlow.server();
        login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        // settle after setup lets the screen finish starting before tests type into it.
        settle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void agree(View root) {
        ((CheckBox) root.findViewById(R.id.box)).setChecked(true);
    }

    private void logIn(String phone, String password) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        agree(login.getWindow().getDecorView());
        tap(login, R.id.bt_login);
    }

    @Test
    public void logInWithPassword() throws Exception {
        logIn("13800000001", "qd123456");

        assertTrue(App.getInstance().checkLogin());
        // The token App keeps must equal the one the server stored for user 1.
        assertEquals(record(server, "users", "id", "1").getString("token"), App.getInstance().getToken());
        assertEquals("小橙子", App.getInstance().getUser_2().getNickname());
        Intent main = Flow.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A main screen already running takes this start in onNewIntent, none is stacked.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, login.getPackageManager().getActivityInfo(main.getComponent(), 0).launchMode);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        logIn("13800000001", "wrongpass9");

        // The toast carries the server's message, and no session is left behind.
        assertEquals("账号或密码错误", toast());
        assertFalse(App.getInstance().checkLogin());
    }

    @Test
    public void registerWithTheCodeSentThenCompleteTheProfile() {
        tap(login, R.id.tv_register);
        View form = registerForm();
        type(form, R.id.et_phone, "13900000009");
        // tv_second asks the server to send a code; lastCode reads that code back so the form gets
        // the one actually sent.
        tap(form, R.id.tv_second);
        type(form, R.id.et_code, lastCode(server, "13900000009"));
        type(form, R.id.et_password, "pass1234");
        // The invite code ties the new user to user 1; the new row records inviter 1 and a
        // credit_num of "100".
        type(form, R.id.et_invite, "100001");
        agree(form);
        tap(form, R.id.bt_register);

        JSONObject user = record(server, "users", "username", "13900000009");
        assertEquals("1", user.getString("inviter_id"));
        assertEquals("100", user.getString("credit_num"));
        assertEquals(user.getString("token"), App.getInstance().getToken());
        Intent next = Flow.nextStarted();
        assertEquals(InfoEditActivity.class.getName(), next.getComponent().getClassName());

        // The new user picks an avatar and names themselves.
        InfoEditActivity edit = Robolectric.buildActivity(InfoEditActivity.class, next).setup().get();
        // Permissions are granted before the avatar tap; the picked URI is returned as the result
        // of the next started intent, and the view is polled until the picture loads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, "android.permission.MANAGE_EXTERNAL_STORAGE");
        tap(edit, R.id.iv_avatar);
        shadowOf(edit).receiveResult(Flow.nextStarted(), Activity.RESULT_OK, Flow.picked("content://media/external/images/media/9"));
        Flow.await(() -> Flow.loaded(edit.findViewById(R.id.iv_avatar)));
        type(edit, R.id.et_nickname, "阿九");
        tap(edit, R.id.v_next);
        assertEquals("阿九", record(server, "users", "username", "13900000009").getString("nickname"));
        // The avatar URL must end with the server's picture path for the uploaded file, showing
        // the upload reached the server.
        assertTrue(record(server, "users", "username", "13900000009").getString("avatar").endsWith("/picture/upload-1"));
        assertEquals("阿九", App.getInstance().getUser_2().getNickname());
    }

    @Test
    public void resetAForgottenPassword() {
        // Forget mode reuses the login screen's own phone, code and password fields and its login
        // button.
        tap(login, R.id.tv_forget);
        type(login, R.id.et_phone, "13800000001");
        tap(login, R.id.tv_second);
        type(login, R.id.et_code, lastCode(server, "13800000001"));
        type(login, R.id.et_password, "newpass88");
        tap(login, R.id.bt_login);
        assertEquals("密码已重置，请登录", toast());

        // The new password then works for a normal login.
        logIn("13800000001", "newpass88");
        assertTrue(App.getInstance().checkLogin());
    }

    @Test
    public void weChatSignInCannotBeReached() {
        agree(login.getWindow().getDecorView());
        tap(login, R.id.iv_wx);
        // With the agreement ticked, the icon tap ends in the check_wx toast instead of opening
        // anything.
        assertEquals(login.getString(R.string.check_wx), toast());

        // The code WeChat would hand back through WXEntryActivity: the sign-in service is not reachable.
        EventBus.getDefault().post(new EventModel(EventType.WX_LOGIN, "wx-auth-code"));
        // settle lets the sign-in request the event starts finish failing before the toast is
        // read.
        settle();
        assertEquals("微信登录服务暂不可用", toast());
        assertFalse(App.getInstance().checkLogin());
    }

    @Test
    public void agreementOpensAsAWebPage() {
        tap(login, R.id.v_agreement);
        Intent web = Flow.nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户服务协议", web.getStringExtra("title"));
        // The agreement URL is built from the server root, so it points at the local server.
        assertEquals(server.root() + "public/v2/appUserApi/page/agreement.html", web.getStringExtra("url"));
    }

    @Test
    public void registerNeedsANewPhoneAndItsOwnCode() {
        tap(login, R.id.tv_register);
        View form = registerForm();
        type(form, R.id.et_phone, "13800000001");
        tap(form, R.id.tv_second);
        // A phone already registered is refused when the code is requested.
        assertEquals("该手机号已注册", toast());

        type(form, R.id.et_phone, "13900000009");
        tap(form, R.id.tv_second);
        String sent = lastCode(server, "13900000009");
        // Whatever was sent, a different code is typed: "654321" if the sent one is "123456", else
        // "123456", so the mismatch is certain.
        type(form, R.id.et_code, sent.equals("123456") ? "654321" : "123456");
        type(form, R.id.et_password, "pass1234");
        agree(form);
        tap(form, R.id.bt_register);
        assertEquals("验证码错误", toast());
        // No row is created for the number once the code is refused.
        assertNull(record(server, "users", "username", "13900000009"));
    }

    private View registerForm() {
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoginRegisterFragment) return f.getView();
        }
        // Throwing instead of returning null makes a missing form fail the test right here.
        throw new AssertionError("no register form");
    }
}
