// Stand-in for AMap navi's INaviInfoCallback: the 20 methods NavigationUtil's anonymous class overrides.
package com.amap.api.navi;

import android.view.View;

import com.amap.api.navi.model.AMapNaviLocation;

/**
 * The stub AmapNaviPage.showRouteActivity does nothing, so none of these callbacks is ever invoked
 * here.
 */
public interface INaviInfoCallback {

    void onInitNaviFailure();

    void onGetNavigationText(String text);

    void onLocationChange(AMapNaviLocation location);

    void onArriveDestination(boolean isEmulator);

    void onStartNavi(int type);

    void onCalculateRouteSuccess(int[] routeIds);

    void onCalculateRouteFailure(int errorCode);

    void onStopSpeaking();

    void onReCalculateRoute(int type);

    void onExitPage(int type);

    void onStrategyChanged(int strategy);

    View getCustomNaviView();

    View getCustomNaviBottomView();

    void onArrivedWayPoint(int wayId);

    void onMapTypeChanged(int mapType);

    void onScaleAutoChanged(boolean auto);

    void onNaviDirectionChanged(int direction);

    void onDayAndNightModeChanged(int mode);

    void onBroadcastModeChanged(int mode);

    View getCustomMiddleView();
}
