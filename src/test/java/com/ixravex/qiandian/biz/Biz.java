/*
 * Shared helpers for the supplier and merchant tests, which all run against a local server the
 * calling test starts. signIn stores a token in App and fetches the user through NetWorker. The
 * other helpers read Robolectric's shadows: next builds the activity the app last started, click
 * drains the main looper, and toast and dialog poll with Flow.await until the wanted toast or
 * dialog appears. Tests call signIn before any screen that needs a user, and call it again with
 * another token to check the other side of a flow.
 */
package com.ixravex.qiandian.biz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixravex.base.model.BaseModel;
import com.ixravex.base.model.LoginInfo;
import com.ixravex.base.model.User;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.supplier.SupplierDto;
import com.lzy.okgo.model.Response;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test plumbing of the supplier and merchant tests: signing in as a seeded user, starting a
 * screen from the intent the app built, typing, waiting for a toast or a dialog.
 */
final class Biz {
    /** Seeded users (601-603): a merchant (service shop, goods shop, approved supplier), a buyer, a newcomer. */
    static final String MERCHANT = "biz-token-601";
    static final String BUYER = "biz-token-602";
    static final String NEWCOMER = "biz-token-603";

    private Biz() {
    }

    /** Holds the token as a login does and loads the user as the app does after it. */
    static User signIn(String token) {
        App app = App.getInstance();
        // LoginInfo is built from JSON, so it is filled the way a parsed login answer would be;
        // only the token field is set.
        app.setLoginInfo(JsonConvert.fromJson("{\"token\":\"" + token + "\"}", LoginInfo.class));
        // The user is cleared first, so the wait below ends only when the fetch for this token has
        // answered, not on a user left by an earlier sign-in.
        app.setUser(null);
        NetWorker.tag(Biz.class).myInfoGet(new JsonCallback<BaseModel<User>>() {
            @Override
            public void onSuccess(Response<BaseModel<User>> response) {
                app.setUser(response.body().getInfor());
            }
        });
        // Only onSuccess stores a user, so a failed fetch leaves getUser_2 null and the wait fails
        // instead of returning a stale user.
        Flow.await(() -> app.getUser_2() != null);
        return app.getUser_2();
    }

    /** Starts the screen the app asked for (the next started intent), of the expected class. */
    static <A extends Activity> A next(Class<A> type) {
        Intent intent = Flow.nextStarted();
        // A flow that went to the wrong screen fails here, with the started class named, instead
        // of at a later findViewById.
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        // setup drives the activity through create, start and resume, so the returned screen is
        // ready for input.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sets the text directly: text watchers run, but no key events are sent.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks and lets the main looper run, which also re-enables ButterKnife's click debounce. */
    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void click(View v) {
        v.performClick();
        // idle runs every task queued on the main looper, so posted work from the click has
        // finished when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast(String part) {
        try {
            // Only the latest toast is tested, so an earlier matching toast that a later one
            // replaced no longer counts.
            Flow.await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(part));
        } catch (AssertionError e) {
            // The timeout AssertionError is replaced by one naming the latest toast, so a test
            // waiting for "成功" that got some other toast shows what it got.
            throw new AssertionError("no toast with " + part + ", latest: " + ShadowToast.getTextOfLatestToast());
        }
        // The whole toast text is returned, so callers can assert it exactly.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The latest dialog holding the view id, once it shows (a progress dialog may show first). */
    static Dialog dialog(int id) {
        // The view id check passes over a progress dialog that shows first and is, for a moment,
        // the latest dialog.
        Flow.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The supplier application as Mine reads it. */
    static SupplierDto supplier() {
        // The reference stays null until the callback runs, and the wait stops on non-null; an
        // answer whose getInfor is null therefore ends in a timeout.
        AtomicReference<SupplierDto> got = new AtomicReference<>();
        NetWorker.tag(Biz.class).supplierGet(new JsonCallback<BaseModel<SupplierDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<SupplierDto>> response) {
                got.set(response.body().getInfor());
            }
        });
        Flow.await(() -> got.get() != null);
        return got.get();
    }
}
