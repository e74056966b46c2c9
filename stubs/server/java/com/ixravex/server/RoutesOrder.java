// Stand-in server for the app's API: the routes of cart, orders, payment, refunds and reviews.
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.ixravex.server.Routes.*;

/**
 * Collections, shared with the catalogue (RoutesShop): "goods" (each with its "skus"; a sku id is
 * "goodsId-optionIds", a goods without options has one sku with the goods' own id; goodsStatus 1 is
 * off sale; shop, self pick and freight_template_id), "cart" (client_id, sku_id, goods_id, buy_num),
 * "couponTemplates" with the user's "clientCoupons" (templateId, status 1 unused, 2 used),
 * "productComments"/"projectComments" (ui.order.Comment with goods_id/project_id). Own:
 * "shopOrders" (ShopOrder fields, skus as OrderGoods), "shopRefunds"/"serviceRefunds" (RefundInfo),
 * "serviceOrders", "addresses" (AddressDto), "freightTemplates", "refundReasons".
 * Order states: 0 unpaid, 1 to ship, 2 shipped, 3 received, 4 closed. Refund states: 1 to review,
 * 2 processing, 3 refunded, 4 withdrawn. Paying is billing: no order ever becomes paid here.
 */
final class RoutesOrder {
    private static final List<String> STATE_DESC = Arrays.asList("待付款", "待发货", "待收货", "已完成", "已取消");
    private static final String TIMEOUT = "超时未支付";

    static void add(Map<String, Route> t) {
        // cart
        t.put("ShopCart/listCart", new Route(Shape.INFOR, true, RoutesOrder::listCart));
        t.put("ShopCart/addCart", new Route(Shape.INFOR, true, RoutesOrder::setCartCount));
        t.put("ShopCart/update", new Route(Shape.INFOR, true, RoutesOrder::changeCartSku));
        t.put("ShopCart/delete", new Route(Shape.INFOR, true, RoutesOrder::deleteCart));
        t.put("ShopCart/clearInvalid", new Route(Shape.INFOR, true, RoutesOrder::clearInvalid));
        t.put("Product/selectedRecommend", new Route(Shape.INFOR, false, RoutesOrder::recommend));
        // confirm and place
        t.put("ShopOrder/confirm", new Route(Shape.INFOR, true, RoutesOrder::confirm));
        t.put("cuFreightTemplate/getGoodsFreight", new Route(Shape.TOP, true, RoutesOrder::freightList));
        t.put("coupon/orderCoupon", new Route(Shape.TOP, true, RoutesOrder::orderCoupons));
        t.put("coupon/couponRule", new Route(Shape.INFOR, false, single("couponRule")));
        t.put("coupon/voucherRule", new Route(Shape.INFOR, false, single("voucherRule")));
        t.put("ShopOrder/add", new Route(Shape.INFOR, true, RoutesOrder::addOrder));
        // pay and share
        t.put("ShopOrder/pay", new Route(Shape.INFOR, true, RoutesOrder::payShop));
        t.put("ServiceOrder/pay", new Route(Shape.INFOR, true, RoutesOrder::payService));
        t.put("ShopOrder/invitationShare", new Route(Shape.INFOR, true, RoutesOrder::invitation));
        t.put("ShopOrder/invitationShareInfo", new Route(Shape.INFOR, true, RoutesOrder::invitationShare));
        // my orders
        t.put("ShopOrder/searchOrder", new Route(Shape.INFOR, true, RoutesOrder::searchOrder));
        t.put("ShopOrder/info", new Route(Shape.INFOR, true, (r, s) -> {
            expire(s);
            return view(s, seen(r, s, "shopOrders", "shop_client_id"));
        }));
        t.put("ShopOrder/isMergePay", new Route(Shape.INFOR, true, RoutesOrder::isMergePay));
        t.put("ShopOrder/cancel", new Route(Shape.INFOR, true, (r, s) -> cancel(r, s, r.param("id"))));
        t.put("ShopOrder/mergeCancel", new Route(Shape.DATA, true, RoutesOrder::mergeCancel));
        t.put("ShopOrder/receive", new Route(Shape.INFOR, true, (r, s) -> receive(r, s, false)));
        t.put("ShopOrder/receiveCancelRefund", new Route(Shape.INFOR, true, (r, s) -> receive(r, s, true)));
        t.put("ServiceOrder/serviceOrderList", new Route(Shape.TOP, true, RoutesOrder::serviceOrderList));
        t.put("ServiceOrder/info", new Route(Shape.INFOR, true, (r, s) -> seen(r, s, "serviceOrders", "service_client_id")));
        t.put("OrderMap/queryMap", new Route(Shape.DATA, true, RoutesOrder::logistics));
        t.put("refundReason/list", new Route(Shape.TOP, false, RoutesOrder::reasons));
        // refunds
        t.put("ShopOrder/refund", new Route(Shape.INFOR, true, RoutesOrder::refund));
        t.put("ShopOrder/updateRefund", new Route(Shape.INFOR, true, RoutesOrder::updateRefund));
        t.put("ShopRefund/searchShopOrder", new Route(Shape.INFOR, true, RoutesOrder::refundList));
        t.put("ShopRefund/info", new Route(Shape.INFOR, true, (r, s) -> seen(r, s, "shopRefunds", "shop_client_id")));
        t.put("ShopRefund/cancel", new Route(Shape.INFOR, true, (r, s) -> cancelRefund(r, s, "shopRefunds", "shopOrders")));
        t.put("ServiceRefund/info", new Route(Shape.INFOR, true, (r, s) -> seen(r, s, "serviceRefunds", "service_client_id")));
        t.put("ServiceRefund/cancel", new Route(Shape.INFOR, true, (r, s) -> cancelRefund(r, s, "serviceRefunds", "serviceOrders")));
        // reviews
        t.put("ShopOrder/product_list", new Route(Shape.INFOR, true, (r, s) -> page(r, s, lines(order(r, s, r.param("id"))))));
        t.put("ProductComment/add", new Route(Shape.INFOR, true, (r, s) -> addComment(r, s, "shopOrders", "productComments")));
        t.put("ProductComment/mylist", new Route(Shape.INFOR, true, (r, s) -> myComments(r, s, "shopOrders")));
        t.put("ProductComment/info", new Route(Shape.INFOR, true, (r, s) -> mine(r, s, "productComments", r.param("id"))));
        t.put("ProjectComment/add", new Route(Shape.INFOR, true, (r, s) -> addComment(r, s, "serviceOrders", "projectComments")));
        t.put("ProjectComment/mylist", new Route(Shape.INFOR, true, (r, s) -> myComments(r, s, "serviceOrders")));
        t.put("ProjectComment/info", new Route(Shape.INFOR, true, (r, s) -> mine(r, s, "projectComments", r.param("id"))));
    }

