// Stand-in for AndroidUtilCode com.blankj.utilcode.util (served only as AndroidX): only the members this app calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class BarUtils {

    private BarUtils() {
    }

    public static int getStatusBarHeight() {
        return systemDimen("status_bar_height");
    }

    public static int getNavBarHeight() {
        return systemDimen("navigation_bar_height");
    }

    /** Colors the status bar and lets the content extend under it. */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** Dark status bar icons when isLightMode, light ones otherwise. */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        View decor = activity.getWindow().getDecorView();
        int vis = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(isLightMode
                ? vis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : vis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void addMarginTopEqualStatusBarHeight(View view) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Each call here adds the status bar height again, while AndroidUtilCode tags the view and
        // adds the margin only once.
        lp.topMargin += getStatusBarHeight();
        view.setLayoutParams(lp);
    }

    private static int systemDimen(String name) {
        Resources res = Utils.getApp().getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : res.getDimensionPixelSize(id);
    }
}
