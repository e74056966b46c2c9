// Stand-in server for the app's API: the routes of catalogue, goods, group buy and coupons.
package com.ixravex.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.ixravex.server.Reply.Shape;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.ixravex.server.Routes.*;

/**
 * Collections: "goods" (each with its "skus"; a sku id is "goodsId-optionIds", a goods without
 * options has one sku with the goods' own id), "shopCategories", "serviceCategories",
 * "goodsServices", "activities", "themeActivities", "outletBrands", "outletCategories",
 * "secKillAdverts", "secKillPeriods", "secKillGoods", "productComments", "commentLoves",
 * "goodsCollects", "cart" (client_id, sku_id, goods_id, buy_num), "couponTemplates",
 * "clientCoupons", "groupCategories", "groupZones", "groupGoods", "groups", "groupMembers",
 * "shopOrders" (group orders too: is_group 1 with the group_* fields), "addresses".
 */
final class RoutesShop {
    static void add(Map<String, Route> t) {
        // catalogue (NetWorker: form, payload in infor)
        t.put("ShopCategory/list", new Route(Shape.INFOR, false, categories("shopCategories")));
        t.put("ServiceCategory/list", new Route(Shape.INFOR, false, categories("serviceCategories")));
        t.put("Product/list", new Route(Shape.INFOR, false, RoutesShop::goodsList));
        t.put("Product/getActivityGoods", new Route(Shape.INFOR, false, RoutesShop::activityGoods));
        t.put("Product/special_list", new Route(Shape.INFOR, false, (r, s) -> goodsPage(r, s, sorted(s, RoutesShop::discountRate))));
        t.put("Product/likeList", new Route(Shape.INFOR, false, (r, s) -> goodsPage(r, s, sorted(s, g -> (double) g.getIntValue("sell_num")))));
        t.put("Product/consumer_list", new Route(Shape.INFOR, false, RoutesShop::consumerGoods));
        t.put("Product/goodsInfo", new Route(Shape.INFOR, false, RoutesShop::goodsInfo));
        t.put("Product/skuInfo", new Route(Shape.INFOR, false, RoutesShop::skuInfo));
        t.put("Product/love", new Route(Shape.INFOR, true, RoutesShop::collect));
        t.put("Product/loveRemove", new Route(Shape.INFOR, true, RoutesShop::collectRemove));
        t.put("Product/share", new Route(Shape.INFOR, false, RoutesShop::goodsShare));
        t.put("ProductComment/list", new Route(Shape.INFOR, false, comments("productComments", "goods_id")));
        t.put("ProjectComment/list", new Route(Shape.INFOR, false, comments("projectComments", "project_id")));
        t.put("ShopCart/add", new Route(Shape.INFOR, true, RoutesShop::cartAdd));
        t.put("ShopOrder/checkStock", new Route(Shape.INFOR, true, RoutesShop::checkStock));
        t.put("ShopCategory/outlets/brand.json", new Route(Shape.TOP, false, (r, s) -> listOf(s.all("outletBrands"))));
        t.put("Product/coupon_list", new Route(Shape.INFOR, false, RoutesShop::couponGoods));
        t.put("ClientCoupon/delete", new Route(Shape.INFOR, true, delete("clientCoupons")));
        // catalogue (JsonNetWorker: JSON body)
        t.put("ShopCategory/outlets/category.json", new Route(Shape.TOP, false, RoutesShop::outletCategories));
        t.put("appGoodsService/list", new Route(Shape.TOP, false, (r, s) -> listOf(services(s, goods(s, r.param("id"))))));
        t.put("theme/acitivty/list.json", new Route(Shape.TOP, false, (r, s) -> listOf(s.all("themeActivities"))));
        t.put("activitySettings/getActivitySettings", new Route(Shape.DATA, false, get("activities")));
        t.put("activitySettings/activityShare", new Route(Shape.DATA, false, RoutesShop::activityShare));
        t.put("ProductComment/love", new Route(Shape.DATA, true, RoutesShop::commentLove));
        t.put("secondKillGoods/secKillAdvert", new Route(Shape.TOP, false, (r, s) -> listOf(filter(s.all("secKillAdverts"), "location", r.param("location")))));
        t.put("secondKillGoods/secKillPeriod", new Route(Shape.TOP, false, (r, s) -> listOf(periods(s))));
        t.put("secondKillGoods/secKillGoodsList", new Route(Shape.TOP, false, RoutesShop::secKillGoods));
        // coupons
        t.put("coupon/detailReceive", new Route(Shape.TOP, false, RoutesShop::goodsCoupons));
        t.put("coupon/newList", new Route(Shape.TOP, false, RoutesShop::couponCenter));
        t.put("coupon/receive", new Route(Shape.DATA, true, RoutesShop::couponReceive));
        t.put("coupon/list.json", new Route(Shape.TOP, true, RoutesShop::myCoupons));
        t.put("cuCouponActivity/getCouponId", new Route(Shape.DATA, false, (r, s) -> couponView(r, s, template(s, r.param("id")))));
        // group buy
        t.put("GroupBuy/getCategory", new Route(Shape.TOP, false, (r, s) -> listOf(s.all("groupCategories"))));
        t.put("GroupBuy/groupHomeList", new Route(Shape.TOP, false, RoutesShop::groupHome));
        t.put("GroupBuy/goodsList", new Route(Shape.TOP, false, (r, s) -> groupGoodsPage(r, s, "0".equals(r.param("id")) ? null : "category_id")));
        t.put("GroupBuy/groupGoodsList", new Route(Shape.TOP, false, (r, s) -> groupGoodsPage(r, s, "zone_id")));
        t.put("GroupBuy/hotList", new Route(Shape.TOP, false, (r, s) -> groupGoodsPage(r, s, null)));
        t.put("GroupBuy/groupStyle", new Route(Shape.DATA, false, get("groupZones")));
        t.put("GroupBuy/shareUniGroup", new Route(Shape.DATA, false, single("collageShare")));
        t.put("GroupBuy/shareUniGoods", new Route(Shape.DATA, false, RoutesShop::groupGoodsShare));
        t.put("GroupBuy/goodsInfo", new Route(Shape.DATA, false, RoutesShop::groupGoodsInfo));
        t.put("GroupBuy/skuInfo", new Route(Shape.DATA, false, RoutesShop::groupSkuInfo));
        t.put("GroupBuy/service", new Route(Shape.TOP, false, (r, s) -> listOf(services(s, goods(s, groupGoods(s, r.param("id")).getString("goodsId"))))));
        t.put("GroupBuy/groupRotation", new Route(Shape.TOP, false, RoutesShop::groupRotation));
        t.put("GroupBuy/getStock", new Route(Shape.DATA, true, RoutesShop::groupStock));
        t.put("GroupBuy/groupInfo", new Route(Shape.DATA, true, RoutesShop::groupInfo));
        t.put("GroupBuy/shareGroupPoster", new Route(Shape.DATA, true, RoutesShop::groupPoster));
        t.put("ShopOrder/validateJoinGroup", new Route(Shape.INFOR, true, (r, s) -> joinableGroup(r, s, member(s, r.param("groupMemberId"))) != null));
        t.put("ShopOrder/confirmGroup", new Route(Shape.INFOR, true, RoutesShop::groupConfirm));
        t.put("ShopOrder/addGroup", new Route(Shape.INFOR, true, RoutesShop::groupOrderAdd));
        t.put("ShopOrder/groupPay", new Route(Shape.DATA, true, RoutesShop::groupPay));
    }

