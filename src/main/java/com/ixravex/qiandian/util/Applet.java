/*
 * Opens three fixed pages of one WeChat mini program, always in its release version, by passing
 * the stored page paths to TestModule.launchWXMiniprogram.
 */
package com.ixravex.qiandian.util;

import com.ixravex.qiandian.uniappmodule.TestModule;

public class Applet {
    /**
     * Paths inside the mini program; reassigning these fields changes where the open methods land.
     */
    public static String XCX_PUBLIC = "pagesA/center/aboutPublic";
    public static String XCX_SIGN = "pagesD/activity/signIn";
    public static String XCX_WELFARE = "pagesG/ball/group-welfare";

    public static void openOfficial() {
        TestModule.launchWXMiniprogram("YOUR_XCX_APP_ID", "YOUR_XCX_ORIGINAL_ID", XCX_PUBLIC, "0");
    }

    public static void openSign() {
        TestModule.launchWXMiniprogram("YOUR_XCX_APP_ID", "YOUR_XCX_ORIGINAL_ID", XCX_SIGN, "0");
    }

    public static void joinGroup() {
        TestModule.launchWXMiniprogram("YOUR_XCX_APP_ID", "YOUR_XCX_ORIGINAL_ID", XCX_WELFARE, "0");
    }
}
