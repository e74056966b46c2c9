/*
 * Helpers for the blog, video and people tests: they sign in by storing login info, wait through
 * Flow.await for a text, toast or dialog to appear, and find or click views by their text. When a
 * wait fails, its AssertionError is replaced by one that names the expected text along with what
 * was on screen or the last toast. tap and click always idle the main looper after the click, so
 * the work the click posted has run before the test goes on.
 */
package com.ixravex.qiandian.media;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.ixravex.base.model.LoginInfo;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.Flow;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test plumbing of the blog, video and people screens: signing in as a seeded user, waiting for a
 * text on a screen and for a toast.
 */
final class Media {

    private Media() {
    }

    /** Signs in as the seeded user with this id (token "test-token-id"). */
    static void login(String id) {
        // Only the login info is set, with the token "test-token-" followed by the id; the app's
        // user object is left as it was.
        App.getInstance().setLoginInfo(JsonConvert.fromJson("{\"token\":\"test-token-" + id + "\",\"id\":\"" + id + "\"}", LoginInfo.class));
    }

    /** Waits until the screen shows the text (or a text containing it). */
    static void awaitText(Activity activity, String text) {
        awaitText(activity.getWindow().getDecorView(), text);
    }

    static void awaitText(View view, String text) {
        try {
            Flow.await(() -> Flow.texts(view).stream().anyMatch(t -> t.contains(text)));
        } catch (AssertionError e) {
            // The new error lists every text the view shows and the last toast, so a missing text
            // can be told apart from an error toast.
            throw new AssertionError("\"" + text + "\" not shown in " + Flow.texts(view) + "; last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    static void awaitToast(String text) {
        try {
            Flow.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + text + "\" not shown; last: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The list row (the child of a RecyclerView or list) that holds the view. */
    static View row(View v) {
        // Climbs until the parent is a RecyclerView or an AbsListView, or is not a View at all; a
        // view outside any list therefore yields the topmost view of its hierarchy.
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)
                && !(v.getParent() instanceof AbsListView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Clicks the shown view whose text contains the given text. */
    static void click(View root, String text) {
        TextView v = textView(root, text);
        if (v == null) throw new AssertionError("\"" + text + "\" not shown in " + Flow.texts(root));
        tap(v);
    }

    /** Clicks the view, then lets the main looper run (ButterKnife ignores a second click until it has). */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The latest dialog, waiting for it to show. */
    static Dialog dialog() {
        // The dialog must both exist and be showing, so one that was already dismissed does not
        // end the wait.
        Flow.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The latest dialog once it shows the text. */
    static Dialog awaitDialog(String text) {
        try {
            Flow.await(() -> {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && Flow.texts(d.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
            });
        } catch (AssertionError e) {
            throw new AssertionError("no dialog shows \"" + text + "\"; last toast: " + ShadowToast.getTextOfLatestToast());
        }
        return ShadowDialog.getLatestDialog();
    }

    /** The shown view whose text is the given text, or else the first whose text contains it. */
    static TextView textView(View root, String text) {
        // An exact match anywhere in the tree wins over a partial one, so searching "美食" finds the
        // tab labelled exactly that even if an earlier text only contains it.
        TextView exact = find(root, text, true);
        return exact != null ? exact : find(root, text, false);
    }

    private static TextView find(View root, String text, boolean exact) {
        // A view that is not visible hides its whole subtree, so nothing inside it is ever
        // returned.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView) {
            String t = ((TextView) root).getText().toString();
            if (exact ? t.equals(text) : t.contains(text)) return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            // Depth-first in child index order: the first match found is returned and the rest of
            // the tree is not searched.
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = find(g.getChildAt(i), text, exact);
                if (found != null) return found;
            }
        }
        return null;
    }
}
