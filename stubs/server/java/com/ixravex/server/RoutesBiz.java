// Stand-in server for the app's API: the routes of supplier, merchant and web pages (jobs N, O, P).
package com.ixravex.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixravex.server.Reply.Shape;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.ixravex.server.Routes.*;

/**
 * Supplier and service-shop applications are reviewed by the replacement: a submitted application
 * is under review ("0") for applicationReview.seconds, then approved ("1").
 */
final class RoutesBiz {
    static void add(Map<String, Route> t) {
        // N: supplier (NetWorker form → infor; JsonNetWorker JSON → data / top level)
        t.put("ClientSupplier/get", new Route(Shape.INFOR, true, RoutesBiz::supplierGet));
        t.put("newSupplier/settled", new Route(Shape.DATA, true, RoutesBiz::supplierSettled));
        t.put("newSupplier/update", new Route(Shape.DATA, true, RoutesBiz::supplierUpdate));
        t.put("applyService/getAgreement.json", new Route(Shape.TOP, false, RoutesBiz::agreement));
        t.put("Client/realname_info", new Route(Shape.INFOR, true, RoutesBiz::realnameInfo));
        t.put("theme/uniapp/upgradePack", new Route(Shape.DATA, false, RoutesBiz::upgradePack));
    }

    // ---- N: supplier ----

    /** The user's application, its review settled by now; {state -1} when there is none. */
    private static Object supplierGet(Req r, Store s) {
        JSONObject rec = mine(r, s, "suppliers");
        if (rec == null) {
            JSONObject none = new JSONObject(true);
            none.put("state", "-1");
            none.put("disabled", 1);
            return none;
        }
        review(s, rec);
        return rec;
    }

    private static Object supplierSettled(Req r, Store s) {
        JSONObject old = mine(r, s, "suppliers");
        if (old != null) throw new Reply.Fail("1", "您已提交过供应商申请");
        JSONObject rec = new JSONObject(true);
        rec.put("client_id", r.user.getString("id"));
        supplierBase(r, rec);
        rec.put("isPerfect", "0");
        rec.put("disabled", 1);
        rec.put("createTime", now());
        submit(s, rec);
        s.add("suppliers", rec);
        return null;
    }

    /** isBase "1" resubmits the quick entry; "0" completes the full information (isPerfect). */
    private static Object supplierUpdate(Req r, Store s) {
        JSONObject rec = mine(r, s, "suppliers");
        if (rec == null || !rec.getString("id").equals(r.param("id"))) throw new Reply.Fail("404", "申请不存在");
        supplierBase(r, rec);
        if ("0".equals(r.param("isBase"))) {
            need(r.param("business_goods"), "请填写所营商品");
            need(r.param("content"), "请填写商品优势");
            need(r.param("imgurl_urls"), "请上传营业执照");
            if (strings(r, "id_imgurl").isEmpty()) throw new Reply.Fail("1", "请上传其他相关资质");
            rec.put("business_goods", r.param("business_goods"));
            rec.put("content", r.param("content"));
            rec.put("imgurl_urls", r.param("imgurl_urls"));
            rec.put("id_imgurl", strings(r, "id_imgurl"));
            rec.put("isPerfect", "1");
        }
        rec.put("updateTime", now());
        // A rejected application goes back to review; an approved supplier stays approved.
        if ("2".equals(rec.getString("state"))) submit(s, rec);
        return null;
    }

    private static void supplierBase(Req r, JSONObject rec) {
        need(r.param("name"), "请填写品牌名称");
        need(r.param("company_name"), "请填写公司名称");
        need(r.param("contact"), "请填写联系人姓名");
        if (r.param("phone") == null || !r.param("phone").matches("1\\d{10}")) throw new Reply.Fail("1", "请填写正确的联系电话");
        List<String> cards = strings(r, "id_card");
        if (cards.size() != 2) throw new Reply.Fail("1", "请上传身份证正反面");
        for (String k : new String[]{"name", "company_name", "contact", "province", "city", "district", "address"}) rec.put(k, r.param(k));
        rec.put("phoneNum", r.param("phone"));
        rec.put("id_card", cards);
    }

    private static Object agreement(Req r, Store s) {
        for (JSONObject a : s.all("agreements")) {
            if (a.getString("id").equals(r.param("id"))) return a;
        }
        throw new Reply.Fail("404", "协议不存在");
    }

    private static Object realnameInfo(Req r, Store s) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"is_realname", "realname_check_state", "realname", "id_number", "front_id_card", "back_id_card", "realname_check_reason"}) {
            if (r.user.containsKey(k)) o.put(k, r.user.get(k));
        }
        return o;
    }

    /** Whether the installed mini-program version is older than the one offered. */
    private static Object upgradePack(Req r, Store s) {
        JSONObject wgt = s.object("uniWgt");
        JSONObject o = new JSONObject(true);
        o.put("version", wgt.getString("version"));
        o.put("instPkgUrl", wgt.getString("instPkgUrl"));
        o.put("isUpgrade", older(r.param("version"), wgt.getString("version")));
        return o;
    }

    // ---- application review ----

    /** Puts the application under review until the review time has passed. */
    private static void submit(Store s, JSONObject rec) {
        rec.put("state", "0");
        rec.put("check_reason", "");
        long seconds = s.object("applicationReview").getLongValue("seconds");
        rec.put("reviewAt", System.currentTimeMillis() + seconds * 1000);
    }

    /** Approves an application under review once its review time has come. */
    private static void review(Store s, JSONObject rec) {
        if ("0".equals(rec.getString("state")) && System.currentTimeMillis() >= rec.getLongValue("reviewAt")) {
            rec.put("state", "1");
        }
    }

    // ---- helpers ----

    /** The logged-in user's own record of a collection, or null. */
    private static JSONObject mine(Req r, Store s, String coll) {
        for (JSONObject rec : s.all(coll)) {
            if (r.user.getString("id").equals(rec.getString(OWNER))) return rec;
        }
        return null;
    }

    private static List<String> strings(Req r, String name) {
        List<String> out = new ArrayList<>();
        Object v = r.raw(name);
        if (v instanceof JSONArray) {
            for (Object o : (JSONArray) v) {
                if (o != null && !String.valueOf(o).isEmpty()) out.add(String.valueOf(o));
            }
        }
        return out;
    }

    private static void need(String value, String msg) {
        if (value == null || value.trim().isEmpty()) throw new Reply.Fail("1", msg);
    }

    private static boolean older(String have, String offered) {
        String[] a = (have == null ? "0" : have).split("\\.");
        String[] b = offered.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private RoutesBiz() {
    }
}
