/*
 * Starts a payment as soon as it is constructed. Type "2" sends a WeChat PayReq built from the dto
 * fields through App's IWXAPI. Any other type, null included, runs Alipay's payV2 on a background
 * thread. The Alipay result is posted to a Handler, which calls paySuccess on the activity when
 * the status is "9000" and shows a failure toast otherwise. getInstance only wraps the
 * constructor.
 */
package com.ixravex.qiandian.util;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.alipay.PayResult;
import com.ixravex.qiandian.model.PayResultDto;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.ref.WeakReference;
import java.util.Map;

public class PayUtil {
    BaseActivity activity;
    String type;

    public static PayUtil getInstance(BaseActivity activity, String type, PayResultDto dto){
        return new PayUtil(activity, type, dto);
    }

    public PayUtil(BaseActivity activity, String type, PayResultDto dto){
        this.activity = activity;
        this.type = type;

        if ("2".equals(type)){
            if (!BaseUtil.isAvailableWX()){
                ToastUtil.showShort(R.string.check_wx);
                // Without an available WeChat app, only a toast is shown and no request is sent.
                return;
            }

            IWXAPI api = App.getInstance().getMsgApi();
            if (api == null) {
                return;
            }
            PayReq req = new PayReq();
            req.appId = dto.getApp_id();
            req.partnerId = dto.getPartner_id();
            req.prepayId = dto.getPrepay_id();
            req.packageValue = dto.getPackage_info();
            req.nonceStr = dto.getNonce_str();
            req.timeStamp = dto.getTimestamp();
            req.sign = dto.getSign();
            api.sendReq(req);
        }else {
            // payV2 blocks until the payment UI finishes, so it must run off the main thread.
            new AliPayThread(dto.getForm()).start();
        }
    }

    // alipay
    private class AliPayThread extends Thread {
        AliPayHandler handler;
        String info;

        public AliPayThread(String info) {
            this.info = info;
            // The handler is created in the constructor, so it binds to the calling thread's
            // Looper. Results are then handled there, normally on the main thread, not on the
            // payment thread.
            this.handler = new AliPayHandler(activity);
        }

        @Override
        public void run() {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(activity);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(info, true);

            Message msg = new Message();
            msg.obj = result;
            // The raw result map travels as msg.obj and is unpacked into PayResult by the handler.
            handler.sendMessage(msg);
        }
    }

    private static class AliPayHandler extends Handler {
        /**
         * A weak reference keeps a pending payment result from holding a closed activity in
         * memory.
         */
        WeakReference<BaseActivity> reference;

        private AliPayHandler(BaseActivity activity){
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseActivity activity = reference.get();

            // If the activity has already been collected, the result is dropped without any toast
            // or callback.
            if (activity == null)
                return;

            Map<String, String> map = (Map<String, String>) msg.obj;

            PayResult payResult = new PayResult(map);
            // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                activity.paySuccess();
            } else {
                // Every status other than "9000", such as a cancel or an error code, ends in the
                // same failure toast.
                ToastUtil.showShort(R.string.str_pay_fail);
            }
        }
    }
}
