/*
 * Abstract OkGo callback that parses the whole JSON body into T without signing the request or
 * checking a success flag. The target type comes from the Type or Class constructor argument if
 * one was given, and otherwise from the subclass's generic type argument. onError maps failures to
 * the same toasts and login or tip handling as JsonCallback.
 */
package com.ixravex.base.net;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.exception.StorageException;
import com.ixravex.base.base.BaseApplication;
import com.ixravex.qiandian.util.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class OkCallBack<T> extends AbsCallback<T> {

    /**
     * At most one of these is set, depending on the constructor; both stay null with the
     * no-argument constructor.
     */
    private Type type;
    private Class<T> clazz;

    public OkCallBack() {
    }

    public OkCallBack(Type type) {
        this.type = type;
    }

    public OkCallBack(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) return null;
        T data = null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        // An explicit Type takes precedence over a Class, and either one skips reflection.
        if (type != null) data = JsonConvert.fromJson(jsonReader, type);
        else if (clazz != null) data = JsonConvert.fromJson(jsonReader, clazz);
        else {
            Type genType = getClass().getGenericSuperclass();
            // This local variable shadows the field, which is null on this branch. The cast throws
            // ClassCastException if the superclass is not parameterized.
            Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            data = JsonConvert.fromJson(jsonReader, type);
        }
        // The parsed value is returned as is, with no success check, so a server-side failure body
        // still reaches onSuccess.
        return data;
    }


    //请求失败会回调此方法，例如网络问题，json解析失败等，数据格式不正确等
    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        Throwable throwable = response.getException();
        if (throwable != null) {
            throwable.printStackTrace();

        }

        // The branches match JsonCallback.onError in order and message, including the 102/-102
        // login handling and the -100 tip.
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            ToastUtil.showShort("网络竟然崩溃了");
        } else if (throwable instanceof SocketTimeoutException) {
            ToastUtil.showShort("网络竟然崩溃了");
        } else if (throwable instanceof HttpException) {
            ToastUtil.showShort("服务器异常");
        } else if (throwable instanceof StorageException) {
            ToastUtil.showShort("sd卡不存在或无权限");
        }  else if (throwable instanceof ServerException) {
            int code = ((ServerException) throwable).getError_code();
            if (code == 102||code==-102) {
                BaseApplication.getInstance().toLogin();
                BaseApplication.getInstance().setUser(null);
                BaseApplication.getInstance().setLoginInfo(null);
                SPUtils.getInstance().put("login_info", "");

            }else if (code==-100){
                BaseApplication.getInstance().toTip(throwable.getMessage());
            }else {
                ToastUtil.showShort(throwable.getMessage());
            }
        }
    }

}