    // ---- cart ----

    private static Object listCart(Req r, Store s) {
        JSONArray products = new JSONArray();
        JSONArray lose = new JSONArray();
        for (JSONObject line : owned(r, s, "cart")) {
            JSONObject dto = cartLine(s, line);
            if (dto != null) (dto.getIntValue("goodsStatus") == 0 ? products : lose).add(dto);
        }
        JSONObject o = new JSONObject(true);
        o.put("products", products);
        o.put("loseProducts", lose);
        return o;
    }

    /** A cart line as SkuDto: the sku under its goods' title, with the count; goodsStatus 1 delisted, 2 out of stock. */
    private static JSONObject cartLine(Store s, JSONObject line) {
        JSONObject goods = goodsOf(s, line.getString("sku_id"));
        JSONObject sku = skuOf(goods, line.getString("sku_id"));
        if (sku == null) return null;
        JSONObject dto = RoutesShop.skuView(s, goods, sku);
        if (dto.getString("image_url") == null || dto.getString("image_url").isEmpty()) dto.put("image_url", goods.getString("image_url"));
        dto.put("buy_num", line.getString("buy_num"));
        dto.put("goodsStatus", goods.getIntValue("goodsStatus") == 1 ? 1 : stock(sku) <= 0 ? 2 : 0);
        return dto;
    }

    /** The cart's +/-: sets each line's count, cut to the stock with a message saying so. */
    private static Object setCartCount(Req r, Store s) {
        List<String> ids = array(r, "sku_ids");
        List<String> nums = array(r, "buy_nums");
        if (ids.isEmpty() || ids.size() != nums.size()) throw new Reply.Fail("400", "参数错误");
        JSONObject o = new JSONObject(true);
        String msg = null;
        for (int i = 0; i < ids.size(); i++) {
            JSONObject sku = sku(s, ids.get(i));
            int n = count(nums.get(i));
            JSONObject line = cartLineOf(r, s, sku.getString("id"));
            if (stock(sku) <= 0) {
                if (line.getIntValue("buy_num") == 0) s.remove("cart", line);
                throw new Reply.Fail("400", "商品库存不足");
            }
            if (n > stock(sku)) {
                n = stock(sku);
                o.put("stock", String.valueOf(n));
                msg = "库存不足，最多可购买" + n + "件";
            }
            line.put("buy_num", String.valueOf(n));
        }
        o.put("cart_count", String.valueOf(owned(r, s, "cart").size()));
        o.put("limitOrder", false);
        return msg == null ? o : new Reply.Msg(msg, o);
    }

    /** Another spec for a line: the count moves to the new sku, joining its line if there is one. */
    private static Object changeCartSku(Req r, Store s) {
        JSONObject old = null;
        for (JSONObject line : owned(r, s, "cart")) {
            if (line.getString("sku_id").equals(r.param("old_sku_id"))) old = line;
        }
        if (old == null) throw new Reply.Fail("404", "购物车商品不存在");
        JSONObject sku = sku(s, r.param("new_sku_id"));
        JSONObject line = cartLineOf(r, s, sku.getString("id"));
        int n = Math.min(line.getIntValue("buy_num") + old.getIntValue("buy_num"), stock(sku));
        if (n <= 0) {
            if (line.getIntValue("buy_num") == 0) s.remove("cart", line);
            throw new Reply.Fail("400", "该规格库存不足");
        }
        line.put("buy_num", String.valueOf(n));
        s.remove("cart", old);
        return null;
    }

    private static Object deleteCart(Req r, Store s) {
        List<String> ids = array(r, "sku_ids");
        for (JSONObject line : owned(r, s, "cart")) {
            if (ids.contains(line.getString("sku_id"))) s.remove("cart", line);
        }
        return null;
    }

    private static Object clearInvalid(Req r, Store s) {
        for (JSONObject line : owned(r, s, "cart")) {
            JSONObject dto = cartLine(s, line);
            if (dto == null || dto.getIntValue("goodsStatus") != 0) s.remove("cart", line);
        }
        return null;
    }

