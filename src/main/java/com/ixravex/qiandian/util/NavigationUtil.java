/*
 * Starts driving navigation to a shop after a permission check. It prefers the map app chosen in
 * App's map-type setting ("2" Tencent, "3" Baidu, otherwise Gaode) when that app is installed.
 * Otherwise it falls back in the fixed order Gaode, Baidu, Tencent. If none is installed, a dialog
 * offers to open the app market page of the preferred app. Each launch hands MapUtils a zero
 * origin, so only the destination is sent. openGDSDK is a separate path that shows the Gaode
 * navigation SDK's own route page.
 */
package com.ixravex.qiandian.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;

public class NavigationUtil {
    public static void route(Context context, String mallLat, String mallLng, String mallName) {
        // Everything below runs only inside the callback given to toCheckRoute, so nothing happens
        // if the permission check never invokes it.
        PermissionUtil.newInstance(context).toCheckRoute(() -> {
            String mapType = App.getInstance().getMapType();
            if ("2".equals(mapType) && MapUtils.isTencentMapInstalled()) {
                // mallLat and mallLng must be numeric strings. Double.parseDouble throws
                // NumberFormatException on other text and NullPointerException on null.
                MapUtils.openTencentMap(context, 0, 0, null, Double.parseDouble(mallLat), Double.parseDouble(mallLng), mallName);
                return;
            }
            if ("3".equals(mapType) && MapUtils.isBaiduMapInstalled()) {
                MapUtils.openBaiDuNavi(context, 0, 0, null, Double.parseDouble(mallLat), Double.parseDouble(mallLng),mallName);
                return;
            }
            // The preferred app was missing, so these checks try any installed app in a fixed
            // priority. A user who chose Tencent but has Gaode installed is sent to Gaode.
            if (MapUtils.isGdMapInstalled()) {
                MapUtils.openGaoDeNavi(context, 0, 0, null, Double.parseDouble(mallLat), Double.parseDouble(mallLng), mallName);
                return;
            }
            if (MapUtils.isBaiduMapInstalled()) {
                MapUtils.openBaiDuNavi(context, 0, 0, null, Double.parseDouble(mallLat), Double.parseDouble(mallLng),mallName);
                return;
            }
            if (MapUtils.isTencentMapInstalled()) {
                MapUtils.openTencentMap(context, 0, 0, null, Double.parseDouble(mallLat), Double.parseDouble(mallLng), mallName);
                return;
            }

            // The label and package default to Gaode, so with no preference (or an unknown value)
            // the download prompt points at Gaode. These package strings duplicate the MapUtils
            // constants.
            String gdType = "高德地图";
            String wxPN = "com.autonavi.minimap";

            if ("2".equals(mapType)) {
                gdType = "腾讯地图";
                wxPN = "com.tencent.map";
            }

            if ("3".equals(mapType)) {
                gdType = "百度地图";
                wxPN = "com.baidu.BaiduMap";
            }

            // The dialog is attached to the current top activity rather than the passed context,
            // so a non-activity context still gets a visible dialog.
            NoticeDoDialog tipsNotice = new NoticeDoDialog(ActivityUtils.getTopActivity(),
                    "您跟踪的链接需要使用" + gdType + "应用，它未在您的手机上。"
                    , "去下载", "取消");
            // wxPN is reassigned above, so the lambda needs this effectively final copy to capture
            // it.
            String finalWxPN = wxPN;
            tipsNotice.setOnTipsSubmitListener(() -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + finalWxPN));
                if (intent.resolveActivity(App.getInstance().getPackageManager()) != null) {
                    ActivityUtils.startActivity(intent);
                }
            });
            tipsNotice.show();
        });
    }


    // 已废弃
    private static void openGDSDK(Context context, String lat, String lng, String poiName) {
        // The single Poi built from the given name and coordinates is the only location handed to
        // AmapNaviParams. The other two position arguments are null.
        Poi start = new Poi(poiName, new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)), "");
        AmapNaviParams params = new AmapNaviParams(null, null, start,
                AmapNaviType.DRIVER, AmapPageType.ROUTE);
        // Privacy display and agreement flags are both set to true on MapsInitializer before the
        // SDK page is opened.
        MapsInitializer.updatePrivacyShow(context,true,true);
        MapsInitializer.updatePrivacyAgree(context,true);
        // The route page is started with the application instance, not the passed context. The
        // callback reacts only to onExitPage; every other event is ignored.
        AmapNaviPage.getInstance().showRouteActivity(App.getInstance(),
                params, new INaviInfoCallback() {

                    @Override
                    public void onInitNaviFailure() {
                    }

                    @Override
                    public void onGetNavigationText(String s) {

                    }

                    @Override
                    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

                    }

                    @Override
                    public void onArriveDestination(boolean b) {

                    }

                    @Override
                    public void onStartNavi(int i) {

                    }

                    @Override
                    public void onCalculateRouteSuccess(int[] ints) {

                    }

                    @Override
                    public void onCalculateRouteFailure(int i) {

                    }

                    @Override
                    public void onStopSpeaking() {

                    }

                    @Override
                    public void onReCalculateRoute(int i) {

                    }

                    @Override
                    public void onExitPage(int i) {
                        // Closes the SDK route activity when the user leaves the page.
                        AmapNaviPage.getInstance().exitRouteActivity();
                    }

                    @Override
                    public void onStrategyChanged(int i) {

                    }

                    @Override
                    public View getCustomNaviView() {
                        // No custom navigation views are supplied; the three getCustom methods all
                        // return null.
                        return null;
                    }

                    @Override
                    public View getCustomNaviBottomView() {
                        return null;
                    }

                    @Override
                    public void onArrivedWayPoint(int i) {

                    }

                    @Override
                    public void onMapTypeChanged(int i) {

                    }

                    @Override
                    public void onScaleAutoChanged(boolean b) {

                    }

                    @Override
                    public void onNaviDirectionChanged(int i) {

                    }

                    @Override
                    public void onDayAndNightModeChanged(int i) {

                    }

                    @Override
                    public void onBroadcastModeChanged(int i) {

                    }

                    @Override
                    public View getCustomMiddleView() {
                        return null;
                    }
                });
    }
}
