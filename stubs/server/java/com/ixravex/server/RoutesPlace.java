// Stand-in server for the app's API: the routes of search, city, places, circle and service shops.
package com.ixravex.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixravex.server.Reply.Shape;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.ixravex.server.Routes.*;

/**
 * Fills a route table keyed by API path: each Route pairs a reply shape and a needs-login flag
 * with a handler that reads and writes collections of JSON records in the Store. Handlers narrow
 * records with where() (exact field pairs) and containing() (keyword in any named field), then add
 * what depends on the asker through service() for shops and comment() for reviews and replies.
 * Writes add or remove records, and mine() rejects with 403 any change to a record the asker
 * doesn't own. last() must run after add(), because it wraps the Service/info handler already in
 * the table so that handler's record passes through service().
 */
final class RoutesPlace {
    static void add(Map<String, Route> t) {
        // Search, cities, places
        t.put("Sys/new_keyword", new Route(Shape.INFOR, false, (r, s) -> first(match(r, s.all("hotKeywords"), "type"))));
        t.put("Sys/city_list", new Route(Shape.INFOR, false, single("cityList")));
        t.put("Sys/around_list", new Route(Shape.INFOR, false, RoutesPlace::aroundList));
        t.put("Sys/place_list", new Route(Shape.INFOR, false, (r, s) -> page(r, s, containing(match(r, s.all("places"), "city"), r.param("keyword"), "name", "address"))));
        t.put("Shop/list", new Route(Shape.INFOR, false, (r, s) -> page(r, s, containing(s.all("goodsShops"), r.param("keyword"), "name"))));
        // Warehouse detail
        t.put("warehouse/details.json", new Route(Shape.DATA, false, get("warehouses")));
        // The circle tab's header
        t.put("Service/V14/index", new Route(Shape.INFOR, false, RoutesPlace::circleHome));
        // Service shops and their projects
        t.put("service/page.json", new Route(Shape.TOP, false, RoutesPlace::serviceList));
        t.put("service/screenCondition.json", new Route(Shape.DATA, false, RoutesPlace::screenCondition));
        t.put("service/recommendService.json", new Route(Shape.TOP, false, RoutesPlace::recommendService));
        t.put("Service/recommend_project", new Route(Shape.INFOR, false, (r, s) -> projects(r, s, match(r, s.all("projects"), "service_id", "is_recommend=:1"))));
        t.put("Service/project_list", new Route(Shape.INFOR, false, RoutesPlace::serviceProjectList));
        t.put("Service/focus", new Route(Shape.INFOR, true, toggle("serviceFocuses", "service_id=id", true)));
        t.put("Service/focusRemove", new Route(Shape.INFOR, true, toggle("serviceFocuses", "service_id=id", false)));
        t.put("Service/shareShop", new Route(Shape.INFOR, true, RoutesPlace::shareShop));
        t.put("ServiceCategory/newList", new Route(Shape.INFOR, false, (r, s) -> page(r, s, match(r, s.all("serviceCategories"), "typeId=id"))));
        t.put("Project/list", new Route(Shape.INFOR, false, RoutesPlace::projectList));
        // Project detail
        t.put("Project/info", new Route(Shape.INFOR, false, RoutesPlace::projectInfo));
        t.put("Project/love", new Route(Shape.INFOR, true, toggle("projectCollects", "project_id=id", true)));
        t.put("Project/loveRemove", new Route(Shape.INFOR, true, RoutesPlace::projectLoveRemove));
        t.put("Project/share", new Route(Shape.INFOR, true, RoutesPlace::projectShare));
        // Reviews (replies are a collection of their own; type 1 a review, 2 a reply)
        t.put("serviceComment/list", new Route(Shape.TOP, false, RoutesPlace::commentList));
        t.put("serviceComment/detail", new Route(Shape.TOP, false, RoutesPlace::commentDetail));
        t.put("serviceComment/add", new Route(Shape.DATA, true, RoutesPlace::commentAdd));
        t.put("serviceComment/addReply", new Route(Shape.DATA, true, RoutesPlace::replyAdd));
        t.put("serviceComment/love", new Route(Shape.DATA, true, RoutesPlace::commentLove));
        t.put("serviceComment/delComment", new Route(Shape.DATA, true, RoutesPlace::commentDelete));
        t.put("serviceComment/delReply", new Route(Shape.DATA, true, (r, s) -> {
            s.remove("serviceCommentReplies", mine(r, one(r, s, "serviceCommentReplies", "id")));
            return null;
        }));
        // Scan a shop's code, pay a bill there
        t.put("Client/scan_qrcode", new Route(Shape.INFOR, true, RoutesPlace::scan));
        t.put("ServiceOrder/qrcode_pay", new Route(Shape.INFOR, true, RoutesPlace::billPay));
        // A service shop's page (last() adds the shopper's fields)
        t.put("Service/info", new Route(Shape.INFOR, false, get("services")));
        // Goods shop
        t.put("Shop/info", new Route(Shape.INFOR, false, RoutesPlace::shopInfo));
        t.put("Shop/product_list", new Route(Shape.INFOR, false, RoutesPlace::shopGoods));
        t.put("Shop/focus", new Route(Shape.INFOR, true, toggle("shopFocuses", "shop_id=id", true)));
        t.put("Shop/focusRemove", new Route(Shape.INFOR, true, toggle("shopFocuses", "shop_id=id", false)));
    }

