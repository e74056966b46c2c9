/*
 * Abstract OkGo callback that signs each request it starts and turns JSON responses into the
 * declared type T. onStart calls sign, which snapshots the URL params, sorts them by key and adds
 * time, nonce, app version, device type and a sign hash into the same params. convertResponse
 * reads T from the subclass's type argument. BaseModel responses that report failure are thrown as
 * ServerException, except when the URL contains clientTeam/isHaveAgent. onError maps network,
 * HTTP, storage and server failures to toasts, or to login or tip handling in BaseApplication,
 * depending on the server code.
 */
package com.ixravex.base.net;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.exception.StorageException;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseApplication;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.model.SimpleModel;
import com.ixravex.qiandian.util.ToastUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.security.SecureRandom;
import java.util.TreeMap;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // Runs after super.onStart, so params the caller set beforehand are covered. Params added
        // to the request after this point are not part of the hash.
        sign(request.getParams());
    }

    // Adds time, nonce, app version, device type and an MD5 signature over them and the sorted URL params
    private void sign(HttpParams httpParams) {
        // Each entry is written with a leading comma, so the block attaches directly after the
        // secret field in the hashed string.
        StringBuilder param = new StringBuilder();
        HashMap<String, String> map = new HashMap<>();
        for (Map.Entry<String, List<String>> entry : httpParams.urlParamsMap.entrySet()) {
            // Only the first value of each URL param key is signed; extra values for the same key
            // are ignored.
            map.put(entry.getKey(), entry.getValue().get(0));
        }

        // Sorting removes the HashMap's arbitrary iteration order, so the same params always
        // produce the same string.
        Map<String, String> sortedMapByKey = getSortedMapByKey(map);
        for (Map.Entry<String, String> entry : sortedMapByKey.entrySet()) {
            param.append(",");
            param.append(entry.getKey());
            param.append(":");
            param.append(entry.getValue());
        }
        String time = TimeUtils.getNowString();
        httpParams.put("time", time);
        // The nonce is the hash of the current millis followed by four digits. For example, millis
        // 1234 and digits "0371" hash the string "12340371".
        String nonce = MD5Utils.encode(TimeUtils.getNowMills()+get4Random());
        httpParams.put("nonce", nonce);
        // The same app version and device type are sent as params and repeated in the hashed
        // string below. A mismatch between the two would change the hash.
        httpParams.put("app_ver", AppUtils.getAppVersionName());
        httpParams.put("device_type", BaseApplication.getInstance().getDevice_type());
        // For URL params b=2 and a=1, the hashed string ends with the secret field followed by
        // ",a:1,b:2". The four added fields come first in a fixed order, and they are not in the
        // snapshot taken above.
        String result = "time:" + time + ",nonce:" + nonce + ",app_ver:" + AppUtils.getAppVersionName() + ",device_type:" + BaseApplication.getInstance().getDevice_type() + ",secret:YOUR_SIGN_SECRET" + param;
        String sign = MD5Utils.encode(result);
        // The sign is added last, so it is never part of its own input.
        httpParams.put("sign", sign);
    }


    private Map<String, String> getSortedMapByKey(Map<String, String> map) {

        // This comparator is the same as natural String order: by UTF-16 code units, so "B" sorts
        // before "a" and "a10" before "a2".
        Comparator<String> keyComparator = new Comparator<String>() {

            @Override
            public int compare(String lhs, String rhs) {
                return lhs.compareTo(rhs);
            }
        };
        Map<String, String> sortedMap = new TreeMap<String, String>(keyComparator);
        sortedMap.putAll(map);
        return sortedMap;
    }


    /**
     * Returns exactly four decimal digits, leading zeros included, such as "0071", giving 10000
     * possible values.
     */
    private String get4Random() {

        SecureRandom rand = new SecureRandom();
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            str.append(rand.nextInt(10));
        }
        return str.toString();
    }

    @Override
    public T convertResponse(Response response) {
        // Takes the first type argument of the direct superclass, so the concrete class must
        // extend JsonCallback directly with a concrete type, as an anonymous subclass does.
        Type type = ((ParameterizedType) (getClass().getGenericSuperclass())).getActualTypeArguments()[0];
        // T must itself be parameterized. For example, BaseModel<User> or List<User> passes, while
        // a plain String throws IllegalStateException.
        if (!(type instanceof ParameterizedType))
            throw new IllegalStateException("没有填写泛型参数");
        ParameterizedType parameterizedType = (ParameterizedType) type;
        Type rawType = parameterizedType.getRawType();
        // The inner argument, for example User in BaseModel<User>; it only matters when compared
        // with Void below.
        Type typeArgument = parameterizedType.getActualTypeArguments()[0];

        ResponseBody body = response.body();
        // A missing body returns null instead of throwing.
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        // Any raw type other than BaseModel is parsed directly with no success check.
        if (rawType != BaseModel.class) {
            T t = JsonConvert.fromJson(jsonReader, type);
            response.close();
            return t;
        } else {
            T t;
            if (typeArgument == Void.class) {
                // A Void payload has no data to type, so only the envelope fields are read and
                // then repackaged as BaseModel.
                SimpleModel simpleResponse = JsonConvert.fromJson(jsonReader, SimpleModel.class);
                Gson gson = new Gson();
                // Gson renders the URL as a quoted JSON string; it is used only for the substring
                // check below.
                String postPath = gson.toJson(response.request().url().url());
                // The response is closed before branching, so the return path and the throw path
                // have both released it.
                response.close();
                if (simpleResponse.isSuccess()) {
                    return (T) simpleResponse.toBaseModel();
                } else if (postPath.contains("clientTeam/isHaveAgent")) {
                    return (T) simpleResponse.toBaseModel();
                } else {
                    String t_error_code = simpleResponse.getError_code();
                    // A null or empty error_code becomes 0. Such a ServerException then falls
                    // through to the plain message toast in onError, because 0 is none of the
                    // special codes.
                    t_error_code = StringUtils.isEmpty(t_error_code) ? "0" : t_error_code;
                    throw new ServerException(simpleResponse.getMsg(), Integer.parseInt(t_error_code));
                }
            } else {
                // Here the full declared type is parsed and then cast to BaseModel, whose
                // isSuccess decides the branch.
                t = JsonConvert.fromJson(jsonReader, type);
                Gson gson = new Gson();
                String postPath = gson.toJson(response.request().url().url());
                response.close();
                BaseModel baseResponse = (BaseModel) t;
                if (baseResponse.isSuccess() || postPath.contains("clientTeam/isHaveAgent")) {
                    return t;
                } else {
                    String t_error_code = baseResponse.getError_code();
                    t_error_code = StringUtils.isEmpty(t_error_code) ? "0" : t_error_code;
                    throw new ServerException(baseResponse.getMsg(), Integer.parseInt(t_error_code));
                }
            }
        }
    }


    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        // OkGo delivers failures here, including the unchecked ServerException thrown from
        // convertResponse.
        Throwable throwable = response.getException();
        if (throwable != null) {
            throwable.printStackTrace();
        }

        // Connection and timeout failures get the same toast, and each other exception type gets
        // its own fixed toast. A null throwable matches no branch, so nothing is shown.
        if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            ToastUtil.showShort("网络竟然崩溃了");
        } else if (throwable instanceof SocketTimeoutException) {
            ToastUtil.showShort("网络竟然崩溃了");
        } else if (throwable instanceof HttpException) {
            ToastUtil.showShort("服务器异常");
        } else if (throwable instanceof StorageException) {
            ToastUtil.showShort("sd卡不存在或无权限");
        } else if (throwable instanceof ServerException) {
            int code = ((ServerException) throwable).getError_code();
            // Codes 102 and -102 send the user to login, then clear the in-memory user, the login
            // info and the stored "login_info" preference.
            if (code == 102||code==-102) {
                BaseApplication.getInstance().toLogin();
                BaseApplication.getInstance().setUser(null);
                BaseApplication.getInstance().setLoginInfo(null);
                SPUtils.getInstance().put("login_info", "");

            }else if (code==-100){
                // Code -100 passes the server message to BaseApplication.toTip instead of showing
                // a toast.
                BaseApplication.getInstance().toTip(throwable.getMessage());
            }else {
                ToastUtil.showShort(throwable.getMessage());
            }
        }
    }

}
