// Stand-in server for the app's API: the in-memory data, seeded from seed.json.
package com.ixravex.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** Named collections (arrays of objects with a string "id") and named single objects. Callers lock the store. */
public final class Store {
    private final JSONObject root;

    Store(String seedPath) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        root = JSON.parseObject(text, Feature.OrderedField);
    }

    public JSONObject object(String name) {
        JSONObject o = root.getJSONObject(name);
        if (o == null) throw new Reply.Fail("404", "数据不存在");
        return o;
    }

    /** The live records of a collection; a collection not in the seed starts empty. */
    public List<JSONObject> all(String name) {
        JSONArray a = root.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            root.put(name, a);
        }
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.size(); i++) out.add(a.getJSONObject(i));
        return out;
    }

    JSONObject add(String name, JSONObject record) {
        long max = 0;
        for (JSONObject r : all(name)) {
            try {
                max = Math.max(max, Long.parseLong(r.getString("id")));
            } catch (NumberFormatException ignored) {
            }
        }
        record.put("id", String.valueOf(max + 1));
        root.getJSONArray(name).add(record);
        return record;
    }

    void remove(String name, JSONObject record) {
        root.getJSONArray(name).remove(record);
    }

    JSONObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (JSONObject u : all("users")) {
            if (token.equals(u.getString("token"))) return u;
        }
        return null;
    }
}