    /** Runs after every area's routes: the shop page's own fields go on Service/info. */
    static void last(Map<String, Route> t) {
        Route info = t.get("Service/info");
        t.put("Service/info", new Route(info.shape, info.login, (r, s) -> service(r, s, (JSONObject) info.handler.handle(r, s))));
    }

    // ---- search and places ----

    /** Places by distance from lat/lng, each with its distance in metres. */
    private static Object aroundList(Req r, Store s) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : s.all("places")) {
            JSONObject o = open(p);
            o.put("distance", Math.round(metres(r, p)));
            out.add(o);
        }
        out.sort(Comparator.comparingLong(o -> o.getLongValue("distance")));
        return page(r, s, out);
    }

    // ---- circle ----

    /** Banners and the service picture ("top"), and a channel per service industry, then the one to all categories ("-1"). */
    private static Object circleHome(Req r, Store s) {
        JSONObject o = new JSONObject(true);
        o.put("banners", where(s.all("circleBanners"), "position", "banner"));
        o.put("topChannels", where(s.all("circleBanners"), "position", "top"));
        List<JSONObject> channels = new ArrayList<>();
        for (Object i : s.object("serviceScreen").getJSONArray("serviceIndustry")) {
            JSONObject industry = (JSONObject) i;
            JSONObject c = new JSONObject(true);
            c.put("id", industry.getString("id"));
            c.put("title", industry.getString("name"));
            c.put("content", industry.getString("id"));
            channels.add(c);
        }
        JSONObject all = new JSONObject(true);
        all.put("id", "-1");
        all.put("title", "全部分类");
        channels.add(all);
        o.put("mainChannels", channels);
        return o;
    }

    // ---- service shops ----

    /**
     * Shops in the city (any city when type is 4, the search), of the industry, holding the
     * keyword, within the distance in metres; sort 2 nearest first, 3 best rated first.
     */
    private static Object serviceList(Req r, Store s) {
        List<JSONObject> all = match(r, s.all("services"), "industryId");
        if (!"4".equals(r.param("type"))) all = match(r, all, "city");
        all = containing(all, r.param("keyword"), "name");
        String within = r.param("distance");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rec : all) {
            if (within != null && !within.isEmpty() && metres(r, rec) > Double.parseDouble(within)) continue;
            out.add(service(r, s, rec));
        }
        if ("2".equals(r.param("sort"))) out.sort(Comparator.comparingDouble(o -> o.getDoubleValue("distance")));
        if ("3".equals(r.param("sort"))) out.sort(byNumber("reply_total_point", false));
        return page(r, s, out);
    }

    /** The filter choices; away from the located city (type 2) a distance means nothing. */
    private static Object screenCondition(Req r, Store s) {
        JSONObject o = open(s.object("serviceScreen"));
        if ("2".equals(r.param("type"))) o.put("distance", o.getJSONArray("distance").subList(0, 1));
        return o;
    }

    /** Other shops of the same industry and city. */
    private static Object recommendService(Req r, Store s) {
        JSONObject shop = one(r, s, "services", "id=serviceId");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rec : s.all("services")) {
            if (rec != shop && shop.getString("industryId").equals(rec.getString("industryId"))
                    && shop.getString("city").equals(rec.getString("city"))) out.add(service(r, s, rec));
        }
        return page(r, s, out);
    }

    /** A shop with what depends on the asker: follow, owner, may-review, distance; and its counts. */
    private static JSONObject service(Req r, Store s, JSONObject rec) {
        JSONObject o = open(rec);
        String id = rec.getString("id");
        String user = r.user == null ? null : r.user.getString("id");
        o.put("is_focus", flag(user != null && !where(s.all("serviceFocuses"), OWNER, user, "service_id", id).isEmpty()));
        o.put("is_owner", flag(user != null && user.equals(rec.getString(OWNER))));
        o.put("isEvaluable", user != null && !where(s.all("serviceBills"), OWNER, user, "service_id", id, "state", "1").isEmpty() ? 1 : 0);
        o.put("focus_num", String.valueOf(where(s.all("serviceFocuses"), "service_id", id).size()));
        o.put("project_count", String.valueOf(where(s.all("projects"), "service_id", id, "state", "1").size()));
        if (r.param("lat") != null && r.param("lng") != null) {
            double m = metres(r, rec);
            o.put("distance", String.valueOf(Math.round(m)));
            o.put("distanceRange", m < 1000 ? Math.round(m) + "m" : String.format("%.1fkm", m / 1000));
        }
        o.remove("qrcode_content");
        return o;
    }

    private static Object shareShop(Req r, Store s) {
        JSONObject shop = one(r, s, "services", "id");
        JSONObject o = new JSONObject(true);
        o.put("title", shop.getString("name"));
        o.put("desc", shop.getString("address"));
        o.put("logo", shop.getString("logo"));
        o.put("page", "pages/service/detail?id=" + shop.getString("id"));
        o.put("appid", "");
        o.put("compatibleLowerVersion", "1");
        return o;
    }

    // ---- projects ----

    /** Projects of shops in the city, in the category (first, second or third level) asked. */
    private static Object projectList(Req r, Store s) {
        String city = r.param("city");
        String cat = r.param("category_id");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : s.all("projects")) { // a project whose shop is gone is not listed
            List<JSONObject> found = where(s.all("services"), "id", p.getString("service_id"));
            if (found.isEmpty()) continue;
            JSONObject shop = found.get(0);
            if (city != null && !city.isEmpty() && !city.equals(shop.getString("city"))) continue;
            if (cat != null && !cat.isEmpty() && !cat.equals(p.getString("first_category_id")) && !cat.equals(p.getString("second_category_id"))
                    && !cat.equals(p.getString("third_category_id"))) continue;
            out.add(p);
        }
        return projects(r, s, out);
    }

    /** One shop's projects: recommended, in a category, newest, best selling or by price (1 low first, 2 high first). */
    private static Object serviceProjectList(Req r, Store s) {
        List<JSONObject> all = match(r, s.all("projects"), "service_id", "first_category_id", "second_category_id");
        if ("1".equals(r.param("is_recommend"))) all = where(all, "is_recommend", "1");
        if ("1".equals(r.param("is_new"))) all.sort(Comparator.comparing((JSONObject o) -> o.getString("createTime")).reversed());
        if ("1".equals(r.param("order_sell"))) all.sort(byNumber("sell_num", false));
        String price = r.param("order_price");
        if (price != null && !price.isEmpty()) all.sort(byNumber("price", "1".equals(price)));
        return projects(r, s, all);
    }

    /** A page of projects, each with its shop. */
    private static JSONObject projects(Req r, Store s, List<JSONObject> all) {
        JSONObject page = page(r, s, all);
        for (Object o : page.getJSONArray("list")) {
            JSONObject p = (JSONObject) o;
            p.put("service", service(r, s, where(s.all("services"), "id", p.getString("service_id")).get(0)));
        }
        return page;
    }

    private static Object projectInfo(Req r, Store s) {
        JSONObject p = one(r, s, "projects", "id");
        JSONObject o = open(p);
        String user = r.user == null ? null : r.user.getString("id");
        o.put("is_love", flag(user != null && !where(s.all("projectCollects"), OWNER, user, "project_id", p.getString("id")).isEmpty()));
        o.put("service", service(r, s, where(s.all("services"), "id", p.getString("service_id")).get(0)));
        return o;
    }

    /** ids is a JSON array of project ids. */
    private static Object projectLoveRemove(Req r, Store s) {
        List<String> ids = JSON.parseArray(r.param("ids"), String.class);
        for (JSONObject rec : s.all("projectCollects")) {
            if (rec.getString(OWNER).equals(r.user.getString("id")) && ids.contains(rec.getString("project_id"))) s.remove("projectCollects", rec);
        }
        return null;
    }

    private static Object projectShare(Req r, Store s) {
        JSONObject p = one(r, s, "projects", "id");
        JSONObject o = new JSONObject(true);
        o.put("share_title", p.getString("title"));
        o.put("share_content", p.getString("description"));
        o.put("share_image_url", p.getString("cover"));
        o.put("share_link", "https://example.com/share/project.html?id=" + p.getString("id"));
        return o;
    }

    // ---- reviews ----

    /** A shop's reviews, all, good (evaluate 1: 4-5 stars), bad (0: 1-2 stars) or with pictures; with the tab counts. */
    private static Object commentList(Req r, Store s) {
        List<JSONObject> all = where(s.all("serviceComments"), "service_id", r.param("serviceId"));
        int good = 0, bad = 0, pics = 0;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : all) {
            int level = c.getIntValue("level");
            boolean pic = !empty(c.getString("image")) || !empty(c.getString("videoId"));
            good += level >= 4 ? 1 : 0;
            bad += level <= 2 ? 1 : 0;
            pics += pic ? 1 : 0;
            String ev = r.param("evaluate");
            if ("1".equals(ev) && level < 4 || "0".equals(ev) && level > 2 || "1".equals(r.param("hasImg")) && !pic) continue;
            out.add(comment(r, s, c, 1));
        }
        out.sort(Comparator.comparing((JSONObject o) -> o.getString("createTime")).reversed());
        JSONObject page = page(r, s, out);
        page.put("praiseTotal", good);
        page.put("badTotal", bad);
        page.put("hasImgTotal", pics);
        return page;
    }

    /** A review with its shop and its replies. */
    private static Object commentDetail(Req r, Store s) {
        JSONObject c = one(r, s, "serviceComments", "id");
        JSONObject o = comment(r, s, c, 1);
        JSONObject shop = where(s.all("services"), "id", c.getString("service_id")).get(0);
        o.put("shopId", shop.getString("id"));
        o.put("name", shop.getString("name"));
        o.put("logo", shop.getString("logo"));
        o.put("address", shop.getString("address"));
        o.put("replyTotalPoint", shop.getString("reply_total_point"));
        List<JSONObject> replies = new ArrayList<>();
        for (JSONObject rep : where(s.all("serviceCommentReplies"), "commentId", c.getString("id"))) replies.add(comment(r, s, rep, 2));
        o.put("replyList", replies);
        return o;
    }

    /** A review (type 1) or reply (2) with its writer, counts and the asker's like. */
    private static JSONObject comment(Req r, Store s, JSONObject c, int type) {
        JSONObject o = open(c);
        String id = c.getString("id");
        List<JSONObject> writer = where(s.all("users"), "id", c.getString(OWNER));
        if (!writer.isEmpty()) {
            o.put("nickname", writer.get(0).getString("nickname"));
            o.put("avatar", writer.get(0).getString("avatar"));
        }
        o.put("clientId", c.getString(OWNER));
        List<JSONObject> loves = where(s.all("serviceCommentLoves"), "type", String.valueOf(type), "target_id", id);
        o.put("topCount", String.valueOf(loves.size()));
        o.put("isLove", flag(r.user != null && !where(loves, OWNER, r.user.getString("id")).isEmpty()));
        o.put("isFocus", flag(r.user != null && !where(s.all("clientFocuses"), OWNER, r.user.getString("id"), "focus_id", c.getString(OWNER)).isEmpty()));
        if (type == 1) o.put("commentCount", String.valueOf(where(s.all("serviceCommentReplies"), "commentId", id).size()));
        o.put("hasDel", r.user != null && r.user.getString("id").equals(c.getString(OWNER)) ? 1 : 0);
        return o;
    }

    /** A review needs a paid bill at the shop, 1-5 stars and at least 10 characters. */
    private static Object commentAdd(Req r, Store s) {
        JSONObject shop = one(r, s, "services", "id=serviceId");
        String user = r.user.getString("id");
        if (where(s.all("serviceBills"), OWNER, user, "service_id", shop.getString("id"), "state", "1").isEmpty()) throw new Reply.Fail("400", "买单后才可以评价哦");
        int level = number(r.param("level"));
        String content = r.param("content") == null ? "" : r.param("content").trim();
        if (level < 1 || level > 5) throw new Reply.Fail("400", "请选择星级");
        if (content.length() < 10) throw new Reply.Fail("400", "评价内容不少于10个字");
        JSONObject c = new JSONObject(true);
        c.put("service_id", shop.getString("id"));
        c.put(OWNER, user);
        c.put("level", String.valueOf(level));
        c.put("content", content);
        c.put("image", r.param("image") == null ? "" : r.param("image"));
        c.put("videoId", r.param("videoId") == null ? "" : r.param("videoId"));
        c.put("cover", r.param("cover") == null ? "" : r.param("cover"));
        c.put("isAdminAdd", 0);
        c.put("openAnonymous", number(r.param("openAnonymous")));
        c.put("highQualityComment", 0);
        c.put("createTime", now());
        s.add("serviceComments", c);
        return null;
    }

    private static Object replyAdd(Req r, Store s) {
        JSONObject c = one(r, s, "serviceComments", "id=commentId");
        String content = r.param("content") == null ? "" : r.param("content").trim();
        if (content.isEmpty()) throw new Reply.Fail("400", "请输入回复内容");
        JSONObject rep = new JSONObject(true);
        rep.put("commentId", c.getString("id"));
        rep.put("replyCommentId", r.param("replyCommentId"));
        rep.put(OWNER, r.user.getString("id"));
        rep.put("content", content);
        rep.put("createTime", now());
        s.add("serviceCommentReplies", rep);
        return null;
    }

    /** Turns the asker's like of a review (type 1) or reply (type 2) on or off. */
    private static Object commentLove(Req r, Store s) {
        String type = "2".equals(r.param("type")) ? "2" : "1";
        JSONObject target = one(r, s, "1".equals(type) ? "serviceComments" : "serviceCommentReplies", "id");
        List<JSONObject> mine = where(s.all("serviceCommentLoves"), OWNER, r.user.getString("id"), "type", type, "target_id", target.getString("id"));
        if (mine.isEmpty()) {
            JSONObject love = new JSONObject(true);
            love.put(OWNER, r.user.getString("id"));
            love.put("type", type);
            love.put("target_id", target.getString("id"));
            love.put("createTime", now());
            s.add("serviceCommentLoves", love);
        } else {
            s.remove("serviceCommentLoves", mine.get(0));
        }
        return null;
    }

    /** The writer deletes a review together with its replies. */
    private static Object commentDelete(Req r, Store s) {
        JSONObject c = mine(r, one(r, s, "serviceComments", "id"));
        for (JSONObject rep : where(s.all("serviceCommentReplies"), "commentId", c.getString("id"))) s.remove("serviceCommentReplies", rep);
        s.remove("serviceComments", c);
        return null;
    }

    // ---- scan and pay ----

    /** The shop whose payment code holds the scanned text. */
    private static Object scan(Req r, Store s) {
        List<JSONObject> found = where(s.all("services"), "qrcode_content", r.param("qrcode_content"));
        if (found.isEmpty()) throw new Reply.Fail("400", "无效的二维码");
        return service(r, s, found.get(0));
    }

    /** An unpaid bill at the shop; it is paid when the payment service confirms (never here). */
    private static Object billPay(Req r, Store s) {
        JSONObject shop = one(r, s, "services", "id=service_id");
        String payType = r.param("pay_type");
        double price = decimal(r.param("pay_price"));
        if (price <= 0) throw new Reply.Fail("400", "请输入正确的金额");
        if (!"1".equals(payType) && !"2".equals(payType)) throw new Reply.Fail("400", "请选择支付方式");
        JSONObject bill = new JSONObject(true);
        bill.put(OWNER, r.user.getString("id"));
        bill.put("service_id", shop.getString("id"));
        bill.put("name", shop.getString("name"));
        bill.put("price", String.format("%.2f", decimal(r.param("price"))));
        bill.put("pay_price", String.format("%.2f", price));
        bill.put("pay_type", payType);
        bill.put("state", "0");
        bill.put("createTime", now());
        s.add("serviceBills", bill);
        bill.put("order_number", "QP" + now().replaceAll("\\D", "") + bill.getString("id"));
        JSONObject o = new JSONObject(true);
        o.put("order_id", bill.getString("id"));
        o.put("order_number", bill.getString("order_number"));
        // Alipay reads the order string, WeChat the prepay fields; neither is signed by a real merchant here.
        o.put("form", "1".equals(payType) ? "out_trade_no=" + bill.getString("order_number") + "&total_amount=" + bill.getString("pay_price") : "");
        o.put("app_id", "");
        o.put("partner_id", "");
        o.put("prepay_id", "");
        o.put("nonce_str", "");
        o.put("package_info", "Sign=WXPay");
        o.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        o.put("sign", "");
        return o;
    }

    // ---- goods shops ----

    private static Object shopInfo(Req r, Store s) {
        JSONObject shop = open(one(r, s, "goodsShops", "id"));
        String user = r.user == null ? null : r.user.getString("id");
        shop.put("is_focus", flag(user != null && !where(s.all("shopFocuses"), OWNER, user, "shop_id", shop.getString("id")).isEmpty()));
        shop.put("is_owner", flag(user != null && user.equals(shop.getString(OWNER))));
        shop.put("product_count", String.valueOf(where(s.all("products"), "shop_id", shop.getString("id")).size()));
        return shop;
    }

    /** A shop's goods: newest, best selling or by price (1 low first, 2 high first). */
    private static Object shopGoods(Req r, Store s) {
        List<JSONObject> all = match(r, s.all("products"), "shop_id");
        if ("1".equals(r.param("is_new"))) all.sort(Comparator.comparing((JSONObject o) -> o.getString("createTime")).reversed());
        if ("1".equals(r.param("order_sell"))) all.sort(byNumber("sell_num", false));
        String price = r.param("order_price");
        if (price != null && !price.isEmpty()) all.sort(byNumber("price", "1".equals(price)));
        return page(r, s, all);
    }

    // ---- helpers ----

    private static Object first(List<JSONObject> found) {
        return found.isEmpty() ? null : open(found.get(0));
    }

    /** Records whose field equals the value, for each field/value pair. */
    private static List<JSONObject> where(List<JSONObject> all, String... pairs) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rec : all) {
            boolean ok = true;
            for (int i = 0; i < pairs.length; i += 2) ok &= pairs[i + 1] != null && pairs[i + 1].equals(rec.getString(pairs[i]));
            if (ok) out.add(rec);
        }
        return out;
    }

    /** Records where one of the fields holds the keyword; all of them when there is none. */
    private static List<JSONObject> containing(List<JSONObject> all, String keyword, String... fields) {
        if (empty(keyword)) return all;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rec : all) {
            for (String f : fields) {
                if (rec.getString(f) != null && rec.getString(f).contains(keyword.trim())) {
                    out.add(rec);
                    break;
                }
            }
        }
        return out;
    }

    private static JSONObject mine(Req r, JSONObject rec) {
        if (!r.user.getString("id").equals(rec.getString(OWNER))) throw new Reply.Fail("403", "无权操作");
        return rec;
    }

    private static Comparator<JSONObject> byNumber(String field, boolean asc) {
        Comparator<JSONObject> c = Comparator.comparingDouble(o -> decimal(o.getString(field)));
        return asc ? c : c.reversed();
    }

    /** Great-circle distance in metres between the request's lat/lng and the record's. */
    private static double metres(Req r, JSONObject rec) {
        double lat1 = Math.toRadians(decimal(r.param("lat"))), lat2 = Math.toRadians(decimal(rec.getString("lat")));
        double dLat = lat2 - lat1, dLng = Math.toRadians(decimal(rec.getString("lng")) - decimal(r.param("lng")));
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static double decimal(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int number(String text) {
        return (int) decimal(text);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String flag(boolean on) {
        return on ? "1" : "0";
    }

    private RoutesPlace() {
    }
}
