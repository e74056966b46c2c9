/*
 * Shared helpers for the main-screen tests: they start the local server with frame callbacks
 * paused, build a signed-in session from the server's own user record, and read the server's
 * collections under the store's lock. They also drive views by typing and clicking. Every tap ends
 * with settle, which waits a fixed stretch of wall-clock time and then calls Flow.landed, so
 * checks made after a tap see the app's answers. Calling server() pauses frames for the rest of
 * the test, before any screen exists.
 */
package com.ixravex.qiandian.main;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ixravex.base.model.LoginInfo;
import com.ixravex.base.model.User;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.Flow;
import com.ixravex.server.LocalServer;

import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Test plumbing of the main-screen and account tests: the server's records, a signed-in seed
 * user, typing and tapping.
 */
final class MainFlow {

    private MainFlow() {
    }

    static LocalServer server() {
        // Frames run only as the clock moves on: the home's zooming goods animate without end, and
        // with frames run at once the looper would never be idle.
        ShadowChoreographer.setPaused(true);
        return Flow.server();
    }

    /** Lets the app's queued work run for a while and its replies arrive. */
    static void settle() {
        // The wait is on wall-clock time, not the looper's clock: it ends 800 ms after the call
        // whatever the app is doing, and only then does Flow.landed run.
        long end = System.currentTimeMillis() + 800;
        Flow.await(() -> System.currentTimeMillis() > end);
        Flow.landed();
    }

    /** The session of the seed user 小橙子 (id 1), as a login stores it. */
    static void signIn(LocalServer server) {
        // The login info carries a fixed token and id 1, while the user object is parsed from the
        // server's users record with id 1, so it includes any edits a test made to that record
        // before signing in.
        App.getInstance().setLoginInfo(JsonConvert.fromJson("{\"token\":\"test-token-1\",\"id\":\"1\"}", LoginInfo.class));
        App.getInstance().setUser(JsonConvert.fromJson(record(server, "users", "id", "1").toJSONString(), User.class));
    }

    static List<JSONObject> records(LocalServer server, String collection) {
        // Reading under the store's monitor keeps the read from overlapping other code that locks
        // the same store, as tests do when they edit records.
        synchronized (server.store()) {
            return server.store().all(collection);
        }
    }

    /**
     * Linear search that returns the first record whose field, read as a string, equals value, or
     * null when none matches; value must not be null because equals is called on it.
     */
    static JSONObject record(LocalServer server, String collection, String field, String value) {
        for (JSONObject r : records(server, collection)) {
            if (value.equals(r.getString(field))) return r;
        }
        return null;
    }

    /** The code the server sent to a phone last. */
    static String lastCode(LocalServer server, String phone) {
        // The code is overwritten on every match, so the result comes from the last matching
        // record in the collection's order, and it is null when the phone never got one.
        String code = null;
        for (JSONObject c : records(server, "smsCodes")) {
            if (phone.equals(c.getString("username"))) code = c.getString("code");
        }
        return code;
    }

    /**
     * Sets the text at once with no settle; the cast fails if the id is not an EditText.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    /** Taps a view and lets the app answer. */
    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.getWindow().getDecorView(), id);
    }

    /** How the server keeps a password. */
    static String md5(String text) {
        try {
            // BigInteger with signum 1 reads the digest as a positive number, and %032x pads it to
            // 32 lowercase hex digits, so a digest that starts with zero bytes still gives a
            // fixed-length string.
            byte[] d = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return String.format("%032x", new java.math.BigInteger(1, d));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
