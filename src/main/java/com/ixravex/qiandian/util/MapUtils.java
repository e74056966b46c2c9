/*
 * Launches the installed Tencent, Gaode or Baidu map app on a driving route by building each app's
 * deep-link URI and firing an ACTION_VIEW intent restricted to that app's package. The
 * isXxxInstalled checks let callers pick an app that exists before calling an open method. Without
 * that check, startActivity throws ActivityNotFoundException. Coordinates arrive as Gaode values,
 * and only the Baidu path converts them first, through gaoDeToBaidu. bdToGaoDe does the reverse
 * shift.
 */
package com.ixravex.qiandian.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixravex.base.util.BaseUtil;

public class MapUtils {
    /**
     * These package names serve both the install checks and Intent.setPackage, so the intent can
     * only resolve to that one app.
     */
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap"; // 百度地图包
    public static final String PN_GAODE_MAP = "com.autonavi.minimap"; // 高德地图包
    public static final String PN_TENCENT_MAP = "com.tencent.map"; // 腾讯地图包

    public static boolean isGdMapInstalled() { return BaseUtil.isInstallApp(PN_GAODE_MAP);}

    public static boolean isBaiduMapInstalled() {
        return BaseUtil.isInstallApp(PN_BAIDU_MAP);
    }

    public static boolean isTencentMapInstalled() { return BaseUtil.isInstallApp(PN_TENCENT_MAP); }

    /**
     * bd->gaoDe
     * @param bd_lat
     * @param bd_lon
     * @return
     */
    public static double[] bdToGaoDe(double bd_lat, double bd_lon) {
        double[] gd_lat_lon = new double[2];
        // Not pi itself: a scaled angle factor used as the frequency of the small sine and cosine
        // corrections below.
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        // Removes the fixed Baidu offsets first, then undoes the radius and angle perturbation in
        // polar form. Element 0 is the x component taken from bd_lon, and element 1 is the y
        // component taken from bd_lat.
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI);
        gd_lat_lon[0] = z * Math.cos(theta);
        gd_lat_lon[1] = z * Math.sin(theta);
        return gd_lat_lon;
    }

    /**
     * gaoDe -> bd
     * @param gg_lat
     * @param gg_lon
     * @return
     */
    private static double[] gaoDeToBaidu(double gg_lat, double gg_lon) {
        double[] bd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        // The first argument is used as x and the second as y. The result is converted to polar
        // form, perturbed, and the offsets are added back. openBaiDuNavi reads element 0 as
        // longitude and element 1 as latitude.
        double x = gg_lat, y = gg_lon;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }

    public static void openTencentMap(Context context, double sourceLat, double sourceLng, String sourceName, double destLat, double destLng, String destName) {
        StringBuilder sb = new StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=");
        sb.append("examplereferer");
        // A source latitude of exactly 0 leaves out the from/fromcoord parameters entirely.
        // NavigationUtil always passes 0 and a null name, so only the destination is sent.
        if (sourceLat != 0) {
            sb.append("&from=").append(sourceName).append("&fromcoord=").append(sourceLat).append(",").append(sourceLng);
        }
        // Names are appended as raw text without URL encoding, and a null destName becomes the
        // literal text "null".
        sb.append("&to=").append(destName).append("&tocoord=").append(destLat).append(",").append(destLng);
        String uriStr = sb.toString();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(PN_TENCENT_MAP);
        intent.setData(Uri.parse(uriStr));
        context.startActivity(intent);
    }

    /**
     * 调用高德地图导航
     */
    public static void openGaoDeNavi(Context context, double sourceLat, double sourceLng, String sourceName, double destLat, double destLng, String destName) {
        StringBuilder sb = new StringBuilder("amapuri://route/plan?sourceApplication=exampleapp");
        // Same convention as the Tencent URI: a zero source latitude omits sname/slat/slon and
        // sends only the destination.
        if (sourceLat != 0) {
            sb.append("&sname=").append(sourceName).append("&slat=").append(sourceLat).append("&slon=").append(sourceLng);
        }
        sb.append("&dlat=").append(destLat).append("&dlon=").append(destLng).append("&dname=").append(destName).append("&dev=0").append("&t=0");
        String uriStr = sb.toString();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(PN_GAODE_MAP);
        intent.setData(Uri.parse(uriStr));
        context.startActivity(intent);
    }

    public static void openBaiDuNavi(Context context, double sourceLat, double sourceLng, String sourceName, double destLat, double destLng, String destName) {
        // Baidu is the only target that takes converted coordinates. Both destination and source
        // go through gaoDeToBaidu before being written as latlng pairs.
        double[] destBD = gaoDeToBaidu(destLat, destLng);
        double bd09_olng = destBD[0];
        double bd09_olat = destBD[1];
        StringBuilder sb = new StringBuilder("baidumap://map/direction?mode=driving&");
        if (sourceLat != 0) {
            double[] sourceBD = gaoDeToBaidu(sourceLat, sourceLng);
            double bd09_slng = sourceBD[0];
            double bd09_slat = sourceBD[1];
            // When present, the origin segment ends with "|name:" and the destination segment
            // starts with "&". That keeps the query valid whether or not the origin was added.
            sb.append("origin=latlng:").append(bd09_slng).append(",").append(bd09_slat).append("|name:").append(sourceName);
        }
        sb.append("&destination=latlng:").append(bd09_olng).append(",").append(bd09_olat).append("|name:").append(destName);
        String uriStr = sb.toString();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(PN_BAIDU_MAP);
        intent.setData(Uri.parse(uriStr));
        context.startActivity(intent);
    }
}
