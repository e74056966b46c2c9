/*
 * Exposes methods to a uni-app page through the DCloud UniModule bridge; each @UniJSMethod runs on
 * the UI thread and receives the page's options JSON and a callback. One path asks the Umeng share
 * SDK for the WeChat user's platform info and hands the openid and name back to the JS callback.
 * Launch requests go to WXLaunchMiniUtil, and supplier requests go to a static listener that the
 * host app registers. onActivityResult forwards results to UMShareAPI, which is how the WeChat
 * authorization started in getOpenId returns. Static showShort helpers show a centered toast, used
 * here for authorization failures.
 */
package com.ixravex.qiandian.uniappmodule;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TestModule extends UniModule {
    private String TAG = "UniAPPModule";

    /**
     * options are only logged. With a null callback nothing else happens; otherwise the openid
     * lookup starts, and the callback runs later, only if authorization completes.
     */
    @UniJSMethod(uiThread = true)
    public void testAsyncFunc(JSONObject options, UniJSCallback callback) {
        Log.e(TAG, "testAsyncFunc--" + options);
        if (callback != null) {
            getOpenId(callback);
        }
    }

    /**
     * Reads appId, ghId and path from options and always opens the release version, with ghId used
     * as the mini program's original id. The callback is never invoked.
     */
    @UniJSMethod(uiThread = true)
    public void jumpToExpressMiniProgram(JSONObject options, UniJSCallback callback) {
        Log.e(TAG, "testAsyncFunc--" + options);
        String appId = options.getString("appId");
        String ghId = options.getString("ghId");
        String path = options.getString("path");
        launchWXMiniprogram(appId, ghId, path);
    }

    /**
     * options is copied into a new JSONObject before token is read. If no listener is registered
     * the request is ignored, and the callback is never invoked either way.
     */
    @UniJSMethod(uiThread = true)
    public void jumpToSupplierPerfect(JSONObject options, UniJSCallback callback) {
        Log.e(TAG, "testAsyncFunc--" + options);
        JSONObject jsonObject = new JSONObject(options);
        String token = jsonObject.getString("token");
        if (onModuleClickListener != null) {
            onModuleClickListener.toEditSupplier(token);
        }
    }

    /**
     * Same flow as jumpToSupplierPerfect, but the token goes to toHelpCenter.
     */
    @UniJSMethod(uiThread = true)
    public void jumpToSupplierHelp(JSONObject options, UniJSCallback callback) {
        Log.e(TAG, "testAsyncFunc--" + options);
        JSONObject jsonObject = new JSONObject(options);
        String token = jsonObject.getString("token");
        if (onModuleClickListener != null) {
            onModuleClickListener.toHelpCenter(token);
        }
    }

    /**
     * 打开小程序（正式版）
     *
     * @param app_id   小程序appId
     * @param userName 小程序原始id
     * @param path     拉起小程序页面的可带参路径，不填默认拉起小程序首页。
     */
    public static void launchWXMiniprogram(String app_id, String userName, String path) {
        launchWXMiniprogram(app_id, userName, path, "0");
    }

    /**
     * 打开小程序
     *
     * @param app_id          小程序appId
     * @param userName        小程序原始id
     * @param path            拉起小程序页面的可带参路径，不填默认拉起小程序首页。
     * @param miniprogramType "0"打开正式版，其他值打开体验版
     */
    public static void launchWXMiniprogram(String app_id, String userName, String path, String miniprogramType) {
        // The launcher is built on whatever activity ActivityUtils reports as on top at call time.
        WXLaunchMiniUtil miniUtil = new WXLaunchMiniUtil(ActivityUtils.getTopActivity());
        miniUtil.appId = app_id;
        miniUtil.userName = userName;
        miniUtil.path = path;
        miniUtil.miniprogramType = miniprogramType;
        // Only the exact string "0" sends type 0 (release); any other value, e.g. "1", sends type
        // 2. A null type throws here.
        if (miniprogramType.equals(WXLaunchMiniUtil.MINIPTOGRAM_TYPE_RELEASE)) {
            miniUtil.sendReq();
        } else {
            miniUtil.sendReq(2);
        }
    }

    private void getOpenId(UniJSCallback callback) {
        // WeChat credentials are registered with Umeng on every call, before the platform-info
        // request that uses them.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        // The request runs from the current top activity, and its outcome arrives asynchronously
        // in one of the listener methods below.
        UMShareAPI.get(ActivityUtils.getTopActivity()).getPlatformInfo(ActivityUtils.getTopActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                LogUtils.e("onStart");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                LogUtils.e("onComplete");

                Set<Map.Entry<String, String>> entrys = data.entrySet();
                for (Map.Entry<String, String> entry : entrys) {
                    // 只记录键名，不记录令牌等敏感值
                    LogUtils.e(entry.getKey());
                }
                // Only two values go back, and Umeng's "openid" key becomes "openId". A key absent
                // from data yields a null value rather than an error.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("openId", data.get("openid"));
                map.put("name", data.get("name"));
                Log.e("tagtag", JSON.toJSONString(map));
                callback.invoke(map);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                LogUtils.e("onError");
                // Error and cancel only show a toast and never invoke the JS callback, so the page
                // gets no reply in these cases.
                TestModule.showShort("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                LogUtils.e("onCancel");
                TestModule.showShort("取消授权");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng's authorization flow reads its result from here, so this forwarding keeps
        // getOpenId's listener reachable.
        UMShareAPI.get(ActivityUtils.getTopActivity()).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 0x90000000 is ARGB, meaning black with alpha 0x90, which gives a semi-transparent dark
     * background behind white centered text.
     */
    public static void showShort(CharSequence text) {
        ToastUtils
                .make()
                .setBgColor(0x90000000)//设置背景色
                .setGravity(Gravity.CENTER, 0, 0)//设置显示位置
                .setTextColor(Color.WHITE)//设置字体颜色
                .show(text);//设置显示内容
    }

    /**
     * Same toast style, with the text taken from a string resource id.
     */
    public static void showShort(int resId) {
        ToastUtils
                .make()
                .setBgColor(0x90000000)//设置背景色
                .setGravity(Gravity.CENTER, 0, 0)//设置显示位置
                .setTextColor(Color.WHITE)//设置字体颜色
                .show(resId);//设置显示内容
    }

    /**
     * Implemented by the host app to perform navigation the page asks for. Both methods receive
     * the token exactly as read from options, which may be null.
     */
    public interface OnModuleClickListener {
        void toEditSupplier(String token);

        void toHelpCenter(String token);
    }

    /**
     * Static, so one listener is shared by every module instance until replaced. Setting null
     * makes both supplier jumps do nothing.
     */
    private static OnModuleClickListener onModuleClickListener;

    public static void setOnModuleClickListener(OnModuleClickListener onModuleClickListener) {
        TestModule.onModuleClickListener = onModuleClickListener;
    }
}
