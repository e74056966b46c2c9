// Stand-in for OkGo's base request (not served): only the members this app calls.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        for (Map.Entry<String, String> e : params.entrySet()) this.params.put(e.getKey(), e.getValue());
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    /** A null key or value is left out: okhttp cannot send it. */
    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return (R) this;
    }

    public HttpParams getParams() {
        return params;
    }

    /** Builds the okhttp request from url and params; called after onStart. */
    protected abstract okhttp3.Request.Builder newBuilder();

    /**
     * onStart runs here on the calling thread, before the params are encoded. convertResponse runs
     * on okhttp's thread; onSuccess or onError, then onFinish, are posted to the main looper.
     * A cancelled call reports nothing.
     */
    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        okhttp3.Request.Builder builder = newBuilder().tag(tag);
        for (Map.Entry<String, String> e : headers.entrySet()) builder.header(e.getKey(), e.getValue());
        final Handler main = new Handler(Looper.getMainLooper());
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) post(call, new Response<T>(null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                // Every non-2xx code becomes an error here, whereas OkGo treats only 404 and codes
                // of 500 or more as errors and passes other codes to convertResponse.
                if (!response.isSuccessful()) {
                    response.close();
                    post(call, new Response<T>(null, new HttpException("HTTP " + response.code() + " " + response.message())));
                    return;
                }
                Response<T> result;
                try {
                    result = new Response<>(callback.convertResponse(response), null);
                } catch (Throwable t) {
                    result = new Response<>(null, t);
                } finally {
                    response.close();
                }
                post(call, result);
            }

            private void post(final Call call, final Response<T> result) {
                // Kept findable by cancelTag until delivered: okhttp forgets the call once this returns.
                OkGo.getInstance().delivering.add(call);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        OkGo.getInstance().delivering.remove(call);
                        if (call.isCanceled()) return;
                        if (result.getException() == null) callback.onSuccess(result);
                        else callback.onError(result);
                        callback.onFinish();
                    }
                });
            }
        });
    }
}
