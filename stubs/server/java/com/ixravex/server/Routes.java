// Stand-in server for the app's API: the route table and the generic operations behind it.
package com.ixravex.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.ixravex.server.Reply.Shape;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Path (under public/v2/appUserApi/) → route. Value specs used by the operations: "name" is the
 * request param name, "field=name" stores/compares record field "field" with param "name",
 * "@user" is the logged-in user's id, ":x" the literal x. An empty or absent param is no filter.
 */
final class Routes {
    interface Handler {
        Object handle(Req r, Store s);
    }

    static final class Route {
        final Shape shape;
        final boolean login;
        final Handler handler;

        Route(Shape shape, boolean login, Handler handler) {
            this.shape = shape;
            this.login = login;
            this.handler = handler;
        }
    }

    static final String OWNER = "client_id";
    private static final List<String> PRIVATE = Arrays.asList("token", "password", "pay_password");

    static Map<String, Route> table() {
        Map<String, Route> t = new HashMap<>();
        // NetWorker (form, signed by JsonCallback)
        t.put("Sys/parameter", new Route(Shape.INFOR, false, single("sysInfo")));
        t.put("Sys/stsPlayToken", new Route(Shape.INFOR, false, single("playSts")));
        t.put("Client/get", new Route(Shape.INFOR, true, me()));
        t.put("Topic/haveNews", new Route(Shape.DATA, true, count("topicNews", "haveNews", OWNER + "=@user", "is_read=:0")));
        t.put("Client/gt_cid", new Route(Shape.INFOR, true, upsert("devices", new String[]{OWNER + "=@user", "deviceNo=device_no"}, "deviceName=device_name", "cid")));
        // JsonNetWorker (JSON body, signed by getBody)
        t.put("xf/getAuth", new Route(Shape.DATA, false, single("xfConfig")));
        t.put("mapSettings/get", new Route(Shape.DATA, false, single("mapSetting")));
        t.put("individualization/get", new Route(Shape.DATA, false, single("customStyle")));
        t.put("orderSettings/get", new Route(Shape.DATA, false, single("orderSetting")));
        t.put("goodsListSettings/get", new Route(Shape.DATA, false, get("goodsListSettings", "type")));
        t.put("GroupBuy/getSettings", new Route(Shape.DATA, false, single("collageSetting")));
        t.put("settings/getSettings.json", new Route(Shape.TOP, false, pick("settings", "list")));
        t.put("cuBottomNavigation/getBottomNavigation", new Route(Shape.DATA, false, single("homeTab")));
        t.put("sysClientDeviceLogin/add", new Route(Shape.DATA, true, add("deviceLogins", OWNER + "=@user", "province", "city", "district", "street", "address")));
        RoutesMain.add(t);
        RoutesShop.add(t);
        RoutesOrder.add(t);
        RoutesPlace.add(t);
        RoutesMedia.add(t);
        RoutesMine.add(t);
        RoutesBiz.add(t);
        RoutesPlace.last(t);
        return t;
    }

    // ---- generic operations ----

    /** A named single object, as stored. */
    static Handler single(String name) {
        return (r, s) -> s.object(name);
    }

    /** A named object cut down to the keys listed in the array param, or whole when none is listed. */
    static Handler pick(String name, String keysParam) {
        return (r, s) -> {
            JSONObject o = s.object(name);
            Object keys = r.raw(keysParam);
            if (!(keys instanceof List)) return o;
            JSONObject out = new JSONObject(true);
            for (Object k : (List<?>) keys) {
                if (o.containsKey(String.valueOf(k))) out.put(String.valueOf(k), o.get(String.valueOf(k)));
            }
            return out;
        };
    }

    /** The logged-in user, without private fields. */
    static Handler me() {
        return (r, s) -> open(r.user);
    }

    /** The record whose field equals the param ("id" by default). */
    static Handler get(String coll, String spec) {
        return (r, s) -> open(one(r, s, coll, spec));
    }

    static Handler get(String coll) {
        return get(coll, "id");
    }

    /** A page of the records matching every filter: {list, listItems, total, totalPage, totalCount}. */
    static Handler list(String coll, String... filters) {
        return (r, s) -> page(r, s, match(r, s.all(coll), filters));
    }

    /** The requested page ("page", "pageSize") of the given records, in the shape list() returns. */
    static JSONObject page(Req r, Store s, List<JSONObject> all) {
        int size = number(r.param("pageSize"), pageSize(s));
        int page = number(r.param("page"), 1);
        List<JSONObject> items = new ArrayList<>();
        for (int i = (page - 1) * size; i >= 0 && i < all.size() && items.size() < size; i++) items.add(open(all.get(i)));
        JSONObject p = new JSONObject(true);
        p.put("list", items);
        p.put("listItems", items);
        p.put("total", all.size());
        p.put("totalPage", (all.size() + size - 1) / size);
        p.put("totalCount", String.valueOf(all.size()));
        return p;
    }

