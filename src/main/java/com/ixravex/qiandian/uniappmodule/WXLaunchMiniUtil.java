/*
 * Builds a WeChat Open SDK launch-mini-program request from the public fields and sends it through
 * a static IWXAPI shared by all instances. setApi must be called before any sendReq, because
 * sendReq dereferences api directly.
 */
package com.ixravex.qiandian.uniappmodule;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WXLaunchMiniUtil {
    private final Activity mActivity;
    public static IWXAPI api;

    public WXLaunchMiniUtil(Activity activity) {

        mActivity = activity;
    }

    public String appId;
    //原始id
    public String userName;
    public String path;
    public static final String MINIPTOGRAM_TYPE_RELEASE = "0";//0 -正式版本
    public String miniprogramType;// 1.测试版 2.体验版  0.正式版

    public void sendReq() {
        sendReq(0);
    }

    /**
     * The type sent comes from the argument; the miniprogramType field is not read here. userName
     * and path are copied as they were set.
     */
    public void sendReq(int miniprogramTypes) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.path = path;//拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = miniprogramTypes;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    public static IWXAPI getApi() {
        return api;
    }

    public static void setApi(IWXAPI api) {
        WXLaunchMiniUtil.api = api;
    }


}
