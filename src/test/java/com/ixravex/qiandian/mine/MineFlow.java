/*
 * Static helpers shared by the mine-area tests. login installs a seeded token, loads that user
 * through the myInfo request and stores it on App, so screens opened afterwards see a signed-in
 * user. Screens are built with Robolectric; follow first checks that the app's last started intent
 * targets the expected class. Views are found by exact text or hint in a depth-first search that
 * skips anything not VISIBLE. Taps drain the main looper before and after the click, so posted
 * work has run. Waits go through Flow.await, and failures list the texts the screen does show.
 */
package com.ixravex.qiandian.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixravex.base.model.BaseModel;
import com.ixravex.base.model.LoginInfo;
import com.ixravex.base.model.User;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.net.NetWorker;
import com.lzy.okgo.model.Response;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test plumbing of the personal, wallet and agent screens: a seeded user's session, opening a
 * screen the way the app does, and finding what a screen or dialog shows.
 */
final class MineFlow {
    /** This area's seeded plain user (晓橙, id 501) and agent user (王掌柜, id 521). */
    static final String USER = "test-token-501";
    /**
     * Both tokens must match users in the local server's seed; login fails to load a user for any
     * other token.
     */
    static final String AGENT = "agent-token-521";

    private MineFlow() {
    }

    /** Logs in with a seeded token and loads the user as the app does after login. */
    static User login(String token) {
        // The LoginInfo holds only the token; every other field stays at its JSON default.
        App.getInstance().setLoginInfo(JsonConvert.fromJson("{\"token\":\"" + token + "\"}", LoginInfo.class));
        AtomicReference<User> user = new AtomicReference<>();
        NetWorker.tag(MineFlow.class).myInfoGet(new JsonCallback<BaseModel<User>>() {
            @Override
            public void onSuccess(Response<BaseModel<User>> response) {
                user.set(response.body().getInfor());
            }
        });
        // Blocks until the user has arrived, so a screen opened next never sees an empty session.
        Flow.await(() -> user.get() != null);
        App.getInstance().setUser(user.get());
        // Tests call login again after a save to read the server's copy of the user, for example
        // the new nickname.
        return user.get();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent());
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen the app asked to start last, with its intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Class<T> screen) {
        Intent next = Flow.nextStarted();
        // A screen other than the expected one fails with the class that was actually started.
        if (!screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName());
        }
        return open(screen, next);
    }

    /** Waits until the view tree shows the text. */
    static void awaitText(View root, String text) {
        try {
            Flow.await(() -> find(root, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + Flow.texts(root));
        }
    }

    static void awaitText(Activity activity, String text) {
        awaitText(activity.getWindow().getDecorView(), text);
    }

    /** Clicks as a user does: after the main looper has run (ButterKnife ignores a second click in the same frame). */
    static void tap(View view) {
        // Idling first runs pending posts, so the click does not land in the same frame as the
        // previous one. Idling afterwards runs the work the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Clicks the visible view showing exactly this text; as a touch does, the click goes to the nearest clickable view holding it. */
    static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text + " in " + Flow.texts(root));
        // The click goes to Flow.touched(v), not v, because the matching label is often not
        // clickable itself.
        tap(Flow.touched(v));
    }

    static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** Touches the middle of the visible view showing exactly this text, as a finger does: the view under it that takes touches gets the click. */
    static void press(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text + " in " + Flow.texts(root));
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre of the view in window coordinates; a view at (100, 200) sized 80×40 is
        // touched at (140, 220).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        shadowOf(Looper.getMainLooper()).idle();
        // Both events share one down time, and the UP comes 50 ms after the DOWN.
        long t = SystemClock.uptimeMillis();
        // Dispatching from the root lets normal touch routing pick the view under the point,
        // including any parent that intercepts.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the visible input showing this hint, as a user finds it. */
    static void type(View root, String hint, String text) {
        // Only EditText views count, and the hint must equal the given text exactly.
        View input = first(root, v -> v instanceof EditText && hint.contentEquals(((EditText) v).getHint()));
        if (input == null) throw new AssertionError("no input hints " + hint);
        ((TextView) input).setText(text);
    }

    static void type(Activity activity, String hint, String text) {
        type(activity.getWindow().getDecorView(), hint, text);
    }

    static View find(View view, String text) {
        // contentEquals compares the whole text, so a label containing the text plus anything
        // more, even a space, does not match.
        return first(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The first visible view, depth first, that matches. */
    private static View first(View view, Predicate<View> match) {
        // A view that is INVISIBLE or GONE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Each view is tested before its children, so an outer match wins over a nested one.
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The dialog shown last, once it is showing. */
    static Dialog dialog() {
        // Requires isShowing as well, so an earlier dialog that was already dismissed is not
        // returned.
        Flow.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static View dialogView() {
        return dialog().getWindow().getDecorView();
    }

    /** Waits for a toast with this text. */
    static void awaitToast(String text) {
        // Only the most recent toast is compared, so a later toast with other text hides an
        // earlier match.
        Flow.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
