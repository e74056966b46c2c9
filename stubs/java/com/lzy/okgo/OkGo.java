// Stand-in for OkGo (not served): only the members this app calls, on the real okhttp3 3.12.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    /**
     * No init call is needed before use, unlike OkGo, and the client keeps okhttp's default
     * timeouts.
     */
    private final OkHttpClient client = new OkHttpClient();
    /** Calls okhttp has finished whose callbacks still wait on the main looper (Request adds and removes them). */
    public final Set<Call> delivering = Collections.newSetFromMap(new ConcurrentHashMap<Call, Boolean>());

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public void cancelTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : delivering) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
