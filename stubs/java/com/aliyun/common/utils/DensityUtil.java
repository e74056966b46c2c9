// Stand-in for the Aliyun common DensityUtil: the two conversions this app calls.
package com.aliyun.common.utils;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
