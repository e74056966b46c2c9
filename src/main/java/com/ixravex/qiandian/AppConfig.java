/*
 * Holds app-wide constants and picks between production and test endpoints through the private
 * static test flag. setSwitch flips that flag, but only in debug builds, stores it with SPUtils
 * under "TEST_STATUE" and shows a toast. getServerRoot, getApiRoot, getMapUrl and getUniVersion
 * read the flag on every call, so their results change right after a switch.
 */
package com.ixravex.qiandian;

import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ixravex.qiandian.util.ToastUtil;

public class AppConfig {
    /**
     * Computed once when the class loads; when it is false, setSwitch returns at once, so test
     * stays false.
     */
    public static final boolean DEBUG = AppUtils.isAppDebug();
    private static final String PATH_URL = "http://wap.appsite.example/";
    private static final String PATH_URL_TEST = "http://wap.appsite.example/test/";
    private static final String ROOT = "http://api.appsite.example/";
    private static final String SERVER_ROOT = "http://test.api.appsite.example/";
    /**
     * Unlike its neighbours this is an instance field, so reading it needs an AppConfig object; it
     * holds 60000, while CITY_FUTURE holds 10000.
     */
    public final long codeFuture = 60 * 1000;
    public static final long CITY_FUTURE = 10 * 1000;
    public static final String LOCAL_UNI_VER = "3.1.45";
    public static final String LOCAL_UNI_VER_TEST = "3.1.59";
    public static final String UNI_VER = "UNI_VER";
    public static final String WGT_PATH = "__UNI__C33E396.wgt";
    public static final String UNI_ID = "__UNI__C33E396";
    public static final String UNI_SHOP_ORDER = "pagesA/cang/cangOrderDetail?action=cu_app_redirect&id=";
    public static final String UNI_SUPPLIER = "pagesA/cang/cang?action=cu_app_redirect";
    public static final String MINI_PROGRAM_TYPE = "0";

    public static final String APPID_WEIXIN = "YOUR_WEIXIN_APP_ID";
    public static final String IS_HAVE_AGENT = "clientTeam/isHaveAgent";
    public static final int PAGE_START = 1;
    public static final int PAGE_SIZE = 20;
    public static String LOCAL_LNG;
    public static String LOCAL_LAT;
    public static String LOCAL_AREA;

    private static final String BASE_STORAGE_DIR = Environment.getExternalStorageDirectory() + "/CuPost/";
    public static final String MUSIC_STORAGE_DIR = BASE_STORAGE_DIR + "Music/";
    public static final String DOWNLOAD_STORAGE_DIR = BASE_STORAGE_DIR + "Download/";

    public static String getApiRoot() {
        return getServerRoot() + "public/v2/appUserApi/";
    }

    public static String getUniVersion() {
        return test ? LOCAL_UNI_VER_TEST : LOCAL_UNI_VER;
    }

    /**
     * Starts false on every class load, so the production roots and LOCAL_UNI_VER are used until
     * setSwitch runs.
     */
    private static boolean test = false;
    private static final boolean MINI_PRE_VIEW = false;

    public static void setSwitch() {
        if (!DEBUG)
            return;
        // Each call inverts the flag, so two calls restore the previous environment.
        test = !test;
        SPUtils.getInstance().put("TEST_STATUE", test);
        ToastUtil.showShort(test ? "您已开启测试环境" : "您关闭测试环境");
    }

    public static String getServerRoot() {
        // The "server.root" system property points the app at another server, e.g. a local one.
        return test ? SERVER_ROOT : System.getProperty("server.root", ROOT);
    }

    public static String getMapUrl() {
        // The "wap.root" system property points the web pages at another host, e.g. the local server.
        return (test ? PATH_URL_TEST : System.getProperty("wap.root", PATH_URL)) + "warehouseMap/map.html";
    }

    public static boolean isMiniPreView() {
        return MINI_PRE_VIEW;
    }
}
