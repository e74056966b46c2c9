/*
 * Reads screen dimensions in pixels from the context's display metrics, or from the default
 * display's real size when system bars must be counted.
 */
package com.ixravex.ali.svideo.common.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Screen sizes in pixels: the usable size, and the real size including system bars.
 */
public class ScreenUtils {

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getRealHeight(Context context) {
        // getRealSize fills the Point with the full display size, so unlike getHeight the
        // system-bar area is included.
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size.y;
    }
}