    /** {key: number of matching records}. */
    static Handler count(String coll, String key, String... filters) {
        return (r, s) -> {
            JSONObject o = new JSONObject(true);
            o.put(key, match(r, s.all(coll), filters).size());
            return o;
        };
    }

    /** A new record from the given fields, with a new id and createTime. */
    static Handler add(String coll, String... fields) {
        return (r, s) -> {
            JSONObject rec = new JSONObject(true);
            put(r, rec, fields);
            rec.put("createTime", now());
            return s.add(coll, rec);
        };
    }

    /** Sets the given fields (those sent) on the user's own record with the id param. */
    static Handler update(String coll, String... fields) {
        return (r, s) -> {
            JSONObject rec = own(r, one(r, s, coll, "id"));
            put(r, rec, fields);
            rec.put("updateTime", now());
            return open(rec);
        };
    }

    /** Removes the user's own record with the id param. */
    static Handler delete(String coll) {
        return (r, s) -> {
            s.remove(coll, own(r, one(r, s, coll, "id")));
            return null;
        };
    }

    /** Like/follow/collect: the user's record for the target exists when on, not when off. Returns {count} for the target. */
    static Handler toggle(String coll, String target, boolean on) {
        return (r, s) -> {
            String[] f = {OWNER + "=@user", target};
            List<JSONObject> mine = match(r, s.all(coll), f);
            if (on && mine.isEmpty()) {
                JSONObject rec = new JSONObject(true);
                put(r, rec, f);
                rec.put("createTime", now());
                s.add(coll, rec);
            }
            if (!on) for (JSONObject rec : mine) s.remove(coll, rec);
            JSONObject o = new JSONObject(true);
            o.put("count", match(r, s.all(coll), target).size());
            return o;
        };
    }

    /** Updates the record matching every key spec, or adds one; keys and fields are stored. */
    static Handler upsert(String coll, String[] keys, String... fields) {
        return (r, s) -> {
            List<JSONObject> found = match(r, s.all(coll), keys);
            JSONObject rec = found.isEmpty() ? s.add(coll, new JSONObject(true)) : found.get(0);
            put(r, rec, keys);
            put(r, rec, fields);
            rec.put(found.isEmpty() ? "createTime" : "updateTime", now());
            return null;
        };
    }

    // ---- helpers ----

    static JSONObject one(Req r, Store s, String coll, String spec) {
        String want = value(r, spec);
        if (want == null || want.isEmpty()) throw new Reply.Fail("400", "参数错误");
        List<JSONObject> found = match(r, s.all(coll), spec);
        if (found.isEmpty()) throw new Reply.Fail("404", "数据不存在");
        return found.get(0);
    }

    private static JSONObject own(Req r, JSONObject rec) {
        if (r.user == null || !r.user.getString("id").equals(rec.getString(OWNER))) throw new Reply.Fail("403", "无权操作");
        return rec;
    }

    static List<JSONObject> match(Req r, List<JSONObject> all, String... filters) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rec : all) {
            boolean ok = true;
            for (String f : filters) {
                String want = value(r, f);
                if (want != null && !want.isEmpty() && !want.equals(rec.getString(field(f)))) ok = false;
            }
            if (ok) out.add(rec);
        }
        return out;
    }

    private static void put(Req r, JSONObject rec, String... fields) {
        for (String f : fields) {
            String v = value(r, f);
            if (v != null) rec.put(field(f), v);
        }
    }

    private static String field(String spec) {
        int eq = spec.indexOf('=');
        return eq < 0 ? spec : spec.substring(0, eq);
    }

    private static String value(Req r, String spec) {
        String src = spec.substring(spec.indexOf('=') + 1);
        if (src.equals("@user")) return r.user == null ? null : r.user.getString("id");
        if (src.startsWith(":")) return src.substring(1);
        return r.param(src);
    }

    /** A copy without the private fields. */
    static JSONObject open(JSONObject rec) {
        JSONObject o = JSON.parseObject(JSON.toJSONString(rec), Feature.OrderedField);
        for (String k : PRIVATE) o.remove(k);
        return o;
    }

    private static int pageSize(Store s) {
        return Math.max(1, s.object("sysInfo").getIntValue("sys_pagesize"));
    }

    private static int number(String text, int fallback) {
        try {
            int n = Integer.parseInt(text);
            return n > 0 ? n : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private Routes() {
    }
}
