/*
 * Tests account-security screens under Robolectric with seed user 1 already signed in by setUp.
 * Each test opens a screen through open, which builds the activity and calls settle, drives it
 * with the MainFlow tap and type helpers, and then checks both the users row read back from the
 * local server through record and the session App keeps. SMS codes come from the server through
 * lastCode, so each code is read only after the tap that requests it.
 */
package com.ixravex.qiandian.main;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ixravex.qiandian.App;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.login.LoginActivity;
import com.ixravex.qiandian.ui.personal.ChangeMobileActivity;
import com.ixravex.qiandian.ui.personal.ChangeMobileNewFragment;
import com.ixravex.qiandian.ui.personal.ChangePassWordActivity;
import com.ixravex.qiandian.ui.personal.SetAccountActivity;
import com.ixravex.qiandian.ui.personal.SetActivity;
import com.ixravex.qiandian.ui.personal.v104.PayPwdSet0Activity;
import com.ixravex.qiandian.ui.personal.v104.PayPwdSet1Activity;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.ixravex.qiandian.main.MainFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * Account security of the signed-in seed user 小橙子 (13800000001), and
 * logging out from the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Started per test by MainFlow.server and stopped in tearDown, so account changes made by one
     * test never reach another.
     */
    private LocalServer server;

    @Before
    public void setUp() {
        server = MainFlow.server();
        // Every test starts logged in as user 1, whose row the tests read and change.
        signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private <T extends AppCompatActivity> T open(Class<T> screen, Intent intent) {
        // settle runs right after setup, so the screen's start-up work is done before the test
        // acts on it.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    private String passwordHash() {
        // Reads user 1's stored password field, compared after the change with md5 of the new
        // password.
        return record(server, "users", "id", "1").getString("password");
    }

    @Test
    public void cancelTheAccount() {
        SetAccountActivity set = open(SetAccountActivity.class, new Intent());
        tap(set, R.id.v_ruin);
        // The v_ruin tap only opens a confirmation dialog; the account is removed after its next
        // button.
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.getWindow().getDecorView(), R.id.next);

        // The users row is gone entirely, the app's login is cleared and the login screen is
        // started.
        assertNull(record(server, "users", "id", "1"));
        assertFalse(App.getInstance().checkLogin());
        assertEquals(LoginActivity.class.getName(), Flow.nextStarted().getComponent().getClassName());
    }

    @Test
    public void logOutEndsTheSessionOnTheServer() {
        SetActivity set = open(SetActivity.class, new Intent());
        tap(set, R.id.v_logout);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.next);

        // Logout clears the token in the server row, while the row itself stays.
        assertNull(record(server, "users", "id", "1").getString("token"));
        assertFalse(App.getInstance().checkLogin());
        assertEquals(LoginActivity.class.getName(), Flow.nextStarted().getComponent().getClassName());
    }

    @Test
    public void changeTheBoundPhone() {
        ChangeMobileActivity change = open(ChangeMobileActivity.class, new Intent());
        // Step one verifies the current phone with a code sent to it; step two lives in a
        // ChangeMobileNewFragment found among the activity's fragments, whose view holds the new
        // phone's fields.
        tap(change, R.id.tv_second);
        type(change, R.id.et_code, lastCode(server, "13800000001"));
        tap(change, R.id.bt_finish);

        View step2 = null;
        for (Fragment f : change.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChangeMobileNewFragment) step2 = f.getView();
        }
        type(step2, R.id.et_phone, "13700000007");
        tap(step2, R.id.tv_second);
        type(step2, R.id.et_code, lastCode(server, "13700000007"));
        tap(step2, R.id.bt_finish);

        // Both the server username and the cached user take the new number.
        assertEquals("13700000007", record(server, "users", "id", "1").getString("username"));
        assertEquals("13700000007", App.getInstance().getUser_2().getUsername());
    }

    @Test
    public void changeTheLoginPassword() {
        String before = passwordHash();
        ChangePassWordActivity change = open(ChangePassWordActivity.class, new Intent());
        tap(change, R.id.tv_second);
        type(change, R.id.et_code, lastCode(server, "13800000001"));
        type(change, R.id.et_password, "changed77");
        type(change, R.id.et_password_again, "changed77");
        // The server keeps md5 of the plain text, which the last assertion compares.
        tap(change, R.id.bt_finish);

        assertEquals("密码修改成功", toast());
        assertEquals(md5("changed77"), passwordHash());
    }

    @Test
    public void setThePaymentPassword() {
        // The payment password takes two screens: the first takes six digits and starts the
        // second, which is then built from that same intent so it gets what the first passed on;
        // the matching second entry saves it.
        PayPwdSet0Activity first = open(PayPwdSet0Activity.class, new Intent());
        type(first, R.id.v_password, "135790");
        tap(first, R.id.v_next);
        Intent next = Flow.nextStarted();
        assertEquals(PayPwdSet1Activity.class.getName(), next.getComponent().getClassName());

        PayPwdSet1Activity again = open(PayPwdSet1Activity.class, next);
        type(again, R.id.v_password, "135790");
        tap(again, R.id.v_next);

        // The flag reads "1" on both the server row and the cached user.
        assertEquals("1", record(server, "users", "id", "1").getString("is_pay_password"));
        assertEquals("1", App.getInstance().getUser_2().getIs_pay_password());
    }
}
