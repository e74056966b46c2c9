// Stand-in for AndroidUtilCode com.blankj.utilcode.util (served only as AndroidX): only the members this app calls.
package com.blankj.utilcode.util;

import android.support.v4.content.ContextCompat;

public final class ColorUtils {

    private ColorUtils() {
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(Utils.getApp(), id);
    }

    /** The color with its alpha replaced; alpha runs from 0 to 1. */
    public static int setAlphaComponent(int color, float alpha) {
        return (color & 0x00ffffff) | ((int) (alpha * 255 + 0.5f) << 24);
    }
}
