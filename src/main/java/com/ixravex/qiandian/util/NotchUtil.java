/*
 * Measures the screen once and caches two static facts: whether the display looks notched, and
 * which of three short-video layout types best fits a 16:9 frame. init must run before the
 * getters, which otherwise return false and TYPE_NORMAL.
 */
package com.ixravex.qiandian.util;

import android.content.Context;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.ixravex.ali.svideo.common.utils.ScreenUtils;

public class NotchUtil {

    public static final int TYPE_NORMAL = 0; // 普通
    public static final int TYPE_ONLY_TOP = 1; // 刘海
    public static final int TYPE_TOP_BOTTOM = 2; // 刘海 + 小白条

    private static boolean isNotch;
    private static int shortVideoLayoutType;

    public static void init(Context context) {
        int screenHeight = ScreenUtils.getHeight(context);
        int realScreenHeight = ScreenUtils.getRealHeight(context);
        int navBarHeight = BarUtils.getNavBarHeight();

        // The display counts as notched when the gap between real and usable height is not exactly
        // the nav bar height. For example, real 2340, usable 2210 and nav bar 130 give a gap of
        // 130, which is not notched.
        isNotch = realScreenHeight - screenHeight != navBarHeight;
        int statusBarHeight = BarUtils.getStatusBarHeight();
        int screenWidth = ScreenUtils.getWidth(context);

        if (isNotch) {
            // 刘海屏有两种类型：刘海、刘海+小白条
            // 通过比较哪一个更加符合16:9图片的比例，来确定布局类型
            float topBottomRatio = (screenHeight - SizeUtils.dp2px(50)) / (screenWidth * 1f);
            float onlyTopRatio = screenHeight / (screenWidth * 1f);
            // On an exact tie the strict comparison keeps TYPE_ONLY_TOP.
            if (Math.abs(onlyTopRatio - (16 / 9f)) > Math.abs(topBottomRatio - (16 / 9f))) {
                shortVideoLayoutType = TYPE_TOP_BOTTOM;
            } else {
                shortVideoLayoutType = TYPE_ONLY_TOP;
            }
        } else {
            float screenRatio = screenHeight / (screenWidth * 1f);
            float realScreenRatio = (screenHeight - statusBarHeight)  / (screenWidth * 1f);
            float screenRatio2 = (screenHeight - statusBarHeight - SizeUtils.dp2px(50)) / (screenWidth * 1f);
            // 比较三种候选高度哪一种最接近16:9，来确定布局类型
            float[] ratios = {screenRatio, realScreenRatio, screenRatio2};
            // diff starts from candidate 0 and replacement needs a strictly smaller distance, so
            // ties keep the earlier index. The index then maps to NORMAL, ONLY_TOP or TOP_BOTTOM.
            float diff = Math.abs(screenRatio - (16 / 9f));
            int type = 0;
            for (int i = 0; i < ratios.length; i++) {
                if (Math.abs(ratios[i] - (16 / 9f)) < diff) {
                    diff = Math.abs(ratios[i] - (16 / 9f));
                    type = i;
                }
            }
            if (type == 1) {
                shortVideoLayoutType = TYPE_ONLY_TOP;
            } else if (type == 2) {
                shortVideoLayoutType = TYPE_TOP_BOTTOM;
            } else {
                shortVideoLayoutType = TYPE_NORMAL;
            }
        }
    }

    public static boolean isNotch(){
        return isNotch;
    }

    public static int getShortVideoLayoutType() {
        return shortVideoLayoutType;
    }

}
