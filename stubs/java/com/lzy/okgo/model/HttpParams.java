// Stand-in for OkGo's HttpParams (not served): only the members this app uses.
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    /** Replaces any earlier value of key. A null key or value is left out: a form or query cannot carry it. */
    public void put(String key, String value) {
        if (key == null || value == null) return;
        List<String> values = new ArrayList<>();
        values.add(value);
        urlParamsMap.put(key, values);
    }
}
