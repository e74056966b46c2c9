// Stand-in for OkGo's POST request (not served): sends upRequestBody if set, else the params as a form.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private RequestBody body;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upRequestBody(RequestBody body) {
        this.body = body;
        return this;
    }

    @Override
    protected okhttp3.Request.Builder newBuilder() {
        RequestBody sent = body;
        if (sent == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String value : e.getValue()) form.add(e.getKey(), value);
            }
            sent = form.build();
        }
        return new okhttp3.Request.Builder().url(url).post(sent);
    }
}
