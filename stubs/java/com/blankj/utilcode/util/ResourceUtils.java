// Stand-in for AndroidUtilCode com.blankj.utilcode.util (served only as AndroidX): only the members this app calls.
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(Utils.getApp(), id);
    }
}
