/*
 * Shared helpers for the shop tests. They sign in user 101 in `App`, make taps and drain the main
 * looper, read the shopper's records or one record by id from the LocalServer store, and find a
 * list row by its text.
 */
package com.ixravex.qiandian.shop;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ixravex.base.model.LoginInfo;
import com.ixravex.base.model.User;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.Flow;
import com.ixravex.server.LocalServer;

import java.util.List;
import java.util.stream.Collectors;

import static org.robolectric.Shadows.shadowOf;

/**
 * This area's seeded shopper (user 101) signed in, as after a login; taps as a user makes them.
 */
final class Shopper {

    /**
     * Must equal the id in `login`'s JSON, because `own` filters records by `client_id` equal to
     * it.
     */
    static final String ID = "101";

    private Shopper() {
    }

    /** A tap; ButterKnife takes the next tap only after the main looper has run once more. */
    static void tap(View view) {
        view.performClick();
        // Runs the tasks queued on the main looper, so the next `tap` is taken.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void login() {
        // The token and id are set in `App` as if a login had returned them.
        App.getInstance().setLoginInfo(JsonConvert.fromJson("{\"token\":\"test-token-101\",\"id\":\"101\"}", LoginInfo.class));
        App.getInstance().setUser(JsonConvert.fromJson("{\"id\":\"101\",\"nickname\":\"小柚子\"}", User.class));
    }

    /** The shopper's records of a collection on the server. */
    static List<JSONObject> own(LocalServer server, String coll) {
        // Gives an empty list when the shopper owns none.
        return server.store().all(coll).stream().filter(r -> ID.equals(r.getString("client_id"))).collect(Collectors.toList());
    }

    /** The record with the id. */
    static JSONObject record(LocalServer server, String coll, String id) {
        // `get()` throws `NoSuchElementException` when no record has the id.
        return server.store().all(coll).stream().filter(r -> id.equals(r.getString("id"))).findFirst().get();
    }

    /** The position of the list's row showing the text, scrolled into view (other areas' rows share the lists). */
    static int row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            int at = i;
            // A `RecyclerView` binds holders only for visible positions, so each position is
            // scrolled into view before its texts are read.
            rv.scrollToPosition(at);
            Flow.await(() -> rv.findViewHolderForAdapterPosition(at) != null);
            if (Flow.texts(rv.findViewHolderForAdapterPosition(at).itemView).contains(text)) return at;
        }
        throw new AssertionError("no row shows " + text);
    }
}
