/*
 * Turns an OkGo HTTP response body into a T with JsonConvert, then reads status fields from the
 * result and either returns it or throws ServerException; onError turns failures into short toast
 * messages. The target type comes from the Type or Class given to a constructor, or else from the
 * subclass's generic type argument. Server error codes 102 and -102 send the user to login and
 * clear the stored user and login info through App.
 */
package com.ixravex.qiandian.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.exception.StorageException;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.base.net.ServerException;
import com.ixravex.qiandian.App;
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
     * Checked first in convertResponse; when both type and clazz are null, the generic superclass
     * argument is used instead.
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
    public T convertResponse(Response response) {
        ResponseBody body = response.body();
        if (body == null) return null;
        T data = null;
        try {
            JsonReader jsonReader = new JsonReader(body.charStream());
            if (type != null) {
                data = JsonConvert.fromJson(jsonReader, type);
            } else if (clazz != null) {
                data = JsonConvert.fromJson(jsonReader, clazz);
            } else {
                // Needs a subclass that fixes T, such as new OkCallBack<Foo>(){}; a raw or
                // unparameterized superclass makes the ParameterizedType cast throw
                // ClassCastException.
                Type genType = getClass().getGenericSuperclass();
                Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
                data = JsonConvert.fromJson(jsonReader, type);
            }
        } catch (JSONException e) {
            throw new ServerException("数据解析异常", 1000);
        }
        if (data != null) {
            // Serializes data back to JSON and parses it again, so the code, error_code, success
            // and msg fields can be read whatever T is.
            JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(data));
            // First success rule: code is present and greater than zero. For example, "1" returns
            // data, while "0" falls through to the error_code check and, failing that, to the
            // throw.
            if (jsonObject.getString("code") != null && Integer.parseInt(jsonObject.getString("code")) > 0) {
                return data;
            } else if (jsonObject.getString("error_code") != null) {
                boolean aBoolean = jsonObject.getBoolean("success");
                LogUtils.e(aBoolean);
                // The second success rule needs error_code equal to 0 and success true together.
                if (Integer.parseInt(jsonObject.getString("error_code")) == 0 && aBoolean) {
                    return data;
                }
            }
            // Any other outcome throws with the server's msg, or an empty message, and code -1.
            throw new ServerException(StringUtils.isEmpty(jsonObject.getString("msg"))
                    ? "" : jsonObject.getString("msg"),
                    -1);
        }
        return null;
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        Throwable exception = response.getException();
        if (exception != null) exception.printStackTrace();
        if (exception instanceof UnknownHostException || exception instanceof ConnectException) {
            ToastUtil.showShort("网络竟然崩溃了");
        } else if (exception instanceof SocketTimeoutException) {
            ToastUtil.showShort("网络竟然崩溃了");
        } else if (exception instanceof HttpException) {
            ToastUtil.showShort("服务器异常");
        } else if (exception instanceof StorageException) {
            ToastUtil.showShort("sd卡不存在或无权限");
        } else if (exception instanceof ServerException) {
            ToastUtil.showShort(exception.getMessage());
            ServerException exception1 = (ServerException) exception;
            if (102 == exception1.getError_code()) {
                App.getInstance().toLogin();
                App.getInstance().setUser(null);
                App.getInstance().setLoginInfo(null);
            } else if (-102 == exception1.getError_code()) {
                App.getInstance().toLogin();
                App.getInstance().setUser(null);
                App.getInstance().setLoginInfo(null);
            }
        }
    }
}
