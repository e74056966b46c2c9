// Stand-in for AndroidUtilCode com.blankj.utilcode.util (served only as AndroidX): only the members this app calls.
package com.blankj.utilcode.util;

public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Utils.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }
}
