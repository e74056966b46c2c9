// Stand-in for AndroidUtilCode com.blankj.utilcode.util (served only as AndroidX): only the members this app calls.
package com.blankj.utilcode.util;

public final class ConvertUtils {

    private ConvertUtils() {
    }

    public static int dp2px(float dpValue) {
        return SizeUtils.dp2px(dpValue);
    }

    public static int sp2px(float spValue) {
        return (int) (spValue * Utils.getApp().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
