// Stand-in for AndroidUtilCode com.blankj.utilcode.util (served only as AndroidX): only the members this app calls.
package com.blankj.utilcode.util;

import android.util.DisplayMetrics;

/** Sizes in pixels, from the Application's display metrics. */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        // AndroidUtilCode reads the display's real size here, and resource metrics may leave out
        // system bars.
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int getAppScreenHeight() {
        return metrics().heightPixels;
    }

    private static DisplayMetrics metrics() {
        return Utils.getApp().getResources().getDisplayMetrics();
    }
}