    // ---- catalogue ----

    /** First-level categories (those with their sub-levels); with an id, only those of that warehouse. */
    private static Handler categories(String coll) {
        return (r, s) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : s.all(coll)) {
                String warehouse = r.param("id");
                if (!c.containsKey("topCategory")) continue;
                if (empty(warehouse) || c.getJSONArray("warehouse_ids").contains(warehouse)) out.add(copy(c));
            }
            return listOf(out);
        };
    }

    private static Object goodsList(Req r, Store s) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : s.all("goods")) {
            if (inCategory(g, r.param("category_id")) && matches(g, r.param("keyword"))
                    && (empty(r.param("city")) || r.param("city").equals(g.getString("city")))) out.add(g);
        }
        if ("2".equals(r.param("order_by"))) out.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("sell_num")).reversed());
        if ("1".equals(r.param("order_price"))) out.sort(Comparator.comparing((JSONObject g) -> g.getBigDecimal("price")));
        if ("2".equals(r.param("order_price"))) out.sort(Comparator.comparing((JSONObject g) -> g.getBigDecimal("price")).reversed());
        return goodsPage(r, s, out);
    }

    /** Goods of a promotion ("id"), within one of its tabs' categories ("-1" or none: all). */
    private static Object activityGoods(Req r, Store s) {
        String category = "-1".equals(r.param("category_id")) ? null : r.param("category_id");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : s.all("goods")) {
            if (g.getJSONArray("activity_ids").contains(r.param("id")) && inCategory(g, category)) out.add(g);
        }
        return goodsPage(r, s, out);
    }

    private static Object consumerGoods(Req r, Store s) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : s.all("goods")) {
            if (g.getIntValue("consumer") == 1 && inCategory(g, r.param("category_id")) && matches(g, r.param("keyword"))) out.add(g);
        }
        return goodsPage(r, s, out);
    }

    /** All goods, highest first by the given key. */
    private static List<JSONObject> sorted(Store s, java.util.function.ToDoubleFunction<JSONObject> key) {
        List<JSONObject> out = new ArrayList<>(s.all("goods"));
        out.sort(Comparator.comparingDouble(key).reversed());
        return out;
    }

    private static double discountRate(JSONObject g) {
        double cost = g.getDoubleValue("cost_price");
        return cost <= 0 ? 0 : 1 - g.getDoubleValue("price") / cost;
    }

    /** A page of goods cards (ShopGoods). */
    private static Object goodsPage(Req r, Store s, List<JSONObject> goods) {
        List<JSONObject> cards = new ArrayList<>();
        for (JSONObject g : goods) {
            JSONObject c = pick(priced(s, g), "id", "title", "price", "cost_price", "plus_price", "dis_price", "commission",
                    "sell_num", "image_url", "tagType", "warehouseName", "warehouse_id");
            c.put("goodsLabels", new JSONArray());
            c.put("is_group", groupGoodsOf(s, g.getString("id")) == null ? 0 : 1);
            cards.add(c);
        }
        return page(r, s, cards);
    }

    /** Goods detail; an id "goods-options" also sets the current sku. */
    private static Object goodsInfo(Req r, Store s) {
        JSONObject g = goods(s, r.param("id"));
        JSONObject d = priced(s, g);
        d.remove("skus");
        d.put("products", skuViews(s, g));
        d.put("exitSysGoodsOptions", g.getJSONArray("sysGoodsOptions"));
        String id = r.param("id");
        if (id.contains("-")) d.put("currentProduct", skuView(s, g, sku(g, id)));
        d.put("is_love", collected(r, s, g.getString("id")) ? "1" : "0");
        d.put("love_count", String.valueOf(filter(s.all("goodsCollects"), "goods_id", g.getString("id")).size()));
        List<JSONObject> comments = filter(s.all("productComments"), "goods_id", g.getString("id"));
        d.put("comment_num", String.valueOf(comments.size()));
        List<JSONObject> latest = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0 && latest.size() < 2; i--) latest.add(commentView(r, s, comments.get(i)));
        d.put("newComments", latest);
        JSONObject group = groupGoodsOf(s, g.getString("id"));
        d.put("isGroupGoods", group == null ? 0 : 1);
        d.put("groupGoodsId", group == null ? "" : group.getString("id"));
        return d;
    }

    /** Specs of a goods: its option groups, the options some sku has, and the skus. */
    private static Object skuInfo(Req r, Store s) {
        JSONObject g = goods(s, r.param("id"));
        JSONObject d = priced(s, g);
        d.remove("skus");
        d.remove("secondKillPrice"); // an int in SpecDetail
        d.put("images", imageDtos(g.getJSONArray("images")));
        d.put("products", skuViews(s, g));
        d.put("exitSysGoodsOptions", g.getJSONArray("sysGoodsOptions"));
        d.put("is_love", collected(r, s, g.getString("id")) ? "1" : "0");
        return d;
    }

    private static Object collect(Req r, Store s) {
        goods(s, r.param("id"));
        return toggle("goodsCollects", "goods_id=id", true).handle(r, s);
    }

    private static Object collectRemove(Req r, Store s) {
        for (Object id : JSON.parseArray(r.param("ids"))) {
            for (JSONObject c : filter(s.all("goodsCollects"), "goods_id", String.valueOf(id))) {
                if (r.user.getString("id").equals(c.getString(OWNER))) s.remove("goodsCollects", c);
            }
        }
        return null;
    }

    private static Object goodsShare(Req r, Store s) {
        JSONObject g = goods(s, r.param("id"));
        JSONObject o = new JSONObject(true);
        o.put("share_title", g.getString("title"));
        o.put("share_content", g.getString("description"));
        o.put("share_image_url", g.getString("image_url"));
        o.put("share_link", "https://example.com/goods/" + g.getString("id") + ".html");
        return o;
    }

    private static Object outletCategories(Req r, Store s) {
        return listOf(filter(s.all("outletCategories"), "brand_id", r.param("id")));
    }

    private static List<JSONObject> services(Store s, JSONObject g) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject sv : s.all("goodsServices")) {
            if (g.getJSONArray("service_ids").contains(sv.getString("id"))) out.add(copy(sv));
        }
        return out;
    }

    private static Object activityShare(Req r, Store s) {
        JSONObject a = one(s.all("activities"), "id", r.param("id"), "活动不存在");
        return pick(a, "shareTitle", "shareImage", "activityUrl", "appId", "compatibleLowerVersion");
    }

    // ---- reviews ----

    /** Reviews of a goods or project: type 0 all, 1 good, 2 medium, 3 bad, 4 with pictures. */
    private static Handler comments(String coll, String target) {
        return (r, s) -> {
            String id = r.param("sku_id") == null ? "" : r.param("sku_id").split("-")[0];
            List<JSONObject> all = filter(s.all(coll), target, id);
            List<JSONObject> shown = new ArrayList<>();
            int good = 0, bad = 0, pics = 0;
            for (JSONObject c : all) {
                int star = c.getIntValue("star_level");
                boolean hasPic = c.getJSONArray("images") != null && !c.getJSONArray("images").isEmpty();
                if (star >= 4) good++;
                if (star <= 2) bad++;
                if (hasPic) pics++;
                String type = r.param("type") == null ? "0" : r.param("type");
                if (type.equals("0") || type.equals("1") && star >= 4 || type.equals("2") && star == 3
                        || type.equals("3") && star <= 2 || type.equals("4") && hasPic) shown.add(commentView(r, s, c));
            }
            JSONObject p = page(r, s, shown);
            p.put("goodCount", String.valueOf(good));
            p.put("badCount", String.valueOf(bad));
            p.put("imageCount", String.valueOf(pics));
            return p;
        };
    }

    private static JSONObject commentView(Req r, Store s, JSONObject c) {
        JSONObject v = copy(c);
        boolean loved = r.user != null && !filter(filter(s.all("commentLoves"), "comment_id", c.getString("id")), OWNER, r.user.getString("id")).isEmpty();
        v.put("isLove", loved ? "1" : "0");
        return v;
    }

    /** Likes a review, or takes the like back when the user already likes it. */
    private static Object commentLove(Req r, Store s) {
        JSONObject c = one(s.all("productComments"), "id", r.param("id"), "评价不存在");
        List<JSONObject> mine = filter(filter(s.all("commentLoves"), "comment_id", c.getString("id")), OWNER, r.user.getString("id"));
        if (mine.isEmpty()) {
            JSONObject like = new JSONObject(true);
            like.put(OWNER, r.user.getString("id"));
            like.put("comment_id", c.getString("id"));
            s.add("commentLoves", like);
        } else {
            s.remove("commentLoves", mine.get(0));
        }
        c.put("loveCount", String.valueOf(Math.max(0, c.getIntValue("loveCount") + (mine.isEmpty() ? 1 : -1))));
        return null;
    }

    // ---- cart and stock ----

    /** Adds sku_ids with buy_nums to the user's cart lines; the line's total may not pass the stock. */
    private static Object cartAdd(Req r, Store s) {
        JSONArray ids = JSON.parseArray(r.param("sku_ids"));
        JSONArray nums = JSON.parseArray(r.param("buy_nums"));
        for (int i = 0; i < ids.size(); i++) {
            String skuId = ids.getString(i);
            int num = number(nums.getString(i));
            JSONObject line = null;
            for (JSONObject l : filter(s.all("cart"), "sku_id", skuId)) {
                if (r.user.getString("id").equals(l.getString(OWNER))) line = l;
            }
            int inCart = line == null ? 0 : line.getIntValue("buy_num");
            JSONObject g = goods(s, skuId);
            if (g.getIntValue("goodsStatus") == 1) throw new Reply.Fail("400", "商品已下架");
            checkStock(s, g, sku(g, skuId), inCart + num);
            if (line == null) {
                line = new JSONObject(true);
                line.put(OWNER, r.user.getString("id"));
                line.put("sku_id", skuId);
                line.put("goods_id", g.getString("id"));
                line.put("buy_num", "0");
                line.put("createTime", now());
                s.add("cart", line);
            }
            line.put("buy_num", String.valueOf(inCart + num));
        }
        return null;
    }

    private static Object checkStock(Req r, Store s) {
        JSONArray ids = JSON.parseArray(r.param("sku_ids"));
        JSONArray nums = JSON.parseArray(r.param("buy_nums"));
        for (int i = 0; i < ids.size(); i++) {
            JSONObject g = goods(s, ids.getString(i));
            checkStock(s, g, sku(g, ids.getString(i)), number(nums.getString(i)));
        }
        return null;
    }

    /** Refuses a quantity above what is left: the seckill stock while a session runs, else the sku's. */
    private static void checkStock(Store s, JSONObject g, JSONObject sku, int wanted) {
        JSONObject kill = seckill(s, g.getString("id"), true);
        int left = kill != null ? kill.getIntValue("stock") - kill.getIntValue("dealNum") : sku.getIntValue("stock_num");
        if (left <= 0) throw new Reply.Fail("1", "该商品已售罄");
        if (wanted > left) throw new Reply.Fail("1", "库存不足，仅剩" + left + "件");
    }

    // ---- seckill ----

    /** Today's sessions: each runs until the next one starts, the last until midnight. */
    static List<JSONObject> periods(Store s) {
        List<JSONObject> list = new ArrayList<>();
        List<JSONObject> all = s.all("secKillPeriods");
        int now = LocalTime.now().toSecondOfDay();
        for (int i = 0; i < all.size(); i++) {
            int start = LocalTime.parse(all.get(i).getString("startTime")).toSecondOfDay();
            int end = i + 1 < all.size() ? LocalTime.parse(all.get(i + 1).getString("startTime")).toSecondOfDay() : 24 * 3600;
            JSONObject p = new JSONObject(true);
            p.put("startTime", all.get(i).getString("startTime"));
            p.put("status", now < start ? 0 : now < end ? 1 : 2);
            p.put("residueSecond", now < start ? start - now : now < end ? end - now : 0);
            list.add(p);
        }
        return list;
    }

    /**
     * The goods' seckill entry in the running session (running) or in its next session that is not
     * running (not running): a later one today, else one that ended today, which comes again tomorrow.
     */
    private static JSONObject seckill(Store s, String goodsId, boolean running) {
        List<JSONObject> periods = periods(s);
        if (!running) periods.sort(Comparator.comparingInt(p -> p.getIntValue("status") == 2 ? 1 : 0));
        for (JSONObject p : periods) {
            if (running ? p.getIntValue("status") != 1 : p.getIntValue("status") == 1) continue;
            for (JSONObject k : filter(filter(s.all("secKillGoods"), "goodsId", goodsId), "startTime", p.getString("startTime"))) {
                JSONObject out = copy(k);
                out.put("residueSecond", p.getLongValue("residueSecond"));
                return out;
            }
        }
        return null;
    }

    private static Object secKillGoods(Req r, Store s) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject k : filter(s.all("secKillGoods"), "startTime", r.param("startTime"))) {
            JSONObject g = goods(s, k.getString("goodsId"));
            JSONObject v = new JSONObject(true);
            v.put("goodsId", g.getString("id"));
            v.put("goodsName", g.getString("title"));
            v.put("imgUrl", g.getString("image_url"));
            v.put("goodsPrice", g.getString("price"));
            v.put("minSecKillPrice", k.getString("secKillPrice"));
            v.put("stock", k.getIntValue("stock"));
            v.put("dealNum", k.getIntValue("dealNum"));
            v.put("residueStock", String.valueOf(k.getIntValue("stock") - k.getIntValue("dealNum")));
            out.add(v);
        }
        return page(r, s, out);
    }

    // ---- goods views ----

    /** A copy of the goods with the seckill price and stock applied while its session runs, or the notice of the next one. */
    private static JSONObject priced(Store s, JSONObject g) {
        JSONObject d = copy(g);
        JSONObject kill = seckill(s, g.getString("id"), true);
        if (kill != null) {
            d.put("secondKill", true);
            d.put("price", kill.getString("secKillPrice"));
            d.put("buy_price", kill.getString("secKillPrice"));
            d.put("secondKillPrice", kill.getString("secKillPrice"));
            d.put("secondKillPriceDes", "秒杀价");
            d.put("secondKillStock", String.valueOf(kill.getIntValue("stock") - kill.getIntValue("dealNum")));
            d.put("residueSecond", kill.getLongValue("residueSecond"));
            return d;
        }
        JSONObject next = seckill(s, g.getString("id"), false);
        if (next != null) {
            d.put("secondKillNotice", true);
            d.put("secondKillNoticeTime", next.getString("startTime"));
            d.put("secondKillPriceDes", "￥" + next.getString("secKillPrice"));
            d.put("price_desc", "￥" + g.getString("price"));
        }
        return d;
    }

    private static List<JSONObject> skuViews(Store s, JSONObject g) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : g.getJSONArray("skus")) out.add(skuView(s, g, (JSONObject) o));
        return out;
    }

    static JSONObject skuView(Store s, JSONObject g, JSONObject sku) {
        JSONObject v = copy(sku);
        JSONObject d = priced(s, g);
        for (String k : new String[]{"secondKill", "secondKillStock", "residueSecond", "secondKillNotice", "secondKillNoticeTime"}) {
            if (d.containsKey(k)) v.put(k, d.get(k));
        }
        if (d.getBooleanValue("secondKill")) {
            v.put("price", d.getString("secondKillPrice"));
            v.put("buy_price", d.getString("secondKillPrice"));
            v.put("secondKillPrice", d.getString("secondKillPrice"));
            v.put("secondKillPriceDes", "秒杀价");
        }
        if (d.getBooleanValue("secondKillNotice")) {
            v.put("secondKillNoticePriceDesc", d.getString("secondKillPriceDes"));
            v.put("price_desc", "￥" + sku.getString("price"));
        }
        return v;
    }

    private static List<JSONObject> imageDtos(JSONArray urls) {
        List<JSONObject> out = new ArrayList<>();
        for (Object u : urls) {
            JSONObject i = new JSONObject(true);
            i.put("url", u);
            out.add(i);
        }
        return out;
    }

    private static boolean collected(Req r, Store s, String goodsId) {
        if (r.user == null) return false;
        return !filter(filter(s.all("goodsCollects"), "goods_id", goodsId), OWNER, r.user.getString("id")).isEmpty();
    }

    /** The goods of a goods or sku id ("12" or "12-101_103"). */
    static JSONObject goods(Store s, String id) {
        if (empty(id)) throw new Reply.Fail("400", "参数错误");
        return one(s.all("goods"), "id", id.split("-")[0], "商品不存在");
    }

    static JSONObject sku(JSONObject g, String skuId) {
        for (Object o : g.getJSONArray("skus")) {
            if (skuId.equals(((JSONObject) o).getString("id"))) return (JSONObject) o;
        }
        throw new Reply.Fail("404", "商品规格不存在");
    }

    private static boolean inCategory(JSONObject g, String category) {
        return empty(category) || g.getJSONArray("category_ids").contains(category);
    }

    private static boolean matches(JSONObject g, String keyword) {
        return empty(keyword) || g.getString("title").contains(keyword) || String.valueOf(g.getString("description")).contains(keyword);
    }

    // ---- coupons ----

    private static JSONObject template(Store s, String id) {
        return one(s.all("couponTemplates"), "id", id, "优惠券不存在");
    }

    /** A template as a Coupon: isReceive 1 while the user may still take it. */
    private static JSONObject couponView(Req r, Store s, JSONObject t) {
        JSONObject c = pick(t, "id", "name", "type", "meetPrice", "discount", "meetPriceName", "rangeName", "range",
                "description", "effectTime", "failureTime");
        c.put("templateId", t.getString("id"));
        c.put("effectiveDate", t.getString("effectTime").substring(0, 10).replace('-', '.') + "-"
                + t.getString("failureTime").substring(0, 10).replace('-', '.'));
        c.put("bussinessType", 1);
        c.put("hasEffectTime", true);
        c.put("residueSecond", Math.max(0, (time(t.getString("failureTime")) - System.currentTimeMillis()) / 1000));
        c.put("isReceive", canReceive(r, s, t) ? 1 : 0);
        return c;
    }

    private static boolean canReceive(Req r, Store s, JSONObject t) {
        if (t.getIntValue("received") >= t.getIntValue("total")) return false;
        return r.user == null || taken(r, s, t) < t.getIntValue("perLimit");
    }

    private static int taken(Req r, Store s, JSONObject t) {
        return filter(filter(s.all("clientCoupons"), "templateId", t.getString("id")), OWNER, r.user.getString("id")).size();
    }

    private static boolean valid(JSONObject t) {
        return time(t.getString("failureTime")) > System.currentTimeMillis();
    }

    private static Object couponCenter(Req r, Store s) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : s.all("couponTemplates")) if (valid(t)) out.add(couponView(r, s, t));
        return page(r, s, out);
    }

    /** Coupons that apply to the goods ("id"). */
    private static Object goodsCoupons(Req r, Store s) {
        String goodsId = goods(s, r.param("id")).getString("id");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : s.all("couponTemplates")) {
            if (valid(t) && (t.getIntValue("range") == 0 || t.getJSONArray("goods_ids").contains(goodsId))) out.add(couponView(r, s, t));
        }
        return page(r, s, out);
    }

    private static Object couponReceive(Req r, Store s) {
        JSONObject t = template(s, r.param("id"));
        if (!valid(t)) throw new Reply.Fail("1", "优惠券已过期");
        if (taken(r, s, t) >= t.getIntValue("perLimit")) throw new Reply.Fail("1", "您已领取过该优惠券");
        if (t.getIntValue("received") >= t.getIntValue("total")) throw new Reply.Fail("1", "优惠券已领完");
        JSONObject c = new JSONObject(true);
        c.put("templateId", t.getString("id"));
        c.put(OWNER, r.user.getString("id"));
        c.put("status", 1);
        c.put("createTime", now());
        s.add("clientCoupons", c);
        t.put("received", t.getIntValue("received") + 1);
        return null;
    }

    /** The user's coupons by status: 1 unused, 2 used, 3 expired (unused past its end). */
    private static Object myCoupons(Req r, Store s) {
        int status = number(r.param("status"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : filter(s.all("clientCoupons"), OWNER, r.user.getString("id"))) {
            JSONObject t = template(s, c.getString("templateId"));
            int st = c.getIntValue("status") == 1 && !valid(t) ? 3 : c.getIntValue("status");
            if (st != status) continue;
            JSONObject v = couponView(r, s, t);
            v.put("id", c.getString("id"));
            v.put("used", st == 2);
            out.add(v);
        }
        return page(r, s, out);
    }

    /** Goods a coupon template ("couponId") applies to, as sku rows keyed by goods id. */
    private static Object couponGoods(Req r, Store s) {
        JSONObject t = template(s, r.param("couponId"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : s.all("goods")) {
            if (t.getIntValue("range") != 0 && !t.getJSONArray("goods_ids").contains(g.getString("id"))) continue;
            JSONObject v = pick(priced(s, g), "id", "title", "image_url", "price", "buy_price", "cost_price", "plus_price",
                    "stock_num", "sell_num");
            v.put("item_id", g.getString("id"));
            v.put("hasoption", g.getIntValue("hasOption"));
            out.add(v);
        }
        return page(r, s, out);
    }

    // ---- group buy ----

    private static JSONObject groupGoods(Store s, String id) {
        if (empty(id)) throw new Reply.Fail("400", "参数错误");
        return one(s.all("groupGoods"), "id", id, "拼团商品不存在");
    }

    private static JSONObject groupGoodsOf(Store s, String goodsId) {
        List<JSONObject> found = filter(s.all("groupGoods"), "goodsId", goodsId);
        return found.isEmpty() ? null : found.get(0);
    }

    private static JSONObject groupSku(JSONObject gg, String skuId) {
        for (Object o : gg.getJSONArray("skus")) {
            JSONObject k = (JSONObject) o;
            if (skuId.equals(k.getString("sku_id")) || skuId.equals(k.getString("group_goods_sku_id"))) return k;
        }
        throw new Reply.Fail("404", "该规格不参与拼团");
    }

    private static int groupStockOf(JSONObject gg) {
        int n = 0;
        for (Object o : gg.getJSONArray("skus")) n += ((JSONObject) o).getIntValue("stock");
        return n;
    }

    private static int groupSales(Store s, JSONObject gg) {
        int n = 0;
        for (JSONObject o : filter(s.all("shopOrders"), "group_goods_id", gg.getString("id"))) n += o.getIntValue("buy_num");
        return n + goods(s, gg.getString("goodsId")).getIntValue("sell_num");
    }

    /** A group goods card (CollageGoods). */
    private static JSONObject collageGoods(Store s, JSONObject gg) {
        JSONObject g = goods(s, gg.getString("goodsId"));
        JSONObject c = new JSONObject(true);
        c.put("id", gg.getString("id"));
        c.put("cover", g.getString("image_url"));
        c.put("goodsname", g.getString("title"));
        c.put("goodsLabelImg", gg.getString("goodsLabelImg"));
        c.put("goodsPrice", g.getString("price"));
        c.put("groupPrice", gg.getString("groupPrice"));
        c.put("groupNum", gg.getString("groupNum"));
        c.put("groupStock", groupStockOf(gg));
        c.put("sales", String.valueOf(groupSales(s, gg)));
        c.put("type", gg.getIntValue("type"));
        return c;
    }

    private static Object groupHome(Req r, Store s) {
        List<JSONObject> zones = new ArrayList<>();
        for (JSONObject z : s.all("groupZones")) {
            JSONObject v = pick(z, "id", "name", "introduce", "newer");
            List<JSONObject> cards = new ArrayList<>();
            for (JSONObject gg : filter(s.all("groupGoods"), "zone_id", z.getString("id"))) {
                if (cards.size() < 3 && gg.getIntValue("status") == 1) cards.add(collageGoods(s, gg));
            }
            v.put("groupGoodsListDTOList", cards);
            zones.add(v);
        }
        return listOf(zones);
    }

    /** Open group goods filtered by key = id (none: all), best sellers first. */
    private static Object groupGoodsPage(Req r, Store s, String key) {
        List<JSONObject> cards = new ArrayList<>();
        for (JSONObject gg : key == null ? s.all("groupGoods") : filter(s.all("groupGoods"), key, r.param("id"))) {
            if (gg.getIntValue("status") == 1) cards.add(collageGoods(s, gg));
        }
        cards.sort(Comparator.comparingInt((JSONObject c) -> c.getIntValue("sales")).reversed());
        return page(r, s, cards);
    }

    private static Object groupGoodsShare(Req r, Store s) {
        JSONObject gg = groupGoods(s, r.param("groupGoodsId"));
        JSONObject card = collageGoods(s, gg);
        JSONObject o = copy(s.object("collageShare"));
        o.put("title", card.getString("goodsname"));
        o.put("image", card.getString("cover"));
        o.put("goodsPrice", card.getString("goodsPrice"));
        o.put("groupPrice", card.getString("groupPrice"));
        o.put("sales", card.getString("sales"));
        o.put("wxBgImage", "");
        o.put("shareTitle", "￥" + card.getString("groupPrice") + " 拼" + card.getString("goodsname"));
        o.put("url", "pages/group/detail?id=" + gg.getString("id") + (empty(r.param("memberId")) ? "" : "&memberId=" + r.param("memberId")));
        return o;
    }

    private static long secondsLeft(JSONObject gg) {
        return Math.max(0, (time(gg.getString("endDate")) - System.currentTimeMillis()) / 1000);
    }

    private static Object groupGoodsInfo(Req r, Store s) {
        JSONObject gg = groupGoods(s, r.param("id"));
        JSONObject g = goods(s, gg.getString("goodsId"));
        JSONObject d = new JSONObject(true);
        d.put("goodsId", g.getString("id"));
        d.put("title", g.getString("title"));
        d.put("description", g.getString("description"));
        d.put("icon", "");
        d.put("images", g.getJSONArray("images"));
        d.put("detailImages", g.getJSONArray("detail_images"));
        d.put("goodsPrice", g.getString("price"));
        d.put("groupPrice", gg.getString("groupPrice"));
        d.put("groupNum", gg.getIntValue("groupNum"));
        d.put("groupName", gg.getString("groupName"));
        d.put("groupRule", s.object("collageSetting").getString("groupRule"));
        int joining = 0;
        for (JSONObject grp : openGroups(s, gg)) joining += membersOf(s, grp).size();
        d.put("joinNum", String.valueOf(joining));
        List<JSONObject> comments = filter(s.all("productComments"), "goods_id", g.getString("id"));
        d.put("commentNum", String.valueOf(comments.size()));
        List<JSONObject> latest = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0 && latest.size() < 2; i--) latest.add(commentView(r, s, comments.get(i)));
        d.put("newComments", latest);
        d.put("sellNum", String.valueOf(groupSales(s, gg)));
        d.put("stockNum", String.valueOf(groupStockOf(gg)));
        d.put("spuDesciption", g.getString("spu_desciption"));
        d.put("tagType", g.getIntValue("tagType"));
        d.put("tagStr", "");
        d.put("type", gg.getIntValue("type"));
        long left = secondsLeft(gg);
        d.put("status", gg.getIntValue("status") == 1 && left > 0 ? 1 : 0);
        d.put("endTime", left);
        d.put("specs", g.getIntValue("hasOption") != 0);
        d.put("love", collected(r, s, g.getString("id")));
        return d;
    }

    /** The goods' specs with the group skus as products (price alone, group price, group stock). */
    private static Object groupSkuInfo(Req r, Store s) {
        JSONObject gg = groupGoods(s, r.param("id"));
        JSONObject g = goods(s, gg.getString("goodsId"));
        JSONObject d = pick(g, "id", "title", "description", "price", "cost_price", "spu_desciption", "hasOption");
        d.put("sysGoodsOptions", g.getJSONArray("sysGoodsOptions"));
        JSONArray exist = new JSONArray();
        List<JSONObject> products = new ArrayList<>();
        for (Object o : gg.getJSONArray("skus")) {
            JSONObject k = (JSONObject) o;
            JSONObject v = copy(sku(g, k.getString("sku_id")));
            v.put("group_goods_sku_id", k.getString("group_goods_sku_id"));
            v.put("group_price", k.getString("group_price"));
            v.put("stock_num", k.getString("stock"));
            products.add(v);
            for (String opt : v.getString("option_item_ids").split("_")) if (!opt.isEmpty()) exist.add(opt);
        }
        JSONArray existOptions = new JSONArray();
        for (Object o : g.getJSONArray("sysGoodsOptions")) {
            JSONObject group = copy((JSONObject) o);
            group.getJSONArray("sysGoodsOptionItemResponses").removeIf(i -> !exist.contains(((JSONObject) i).getString("id")));
            existOptions.add(group);
        }
        d.put("exitSysGoodsOptions", existOptions);
        d.put("products", products);
        d.put("isEnd", gg.getIntValue("status") == 1 && secondsLeft(gg) > 0 ? 0 : 1);
        return d;
    }

    private static Object groupStock(Req r, Store s) {
        for (JSONObject gg : s.all("groupGoods")) {
            for (Object o : gg.getJSONArray("skus")) {
                JSONObject k = (JSONObject) o;
                if (!k.getString("group_goods_sku_id").equals(r.param("group_goods_sku_id"))) continue;
                if (number(r.param("buyNum")) > k.getIntValue("stock")) throw new Reply.Fail("1", "拼团库存不足，仅剩" + k.getIntValue("stock") + "件");
                JSONObject st = new JSONObject(true);
                st.put("limitStock", String.valueOf(Math.max(0, gg.getIntValue("limitNum") - boughtInGroup(r, s, gg))));
                return st;
            }
        }
        throw new Reply.Fail("404", "该规格不参与拼团");
    }

    private static int boughtInGroup(Req r, Store s, JSONObject gg) {
        int n = 0;
        for (JSONObject o : filter(filter(s.all("shopOrders"), "group_goods_id", gg.getString("id")), OWNER, r.user.getString("id"))) {
            n += o.getIntValue("buy_num");
        }
        return n;
    }

    /** Seeded groups have no createTime: they start when the server first reads them. */
    private static long groupEnd(JSONObject grp) {
        if (!grp.containsKey("createTime")) grp.put("createTime", now());
        return time(grp.getString("createTime")) + grp.getLongValue("hours") * 3600_000L;
    }

    /** A group order's seats still missing and the seconds its group has left, as My orders shows them. */
    static void groupProgress(Store s, JSONObject order) {
        JSONObject grp = one(s.all("groups"), "id", member(s, order.getString("group_member_id")).getString("group_id"), "拼团不存在");
        order.put("group_num_residue", Math.max(0, groupGoods(s, grp.getString("groupGoodsId")).getIntValue("groupNum") - membersOf(s, grp).size()));
        order.put("group_residue", Math.max(0, (groupEnd(grp) - System.currentTimeMillis()) / 1000));
    }

    /** A closed group order's quantity back to its group sku's stock, where placing it took it from. */
    static void groupStockBack(Store s, JSONObject order) {
        JSONObject line = order.getJSONArray("skus").getJSONObject(0);
        for (Object x : groupGoods(s, order.getString("group_goods_id")).getJSONArray("skus")) {
            JSONObject k = (JSONObject) x;
            if (k.getString("sku_id").equals(line.getString("sku_id"))) k.put("stock", k.getIntValue("stock") + line.getIntValue("buy_num"));
        }
    }

    private static List<JSONObject> membersOf(Store s, JSONObject grp) {
        return filter(s.all("groupMembers"), "group_id", grp.getString("id"));
    }

    /** Groups of the goods still open: not expired and not full. */
    private static List<JSONObject> openGroups(Store s, JSONObject gg) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject grp : filter(s.all("groups"), "groupGoodsId", gg.getString("id"))) {
            if (groupEnd(grp) > System.currentTimeMillis() && membersOf(s, grp).size() < gg.getIntValue("groupNum")) out.add(grp);
        }
        return out;
    }

    private static Object groupRotation(Req r, Store s) {
        JSONObject gg = groupGoods(s, r.param("groupGoodsId"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject grp : openGroups(s, gg)) {
            List<JSONObject> members = membersOf(s, grp);
            JSONObject leader = members.get(0);
            JSONObject p = new JSONObject(true);
            p.put("memberId", leader.getString("id"));
            p.put("avatar", leader.getString("avatar"));
            p.put("nickname", leader.getString("nickname"));
            p.put("num", String.valueOf(gg.getIntValue("groupNum") - members.size()));
            p.put("endTime", (groupEnd(grp) - System.currentTimeMillis()) / 1000);
            out.add(p);
        }
        return listOf(out);
    }

    private static JSONObject member(Store s, String id) {
        if (empty(id)) throw new Reply.Fail("400", "参数错误");
        return one(s.all("groupMembers"), "id", id, "拼团不存在");
    }

    /** The member's group when the user may join it; otherwise the reason as a failure. */
    private static JSONObject joinableGroup(Req r, Store s, JSONObject member) {
        JSONObject grp = one(s.all("groups"), "id", member.getString("group_id"), "拼团不存在");
        JSONObject gg = groupGoods(s, grp.getString("groupGoodsId"));
        List<JSONObject> members = membersOf(s, grp);
        if (groupEnd(grp) <= System.currentTimeMillis()) throw new Reply.Fail("1", "该团已结束");
        for (JSONObject m : members) {
            if (r.user.getString("id").equals(m.getString(OWNER))) throw new Reply.Fail("1", "您已在该团中");
        }
        if (members.size() >= gg.getIntValue("groupNum")) throw new Reply.Fail("1", "该团已满员，请选择其他团");
        return grp;
    }

    /** Checks the group sku and quantity; returns {gg, goods, sku, groupSku, num, price, freight, total}. */
    private static JSONObject groupLine(Req r, Store s) {
        JSONObject gg = groupGoods(s, r.param("groupGoodsId"));
        JSONObject g = goods(s, gg.getString("goodsId"));
        String skuId = empty(r.param("skuId")) ? gg.getJSONArray("skus").getJSONObject(0).getString("sku_id") : r.param("skuId");
        JSONObject k = groupSku(gg, skuId);
        int num = number(r.param("buyNum"));
        if (num < 1) throw new Reply.Fail("400", "购买数量有误");
        if (gg.getIntValue("status") != 1 || secondsLeft(gg) <= 0) throw new Reply.Fail("1", "拼团活动已结束");
        if (num > k.getIntValue("stock")) throw new Reply.Fail("1", "拼团库存不足，仅剩" + k.getIntValue("stock") + "件");
        if (boughtInGroup(r, s, gg) + num > gg.getIntValue("limitNum")) throw new Reply.Fail("1", "每人限购" + gg.getIntValue("limitNum") + "件");
        if (!empty(r.param("groupMemberId"))) joinableGroup(r, s, member(s, r.param("groupMemberId")));
        BigDecimal price = k.getBigDecimal("group_price");
        BigDecimal freight = g.getBigDecimal("freight_price");
        JSONObject line = new JSONObject(true);
        line.put("gg", gg);
        line.put("goods", g);
        line.put("sku", sku(g, k.getString("sku_id")));
        line.put("groupSku", k);
        line.put("num", num);
        line.put("price", money(price));
        line.put("freight", money(freight));
        line.put("goodsTotal", money(price.multiply(BigDecimal.valueOf(num))));
        line.put("total", money(price.multiply(BigDecimal.valueOf(num)).add(freight)));
        return line;
    }

    private static JSONObject defaultAddress(Req r, Store s) {
        for (JSONObject a : filter(s.all("addresses"), OWNER, r.user.getString("id"))) {
            if ("1".equals(a.getString("is_default"))) return copy(a);
        }
        return null;
    }

    /** ShopOrderConfirmDto for one group sku: prices from the store, not from the request. */
    private static Object groupConfirm(Req r, Store s) {
        JSONObject line = groupLine(r, s);
        JSONObject g = line.getJSONObject("goods");
        JSONObject k = line.getJSONObject("sku");
        JSONObject sku = new JSONObject(true);
        sku.put("sku_id", k.getString("id"));
        sku.put("product_id", g.getString("id"));
        sku.put("sku_title", g.getString("title"));
        sku.put("sku_image_url", k.getString("image_url"));
        sku.put("spu_content", k.getString("spu_content"));
        sku.put("buy_num", String.valueOf(line.getIntValue("num")));
        sku.put("buy_price", line.getString("price"));
        sku.put("freight_price", line.getString("freight"));
        sku.put("group_icon", "");
        JSONObject shop = new JSONObject(true);
        shop.put("shop_id", g.getString("shop_id"));
        shop.put("shop_name", g.getString("shop_name"));
        shop.put("is_support_self_pick", "0");
        shop.put("freight_price", line.getString("freight"));
        shop.put("freight_desc", new BigDecimal(line.getString("freight")).signum() > 0 ? "快递 ￥" + line.getString("freight") : "快递 免邮");
        shop.put("total_price", line.getString("goodsTotal"));
        shop.put("products", new JSONArray(java.util.Collections.singletonList(sku)));
        JSONObject dto = new JSONObject(true);
        dto.put("buy_num", line.getIntValue("num"));
        dto.put("address", defaultAddress(r, s));
        dto.put("results", new JSONArray(java.util.Collections.singletonList(shop)));
        dto.put("isFirstOrder", false);
        return dto;
    }

    /**
     * Places an unpaid group order: groupType 1 opens a group with the user as leader, 2 joins the
     * group of groupMemberId. The seat and the group stock are held for the order.
     */
    private static Object groupOrderAdd(Req r, Store s) {
        JSONObject line = groupLine(r, s);
        JSONObject gg = line.getJSONObject("gg");
        JSONObject g = line.getJSONObject("goods");
        JSONObject k = line.getJSONObject("sku");
        JSONObject address = one(filter(s.all("addresses"), OWNER, r.user.getString("id")), "id", r.param("addressId"), "请选择收货地址");
        JSONObject grp;
        boolean leader = empty(r.param("groupMemberId"));
        if (leader) {
            grp = new JSONObject(true);
            grp.put("groupGoodsId", gg.getString("id"));
            grp.put("hours", 24);
            grp.put("createTime", now());
            s.add("groups", grp);
        } else {
            grp = joinableGroup(r, s, member(s, r.param("groupMemberId")));
        }
        String number = "G" + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        JSONObject m = new JSONObject(true);
        m.put("group_id", grp.getString("id"));
        m.put(OWNER, r.user.getString("id"));
        m.put("nickname", r.user.getString("nickname"));
        m.put("avatar", r.user.getString("avatar"));
        m.put("leader", leader ? 1 : 0);
        m.put("paid", false);
        m.put("sku_id", k.getString("id"));
        m.put("buy_num", String.valueOf(line.getIntValue("num")));
        m.put("order_number", number);
        s.add("groupMembers", m);
        JSONObject gs = line.getJSONObject("groupSku");
        gs.put("stock", gs.getIntValue("stock") - line.getIntValue("num"));

        JSONObject item = new JSONObject(true);
        item.put("sku_id", k.getString("id"));
        item.put("product_id", g.getString("id"));
        item.put("sku_title", g.getString("title"));
        item.put("spu_content", k.getString("spu_content"));
        item.put("sku_image_url", k.getString("image_url"));
        item.put("buy_num", String.valueOf(line.getIntValue("num")));
        item.put("buy_price", line.getString("price"));
        item.put("all_money", line.getString("goodsTotal"));
        item.put("freight_price", line.getString("freight"));
        item.put("group_goods_id", gg.getString("id"));
        JSONObject o = new JSONObject(true);
        o.put("number", number);
        o.put(OWNER, r.user.getString("id"));
        o.put("state", "0");
        o.put("is_group", 1);
        o.put("group_goods_id", gg.getString("id"));
        o.put("group_member_id", m.getString("id"));
        o.put("group_status", "1");
        o.put("group_method", leader ? 1 : 2);
        o.put("group_refund_type", 0);
        o.put("group_icon", gg.getString("goodsLabelImg"));
        o.put("leader", leader ? 1 : 0);
        o.put("shop_id", g.getString("shop_id"));
        o.put("shop_name", g.getString("shop_name"));
        o.put("buy_num", String.valueOf(line.getIntValue("num")));
        o.put("total_price", line.getString("goodsTotal"));
        o.put("freight_price", line.getString("freight"));
        o.put("coupon_price", "0.00");
        o.put("pay_price", line.getString("total"));
        o.put("address_id", address.getString("id"));
        o.put("address_linkman", address.getString("linkman"));
        o.put("address_phone", address.getString("phone"));
        o.put("address", address.getString("province") + address.getString("city") + address.getString("district")
                + address.getString("sub_district") + address.getString("address"));
        o.put("buyer_remark", r.param("buyerRemark") == null ? "" : r.param("buyerRemark"));
        o.put("skus", new JSONArray(java.util.Collections.singletonList(item)));
        o.put("create_time", now());
        o.put("state_desc", "待付款");
        o.put("merge_no", "");
        s.add("shopOrders", o);
        JSONObject rec = new JSONObject(true);
        rec.put("number", number);
        rec.put("pay_price", o.getString("pay_price"));
        rec.put("create_time", o.getString("create_time"));
        return rec;
    }

    /** The group result of a paid group order; an unpaid one is refused. */
    private static Object groupPay(Req r, Store s) {
        JSONObject o = one(filter(s.all("shopOrders"), OWNER, r.user.getString("id")), "number", r.param("number"), "订单不存在");
        if ("0".equals(o.getString("state"))) throw new Reply.Fail("1", "订单未支付");
        JSONObject m = member(s, o.getString("group_member_id"));
        JSONObject grp = one(s.all("groups"), "id", m.getString("group_id"), "拼团不存在");
        JSONObject gg = groupGoods(s, grp.getString("groupGoodsId"));
        JSONObject p = new JSONObject(true);
        p.put("orderId", o.getString("id"));
        p.put("groupMemberId", m.getString("id"));
        p.put("differNum", Math.max(0, gg.getIntValue("groupNum") - membersOf(s, grp).size()));
        p.put("residueTime", Math.max(0, (groupEnd(grp) - System.currentTimeMillis()) / 1000));
        p.put("type", gg.getIntValue("type"));
        return p;
    }

    /** A group's progress as CollageOrder: members, how many it still needs, its state. */
    private static Object groupInfo(Req r, Store s) {
        JSONObject m = member(s, r.param("groupMemberId"));
        JSONObject grp = one(s.all("groups"), "id", m.getString("group_id"), "拼团不存在");
        JSONObject gg = groupGoods(s, grp.getString("groupGoodsId"));
        JSONObject g = goods(s, gg.getString("goodsId"));
        List<JSONObject> members = membersOf(s, grp);
        int lack = Math.max(0, gg.getIntValue("groupNum") - members.size());
        long left = Math.max(0, (groupEnd(grp) - System.currentTimeMillis()) / 1000);
        JSONObject o = new JSONObject(true);
        o.put("goodsId", g.getString("id"));
        o.put("goodsLabelImg", gg.getString("goodsLabelImg"));
        o.put("goodsPrice", g.getString("price"));
        o.put("groupPrice", gg.getString("groupPrice"));
        o.put("priceDifference", money(g.getBigDecimal("price").subtract(gg.getBigDecimal("groupPrice"))));
        o.put("groupGoodsId", gg.getString("id"));
        o.put("groupId", grp.getString("id"));
        o.put("groupName", gg.getString("groupName"));
        o.put("groupRule", s.object("collageSetting").getString("groupRule"));
        o.put("image", g.getString("image_url"));
        o.put("title", g.getString("title"));
        o.put("sales", String.valueOf(groupSales(s, gg)));
        o.put("endTime", left);
        o.put("lack", lack);
        o.put("status", lack == 0 ? 3 : left > 0 ? 1 : 2);
        o.put("type", gg.getIntValue("type"));
        List<JSONObject> join = new ArrayList<>();
        for (JSONObject mm : members) join.add(pick(mm, "avatar", "leader"));
        o.put("joinList", join);
        return o;
    }

    private static Object groupPoster(Req r, Store s) {
        JSONObject gg = groupGoods(s, r.param("groupGoodsId"));
        JSONObject card = collageGoods(s, gg);
        JSONObject p = new JSONObject(true);
        p.put("title", card.getString("goodsname"));
        p.put("image", card.getString("cover"));
        p.put("avatar", r.user.getString("avatar"));
        p.put("posterImage", "");
        p.put("goodsPrice", card.getString("goodsPrice"));
        p.put("groupPrice", card.getString("groupPrice"));
        p.put("url", "pages/group/detail?id=" + gg.getString("id") + (empty(r.param("memberId")) ? "" : "&memberId=" + r.param("memberId")));
        return p;
    }

    // ---- helpers ----

    /** {list, listItems, total, totalPage, totalCount} of one page (page, pageSize or the system page size). */
    static JSONObject page(Req r, Store s, List<JSONObject> all) {
        int size = number(r.param("pageSize"));
        if (size < 1) size = Math.max(1, s.object("sysInfo").getIntValue("sys_pagesize"));
        int page = Math.max(1, number(r.param("page")));
        List<JSONObject> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < all.size() && items.size() < size; i++) items.add(all.get(i));
        JSONObject p = listOf(items);
        p.put("total", all.size());
        p.put("totalPage", (all.size() + size - 1) / size);
        p.put("totalCount", String.valueOf(all.size()));
        return p;
    }

    private static JSONObject listOf(List<JSONObject> items) {
        JSONObject p = new JSONObject(true);
        p.put("list", items);
        p.put("listItems", items);
        return p;
    }

    private static List<JSONObject> filter(List<JSONObject> all, String field, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : all) if (value != null && value.equals(o.getString(field))) out.add(o);
        return out;
    }

    private static JSONObject one(List<JSONObject> all, String field, String value, String missing) {
        List<JSONObject> found = filter(all, field, value);
        if (found.isEmpty()) throw new Reply.Fail("404", missing);
        return found.get(0);
    }

    private static JSONObject copy(JSONObject o) {
        return JSON.parseObject(JSON.toJSONString(o), Feature.OrderedField);
    }

    private static JSONObject pick(JSONObject o, String... keys) {
        JSONObject out = new JSONObject(true);
        for (String k : keys) if (o.containsKey(k)) out.put(k, o.get(k));
        return out;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private RoutesShop() {
    }
}
