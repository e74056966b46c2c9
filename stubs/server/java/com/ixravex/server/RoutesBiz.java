// Stand-in server for the app's API: the routes of supplier, merchant and web pages.
package com.ixravex.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixravex.server.Reply.Shape;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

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
        // O: service shop application and dashboard
        t.put("industry/list.json", new Route(Shape.TOP, false, (r, s) -> top("list", s.all("industries"))));
        t.put("newService/settled", new Route(Shape.DATA, true, RoutesBiz::serviceSettled));
        t.put("newService/update", new Route(Shape.DATA, true, RoutesBiz::serviceUpdate));
        t.put("newService/admin", new Route(Shape.DATA, true, RoutesBiz::serviceAdmin));
        t.put("Service/qrcode", new Route(Shape.INFOR, true, RoutesBiz::serviceQrcode));
        // O: projects
        t.put("Service/off_list", new Route(Shape.INFOR, true, RoutesBiz::projectList));
        t.put("Project/on_shelf", new Route(Shape.INFOR, true, (r, s) -> shelf(r, s, "1")));
        t.put("Project/off_shelf", new Route(Shape.INFOR, true, (r, s) -> shelf(r, s, "2")));
        t.put("Project/delete", new Route(Shape.INFOR, true, (r, s) -> {
            s.remove("projects", ownProject(r, s));
            return null;
        }));
        t.put("Project/detail", new Route(Shape.INFOR, true, (r, s) -> ownProject(r, s)));
        t.put("Project/add", new Route(Shape.INFOR, true, (r, s) -> projectSave(r, s, null)));
        t.put("Project/update", new Route(Shape.INFOR, true, (r, s) -> projectSave(r, s, ownProject(r, s))));
        t.put("ServiceCategory/first", new Route(Shape.INFOR, true, (r, s) -> categories(r, s, "1", null)));
        t.put("ServiceCategory/second", new Route(Shape.INFOR, true, (r, s) -> categories(r, s, "2", r.param("id"))));
        t.put("ServiceCategory/third", new Route(Shape.INFOR, true, (r, s) -> categories(r, s, "3", r.param("id"))));
        // O: service orders and refunds as the shop sees them (the buyer reads the same records; the
        // order area's */info routes serve the shop owner too)
        t.put("ServiceOrder/manage_list", new Route(Shape.INFOR, true, RoutesBiz::serviceOrderList));
        t.put("ServiceOrder/receipt", new Route(Shape.INFOR, true, (r, s) -> serviceOrderStep(r, s, "1", "2", "receive_time")));
        t.put("ServiceOrder/complete", new Route(Shape.INFOR, true, (r, s) -> serviceOrderStep(r, s, "2", "3", "finish_time")));
        t.put("ServiceOrder/serviceOrderTransactionRecord", new Route(Shape.TOP, true, RoutesBiz::transactions));
        t.put("ServiceRefund/manage_list", new Route(Shape.INFOR, true, (r, s) -> refundList(r, s, "serviceRefunds", "service_client_id")));
        t.put("ServiceRefund/check_pass", new Route(Shape.INFOR, true, (r, s) -> refundStep(r, s, "serviceRefunds", "2")));
        t.put("ServiceRefund/check_refuse", new Route(Shape.INFOR, true, (r, s) -> refundStep(r, s, "serviceRefunds", "4")));
        t.put("ServiceRefund/finish", new Route(Shape.INFOR, true, (r, s) -> refundStep(r, s, "serviceRefunds", "3")));
        t.put("ShopRefund/manage_list", new Route(Shape.INFOR, true, (r, s) -> refundList(r, s, "shopRefunds", "shop_client_id")));
        t.put("ShopRefund/check_pass", new Route(Shape.INFOR, true, (r, s) -> refundStep(r, s, "shopRefunds", "2")));
        t.put("ShopRefund/check_refuse", new Route(Shape.INFOR, true, (r, s) -> refundStep(r, s, "shopRefunds", "4")));
        // O: goods shop and its orders
        t.put("Shop/open", new Route(Shape.INFOR, true, (r, s) -> shopSave(r, s, null)));
        t.put("Shop/update", new Route(Shape.INFOR, true, (r, s) -> {
            JSONObject shop = mine(r, s, "shops");
            if (shop == null || !shop.getString("id").equals(r.param("id"))) throw new Reply.Fail("404", "店铺不存在");
            return shopSave(r, s, shop);
        }));
        t.put("ShopOrder/deliver", new Route(Shape.INFOR, true, RoutesBiz::shopOrderDeliver));
        t.put("ShopOrder/recept", new Route(Shape.INFOR, true, RoutesBiz::shopOrderRecept));
        // O: merchant help manual
        t.put("HelpManual/list", new Route(Shape.TOP, false, (r, s) -> top("list", match(s.all("helpManuals"), "type", r.param("type")))));
        t.put("HelpManual/detail", new Route(Shape.DATA, false, (r, s) -> byId(s, "helpManuals", r.param("id"))));
        // P: documents the app opens as web pages (Sys/agreement, privacy are the main area's), the pages and pictures
        t.put("Sys/agreement", new Route(Shape.INFOR, false, (r, s) -> document(r, s, "agreement")));
        t.put("Sys/privacy", new Route(Shape.INFOR, false, (r, s) -> document(r, s, "privacy")));
        t.put("Sys/rechargeprotocol", new Route(Shape.INFOR, false, (r, s) -> document(r, s, "rechargeprotocol")));
        t.put("page", new Route(Shape.PAGE, false, RoutesBiz::webPage));
        t.put("picture", new Route(Shape.PAGE, false, RoutesBiz::picture));
    }

    // ---- N: supplier ----

    /** The user's application as it stands; {state -1} when there is none. */
    private static Object supplierGet(Req r, Store s) {
        JSONObject rec = mine(r, s, "suppliers");
        if (rec == null) {
            JSONObject none = new JSONObject(true);
            none.put("state", "-1");
            none.put("disabled", 1);
            return none;
        }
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

    /** The user's identity check as the forms and the identity screen read it (state "0" when none was sent). */
    private static Object realnameInfo(Req r, Store s) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"is_realname", "realname_check_state"}) o.put(k, r.user.getString(k) == null ? "0" : r.user.getString(k));
        for (String k : new String[]{"realname", "id_number", "front_id_card", "back_id_card", "realname_check_reason"}) o.put(k, orEmpty(r.user.getString(k)));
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

    // ---- O: service shop ----

    private static Object serviceSettled(Req r, Store s) {
        if (mine(r, s, "services") != null) throw new Reply.Fail("1", "您已提交过商铺申请");
        JSONObject rec = new JSONObject(true);
        rec.put("client_id", r.user.getString("id"));
        serviceBase(r, rec);
        rec.put("isPerfect", 0);
        rec.put("createTime", now());
        submit(s, rec);
        rec.put("status", 0);
        s.add("services", rec);
        r.user.put("service_id", rec.getString("id"));
        return null;
    }

    /** isBase "1" resubmits the quick entry; "0" completes the shop's papers (isPerfect). */
    private static Object serviceUpdate(Req r, Store s) {
        JSONObject rec = mine(r, s, "services");
        if (rec == null || !rec.getString("id").equals(r.param("id"))) throw new Reply.Fail("404", "商铺不存在");
        serviceBase(r, rec);
        if ("0".equals(r.param("isBase"))) {
            need(r.param("business_imgurl"), "请上传营业执照");
            if (strings(r, "id_card").size() != 2) throw new Reply.Fail("1", "请上传身份证正反面");
            if (strings(r, "id_imgurl").isEmpty()) throw new Reply.Fail("1", "请上传相关资质");
            rec.put("business_imgurl", r.param("business_imgurl"));
            rec.put("id_card", strings(r, "id_card"));
            rec.put("id_imgurl", strings(r, "id_imgurl"));
            rec.put("isPerfect", 1);
        }
        rec.put("updateTime", now());
        if (rec.getIntValue("state") == 2) submit(s, rec);
        return null;
    }

    private static void serviceBase(Req r, JSONObject rec) {
        need(r.param("name"), "请填写实体店名");
        need(r.param("contacts"), "请填写联系人姓名");
        need(r.param("phone"), "请填写联系电话");
        need(r.param("type_name"), "请选择行业");
        need(r.param("logo"), "请上传店铺logo");
        List<String> images = strings(r, "image_urls");
        if (images.isEmpty()) throw new Reply.Fail("1", "请上传店铺照片");
        for (String k : new String[]{"name", "contacts", "phone", "logo", "province", "city", "district", "address", "lat", "lng"}) rec.put(k, r.param(k));
        rec.put("typeId", r.param("type_id"));
        rec.put("typeName", r.param("type_name"));
        rec.put("images", images);
        rec.put("images_urls", images);
    }

    private static JSONObject myService(Req r, Store s) {
        JSONObject rec = mine(r, s, "services");
        if (rec == null) throw new Reply.Fail("1", "您还没有商铺");
        return rec;
    }

    /** The shop's figures: turnover of paid orders, completed income, orders and amounts by day and week. */
    private static Object serviceAdmin(Req r, Store s) {
        JSONObject service = myService(r, s);
        String today = day(0), yesterday = day(-1), weekStart = day(-6);
        int todayCount = 0, yesterdayCount = 0, weekCount = 0;
        double total = 0, amount = 0, todayAmount = 0, yesterdayAmount = 0, weekAmount = 0;
        for (JSONObject o : match(s.all("serviceOrders"), "service_id", service.getString("id"))) {
            if (!PAID.contains(o.getString("state"))) continue;
            double pay = o.getDoubleValue("pay_price");
            String paid = String.valueOf(o.getString("pay_time")).substring(0, 10);
            total += pay;
            if ("3".equals(o.getString("state"))) amount += pay;
            if (paid.equals(today)) { todayCount++; todayAmount += pay; }
            if (paid.equals(yesterday)) { yesterdayCount++; yesterdayAmount += pay; }
            if (paid.compareTo(weekStart) >= 0 && paid.compareTo(today) <= 0) { weekCount++; weekAmount += pay; }
        }
        JSONObject d = new JSONObject(true);
        d.put("total", money(total));
        d.put("amount", money(amount));
        d.put("todayOrderCount", String.valueOf(todayCount));
        d.put("yesterdayOrderCount", String.valueOf(yesterdayCount));
        d.put("weekOrderCount", String.valueOf(weekCount));
        d.put("todayOrderAmount", money(todayAmount));
        d.put("yesterdayOrderAmount", money(yesterdayAmount));
        d.put("weekOrderAmount", money(weekAmount));
        return d;
    }

    /** The shop's payment code; with pay_price the code asks for that amount. */
    private static Object serviceQrcode(Req r, Store s) {
        JSONObject service = myService(r, s);
        String price = r.param("pay_price");
        String code = "service/" + service.getString("id");
        if (price != null && !price.isEmpty()) {
            try {
                if (Double.parseDouble(price) <= 0) throw new NumberFormatException();
            } catch (NumberFormatException e) {
                throw new Reply.Fail("1", "请输入正确的金额");
            }
            code += "?pay_price=" + money(Double.parseDouble(price));
        }
        JSONObject o = new JSONObject(true);
        o.put("name", service.getString("name"));
        o.put("logo", service.getString("logo"));
        o.put("qrcode", s.object("qrcode").getString("root") + code);
        o.put("qrcodesave", s.object("qrcode").getString("root") + code + (code.contains("?") ? "&" : "?") + "poster=1");
        return o;
    }

    // ---- O: projects ----

    /** The shop's projects: state "1" on the shelf, "2" every other (off the shelf or saved unlisted). */
    private static Object projectList(Req r, Store s) {
        JSONObject service = myService(r, s);
        if (r.param("service_id") != null && !r.param("service_id").isEmpty() && !r.param("service_id").equals(service.getString("id"))) {
            throw new Reply.Fail("403", "无权操作");
        }
        boolean on = "1".equals(r.param("state"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : match(s.all("projects"), "service_id", service.getString("id"))) {
            if (on == "1".equals(p.getString("state"))) {
                JSONObject item = (JSONObject) p.clone();
                JSONObject brief = new JSONObject(true);
                brief.put("id", service.getString("id"));
                brief.put("name", service.getString("name"));
                item.put("service", brief);
                out.add(item);
            }
        }
        return page(r, s, out);
    }

    private static JSONObject ownProject(Req r, Store s) {
        JSONObject p = byId(s, "projects", r.param("id"));
        if (!r.user.getString("id").equals(p.getString(OWNER))) throw new Reply.Fail("403", "无权操作");
        return p;
    }

    private static Object shelf(Req r, Store s, String state) {
        JSONObject p = ownProject(r, s);
        if (state.equals(p.getString("state"))) throw new Reply.Fail("1", "1".equals(state) ? "商品已在售" : "商品已下架");
        p.put("state", state);
        p.put("updateTime", now());
        return null;
    }

    /** Adds (p null) or updates a project: cost price above the price, member price not above it, pictures. */
    private static Object projectSave(Req r, Store s, JSONObject p) {
        JSONObject service = myService(r, s);
        need(r.param("title"), "请填写商品名称");
        need(r.param("first_category_id"), "请选择商品分类");
        double cost = number(r.param("cost_price"), "请填写原价"), price = number(r.param("price"), "请填写售价"),
                plus = number(r.param("plus_price"), "请填写会员价");
        if (cost <= price) throw new Reply.Fail("1", "原价需高于售价");
        if (plus > price) throw new Reply.Fail("1", "会员价不能高于售价");
        List<String> images = JSONArray.parseArray(orEmpty(r.param("image_urls")), String.class);
        List<String> details = JSONArray.parseArray(orEmpty(r.param("image")), String.class);
        if ((images == null || images.isEmpty()) && orEmpty(r.param("ali_video_id")).isEmpty()) throw new Reply.Fail("1", "请上传商品轮播图或视频");
        if (details == null || details.isEmpty()) throw new Reply.Fail("1", "请上传图片详情");
        boolean added = p == null;
        if (added) {
            p = new JSONObject(true);
            p.put("service_id", service.getString("id"));
            p.put(OWNER, r.user.getString("id"));
            p.put("sell_num", "0");
            p.put("createTime", now());
        }
        for (String k : new String[]{"title", "description", "ali_video_id", "cover", "is_recommend",
                "first_category_id", "second_category_id", "third_category_id"}) p.put(k, r.param(k));
        for (String level : new String[]{"first", "second", "third"}) {
            JSONObject c = find(s.all("serviceCategories"), p.getString(level + "_category_id"));
            p.put(level + "_category_name", c == null ? "" : c.getString("name"));
        }
        p.put("cost_price", money(cost));
        p.put("price", money(price));
        p.put("plus_price", money(plus));
        p.put("vip_price", money(plus));
        p.put("images", images == null ? new ArrayList<String>() : images);
        p.put("image_detail", details);
        p.put("image_url", images == null || images.isEmpty() ? r.param("cover") : images.get(0));
        p.put("textList", JSONArray.parseArray(orEmpty(r.param("textList"))));
        // "1" puts it on the shelf; any other state keeps it off ("3": saved without listing).
        p.put("state", "1".equals(r.param("state")) ? "1" : "3");
        p.put("updateTime", now());
        if (added) s.add("projects", p);
        return null;
    }

    private static Object categories(Req r, Store s, String level, String parent) {
        List<JSONObject> out = match(s.all("serviceCategories"), "level", level);
        if (parent != null) out = match(out, "parent_id", parent);
        JSONObject page = new JSONObject(true);
        page.put("list", out);
        page.put("listItems", out);
        page.put("totalCount", String.valueOf(out.size()));
        return page;
    }

    // ---- O: orders and refunds ----

    private static final List<String> PAID = java.util.Arrays.asList("1", "2", "3");
    private static final java.util.Comparator<JSONObject> NEWEST = (a, b) -> b.getString("create_time").compareTo(a.getString("create_time"));

    /** The shop's paid orders, newest first; state "-1" lists them all. */
    private static Object serviceOrderList(Req r, Store s) {
        JSONObject service = myService(r, s);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : match(s.all("serviceOrders"), "service_id", service.getString("id"))) {
            if ("0".equals(o.getString("state"))) continue;
            if ("-1".equals(r.param("state")) || o.getString("state").equals(r.param("state"))) out.add(o);
        }
        out.sort(NEWEST);
        return page(r, s, out);
    }

    private static Object serviceOrderStep(Req r, Store s, String from, String to, String timeField) {
        JSONObject o = byId(s, "serviceOrders", r.param("id"));
        if (!r.user.getString("id").equals(o.getString("service_client_id"))) throw new Reply.Fail("403", "无权操作");
        if (!from.equals(o.getString("state"))) throw new Reply.Fail("1", "订单状态已变化，请刷新");
        o.put("state", to);
        o.put(timeField, now());
        return null;
    }

    /** The service shop's takings: one record per paid order, latest payment first. */
    private static Object transactions(Req r, Store s) {
        JSONObject service = myService(r, s);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : match(s.all("serviceOrders"), "service_id", service.getString("id"))) {
            if (!PAID.contains(o.getString("state"))) continue;
            JSONObject rec = new JSONObject(true);
            rec.put("number", o.getString("number"));
            rec.put("pay_price", o.getString("pay_price"));
            rec.put("payPrice", o.getString("pay_price"));
            rec.put("payTime", o.getString("pay_time"));
            rec.put("nickname", o.getString("client_nickname"));
            rec.put("avatar", o.getString("client_avatar"));
            rec.put("buyerRemark", o.getString("buyer_remark"));
            out.add(rec);
        }
        out.sort((a, b) -> b.getString("payTime").compareTo(a.getString("payTime")));
        JSONObject p = (JSONObject) page(r, s, out);
        JSONObject o = new JSONObject(true);
        o.put("list", p.get("list"));
        o.put("total", p.get("total"));
        o.put("totalPage", p.get("totalPage"));
        return o;
    }

    /** The shop's refund requests ("0" all), newest first. */
    private static Object refundList(Req r, Store s, String coll, String shopOwner) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : match(s.all(coll), shopOwner, r.user.getString("id"))) {
            if ("0".equals(r.param("state")) || f.getString("state").equals(r.param("state"))) out.add(f);
        }
        out.sort(NEWEST);
        return page(r, s, out);
    }

    /**
     * Review of a refund under review ("1"): approved ("2"; a goods refund without a return is
     * refunded at once), refused ("4", with the reason). A service refund in progress is finished
     * ("3"). The order follows: refund pending, refused, or refunded (closed when the whole amount
     * is refunded).
     */
    private static Object refundStep(Req r, Store s, String coll, String to) {
        boolean service = coll.equals("serviceRefunds");
        JSONObject f = byId(s, coll, r.param("id"));
        if (!r.user.getString("id").equals(f.getString(service ? "service_client_id" : "shop_client_id"))) throw new Reply.Fail("403", "无权操作");
        String from = "3".equals(to) ? "2" : "1";
        if (!from.equals(f.getString("state"))) throw new Reply.Fail("1", "退款状态已变化，请刷新");
        if ("4".equals(to)) {
            need(r.param("reason"), "请输入拒绝原因");
            f.put("refuse_reason", r.param("reason"));
        }
        if ("2".equals(to) && !service && f.getIntValue("refund_type") == 1) to = "3";
        f.put("state", to);
        f.put("check_time", now());
        JSONObject order = find(s.all(service ? "serviceOrders" : "shopOrders"), f.getString("order_id"));
        if (order != null) {
            if ("4".equals(to)) order.put("is_refund", "0");
            if ("3".equals(to)) {
                order.put("is_refund", "2");
                if (f.getDoubleValue("refund_price") >= order.getDoubleValue("pay_price")) order.put("state", "4");
            }
        }
        return null;
    }

    // ---- O: goods shop ----

    private static Object shopSave(Req r, Store s, JSONObject shop) {
        need(r.param("name"), "请输入名称");
        need(r.param("address"), "请输入地址");
        need(r.param("phone"), "请输入电话");
        need(r.param("logo"), "请上传店铺LOGO");
        List<String> images = JSONArray.parseArray(orEmpty(r.param("image_urls")), String.class);
        if (images == null || images.isEmpty()) throw new Reply.Fail("1", "请上传图片");
        boolean added = shop == null;
        if (added) {
            if (mine(r, s, "shops") != null) throw new Reply.Fail("1", "您已开通过店铺");
            shop = new JSONObject(true);
            shop.put(OWNER, r.user.getString("id"));
            shop.put("state", "0");
            shop.put("createTime", now());
        }
        for (String k : new String[]{"name", "logo", "ali_video_id", "video_cover", "province", "city", "district", "address", "lat", "lng", "phone"}) {
            shop.put(k, r.param(k));
        }
        shop.put("images", images);
        shop.put("updateTime", now());
        if (added) {
            s.add("shops", shop);
            r.user.put("shop_id", shop.getString("id"));
        }
        return null;
    }

    private static JSONObject shopOrder(Req r, Store s) {
        JSONObject o = byId(s, "shopOrders", r.param("id"));
        if (!r.user.getString("id").equals(o.getString("shop_client_id"))) throw new Reply.Fail("403", "无权操作");
        if (!"1".equals(o.getString("state"))) throw new Reply.Fail("1", "订单状态已变化，请刷新");
        return o;
    }

    private static Object shopOrderDeliver(Req r, Store s) {
        need(r.param("delivery_company"), "请填写物流公司");
        need(r.param("delivery_no"), "请填写物流单号");
        JSONObject o = shopOrder(r, s);
        if ("1".equals(o.getString("is_self_pick"))) throw new Reply.Fail("1", "自提订单无需发货");
        o.put("delivery_company", r.param("delivery_company"));
        o.put("deliveryCompany", r.param("delivery_company"));
        o.put("delivery_no", r.param("delivery_no"));
        o.put("deliveryNo", r.param("delivery_no"));
        o.put("state", "2");
        o.put("deliver_time", now());
        return null;
    }

    /** A self-pick order is accepted: ready for the buyer to pick up. */
    private static Object shopOrderRecept(Req r, Store s) {
        JSONObject o = shopOrder(r, s);
        if (!"1".equals(o.getString("is_self_pick"))) throw new Reply.Fail("1", "请填写物流信息发货");
        o.put("state", "2");
        o.put("deliver_time", now());
        return null;
    }

    // ---- P: documents, pages and pictures ----

    /** {title, link}: the document is read as a page of the replacement. */
    private static Object document(Req r, Store s, String name) {
        JSONObject doc = find(s.all("pages"), name);
        if (doc == null) throw new Reply.Fail("404", "页面不存在");
        JSONObject o = new JSONObject(true);
        o.put("title", doc.getString("title"));
        o.put("link", "http://" + r.host + LocalServer.PREFIX + "page/" + name + ".html");
        return o;
    }

    /** page/NAME.html: the stored page as plain HTML. */
    private static Object webPage(Req r, Store s) {
        String name = orEmpty(r.param("name")).replaceAll("\\.html$", "");
        JSONObject doc = find(s.all("pages"), name);
        if (doc == null) throw new Reply.Fail("404", "页面不存在");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + doc.getString("title") + "</title></head><body><h2>"
                + doc.getString("title") + "</h2>" + doc.getString("content") + "</body></html>";
        return new Reply.Page("text/html; charset=utf-8", html.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** picture/NAME: a stored picture. */
    private static Object picture(Req r, Store s) {
        JSONObject pic = find(s.all("pictures"), r.param("name"));
        if (pic == null) throw new Reply.Fail("404", "图片不存在");
        return new Reply.Page(pic.getString("type"), java.util.Base64.getDecoder().decode(pic.getString("base64")));
    }

    // ---- application review ----

    private static final ScheduledExecutorService REVIEWER = Executors.newSingleThreadScheduledExecutor(job -> {
        Thread t = new Thread(job, "application-review");
        t.setDaemon(true);
        return t;
    });

    /** Puts the application under review; once the review time has passed it is approved (a shop then opens: status 1). */
    private static void submit(Store s, JSONObject rec) {
        rec.put("state", "0");
        rec.put("check_reason", "");
        REVIEWER.schedule(() -> {
            synchronized (s) {
                if (!"0".equals(rec.getString("state"))) return;
                rec.put("state", "1");
                if (rec.containsKey("status")) rec.put("status", 1);
            }
        }, s.object("applicationReview").getLongValue("seconds"), TimeUnit.SECONDS);
    }

    // ---- helpers ----

    /** The logged-in user's own record of a collection, or null. */
    private static JSONObject mine(Req r, Store s, String coll) {
        for (JSONObject rec : s.all(coll)) {
            if (r.user.getString("id").equals(rec.getString(OWNER))) return rec;
        }
        return null;
    }

    private static List<JSONObject> match(List<JSONObject> all, String field, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rec : all) {
            if (value == null || value.isEmpty() || value.equals(rec.getString(field))) out.add(rec);
        }
        return out;
    }

    /** The record with that id (or name), or null. */
    private static JSONObject find(List<JSONObject> all, String key) {
        for (JSONObject rec : all) {
            if (key != null && (key.equals(rec.getString("id")) || key.equals(rec.getString("name")))) return rec;
        }
        return null;
    }

    private static JSONObject byId(Store s, String coll, String id) {
        for (JSONObject rec : s.all(coll)) {
            if (rec.getString("id").equals(id)) return rec;
        }
        throw new Reply.Fail("404", "数据不存在");
    }

    private static JSONObject top(String key, Object value) {
        JSONObject o = new JSONObject(true);
        o.put(key, value);
        return o;
    }

    /** A page of the items, in the shape Routes.list writes. */
    private static Object page(Req r, Store s, List<JSONObject> all) {
        int size = Math.max(1, s.object("sysInfo").getIntValue("sys_pagesize"));
        int page = Math.max(1, (int) number(r.param("page"), 1));
        List<JSONObject> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < all.size() && items.size() < size; i++) items.add(all.get(i));
        JSONObject p = new JSONObject(true);
        p.put("list", items);
        p.put("listItems", items);
        p.put("total", all.size());
        p.put("totalPage", (all.size() + size - 1) / size);
        p.put("totalCount", String.valueOf(all.size()));
        return p;
    }

    private static double number(String text, double fallback) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static double number(String text, String msg) {
        need(text, msg);
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            throw new Reply.Fail("1", msg);
        }
    }

    private static String money(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86_400_000L));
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
