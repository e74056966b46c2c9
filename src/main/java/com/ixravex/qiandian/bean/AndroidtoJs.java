/*
 * Bridges a WebView page to native code: JavaScript calls clickPoint with a JSON string, which
 * fastjson parses into a WareHousePoint and passes to the listener supplied through getInstance.
 */
package com.ixravex.qiandian.bean;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSONObject;

public class AndroidtoJs {
    static AndroidtoJs androidtoJs;
    OnPointListener onPointListener;

    /**
     * Each call builds a new instance and overwrites the static field, so only the latest listener
     * is held there.
     */
    public static AndroidtoJs getInstance(OnPointListener onPointListener) {
        androidtoJs = new AndroidtoJs();
        androidtoJs.onPointListener = onPointListener;
        return androidtoJs;
    }

    public interface OnPointListener {
        void setWarehouse(WareHousePoint wareHousePoint);
    }

    @JavascriptInterface //必须添加该注解，js 才能调用此方法
    public void clickPoint(String pointInfo) {
        if (onPointListener != null) {
            onPointListener.setWarehouse(JSONObject.parseObject(pointInfo, WareHousePoint.class));
        }
    }

}
