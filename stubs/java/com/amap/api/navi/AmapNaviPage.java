// Stand-in for AMap navi's AmapNaviPage: compile-only, for the unused navigation path in NavigationUtil; opens nothing.
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {

    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
    }

    public void exitRouteActivity() {
    }
}
