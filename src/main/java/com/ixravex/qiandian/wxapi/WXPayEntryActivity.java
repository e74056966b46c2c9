/*
 * Receives WeChat's callback intents and turns a payment response into an event on the default
 * EventBus: onCreate and onNewIntent both pass the intent to the WeChat API held by App, which
 * calls back onReq or onResp on this activity, and each path closes the screen.
 */
package com.ixravex.qiandian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixravex.qiandian.App;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat starts this activity with the result of a WeChat Pay request. The result code goes out
 * as a WX_PAY event carrying the errCode as a String ("0" paid, "-2" cancelled, other failed),
 * which OrderPayActivity, RechargeActivity and CardVipActivity read. Every callback ends with
 * finish().
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the delivery being handled.
        setIntent(intent);
        handle(intent);
    }

    /**
     * An intent that did not come from WeChat gets no callback, so the screen closes here.
     */
    private void handle(Intent intent) {
        if (!App.getInstance().getMsgApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other command types post nothing but still close the screen.
        if (resp != null && resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new EventModel(EventType.WX_PAY, String.valueOf(resp.errCode)));
        }
        finish();
    }
}
