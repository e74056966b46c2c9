/*
 * Static helpers for Robolectric tests that drive the app against LocalServer. server resets
 * shared static state, starts the server and routes the app to it; the await family pumps the main
 * looper until a condition holds, which tests use after firing requests or clicks; the remaining
 * helpers read screen text, fake picker results, check Glide loads and tap views or list items.
 */
package com.ixravex.qiandian;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bumptech.glide.request.SingleRequest;
import com.ixravex.server.LocalServer;
import com.lzy.okgo.OkGo;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test plumbing: the local server the app talks to, and waiting for the app's asynchronous work.
 */
public final class Flow {

    private Flow() {
    }

    /** Starts the server replacement from the seed file and points the app at it. */
    public static LocalServer server() {
        // Both resets run before the server starts so leftovers from an earlier test cannot affect
        // the first request or click.
        clicksOn();
        dropSubscribers();
        LocalServer server = LocalServer.start("stubs/server/seed.json");
        // Calls still in flight when a test ends would answer into the next test.
        server.beforeStop(() -> OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll());
        // Both roots point at the same local server.
        System.setProperty("server.root", server.root());
        System.setProperty("wap.root", server.root());
        return server;
    }

    /**
     * Screens of earlier tests are never destroyed and stay registered on EventBus, where they
     * would answer this test's events: start from a fresh default bus.
     */
    private static void dropSubscribers() {
        try {
            // Clearing the static field makes the next EventBus.getDefault build a new bus with no
            // subscribers.
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ButterKnife's click handlers ignore a click until a runnable posted by the previous one has
     * run; a test that ended before it ran would make the next test's first click a no-op.
     */
    private static void clicksOn() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (moving its clock on) until the condition holds, for up to 10 s. */
    public static void await(BooleanSupplier done) {
        // The 10 s deadline is wall-clock time, while each pass moves the looper's clock 50 ms;
        // the 10 ms sleep gives background threads such as OkHttp's real time.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the app's calls in flight have reached the server and their replies have run, so a screen opened next sees them. */
    public static void landed() {
        // Both checks are needed: a finished call has often only posted its reply to the main
        // looper, and an idle looper says nothing about calls still running.
        await(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The next activity the app asked to start, waiting for it. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so successive calls walk through
        // started activities in order.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The texts shown in a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Depth-first, parents before children; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The system picker's answer: these content uris, each a small picture of its own colour. */
    public static Intent picked(String... uris) {
        ClipData clip = null;
        for (String u : uris) {
            Uri uri = Uri.parse(u);
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            // The uri's hash, scrambled by a multiply, picks the colour, and the or sets the top
            // byte so the picture is fully opaque.
            bitmap.eraseColor(0xff000000 | u.hashCode() * 0x9E3779B1);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            // The supplier makes a new stream on each open, so the app can read the same uri more
            // than once.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                    .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
            // The first uri creates the ClipData and later ones are added as items; with no uris
            // the result carries null clip data.
            if (clip == null) clip = ClipData.newRawUri("", uri);
            else clip.addItem(new ClipData.Item(uri));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        return result;
    }

    /** Whether the picture the app asked Glide to load from the web into this view has arrived and is shown. */
    public static boolean loaded(View image) {
        // Glide keeps its request in the view's tag; a null view or any other tag counts as not
        // loaded.
        Object request = image == null ? null : image.getTag();
        if (!(request instanceof SingleRequest) || !((SingleRequest<?>) request).isComplete()) return false;
        try {
            Field model = SingleRequest.class.getDeclaredField("model");
            model.setAccessible(true);
            // Only a model that is a web address counts, so a completed load of a local file or
            // resource is not mistaken for it.
            return String.valueOf(model.get(request)).startsWith("http");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The view a touch on this one reaches: the nearest clickable view holding it. */
    public static View touched(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        // If no ancestor is clickable, the outermost view reached is returned.
        return view;
    }

    /** Taps the item of a grid or list (an AdapterView) that shows this text. */
    public static void tapItem(View root, String text) {
        if (!tapIn(root, text)) throw new AssertionError("no item shows " + text + " in " + texts(root));
    }

    private static boolean tapIn(View view, String text) {
        // Only visible groups are searched; a leaf view cannot contain an item.
        if (view.getVisibility() != View.VISIBLE || !(view instanceof ViewGroup)) return false;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Only direct children of an AdapterView are items; a child is picked when any text in
            // its subtree matches.
            if (group instanceof AdapterView && texts(child).contains(text)) {
                AdapterView<?> list = (AdapterView<?>) group;
                // The position comes from the list itself, so it stays right when the first shown
                // child is not item 0.
                int position = list.getPositionForView(child);
                list.performItemClick(child, position, list.getItemIdAtPosition(position));
                return true;
            }
            if (tapIn(child, text)) return true;
        }
        return false;
    }
}
