// Stand-in for Umeng U-Share (not served): only the members this app calls; nothing is shared or signed in.
package com.umeng.socialize.handler;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;

public class UMWXHandler extends UMSSOHandler {
    private IWXAPI api;
    /**
     * Ignores every request and reply, where U-Share's handler turns WeChat's replies into share
     * or sign-in results.
     */
    private final IWXAPIEventHandler eventHandler = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq req) {
        }

        @Override
        public void onResp(BaseResp resp) {
        }
    };

    /** Creates the real WeChat API for the configured app id. */
    public void onCreate(Context context, PlatformConfig.Platform platform) {
        api = WXAPIFactory.createWXAPI(context, platform == null ? null : platform.appId, true);
    }

    public IWXAPI getWXApi() {
        return api;
    }

    public IWXAPIEventHandler getWXEventHandler() {
        return eventHandler;
    }
}
