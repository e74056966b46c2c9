// Stand-in server for the app's API: the reply envelopes the app parses, one helper per shape.
package com.ixravex.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

final class Reply {
    /** A failed request: error_code (a number as text) and a message for the user. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Where a route puts its payload: BaseModel.infor, BaseModel/BEntry.data, or the top level (BList, ListModel, SettingEntry); PAGE: a Page sent as it is. */
    enum Shape { INFOR, DATA, TOP, PAGE }

    /** A web page or picture the app opens by its link, or the answer to a file sent to its upload link (no sign, no login). */
    static final class Page {
        final String type;
        final byte[] body;

        Page(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    /** A payload sent with its own success message (msg), e.g. a quantity the server cut to the stock. */
    static final class Msg {
        final String text;
        final Object payload;

        Msg(String text, Object payload) {
            this.text = text;
            this.payload = payload;
        }
    }

    static JSONObject ok(Shape shape, Object payload) {
        if (payload instanceof Msg) {
            JSONObject r = ok(shape, ((Msg) payload).payload);
            r.put("msg", ((Msg) payload).text);
            return r;
        }
        switch (shape) {
            case INFOR: return infor(payload);
            case DATA: return data(payload);
            default: return top(payload);
        }
    }

    /** BaseModel read through getInfor() (NetWorker's callers). */
    static JSONObject infor(Object payload) {
        JSONObject r = status();
        if (payload != null) r.put("infor", payload);
        return r;
    }

    /** BaseModel or BEntry read through getData() (JsonNetWorker's callers). */
    static JSONObject data(Object payload) {
        JSONObject r = status();
        if (payload != null) r.put("data", payload);
        return r;
    }

    /** Payload fields next to the status: a page (list, listItems, total...) or a bean like SettingEntry; a payload msg is the reply's message. */
    static JSONObject top(Object payload) {
        JSONObject r = status();
        if (payload instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) payload).entrySet()) {
                String key = String.valueOf(e.getKey());
                if (!r.containsKey(key) || key.equals("msg")) r.put(key, e.getValue());
            }
        }
        return r;
    }

    static JSONObject fail(String code, String msg) {
        JSONObject r = new JSONObject(true);
        r.put("success", false);
        r.put("code", 0);
        r.put("error_code", code);
        r.put("msg", msg);
        return r;
    }

    /** code 1 satisfies OkCallBack for beans without success/error_code (SettingEntry). */
    private static JSONObject status() {
        JSONObject r = new JSONObject(true);
        r.put("success", true);
        r.put("code", 1);
        r.put("error_code", "0");
        r.put("msg", "操作成功");
        return r;
    }

    private Reply() {
    }
}
