/*
 * Receives the callbacks that the WeChat SDK delivers to the app and sends them either to the
 * Umeng WeChat handler or, for a type 1 response while no user token is stored, to the app's login
 * flow through EventBus. onCreate and onNewIntent both fetch and initialize the Umeng handler.
 * They then hand the intent to its WeChat API with this activity as the event handler, which leads
 * to onResp or onReq. Each callback finishes the activity, so it closes after one delivery.
 */
package com.ixravex.qiandian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMWXHandler;
import com.umeng.socialize.utils.SLog;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set in onCreate and fetched again in onNewIntent; the callbacks check it for null.
     */
    protected UMWXHandler mWxHandler = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SLog.I("WXEntryActivity onCreate");

        mWxHandler = (UMWXHandler) UMShareAPI.get(getApplicationContext()).getHandler(SHARE_MEDIA.WEIXIN);

        SLog.I("WXEntryActivity mWxHandler：" + mWxHandler);
        // Initialized with the WeChat platform config before handleIntent, so the handler is
        // configured when its WeChat API dispatches the intent.
        mWxHandler.onCreate(getApplicationContext(), PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN));
        handleIntent(getIntent());
    }

    protected void handleIntent(Intent intent) {
        mWxHandler.getWXApi().handleIntent(intent, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        SLog.I("WXEntryActivity onNewIntent");
        // setIntent keeps getIntent() in step with the newest delivery; the handler is then
        // fetched and initialized again exactly as in onCreate.
        setIntent(intent);

        mWxHandler = (UMWXHandler) UMShareAPI.get(getApplicationContext()).getHandler(SHARE_MEDIA.WEIXIN);
        mWxHandler.onCreate(getApplicationContext(), PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN));

        handleIntent(intent);
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp != null) {
            try {
                // Response types other than 1 and 2 are only logged.
                switch (resp.getType()) {
                    case 2:
                        if (mWxHandler != null) {
                            mWxHandler.getWXEventHandler().onResp(resp);
                        }
                        break;
                    case 1:
                        // 未登录时把微信授权code交给登录流程处理
                        if (StringUtils.isEmpty(App.getInstance().getToken())) {
                            // Round-tripping the response through JSON reads its code property
                            // without casting to a specific response class; if there is no code,
                            // no event is posted.
                            JSONObject parse = JSON.parseObject(JSON.toJSONString(resp));
                            if (parse.getString("code") != null) {
                                EventBus.getDefault().post(new EventModel(EventType.WX_LOGIN, parse.getString("code")));
                            }
                        } else if (mWxHandler != null) {
                            // With a token present, the response goes to Umeng like a type 2
                            // response.
                            mWxHandler.getWXEventHandler().onResp(resp);
                        }
                        break;
                    default:
                        break;
                }
                // Logged for every non-null response once it has been handled.
                Log.e("tagtag", "type=" + resp.getType() + ", errCode=" + resp.errCode);
            } catch (Exception e) {
                SLog.error(e);
            }

        }

        // Reached even when resp is null or handling threw an Exception, so the activity closes
        // after each response.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {

        if (mWxHandler != null) {
            mWxHandler.getWXEventHandler().onReq(req);
        }

        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to UMShareAPI for its own handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
