/*
 * Renders detached views into ARGB_8888 bitmaps. The factory fixes the width used for measuring:
 * the activity version copies the display width in pixels, and the plain one leaves it at 0 so the
 * view measures without a limit. convertViewToBitmap runs layoutView and then draws on a
 * transparent canvas. loadBitmapFromView skips layout and draws on white, so it needs a view that
 * was laid out before.
 */
package com.ixravex.qiandian.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Draws views that are not on screen into bitmaps. An instance made with an activity lays views
 * out at that activity's screen width; without one a view takes its own wrap-content size.
 */
public class BitmapUtils {

    // 0 when there is no activity
    private int width;

    public static BitmapUtils newInstance() {
        return new BitmapUtils();
    }

    public static BitmapUtils newInstance(Activity activity) {
        BitmapUtils bitmapUtils = new BitmapUtils();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        bitmapUtils.width = dm.widthPixels;
        return bitmapUtils;
    }

    /**
     * Measures and lays out a view that has no parent, so its children can be found at their
     * places and it can be drawn. The height is the view's own.
     */
    public void layoutView(View view) {
        // For example, on a 1080 px wide screen the view is forced to exactly 1080 px; with width
        // 0 it is measured with no limit and picks its own width.
        int widthSpec = width > 0
                ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Height is always unspecified, so a tall view is measured to its full content height
        // rather than cut to a limit.
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Places the view at the origin with its measured size; getWidth and getHeight, read later
        // in draw, come from here.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Lays the view out again (its content may have changed since) and draws it on a transparent
     * bitmap. Returns null when the view has no size.
     */
    public Bitmap convertViewToBitmap(View view) {
        layoutView(view);
        return draw(view, Color.TRANSPARENT);
    }

    /**
     * Draws the view at its current size on a white bitmap, for images without transparency.
     * Returns null when the view has not been laid out.
     */
    public Bitmap loadBitmapFromView(View view) {
        return draw(view, Color.WHITE);
    }

    private Bitmap draw(View view, int background) {
        // Bitmap.createBitmap throws on a zero width or height, so an unmeasured or empty view
        // gives null instead.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills the whole bitmap first, so the transparent parts of the view end up in the chosen
        // colour.
        canvas.drawColor(background);
        view.draw(canvas);
        return bitmap;
    }
}
