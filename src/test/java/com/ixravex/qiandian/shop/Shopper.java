package com.ixravex.qiandian.shop;

import android.os.Looper;
import android.view.View;

import com.ixravex.base.model.LoginInfo;
import com.ixravex.base.model.User;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.qiandian.App;

import static org.robolectric.Shadows.shadowOf;

/**
 * The seeded shopper (user 1) signed in, as after a login; taps as a user makes them.
 */
final class Shopper {

    private Shopper() {
    }

    /** A tap; ButterKnife takes the next tap only after the main looper has run once more. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void login() {
        App.getInstance().setLoginInfo(JsonConvert.fromJson("{\"token\":\"test-token-1\",\"id\":\"1\"}", LoginInfo.class));
        App.getInstance().setUser(JsonConvert.fromJson("{\"id\":\"1\",\"nickname\":\"小橙子\"}", User.class));
    }
}
