/*
 * Runs the app's cold start once under Robolectric on a fixed 360x640 dp xhdpi screen with native
 * graphics, and records what it sees instead of asserting anything. A local server is started
 * first. SplashActivity is then launched with the launcher intent, the consent dialog is accepted
 * if it shows, and MainActivity is built from the intent the splash started. Each screen reached
 * goes through show, which prints its texts and saves it as a PNG. The server is stopped in
 * finally, so a failure part way does not leave it running.
 */
package com.ixravex.qiandian;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixravex.qiandian.ui.login.MainActivity;
import com.ixravex.qiandian.ui.login.SplashActivity;
import com.ixravex.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): does the host's part only. It starts the server replacement,
 * launches SplashActivity as the launcher does, agrees to the consent dialog, lets the app go on
 * to MainActivity, prints the texts of the screen shown and writes its picture to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        LocalServer server = Flow.server();
        try {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Robolectric.buildActivity(SplashActivity.class, launcher).setup();
            Dialog consent = ShadowDialog.getLatestDialog();
            // The dialog may be absent or already closed, for example when consent was given
            // before; either way the flow goes straight on to the next screen.
            if (consent != null && consent.isShowing()) {
                show("consent", consent.getWindow().getDecorView());
                consent.findViewById(R.id.v_next).performClick();
            }
            // MainActivity is built from the very intent the splash started, so any extras the
            // splash put there reach it.
            Intent next = Flow.nextStarted();
            Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
            Flow.await(() -> true);
            // Flow.await is called twenty more times with a condition that already holds; whatever
            // each call processes before testing the condition is repeated before the main screen
            // is captured.
            for (int i = 0; i < 20; i++) Flow.await(() -> true);
            show("main", main.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private static void show(String name, View view) throws Exception {
        System.out.println("== " + name + ": " + Flow.texts(view));
        // A view that was never laid out has width or height 0, and createBitmap rejects zero
        // sizes, so each side is at least 1; a 0x0 view gives a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // mkdirs returns false when the folder already exists; the result is ignored, and a folder
        // that cannot be made surfaces as an exception from the stream below.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            // PNG is lossless, so the quality of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
