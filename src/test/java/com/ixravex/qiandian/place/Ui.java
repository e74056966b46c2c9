/*
 * Helpers shared by this package's tests. login puts a session and a user into the App singleton,
 * and click clicks then drains the main looper. install makes a package look installed, and text
 * and row search the view tree for a shown text. text walks depth-first and skips hidden views
 * with all their children; row climbs from that text up to the list row that holds it.
 */
package com.ixravex.qiandian.place;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixravex.base.model.LoginInfo;
import com.ixravex.base.model.User;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.qiandian.App;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers of this area: the seeded user's session and finding a shown text.
 */
final class Ui {

    /**
     * Static helpers only; never instantiated.
     */
    private Ui() {
    }

    /** Signs in as the seeded user 1, whose profile the app has loaded. */
    static void login() {
        // Both the login info and the user are set, parsed with the app's own JsonConvert, so the
        // JSON keys must match those models.
        App.getInstance().setLoginInfo(JsonConvert.fromJson("{\"token\":\"test-token-1\",\"id\":\"1\",\"nickName\":\"小橙子\"}", LoginInfo.class));
        App.getInstance().setUser(JsonConvert.fromJson("{\"id\":\"1\",\"nickname\":\"小橙子\"}", User.class));
    }

    /** Clicks, then lets the main looper run what the click posted (ButterKnife takes one click per pass). */
    static void click(View view) {
        view.performClick();
        // idle runs every task already queued on the main looper, including what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Makes an app look installed on the device. */
    static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // The package is added to Robolectric's package manager shadow, so later package lookups
        // by the app find it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The list row (a RecyclerView child) that shows this text. */
    static View row(View root, String text) {
        // The text must be shown inside a RecyclerView: a null from text, or a climb that reaches
        // no RecyclerView, throws.
        View v = text(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The first visible text view showing exactly this text, or null. */
    static TextView text(View view, String text) {
        // Visibility is tested before the text, so a hidden TextView with matching text is skipped
        // as well.
        if (view.getVisibility() != View.VISIBLE) return null;
        // The whole text must match exactly, so "1km" does not match "1.9km".
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