    /** Type 1: the recommended goods (home); type 2: the first sku in stock of each goods on sale (the cart's picks). */
    private static Object recommend(Req r, Store s) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject goods : s.all("goods")) {
            if (goods.getIntValue("goodsStatus") == 1) continue;
            if (!"2".equals(r.param("type"))) {
                if ("1".equals(goods.getString("is_recommend"))) out.add(copy(goods));
                continue;
            }
            for (Object x : goods.getJSONArray("skus")) {
                JSONObject sku = (JSONObject) x;
                if (stock(sku) > 0) {
                    JSONObject dto = copy(sku);
                    dto.put("title", goods.getString("title"));
                    dto.put("sell_num", goods.getString("sell_num"));
                    out.add(dto);
                    break;
                }
            }
        }
        return page(r, s, out);
    }

    // ---- confirm and place ----

    /** One sku of an order being placed, at the store's price. */
    private static final class Line {
        final JSONObject sku;
        final JSONObject goods;
        final int num;

        Line(JSONObject sku, JSONObject goods, int num) {
            this.sku = sku;
            this.goods = goods;
            this.num = num;
        }

        BigDecimal price() {
            return money(sku.getString("buy_price"));
        }

        BigDecimal amount() {
            return price().multiply(BigDecimal.valueOf(num));
        }
    }

    /** The skus asked for, checked against sale, stock and (when sent) the prices the user saw. */
    private static List<Line> orderLines(Req r, Store s) {
        List<String> ids = array(r, "sku_ids");
        List<String> nums = array(r, "buy_nums");
        List<String> prices = array(r, "sku_prices");
        if (ids.isEmpty()) throw new Reply.Fail("400", "请选择商品");
        if (ids.size() != nums.size()) throw new Reply.Fail("400", "参数错误");
        List<Line> lines = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            JSONObject sku = sku(s, ids.get(i));
            JSONObject goods = goodsOf(s, sku.getString("id"));
            if (goods.getIntValue("goodsStatus") == 1) throw new Reply.Fail("400", "商品已下架");
            Line line = new Line(sku, goods, count(nums.get(i)));
            if (line.num > stock(sku)) throw new Reply.Fail("400", goods.getString("title") + "库存不足");
            if (i < prices.size() && money(prices.get(i)).compareTo(line.price()) != 0) throw new Reply.Fail("400", "商品价格已变动，请重新下单");
            lines.add(line);
        }
        return lines;
    }

    /** Lines by shop, shops in the order they first appear. */
    private static List<List<Line>> byShop(List<Line> lines) {
        Map<String, List<Line>> shops = new LinkedHashMap<>();
        for (Line l : lines) shops.computeIfAbsent(l.goods.getString("shop_id"), k -> new ArrayList<>()).add(l);
        return new ArrayList<>(shops.values());
    }

    /**
     * Freight of a line by its goods' template: free from free_price up, far_price to the far
     * provinces. A goods without a template pays its own freight_price.
     */
    private static BigDecimal freight(Store s, Line l, String province) {
        JSONObject t = find(s, "freightTemplates", l.goods.getString("freight_template_id"));
        if (t == null) return money(l.goods.getString("freight_price"));
        BigDecimal free = money(t.getString("free_price"));
        if (free.signum() > 0 && l.amount().compareTo(free) >= 0) return BigDecimal.ZERO;
        JSONArray far = t.getJSONArray("far_provinces");
        return money(far != null && far.contains(province) ? t.getString("far_price") : t.getString("price"));
    }

    private static Object confirm(Req r, Store s) {
        List<Line> lines = orderLines(r, s);
        JSONObject address = null;
        for (JSONObject a : owned(r, s, "addresses")) {
            if (address == null || "1".equals(a.getString("is_default"))) address = a;
        }
        String province = address == null ? "" : address.getString("province");
        int buyNum = 0;
        JSONArray results = new JSONArray();
        for (List<Line> shop : byShop(lines)) {
            JSONObject goods = shop.get(0).goods;
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal freight = BigDecimal.ZERO;
            JSONArray products = new JSONArray();
            for (Line l : shop) {
                BigDecimal f = freight(s, l, province);
                JSONObject p = new JSONObject(true);
                p.put("sku_id", l.sku.getString("id"));
                p.put("product_id", l.goods.getString("id"));
                p.put("sku_title", l.sku.getString("title"));
                p.put("sku_image_url", l.sku.getString("image_url"));
                p.put("spu_content", l.sku.getString("spu_content"));
                p.put("buy_num", String.valueOf(l.num));
                p.put("buy_price", text(l.price()));
                p.put("weight", l.sku.getString("weight"));
                p.put("freight_price", text(f));
                p.put("discount", 0);
                products.add(p);
                total = total.add(l.amount());
                freight = freight.add(f);
                buyNum += l.num;
            }
            JSONObject template = find(s, "freightTemplates", goods.getString("freight_template_id"));
            JSONObject info = new JSONObject(true);
            info.put("shop_id", goods.getString("shop_id"));
            info.put("shop_name", goods.getString("shop_name"));
            info.put("is_support_self_pick", goods.getString("is_support_self_pick"));
            info.put("freight_price", text(freight));
            info.put("freight_desc", template == null ? "" : template.getString("name"));
            info.put("total_price", text(total));
            info.put("products", products);
            results.add(info);
        }
        JSONObject vouchers = new JSONObject(true);
        vouchers.put("userVouchers", "0");
        vouchers.put("proportion", "10");
        vouchers.put("discountAmount", "0");
        JSONObject o = new JSONObject(true);
        o.put("buy_num", buyNum);
        o.put("address", address == null ? null : copy(address));
        o.put("vouchers", vouchers);
        o.put("results", results);
        o.put("isFirstOrder", false);
        return o;
    }

    /** Each sku's freight to the address the user picked. */
    private static Object freightList(Req r, Store s) {
        JSONArray out = new JSONArray();
        JSONArray list = JSON.parseArray(r.param("skuList") == null ? "[]" : r.param("skuList"));
        for (int i = 0; i < list.size(); i++) {
            JSONObject f = list.getJSONObject(i);
            JSONObject sku = sku(s, f.getString("skuId"));
            JSONObject goods = goodsOf(s, sku.getString("id"));
            JSONObject o = new JSONObject(true);
            o.put("skuId", sku.getString("id"));
            o.put("freight", text(freight(s, new Line(sku, goods, count(f.getString("buyNum"))), r.param("province"))));
            out.add(o);
        }
        return listOf(out);
    }

    /** The user's unused, unexpired coupons whose threshold the goods they cover reach. */
    private static Object orderCoupons(Req r, Store s) {
        List<Line> lines = new ArrayList<>();
        JSONArray list = JSON.parseArray(r.param("skuList") == null ? "[]" : r.param("skuList"));
        for (int i = 0; i < list.size(); i++) {
            JSONObject sku = sku(s, list.getJSONObject(i).getString("skuId"));
            lines.add(new Line(sku, goodsOf(s, sku.getString("id")), count(list.getJSONObject(i).getString("num"))));
        }
        JSONArray out = new JSONArray();
        for (JSONObject c : owned(r, s, "clientCoupons")) {
            JSONObject t = find(s, "couponTemplates", c.getString("templateId"));
            if (off(c, t, lines).signum() > 0) out.add(couponView(c, t, lines));
        }
        return listOf(out);
    }

    /** What the coupon takes off these lines: 0 when used, expired or under its threshold. */
    private static BigDecimal off(JSONObject coupon, JSONObject t, List<Line> lines) {
        if (t == null || coupon.getIntValue("status") != 1 || t.getString("failureTime").compareTo(now()) < 0) return BigDecimal.ZERO;
        BigDecimal amount = BigDecimal.ZERO;
        for (Line l : lines) {
            if (t.getIntValue("range") == 0 || t.getJSONArray("goods_ids").contains(l.goods.getString("id"))) amount = amount.add(l.amount());
        }
        if (amount.compareTo(money(t.getString("meetPrice"))) < 0) return BigDecimal.ZERO;
        // type 1 takes "discount" off; type 2 charges "discount" tenths (8.5 is 85%)
        return t.getIntValue("type") == 2
                ? amount.multiply(BigDecimal.TEN.subtract(money(t.getString("discount")))).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP)
                : money(t.getString("discount")).min(amount);
    }

    /** The user's coupon as the app's Coupon: the template's terms under the coupon's own id. */
    private static JSONObject couponView(JSONObject coupon, JSONObject t, List<Line> lines) {
        JSONObject v = new JSONObject(true);
        for (String k : Arrays.asList("name", "type", "meetPrice", "discount", "meetPriceName", "rangeName", "range", "description", "effectTime", "failureTime")) {
            v.put(k, t.get(k));
        }
        v.put("id", coupon.getString("id"));
        v.put("templateId", t.getString("id"));
        v.put("effectiveDate", t.getString("effectTime").substring(0, 10) + "至" + t.getString("failureTime").substring(0, 10));
        v.put("proportionPrice", text(off(coupon, t, lines)));
        return v;
    }

    /**
     * Places one order per shop from the store's prices, freight and the coupon; the total must be
     * the one the user was shown. Takes the stock, spends the coupon, empties the cart lines.
     */
    private static Object addOrder(Req r, Store s) {
        List<Line> lines = orderLines(r, s);
        JSONObject address = find(s, "addresses", r.param("address_id"));
        if (address == null || !r.user.getString("id").equals(address.getString(OWNER))) throw new Reply.Fail("400", "请选择收货地址");
        List<String> selfPicks = array(r, "is_self_picks");
        List<String> remarks = array(r, "buyer_remarks");
        List<String> couponIds = array(r, "coupon_ids");
        JSONObject coupon = couponIds.isEmpty() ? null : find(s, "clientCoupons", couponIds.get(0));
        if (!couponIds.isEmpty() && (coupon == null || !r.user.getString("id").equals(coupon.getString(OWNER)) || coupon.getIntValue("status") != 1)) {
            throw new Reply.Fail("400", "优惠券不可用");
        }
        JSONObject template = coupon == null ? null : find(s, "couponTemplates", coupon.getString("templateId"));
        List<List<Line>> shops = byShop(lines);
        List<JSONObject> orders = new ArrayList<>();
        boolean couponApplied = false;
        BigDecimal all = BigDecimal.ZERO;
        for (int i = 0; i < shops.size(); i++) {
            List<Line> shop = shops.get(i);
            JSONObject goods = shop.get(0).goods;
            boolean selfPick = i < selfPicks.size() && "1".equals(selfPicks.get(i));
            if (selfPick && !"1".equals(goods.getString("is_support_self_pick"))) throw new Reply.Fail("400", "该店铺不支持自提");
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal freight = BigDecimal.ZERO;
            JSONArray skus = new JSONArray();
            int buyNum = 0;
            for (Line l : shop) {
                BigDecimal f = selfPick ? BigDecimal.ZERO : freight(s, l, address.getString("province"));
                JSONObject g = new JSONObject(true);
                g.put("sku_id", l.sku.getString("id"));
                g.put("product_id", l.goods.getString("id"));
                g.put("sku_title", l.sku.getString("title"));
                g.put("spu_content", l.sku.getString("spu_content"));
                g.put("sku_image_url", l.sku.getString("image_url"));
                g.put("buy_num", String.valueOf(l.num));
                g.put("sku_buy_num", String.valueOf(l.num));
                g.put("buy_price", text(l.price()));
                g.put("all_money", text(l.amount()));
                g.put("freight_price", text(f));
                g.put("is_comment", "0");
                g.put("comment_id", "");
                g.put("discount", 0);
                skus.add(g);
                total = total.add(l.amount());
                freight = freight.add(f);
                buyNum += l.num;
            }
            BigDecimal off = BigDecimal.ZERO;
            if (coupon != null && !couponApplied && off(coupon, template, shop).signum() > 0) {
                off = off(coupon, template, shop);
                couponApplied = true;
            }
            JSONObject o = new JSONObject(true);
            o.put(OWNER, r.user.getString("id"));
            o.put("state", "0");
            o.put("state_desc", STATE_DESC.get(0));
            o.put("shop_id", goods.getString("shop_id"));
            o.put("shop_name", goods.getString("shop_name"));
            o.put("address_linkman", address.getString("linkman"));
            o.put("address_phone", address.getString("phone"));
            o.put("address", address.getString("province") + address.getString("city") + address.getString("district")
                    + address.getString("sub_district") + address.getString("address"));
            o.put("total_price", text(total));
            o.put("freight_price", text(freight));
            o.put("coupon_price", text(off));
            o.put("coupon_id", off.signum() > 0 ? coupon.getString("id") : "");
            o.put("pay_price", text(total.add(freight).subtract(off).max(BigDecimal.ZERO)));
            o.put("vouchersDiscount", "0.00");
            o.put("deduction", "0.00");
            o.put("create_time", now());
            o.put("pay_type", "");
            o.put("pay_time", "");
            o.put("buyer_remark", i < remarks.size() ? remarks.get(i) : "");
            o.put("buy_num", String.valueOf(buyNum));
            o.put("is_self_pick", selfPick ? "1" : "0");
            for (String k : Arrays.asList("is_comment", "is_refund", "is_settlement")) o.put(k, "0");
            o.put("refund_id", "");
            o.put("close_reason", "");
            o.put("merge_no", "");
            o.put("delivery_company", "");
            o.put("delivery_no", "");
            o.put("group_method", 0);
            o.put("invitation_status", 0);
            o.put("cash_image", "");
            o.put("skus", skus);
            all = all.add(money(o.getString("pay_price")));
            orders.add(o);
        }
        if (coupon != null && !couponApplied) throw new Reply.Fail("400", "未达到优惠券使用门槛");
        if (money(r.param("pay_price")).compareTo(all) != 0) throw new Reply.Fail("400", "订单金额已变化，请重新确认订单");
        if (coupon != null) {
            coupon.put("status", 2);
            coupon.put("useTime", now());
        }
        String merge = orders.size() > 1 ? "M" + stamp() + String.format("%04d", s.all("shopOrders").size() + 1) : "";
        for (JSONObject o : orders) {
            s.add("shopOrders", o);
            o.put("number", "D" + stamp() + String.format("%04d", Long.parseLong(o.getString("id"))));
            o.put("merge_no", merge);
            for (Object g : o.getJSONArray("skus")) {
                JSONObject line = (JSONObject) g;
                line.put("id", o.getString("id") + "-" + line.getString("sku_id"));
                line.put("order_id", o.getString("id"));
                takeStock(s, line.getString("sku_id"), line.getIntValue("buy_num"));
            }
        }
        if ("1".equals(r.param("is_cart"))) {
            List<String> ids = array(r, "sku_ids");
            for (JSONObject line : owned(r, s, "cart")) {
                if (ids.contains(line.getString("sku_id"))) s.remove("cart", line);
            }
        }
        JSONObject rec = new JSONObject(true);
        rec.put("number", orders.size() > 1 ? merge : orders.get(0).getString("number"));
        rec.put("pay_price", text(all));
        rec.put("create_time", orders.get(0).getString("create_time"));
        return rec;
    }

    private static void takeStock(Store s, String skuId, int num) {
        JSONObject goods = goodsOf(s, skuId);
        JSONObject sku = skuOf(goods, skuId);
        if (sku == null) return;
        sku.put("stock_num", String.valueOf(stock(sku) - num));
        goods.put("stock_num", String.valueOf(goods.getIntValue("stock_num") - num));
    }

    // ---- pay (billing) and share ----

    /**
     * Checks the orders and the amount and answers the payment request the SDK needs. Nothing is
     * paid: the orders stay unpaid until a payment result would arrive, which cannot happen here.
     */
    private static Object payShop(Req r, Store s) {
        expire(s);
        JSONObject first = null;
        for (JSONObject o : owned(r, s, "shopOrders")) {
            String n = r.param("number");
            if (n != null && (n.equals(o.getString("number")) || n.equals(o.getString("merge_no")))) first = o;
        }
        if (first == null) throw new Reply.Fail("404", "订单不存在");
        List<JSONObject> orders = new ArrayList<>();
        String merge = first.getString("merge_no");
        boolean together = !merge.isEmpty() && ("1".equals(r.param("isMergePay")) || merge.equals(r.param("number")));
        for (JSONObject o : owned(r, s, "shopOrders")) {
            if (o == first || together && merge.equals(o.getString("merge_no"))) orders.add(o);
        }
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject o : orders) {
            if (!"0".equals(o.getString("state"))) throw new Reply.Fail("400", "订单" + o.getString("state_desc") + "，无需支付");
            total = total.add(money(o.getString("pay_price")));
        }
        if (money(r.param("pay_price")).compareTo(total) != 0) throw new Reply.Fail("400", "支付金额有误");
        JSONObject o = payRequest(r, first.getString("id"), r.param("number"), total, first.getJSONArray("skus").getJSONObject(0).getString("sku_title"));
        // the order's invitation, whose window opens once this payment is made
        o.put("invitation_status", first.getIntValue("invitation_status"));
        o.put("residueSecond", s.object("orderInvitation").getLongValue("hours") * 3600);
        o.put("cash_image", first.getString("cash_image"));
        return o;
    }

    private static Object payService(Req r, Store s) {
        for (JSONObject o : owned(r, s, "serviceOrders")) {
            if (!o.getString("number").equals(r.param("number"))) continue;
            if (!"0".equals(o.getString("state"))) throw new Reply.Fail("400", "订单" + o.getString("state_desc") + "，无需支付");
            if (money(r.param("pay_price")).compareTo(money(o.getString("pay_price"))) != 0) throw new Reply.Fail("400", "支付金额有误");
            return payRequest(r, o.getString("id"), o.getString("number"), money(o.getString("pay_price")), o.getString("service_name"));
        }
        throw new Reply.Fail("404", "订单不存在");
    }

    /** pay_type 1: the Alipay order string; 2: the WeChat Pay request fields. */
    private static JSONObject payRequest(Req r, String orderId, String number, BigDecimal amount, String subject) {
        JSONObject o = new JSONObject(true);
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        if ("1".equals(r.param("pay_type"))) {
            JSONObject biz = new JSONObject(true);
            biz.put("out_trade_no", number);
            biz.put("total_amount", text(amount));
            biz.put("subject", subject);
            // The order string has no sign or sign_type parameter and uses a fixed app_id. The
            // Alipay SDK only starts a payment from a merchant-signed order string, so this one
            // cannot lead to a real payment.
            o.put("form", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + time
                    + "&biz_content=" + biz.toJSONString());
        } else if ("2".equals(r.param("pay_type"))) {
            o.put("app_id", "wx0000000000000000");
            o.put("partner_id", "1900000109");
            o.put("prepay_id", "wx" + time + number);
            o.put("package_info", "Sign=WXPay");
            o.put("nonce_str", Req.md5(number + time).substring(0, 16));
            o.put("timestamp", time);
            // This sign is an unkeyed MD5 of the prepay id, nonce and timestamp. WeChat Pay checks
            // a signature made with the merchant's key over all the request fields, so the WeChat
            // SDK will not complete a payment from these fixed ids.
            o.put("sign", Req.md5(o.getString("prepay_id") + o.getString("nonce_str") + time).toUpperCase());
        } else {
            throw new Reply.Fail("400", "请选择支付方式");
        }
        o.put("order_id", orderId);
        o.put("order_number", number);
        o.put("isGroup", false);
        o.put("invitation_status", 0);
        o.put("residueSecond", 0);
        return o;
    }

    /** The cashback invitation of a paid order: its goods and the time left to share them. */
    private static Object invitation(Req r, Store s) {
        JSONObject order = byNumber(r, s);
        JSONObject cfg = s.object("orderInvitation");
        JSONArray goods = new JSONArray();
        for (Object x : order.getJSONArray("skus")) {
            JSONObject line = (JSONObject) x;
            JSONObject g = new JSONObject(true);
            g.put("goodsId", line.getString("product_id"));
            g.put("goodsName", line.getString("sku_title"));
            g.put("skuImageUrl", line.getString("sku_image_url"));
            g.put("redEnvelopesDes", cfg.getString("redEnvelopes"));
            g.put("consumerCouponDes", cfg.getString("consumerCoupon"));
            g.put("number", order.getString("number"));
            goods.add(g);
        }
        JSONObject o = new JSONObject(true);
        o.put("invitation_status", order.getIntValue("invitation_status"));
        o.put("number", order.getString("number"));
        o.put("orderId", order.getString("id"));
        o.put("rules", cfg.getString("rules"));
        o.put("residueSecond", shareLeft(s, order));
        o.put("goodsDTOList", goods);
        return o;
    }

    private static Object invitationShare(Req r, Store s) {
        JSONObject order = byNumber(r, s);
        if (shareLeft(s, order) <= 0) throw new Reply.Fail("400", "邀请已结束");
        JSONObject cfg = s.object("orderInvitation");
        for (Object x : order.getJSONArray("skus")) {
            JSONObject line = (JSONObject) x;
            if (!line.getString("product_id").equals(r.param("goodsId"))) continue;
            JSONObject o = new JSONObject(true);
            o.put("title", cfg.getString("title"));
            o.put("image", line.getString("sku_image_url"));
            o.put("url", cfg.getString("url") + "?id=" + line.getString("product_id") + "&number=" + order.getString("number"));
            o.put("appId", cfg.getString("appId"));
            o.put("compatibleLowerVersion", "");
            return o;
        }
        throw new Reply.Fail("404", "商品不存在");
    }

    /** A paid order of the user by its number; unpaid or closed orders have no invitation. */
    private static JSONObject byNumber(Req r, Store s) {
        for (JSONObject o : owned(r, s, "shopOrders")) {
            if (!o.getString("number").equals(r.param("number"))) continue;
            if ("0".equals(o.getString("state")) || "4".equals(o.getString("state"))) throw new Reply.Fail("400", "订单未支付，不能邀请");
            return o;
        }
        throw new Reply.Fail("404", "订单不存在");
    }

    /** Seconds left of the invitation window that opens at payment. */
    private static long shareLeft(Store s, JSONObject order) {
        String paid = order.getString("pay_time");
        if (paid == null || paid.isEmpty() || "1".equals(order.getString("is_refund"))) return 0;
        long end = millis(paid) + s.object("orderInvitation").getLongValue("hours") * 3600_000L;
        return Math.max(0, (end - System.currentTimeMillis()) / 1000);
    }

    // ---- my orders ----

    /** Closes the unpaid orders older than the settings' autoCancelOrderTime (minutes). */
    private static void expire(Store s) {
        long limit = s.object("settings").getLongValue("autoCancelOrderTime") * 60_000L;
        for (JSONObject o : s.all("shopOrders")) {
            if ("0".equals(o.getString("state")) && o.getString("create_time") != null && millis(o.getString("create_time")) + limit <= System.currentTimeMillis()) {
                close(s, o, TIMEOUT);
            }
        }
    }

    /** Closes an order: the stock (a group order's to its group sku) and the coupon come back. */
    private static void close(Store s, JSONObject o, String reason) {
        o.put("state", "4");
        o.put("state_desc", STATE_DESC.get(4));
        o.put("close_reason", reason);
        if (o.containsKey("group_goods_id")) RoutesShop.groupStockBack(s, o);
        else for (Object g : o.getJSONArray("skus")) takeStock(s, ((JSONObject) g).getString("sku_id"), -((JSONObject) g).getIntValue("buy_num"));
        JSONObject coupon = find(s, "clientCoupons", o.getString("coupon_id"));
        if (coupon != null) {
            coupon.put("status", 1);
            coupon.remove("useTime");
        }
    }

    private static JSONObject order(Req r, Store s, String id) {
        expire(s);
        return mine(r, s, "shopOrders", id);
    }

    /** The order as the app reads it, with the seconds left to share it. */
    private static JSONObject view(Store s, JSONObject o) {
        JSONObject v = copy(o);
        v.remove("traces");
        v.put("residueSecond", shareLeft(s, o));
        if (o.containsKey("group_member_id")) RoutesShop.groupProgress(s, v);
        return v;
    }

    /** Newest first; state -1 (or none) is every state; the keyword matches the number or a goods title. */
    private static Object searchOrder(Req r, Store s) {
        expire(s);
        String state = r.param("state");
        String key = r.param("keyword");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : owned(r, s, "shopOrders")) {
            if (state != null && !state.isEmpty() && !"-1".equals(state) && !state.equals(o.getString("state"))) continue;
            if (key != null && !key.isEmpty() && !o.getString("number").contains(key) && !titled(o, key)) continue;
            out.add(0, view(s, o));
        }
        return page(r, s, out);
    }

    private static boolean titled(JSONObject rec, String key) {
        for (Object g : rec.getJSONArray("skus")) {
            if (((JSONObject) g).getString("sku_title").contains(key)) return true;
        }
        return false;
    }

    /** Whether the order was placed together with others (one payment), and whether it timed out. */
    private static Object isMergePay(Req r, Store s) {
        JSONObject order = order(r, s, r.param("order_id"));
        JSONArray list = new JSONArray();
        for (JSONObject o : owned(r, s, "shopOrders")) {
            if (!order.getString("merge_no").isEmpty() && order.getString("merge_no").equals(o.getString("merge_no")) && "0".equals(o.getString("state"))) {
                JSONObject d = new JSONObject(true);
                d.put("orderId", o.getString("id"));
                d.put("payPrice", o.getString("pay_price"));
                list.add(d);
            }
        }
        JSONObject m = new JSONObject(true);
        m.put("isMergePay", list.size() > 1 ? 1 : 0);
        m.put("autoCancelOrderTime", TIMEOUT.equals(order.getString("close_reason")) ? 1 : 0);
        m.put("list", list);
        return m;
    }

    private static Object cancel(Req r, Store s, String id) {
        JSONObject o = order(r, s, id);
        if (!"0".equals(o.getString("state"))) throw new Reply.Fail("400", "订单" + o.getString("state_desc") + "，不能取消");
        String reason = r.param("close_reason");
        if (reason == null || reason.isEmpty()) throw new Reply.Fail("400", "请选择取消原因");
        close(s, o, reason);
        return null;
    }

    private static Object mergeCancel(Req r, Store s) {
        Object ids = r.raw("ids");
        if (!(ids instanceof List) || ((List<?>) ids).isEmpty()) throw new Reply.Fail("400", "参数错误");
        for (Object id : (List<?>) ids) order(r, s, String.valueOf(id));
        for (Object id : (List<?>) ids) cancel(r, s, String.valueOf(id));
        return null;
    }

    /** Shipped to received; with cancelRefund an open after-sales request is withdrawn first. */
    private static Object receive(Req r, Store s, boolean cancelRefund) {
        JSONObject o = order(r, s, r.param("id"));
        if (!"2".equals(o.getString("state"))) throw new Reply.Fail("400", "订单" + o.getString("state_desc") + "，不能确认收货");
        if ("1".equals(o.getString("is_refund"))) {
            if (!cancelRefund) throw new Reply.Fail("400", "该订单有售后中的宝贝");
            JSONObject refund = find(s, "shopRefunds", o.getString("refund_id"));
            if (refund != null) refund.put("state", "4");
            o.put("is_refund", "0");
        }
        o.put("state", "3");
        o.put("state_desc", STATE_DESC.get(3));
        o.put("receive_time", now());
        return null;
    }

    private static Object serviceOrderList(Req r, Store s) {
        String key = r.param("keyword");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : owned(r, s, "serviceOrders")) {
            if (key != null && !key.isEmpty() && !o.getString("number").contains(key) && !o.getString("service_name").contains(key) && !titled(o, key)) continue;
            JSONObject v = new JSONObject(true);
            v.put("id", o.getString("id"));
            v.put("name", o.getString("service_name"));
            v.put("logo", o.getString("logo"));
            v.put("payPriceS", "￥" + o.getString("pay_price"));
            v.put("createTime", o.getString("create_time"));
            out.add(0, v);
        }
        return page(r, s, out);
    }

    private static Object logistics(Req r, Store s) {
        JSONObject o = order(r, s, r.param("id"));
        if (o.getString("delivery_no").isEmpty()) throw new Reply.Fail("400", "暂无物流信息");
        JSONObject d = new JSONObject(true);
        d.put("trailUrl", o.getString("trailUrl"));
        d.put("deliveryCompany", o.getString("delivery_company"));
        d.put("nu", o.getString("delivery_no"));
        d.put("address", o.getString("address"));
        d.put("addressLinkman", o.getString("address_linkman"));
        d.put("addressPhone", o.getString("address_phone"));
        d.put("state", o.getString("state_desc"));
        d.put("data", o.getJSONArray("traces") == null ? new JSONArray() : o.getJSONArray("traces"));
        return d;
    }

    /** type 1 refund only, 2 cancelling an order, 3 return and refund. */
    private static Object reasons(Req r, Store s) {
        JSONArray out = new JSONArray();
        for (JSONObject x : s.all("refundReasons")) {
            if (x.getString("type").equals(r.param("type"))) out.add(x.getString("reason"));
        }
        return listOf(out);
    }

    // ---- refunds ----

    /**
     * An after-sales request for a paid order: refund only before shipping (type 1), return and
     * refund after. The order shows as refunding until the request is withdrawn. Without a reason
     * the app is told to open the form (jump).
     */
    private static Object refund(Req r, Store s) {
        JSONObject o = order(r, s, r.param("id"));
        JSONObject out = new JSONObject(true);
        String reason = r.param("refund_reason");
        if (reason == null || reason.isEmpty()) {
            out.put("jump", true);
            return out;
        }
        String state = o.getString("state");
        if (!Arrays.asList("1", "2", "3").contains(state) || "1".equals(o.getString("is_settlement"))) throw new Reply.Fail("400", "该订单不能申请售后");
        if ("1".equals(o.getString("is_refund"))) throw new Reply.Fail("400", "该订单已在售后中");
        BigDecimal price = money(r.param("refund_price"));
        if (price.signum() <= 0 || price.compareTo(money(o.getString("pay_price"))) > 0) throw new Reply.Fail("400", "退款金额有误");
        JSONObject rec = new JSONObject(true);
        rec.put("order_id", o.getString("id"));
        rec.put(OWNER, r.user.getString("id"));
        rec.put("shop_id", o.getString("shop_id"));
        rec.put("shop_client_id", o.getString("shop_client_id"));
        rec.put("state", "1");
        rec.put("refund_type", "1".equals(state) ? 1 : 2);
        rec.put("refund_num", o.getString("buy_num"));
        rec.put("refund_price", text(price));
        rec.put("freight_price", o.getString("freight_price"));
        fillRefund(r, rec);
        rec.put("create_time", now());
        rec.put("skus", copy(o).getJSONArray("skus"));
        s.add("shopRefunds", rec);
        rec.put("number", "T" + stamp() + String.format("%04d", Long.parseLong(rec.getString("id"))));
        // the shop owner's system message, of the type that opens the request to handle (9)
        JSONObject msg = new JSONObject(true);
        msg.put(OWNER, o.getString("shop_client_id"));
        msg.put("title", "退款申请");
        msg.put("content", "订单" + o.getString("number") + "申请退款" + text(price) + "元，请及时处理");
        msg.put("from_content", "系统消息");
        msg.put("key_type", "9");
        msg.put("key_id", rec.getString("id"));
        msg.put("create_at", now());
        s.add("clientMessages", msg);
        o.put("is_refund", "1");
        o.put("refund_id", rec.getString("id"));
        out.put("refund_id", rec.getString("id"));
        out.put("jump", false);
        return out;
    }

    private static void fillRefund(Req r, JSONObject rec) {
        String reason = r.param("refund_reason");
        if (reason == null || reason.isEmpty()) throw new Reply.Fail("400", "请选择退款原因");
        rec.put("reason", reason);
        rec.put("refund_remark", r.param("refund_remark") == null ? "" : r.param("refund_remark"));
        rec.put("images", array(r, "refund_image_urls"));
    }

    /** Edits the order's request while it waits for review. */
    private static Object updateRefund(Req r, Store s) {
        JSONObject o = order(r, s, r.param("id"));
        JSONObject rec = find(s, "shopRefunds", o.getString("refund_id"));
        if (rec == null || !"1".equals(rec.getString("state"))) throw new Reply.Fail("400", "售后申请已处理，不能修改");
        fillRefund(r, rec);
        JSONObject out = new JSONObject(true);
        out.put("refund_id", rec.getString("id"));
        out.put("jump", false);
        return out;
    }

    /** Newest first; state 0 is every state; the keyword matches the number or a goods title. */
    private static Object refundList(Req r, Store s) {
        String state = r.param("state");
        String key = r.param("keyword");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : owned(r, s, "shopRefunds")) {
            if (state != null && !state.isEmpty() && !"0".equals(state) && !state.equals(x.getString("state"))) continue;
            if (key != null && !key.isEmpty() && !x.getString("number").contains(key) && !titled(x, key)) continue;
            out.add(0, copy(x));
        }
        return page(r, s, out);
    }

    /** Withdraws a request still waiting for review; its order no longer shows as refunding. */
    private static Object cancelRefund(Req r, Store s, String coll, String orders) {
        JSONObject rec = mine(r, s, coll, r.param("id"));
        if (!"1".equals(rec.getString("state"))) throw new Reply.Fail("400", "售后申请已处理，不能撤销");
        rec.put("state", "4");
        JSONObject o = find(s, orders, rec.getString("order_id"));
        if (o != null) o.put("is_refund", "0");
        return null;
    }

    // ---- reviews ----

    private static List<JSONObject> lines(JSONObject order) {
        List<JSONObject> out = new ArrayList<>();
        for (Object g : order.getJSONArray("skus")) out.add(copy((JSONObject) g));
        return out;
    }

    /** A review of one line of a received order; it joins the goods' review list. */
    private static Object addComment(Req r, Store s, String orders, String comments) {
        JSONObject o = mine(r, s, orders, r.param("order_id"));
        if (!"3".equals(o.getString("state"))) throw new Reply.Fail("400", "订单完成后才能评价");
        JSONObject line = null;
        for (Object g : o.getJSONArray("skus")) {
            if (((JSONObject) g).getString("sku_id").equals(r.param("sku_id"))) line = (JSONObject) g;
        }
        if (line == null) throw new Reply.Fail("404", "商品不存在");
        if ("1".equals(line.getString("is_comment"))) throw new Reply.Fail("400", "该商品已评价");
        int star;
        try {
            star = Integer.parseInt(r.param("star_level"));
        } catch (NumberFormatException e) {
            star = 0;
        }
        if (star < 1 || star > 5) throw new Reply.Fail("400", "请选择星级");
        String content = r.param("content") == null ? "" : r.param("content").trim();
        if (content.isEmpty()) throw new Reply.Fail("400", "请填写评价内容");
        JSONObject c = new JSONObject(true);
        c.put(orders.equals("shopOrders") ? "goods_id" : "project_id", line.getString(orders.equals("shopOrders") ? "product_id" : "project_id"));
        c.put("sku_id", line.getString("sku_id"));
        c.put("sku_title", line.getString("sku_title"));
        c.put("sku_image_url", line.getString("sku_image_url"));
        c.put("spu_content", line.getString("spu_content"));
        c.put("order_id", o.getString("id"));
        c.put(OWNER, r.user.getString("id"));
        c.put("nickname", r.user.getString("nickname"));
        c.put("client_avatar", r.user.getString("avatar"));
        c.put("content", content);
        c.put("star_level", String.valueOf(star));
        c.put("images", array(r, "image_urls"));
        c.put("create_time", now());
        c.put("loveCount", "0");
        c.put("isLove", "0");
        s.add(comments, c);
        line.put("is_comment", "1");
        line.put("comment_id", c.getString("id"));
        boolean all = true;
        for (Object g : o.getJSONArray("skus")) all &= "1".equals(((JSONObject) g).getString("is_comment"));
        o.put("is_comment", all ? "1" : "0");
        return null;
    }

    /** The lines of the user's completed orders, reviewed (is_comment 1) or not (0). */
    private static Object myComments(Req r, Store s, String orders) {
        boolean reviewed = "1".equals(r.param("is_comment"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : owned(r, s, orders)) {
            if (!"3".equals(o.getString("state"))) continue;
            for (JSONObject line : lines(o)) {
                if ("1".equals(line.getString("is_comment")) != reviewed) continue;
                line.put("order_id", o.getString("id"));
                out.add(0, line);
            }
        }
        return page(r, s, out);
    }

    // ---- helpers ----

    /** The user's records of a collection. */
    private static List<JSONObject> owned(Req r, Store s, String coll) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : s.all(coll)) {
            if (r.user.getString("id").equals(x.getString(OWNER))) out.add(x);
        }
        return out;
    }

    /** The user's record with the id (404 when missing, 403 when another's). */
    private static JSONObject mine(Req r, Store s, String coll, String id) {
        JSONObject x = find(s, coll, id);
        if (x == null) throw new Reply.Fail("404", "数据不存在");
        if (!r.user.getString("id").equals(x.getString(OWNER))) throw new Reply.Fail("403", "无权操作");
        return x;
    }

    /** An order or refund (the id param) read by its buyer or by the owner of its shop (the merchant's screens). */
    private static JSONObject seen(Req r, Store s, String coll, String shopOwner) {
        JSONObject x = find(s, coll, r.param("id"));
        if (x == null) throw new Reply.Fail("404", "数据不存在");
        String me = r.user.getString("id");
        if (!me.equals(x.getString(OWNER)) && !me.equals(x.getString(shopOwner))) throw new Reply.Fail("403", "无权操作");
        return x;
    }

    private static JSONObject find(Store s, String coll, String id) {
        if (id == null || id.isEmpty()) return null;
        for (JSONObject x : s.all(coll)) {
            if (id.equals(x.getString("id"))) return x;
        }
        return null;
    }

    /** The goods of a sku id ("12" or "12-101_103"), or null. */
    private static JSONObject goodsOf(Store s, String skuId) {
        return skuId == null ? null : find(s, "goods", skuId.split("-")[0]);
    }

    /** The goods' sku with the id, or null. */
    private static JSONObject skuOf(JSONObject goods, String skuId) {
        if (goods == null) return null;
        for (Object x : goods.getJSONArray("skus")) {
            if (((JSONObject) x).getString("id").equals(skuId)) return (JSONObject) x;
        }
        return null;
    }

    /** The sku at its price now: the seckill price while its goods' session runs, as the goods pages show. */
    private static JSONObject sku(Store s, String id) {
        JSONObject sku = skuOf(goodsOf(s, id), id);
        if (sku == null) throw new Reply.Fail("404", "商品不存在");
        return RoutesShop.skuView(s, goodsOf(s, id), sku);
    }

    /** The user's cart line for the sku, added with count 0 when there is none. */
    private static JSONObject cartLineOf(Req r, Store s, String skuId) {
        for (JSONObject line : owned(r, s, "cart")) {
            if (line.getString("sku_id").equals(skuId)) return line;
        }
        JSONObject line = new JSONObject(true);
        line.put(OWNER, r.user.getString("id"));
        line.put("sku_id", skuId);
        line.put("goods_id", goodsOf(s, skuId).getString("id"));
        line.put("buy_num", "0");
        line.put("createTime", now());
        return s.add("cart", line);
    }

    private static int stock(JSONObject sku) {
        return sku.getIntValue("stock_num");
    }

    private static int count(String text) {
        try {
            int n = Integer.parseInt(text == null ? "" : text.trim());
            if (n > 0) return n;
        } catch (NumberFormatException ignored) {
        }
        throw new Reply.Fail("400", "数量有误");
    }

    /** A JSON array param (or a comma list) as texts; none gives an empty list. */
    private static List<String> array(Req r, String name) {
        Object v = r.raw(name);
        List<String> out = new ArrayList<>();
        if (v instanceof List) {
            for (Object x : (List<?>) v) out.add(String.valueOf(x));
        } else if (v != null && !v.toString().trim().isEmpty()) {
            String text = v.toString().trim();
            if (text.startsWith("[")) out.addAll(JSON.parseArray(text, String.class));
            else out.addAll(Arrays.asList(text.split(",")));
        }
        return out;
    }

    /** A page of items, shaped as Routes.list shapes its pages. */
    private static Object page(Req r, Store s, List<JSONObject> all) {
        int size = Math.max(1, s.object("sysInfo").getIntValue("sys_pagesize"));
        int page = 1;
        try {
            size = Math.max(1, Integer.parseInt(r.param("pageSize")));
        } catch (NumberFormatException ignored) {
        }
        try {
            page = Math.max(1, Integer.parseInt(r.param("page")));
        } catch (NumberFormatException ignored) {
        }
        List<JSONObject> items = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
        JSONObject p = new JSONObject(true);
        p.put("list", new ArrayList<>(items));
        p.put("listItems", new ArrayList<>(items));
        p.put("total", all.size());
        p.put("totalPage", (all.size() + size - 1) / size);
        p.put("totalCount", String.valueOf(all.size()));
        return p;
    }

    private static JSONObject listOf(JSONArray list) {
        JSONObject o = new JSONObject(true);
        o.put("list", list);
        return o;
    }

    private static JSONObject copy(JSONObject x) {
        return JSON.parseObject(JSON.toJSONString(x), Feature.OrderedField);
    }

    private static BigDecimal money(String text) {
        try {
            return text == null || text.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new Reply.Fail("400", "金额有误");
        }
    }

    private static String text(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String stamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private RoutesOrder() {
    }
}
