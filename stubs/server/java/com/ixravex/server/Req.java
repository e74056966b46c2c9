// Stand-in server for the app's API: one request's params and token, and the check of its sign.
package com.ixravex.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * NetWorker sends a form (or a query) signed as JsonCallback.sign does; JsonNetWorker sends a JSON
 * body signed as JsonNetWorker.getBody does. Both carry the token as a "token" param or header.
 */
final class Req {
    static final String SECRET = "YOUR_SIGN_SECRET";
    private static final List<String> FIXED = Arrays.asList("time", "nonce", "app_ver", "device_type", "sign");

    final boolean json;
    /** The JSON body, or the first value of each form/query param. */
    final Map<String, Object> params = new LinkedHashMap<>();
    private final String headerToken;
    /** The Host header: where the app reached the server, for links back to it. */
    final String host;
    /** The body as sent, and the Authorization header: a file upload's bytes and its issued auth. */
    final byte[] body;
    final String auth;
    JSONObject user;

    private Req(HttpExchange ex) throws IOException {
        headerToken = ex.getRequestHeaders().getFirst("token");
        host = ex.getRequestHeaders().getFirst("Host");
        auth = ex.getRequestHeaders().getFirst("Authorization");
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        json = type != null && type.toLowerCase().contains("application/json");
        body = read(ex.getRequestBody());
        String text = new String(body, StandardCharsets.UTF_8);
        if (json) {
            JSONObject o = text.trim().isEmpty() ? new JSONObject() : JSON.parseObject(text, Feature.OrderedField);
            params.putAll(o);
        } else {
            decode(ex.getRequestURI().getRawQuery());
            if (type == null || !type.contains("octet-stream")) decode(text);
        }
    }

    static Req parse(HttpExchange ex) throws IOException {
        return new Req(ex);
    }

    /** A param as text (JSON values by their text), or null when absent. */
    String param(String name) {
        Object v = params.get(name);
        return v == null ? null : v instanceof String ? (String) v : JSON.toJSONString(v);
    }

    Object raw(String name) {
        return params.get(name);
    }

    String token() {
        if (headerToken != null && !headerToken.isEmpty()) return headerToken;
        String t = param("token");
        return t == null || t.isEmpty() ? null : t;
    }

    boolean signOk() {
        String sign = param("sign");
        if (sign == null || param("time") == null || param("nonce") == null) return false;
        return sign.equals(md5(json ? jsonSignText() : formSignText()));
    }

    /** JsonCallback.sign: fixed fields, the secret, then ",key:value" for the other params in key order. */
    private String formSignText() {
        StringBuilder s = new StringBuilder();
        s.append("time:").append(param("time")).append(",nonce:").append(param("nonce"))
                .append(",app_ver:").append(orEmpty(param("app_ver"))).append(",device_type:").append(orEmpty(param("device_type")))
                .append(",secret:").append(SECRET);
        for (Map.Entry<String, Object> e : new TreeMap<>(params).entrySet()) {
            if (!FIXED.contains(e.getKey())) s.append(',').append(e.getKey()).append(':').append(e.getValue());
        }
        return s.toString();
    }

    /** JsonNetWorker.getSign: every field but sign, "key:value" in key order joined by ",", then ",secret:...". */
    private String jsonSignText() {
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<>(params).entrySet()) {
            if (e.getKey().equals("sign")) continue;
            if (s.length() > 0) s.append(',');
            s.append(e.getKey()).append(':').append(asJavaText(e.getValue()));
        }
        return s.append(",secret:").append(SECRET).toString();
    }

    /**
     * The client signs value.toString(): a List reads "[a, b]", a JSONObject its JSON text. A list of
     * objects was a JSONArray there (JSON.toJSON of beans), which reads as its JSON text.
     */
    private static String asJavaText(Object v) {
        if (v instanceof List && !((List<?>) v).isEmpty() && ((List<?>) v).get(0) instanceof Map) return JSON.toJSONString(v);
        if (v instanceof List) {
            StringBuilder s = new StringBuilder("[");
            for (Object e : (List<?>) v) {
                if (s.length() > 1) s.append(", ");
                s.append(asJavaText(e));
            }
            return s.append(']').toString();
        }
        return v instanceof Map ? JSON.toJSONString(v) : String.valueOf(v);
    }

    private void decode(String text) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (!params.containsKey(k)) params.put(k, v);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
