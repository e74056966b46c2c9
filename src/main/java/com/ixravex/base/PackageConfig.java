/*
 * Shared constants: Android package names of other apps, plus a key string. As interface fields
 * they are implicitly public, static and final.
 */
package com.ixravex.base;

public interface PackageConfig {
    String PACKAGE_WXX = "com.tencent.wework";
    String PACKAGE_WX = "com.tencent.mm";
    String PACKAGE_QQ = "com.tencent.mobileqq";
    String PACKAGE_QQ_ZONE = "com.qzone";
    String PACKAGE_WB = "com.sina.weibo";
    String PACKAGE_GD = "com.autonavi.minimap";
    String PACKAGE_BG = "com.baidu.BaiduMap";
    String PACKAGE_TX = "com.tencent.map";
    String KEY_INTERFACE = "YOUR_INTERFACE_KEY";
}
