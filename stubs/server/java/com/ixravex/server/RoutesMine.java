// Stand-in server for the app's API: the routes of personal info, wallet, points and the agent area.
package com.ixravex.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixravex.server.Reply.Shape;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.ixravex.server.Routes.*;

/**
 * Money and states live on the user record: red_envelope, total_amount (agent commission),
 * feeaccount (balance), service_money, shop_money, supply_money, credit_num, openMessage,
 * realname_check_state, inviter_id, is_plus. Collections here hold client_id as the owner.
 */
final class RoutesMine {
    static void add(Map<String, Route> t) {
        // Personal info (Client/update, Client/realname_info are the main and biz areas' routes), identity
        t.put("Client/realname", new Route(Shape.INFOR, true, RoutesMine::identityCheck));
        // Addresses and the area levels
        t.put("Address/list", new Route(Shape.INFOR, true, list("addresses", OWNER + "=@user")));
        t.put("Address/add", new Route(Shape.INFOR, true, (r, s) -> saveAddress(r, s, null)));
        t.put("Address/update", new Route(Shape.INFOR, true, (r, s) -> saveAddress(r, s, r.param("id"))));
        t.put("Address/delete", new Route(Shape.INFOR, true, delete("addresses")));
        t.put("region/list", new Route(Shape.TOP, false, list("regions", "pid=id")));
        // Collections: the records the shop, place and media areas keep when a user collects
        // (their routes also remove them; ShortVideo/love_list, the works lists and their removes are the media area's)
        t.put("Product/love_list", new Route(Shape.INFOR, true, (r, s) -> collected(r, s, "goodsCollects", "goods_id", "goods")));
        t.put("Project/love_list", new Route(Shape.INFOR, true, (r, s) -> collected(r, s, "projectLoves", "project_id", "projects")));
        t.put("Topic/collect_list", new Route(Shape.INFOR, true, RoutesMine::collectedPosts));
        // Footprint
        t.put("footmark/list.json", new Route(Shape.TOP, true, list("footmarks", OWNER + "=@user")));
        t.put("footmark/del.json", new Route(Shape.DATA, true, uncollect("footmarks", "id")));
        // Settings (Client/openMessage is the main area's route), about, feedback, devices
        t.put("Client/updateOpenMessage", new Route(Shape.INFOR, true, setMine("openMessage")));
        t.put("clientTeam/isHaveAgent", new Route(Shape.DATA, true, (r, s) -> empty(r.user.getString("inviter_id")) ? null : obj("client_id", r.user.getString("inviter_id"))));
        t.put("clientTeam/WriteInvitation", new Route(Shape.INFOR, true, RoutesMine::writeInvitation));
        t.put("Sys/introduction", new Route(Shape.INFOR, false, page("introduction")));
        t.put("Sys/contactUs", new Route(Shape.INFOR, false, page("contactUs")));
        t.put("ClientFeedback/add", new Route(Shape.INFOR, true, (r, s) -> {
            require(r, "content", "请输入反馈内容");
            return Routes.add("feedbacks", OWNER + "=@user", "content").handle(r, s);
        }));
        t.put("device/list", new Route(Shape.TOP, true, RoutesMine::devices));
        t.put("device/del", new Route(Shape.DATA, true, delete("devices")));
        // PLUS card (billing: the order stays unpaid)
        t.put("Client/plusCard", new Route(Shape.INFOR, true, RoutesMine::plusCard));
        t.put("Client/openPlus", new Route(Shape.INFOR, true, (r, s) ->
                payOrder(r, s, "plusOrders", s.object("plusCard").getString("price"), r.param("plus_price"), "PLUS会员卡")));

        // Wallet hub (ClientSupplier/get is the biz area's route)
        t.put("wallet/myWallet", new Route(Shape.DATA, true, RoutesMine::walletHub));
        t.put("Service/checkQualifications", new Route(Shape.INFOR, true, (r, s) -> obj("checkComplete", "1".equals(r.user.getString("is_open_service")))));
        t.put("newSupplier/withdrawableCash", new Route(Shape.DATA, true, (r, s) -> obj("withdrawableCash", "1".equals(r.user.getString("is_supplier")) ? 1 : 0)));
        // Red envelope
        t.put("wallet/myRedEnvelope", new Route(Shape.DATA, true, RoutesMine::redEnvelope));
        t.put("wallet/redEnvelopesDetails", new Route(Shape.TOP, true, list("redEnvelopeIncome", OWNER + "=@user")));
        t.put("wallet/withdrawalDetails", new Route(Shape.TOP, true, (r, s) -> withdrawals(r, s, "red")));
        // Withdrawals: red envelope, agent commission, balance, service/shop and supplier income
        t.put("ClientWithdraw/add", new Route(Shape.INFOR, true, RoutesMine::withdraw));
        t.put("ClientWithdraw/list", new Route(Shape.INFOR, true, (r, s) -> withdrawals(r, s, "agent", "balance")));
        t.put("Client/wallet", new Route(Shape.INFOR, true, RoutesMine::walletInfo));
        t.put("ServiceSettlement/info", new Route(Shape.INFOR, true, RoutesMine::income));
        t.put("ShopSettlement/info", new Route(Shape.INFOR, true, RoutesMine::income));
        t.put("ServiceSettlement/add", new Route(Shape.INFOR, true, (r, s) -> settle(r, s, "service_money", "service")));
        t.put("ShopSettlement/add", new Route(Shape.INFOR, true, (r, s) -> settle(r, s, "shop_money", "shop")));
        t.put("ClientSupplier/supplyHome", new Route(Shape.INFOR, true, RoutesMine::supplyHome));
        t.put("ClientSupplier/addSettlement", new Route(Shape.DATA, true, (r, s) -> settle(r, s, "supply_money", "supply")));
        t.put("ClientSupplier/withdrawalRecord", new Route(Shape.INFOR, true, (r, s) -> withdrawals(r, s, "supply")));
        // Recharge (billing: the order stays unpaid)
        t.put("Client/rechargeWallet", new Route(Shape.INFOR, true, RoutesMine::recharge));
        // Points, task card
        t.put("Client/credit_list", new Route(Shape.INFOR, true, RoutesMine::credits));
        t.put("voucherTask/taskCard", new Route(Shape.DATA, true, RoutesMine::taskCard));

        // Agent application
        t.put("Client/check_agent_info", new Route(Shape.INFOR, true, RoutesMine::agentInfo));
        t.put("Client/submit_check_agent", new Route(Shape.INFOR, true, RoutesMine::agentApply));
        // Commissions, invite code, team
        t.put("Client/agent_fee_list", new Route(Shape.INFOR, true, RoutesMine::commissions));
        t.put("Client/invite_code", new Route(Shape.INFOR, true, RoutesMine::inviteCode));
        t.put("Client/my_vip_list", new Route(Shape.INFOR, true, (r, s) -> team(r, s, "fan")));
        t.put("Client/my_team_list", new Route(Shape.INFOR, true, (r, s) -> team(r, s, "shop")));
        // Invitation rewards
        t.put("Client/goodsInvitation", new Route(Shape.DATA, true, RoutesMine::invitation));
        t.put("Client/goodsInvitationList", new Route(Shape.TOP, true, list("invitationRewards", OWNER + "=@user", "kind=:voucher")));
        t.put("Client/invitationSettledList", new Route(Shape.TOP, true, list("invitationRewards", OWNER + "=@user", "kind=:red")));
        t.put("Client/shareInvitation", new Route(Shape.INFOR, true, (r, s) -> {
            JSONObject o = (JSONObject) s.object("invitationShare").clone();
            o.put("share_link", "https://www.example.com/invite?code=" + r.user.getString("mm_no"));
            return o;
        }));
        t.put("article/getId", new Route(Shape.DATA, false, get("articles")));
    }

    // ---- K ----

    /** Sets the sent params of the given names on the logged-in user. */
    private static Handler setMine(String... fields) {
        return (r, s) -> {
            for (String f : fields) {
                if (r.param(f) != null) r.user.put(f, r.param(f));
            }
            return null;
        };
    }

    /** A new identity check waits for review (state 1); one pending or passed cannot be sent again. */
    private static Object identityCheck(Req r, Store s) {
        String state = or(r.user.getString("realname_check_state"), "0");
        if (state.equals("1") || state.equals("2")) throw new Reply.Fail("400", "实名认证已提交");
        require(r, "realname", "请输入姓名");
        require(r, "id_number", "请输入身份证号");
        require(r, "front_id_card", "请上传身份证正面");
        require(r, "back_id_card", "请上传身份证反面");
        for (String f : new String[]{"realname", "id_number", "front_id_card", "back_id_card"}) r.user.put(f, r.param(f));
        r.user.put("realname_check_state", "1");
        return null;
    }

    /** Adds (id null) or updates an address; a default one clears the others' default, the first one is the default. */
    private static Object saveAddress(Req r, Store s, String id) {
        require(r, "linkman", "请输入收货人姓名");
        require(r, "phone", "请输入收货人手机号");
        require(r, "province", "请选择所在地区");
        require(r, "city", "请选择所在地区");
        require(r, "district", "请选择所在地区");
        require(r, "address", "请输入详细地址");
        List<JSONObject> mine = mine(r, s, "addresses");
        JSONObject rec = null;
        for (JSONObject a : mine) if (a.getString("id").equals(id)) rec = a;
        if (id != null && rec == null) throw new Reply.Fail("404", "数据不存在");
        if (rec == null) {
            rec = new JSONObject(true);
            rec.put(OWNER, r.user.getString("id"));
            rec.put("createTime", now());
            s.add("addresses", rec);
        }
        for (String f : new String[]{"linkman", "phone", "province", "city", "district", "address"}) rec.put(f, r.param(f));
        rec.put("sub_district", or(r.param("sub_district"), ""));
        boolean isDefault = "1".equals(r.param("is_default")) || mine.isEmpty();
        if (isDefault) for (JSONObject a : mine) a.put("is_default", "0");
        rec.put("is_default", isDefault ? "1" : "0");
        return null;
    }

    /** The user's collected goods or projects, newest first, as the collect list shows them. */
    private static Object collected(Req r, Store s, String coll, String key, String targets) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : mine(r, s, coll)) {
            JSONObject t = byId(s, targets, c.getString(key));
            if (t == null) continue;
            JSONObject o = new JSONObject(true);
            o.put("id", t.getString("id"));
            o.put("title", t.getString("title"));
            o.put("image_url", or(t.getString("image_url"), or(t.getString("cover"), "")));
            o.put("price", t.getString("price"));
            o.put("sell_num", t.getString("sell_num"));
            out.add(0, o);
        }
        return paged(r, s, out);
    }

    /** The posts the user collected (topicCollects of the media area), newest first, with author and counts. */
    private static Object collectedPosts(Req r, Store s) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : mine(r, s, "topicCollects")) {
            JSONObject t = byId(s, "topics", c.getString("topic_id"));
            if (t == null) continue;
            JSONObject o = (JSONObject) t.clone();
            JSONObject author = byId(s, "users", t.getString(OWNER));
            JSONObject type = byId(s, "topicTypes", t.getString("type_id"));
            o.put("nickname", author == null ? "" : author.getString("nickname"));
            o.put("avatar", author == null ? "" : or(author.getString("avatar"), ""));
            o.put("type_name", type == null ? "" : type.getString("name"));
            o.put("love_count", String.valueOf(count(s, "topicLoves", "topic_id", t.getString("id"))));
            o.put("reply_count", String.valueOf(count(s, "topicComments", "topic_id", t.getString("id"))));
            o.put("is_collect", "1");
            out.add(0, o);
        }
        return paged(r, s, out);
    }

    /** Removes the user's records whose key field is in "ids" (a JSON array or a comma list). */
    private static Handler uncollect(String coll, String key) {
        return (r, s) -> {
            List<String> ids = ids(r.param("ids"));
            if (ids.isEmpty()) throw new Reply.Fail("400", "参数错误");
            for (JSONObject rec : mine(r, s, coll)) if (ids.contains(rec.getString(key))) s.remove(coll, rec);
            return null;
        };
    }

    private static Object writeInvitation(Req r, Store s) {
        if (!empty(r.user.getString("inviter_id"))) throw new Reply.Fail("400", "已填写过邀请码");
        String code = or(r.param("clientid"), "").trim().toUpperCase().replaceFirst("^CU", "");
        for (JSONObject u : s.all("users")) {
            if (!code.isEmpty() && (code.equals(u.getString("mm_no")) || code.equals(u.getString("id")))) {
                if (u == r.user) throw new Reply.Fail("400", "不能填写自己的邀请码");
                r.user.put("inviter_id", u.getString("id"));
                return u.getString("id");
            }
        }
        throw new Reply.Fail("400", "邀请码不存在");
    }

    private static Handler page(String name) {
        return (r, s) -> s.object("sysPages").getJSONObject(name);
    }

    /** The user's other logged-in devices (the current one is the list's header). */
    private static Object devices(Req r, Store s) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : mine(r, s, "devices")) {
            if (!String.valueOf(d.getString("deviceNo")).equals(r.param("device_no"))) out.add(d);
        }
        return obj("data", out);
    }

    private static Object plusCard(Req r, Store s) {
        JSONObject o = new JSONObject(true);
        o.putAll(s.object("plusCard"));
        o.put("is_plus", or(r.user.getString("is_plus"), "0"));
        o.put("expire_date", or(r.user.getString("plus_expire_date"), ""));
        return o;
    }

    /** An unpaid order at the server's price; the reply carries what the pay SDKs are started with. */
    private static Object payOrder(Req r, Store s, String coll, String price, String sent, String subject) {
        if (!money(price).equals(money(sent))) throw new Reply.Fail("400", "价格已变动，请重新进入");
        String type = r.param("pay_type");
        if (!"1".equals(type) && !"2".equals(type)) throw new Reply.Fail("400", "请选择支付方式");
        JSONObject order = new JSONObject(true);
        order.put(OWNER, r.user.getString("id"));
        order.put("order_number", "P" + System.currentTimeMillis());
        order.put("subject", subject);
        order.put("pay_price", money(price).toPlainString());
        order.put("pay_type", type);
        order.put("pay_state", "0");
        order.put("createTime", now());
        s.add(coll, order);
        JSONObject pay = new JSONObject(true);
        pay.put("order_id", order.getString("id"));
        pay.put("order_number", order.getString("order_number"));
        if ("1".equals(type)) {
            // The Alipay form here holds only app_id and biz_content, with no method, charset,
            // timestamp or sign field. A real Alipay app payment is started with an order string
            // that the server builds and signs with its private key.
            pay.put("form", "app_id=2021000000000000&biz_content={\"out_trade_no\":\"" + order.getString("order_number")
                    + "\",\"total_amount\":\"" + order.getString("pay_price") + "\",\"subject\":\"" + subject + "\"}");
        } else {
            // These WeChat Pay fields are built locally, and the prepay_id is made from the order
            // number. A real server gets the prepay_id from WeChat Pay's unified order call and
            // signs all the fields together, so WeChat Pay would not accept this id or this sign,
            // which is an MD5 of the order number and Req.SECRET only.
            pay.put("app_id", "wx0000000000000000");
            pay.put("partner_id", "1900000000");
            pay.put("prepay_id", "wx" + order.getString("order_number"));
            pay.put("package_info", "Sign=WXPay");
            pay.put("nonce_str", Req.md5(order.getString("order_number")).substring(0, 16));
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.put("sign", Req.md5(order.getString("order_number") + Req.SECRET));
        }
        return pay;
    }

    // ---- L ----

    private static Object walletHub(Req r, Store s) {
        JSONObject u = r.user;
        JSONObject o = new JSONObject(true);
        o.put("isOpenAgent", flag(u, "is_agent"));
        o.put("isOpenSupply", flag(u, "is_supplier"));
        o.put("isOpenService", flag(u, "is_open_service"));
        o.put("isRealname", flag(u, "is_realname"));
        o.put("agentTotal", money(u.getString("total_amount")));
        o.put("supplyTotal", money(u.getString("supply_money")));
        o.put("serviceTotal", money(u.getString("service_money")).add(money(u.getString("shop_money"))));
        o.put("redEnvelopes", money(u.getString("red_envelope")));
        return o;
    }

    private static Object redEnvelope(Req r, Store s) {
        JSONObject o = new JSONObject(true);
        o.putAll(s.object("redEnvelopeSetting"));
        o.put("redEnvelope", money(r.user.getString("red_envelope")).toPlainString());
        o.put("freezeRedEnvelopes", money(r.user.getString("freeze_red_envelope")).toPlainString());
        o.put("isRealname", flag(r.user, "is_realname"));
        return o;
    }

    private static final List<String> TYPES = Arrays.asList("", "支付宝", "微信", "银行卡");

    /**
     * A withdrawal lowers the balance it is taken from (red envelope, agent commission or balance)
     * and is recorded as under review; more than the balance is refused.
     */
    private static Object withdraw(Req r, Store s) {
        if ("1".equals(r.param("is_red_envelopes"))) {
            if (empty(r.param("openid"))) throw new Reply.Fail("400", "请先授权微信");
            require(r, "realname", "请输入真实姓名");
            return take(r, s, "red_envelope", "red", "2", r.param("realname"), r.param("realname"));
        }
        if (!"1".equals(r.user.getString("is_realname"))) throw new Reply.Fail("400", "请先完成实名认证");
        String type = or(r.param("type"), "");
        if (!Arrays.asList("1", "2", "3").contains(type)) throw new Reply.Fail("400", "请选择提现方式");
        require(r, "account", "请输入提现账号");
        require(r, "realname", "请输入真实姓名");
        if ("3".equals(type)) require(r, "bank_name", "请输入开户银行");
        boolean agent = "1".equals(r.param("is_agent"));
        JSONObject rec = take(r, s, agent ? "total_amount" : "feeaccount", agent ? "agent" : "balance", type, r.param("account"), r.param("realname"));
        r.user.put("type", type);
        String p = type.equals("1") ? "ali_" : type.equals("2") ? "wx_" : "bank_";
        r.user.put(p + "account", r.param("account"));
        r.user.put(p + "realname", r.param("realname"));
        if ("3".equals(type)) r.user.put("bank_name", r.param("bank_name"));
        return rec;
    }

    /** Service, shop and supplier settlements: the same rule on their own income. */
    private static Object settle(Req r, Store s, String field, String kind) {
        String type = or(r.param("type"), "");
        if (!Arrays.asList("1", "2", "3").contains(type)) throw new Reply.Fail("400", "请选择提现方式");
        require(r, "account", "请输入提现账号");
        require(r, "realname", "请输入真实姓名");
        return take(r, s, field, kind, type, r.param("account"), r.param("realname"));
    }

    private static JSONObject take(Req r, Store s, String field, String kind, String type, String account, String name) {
        BigDecimal amount = money(r.param("amount"));
        if (amount.signum() <= 0) throw new Reply.Fail("400", "请输入提现金额");
        BigDecimal balance = money(r.user.getString(field));
        if (amount.compareTo(balance) > 0) throw new Reply.Fail("400", "可提现余额不足");
        r.user.put(field, balance.subtract(amount).toPlainString());
        BigDecimal rate = money(s.object("walletSetting").getString("withdraw_ratio")).movePointLeft(2);
        BigDecimal fee = amount.multiply(rate).setScale(2, RoundingMode.HALF_UP);
        JSONObject rec = new JSONObject(true);
        rec.put(OWNER, r.user.getString("id"));
        rec.put("kind", kind);
        rec.put("type", type);
        rec.put("withdrawTypeStr", TYPES.get(Integer.parseInt(type)));
        rec.put("account", account);
        rec.put("realname", name);
        rec.put("amount", amount.toPlainString());
        rec.put("totalAmount", amount.toPlainString());
        rec.put("pay_amount", amount.subtract(fee).toPlainString());
        rec.put("check_status", "1");
        rec.put("statueStr", "审核中");
        rec.put("create_time", now());
        return s.add("withdrawals", rec);
    }

    /** The user's withdrawals of the given kinds, newest first; red-envelope ones in the shape of the red records. */
    private static Object withdrawals(Req r, Store s, String... kinds) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject w : mine(r, s, "withdrawals")) {
            if (!Arrays.asList(kinds).contains(w.getString("kind"))) continue;
            JSONObject o = (JSONObject) w.clone();
            // RecordDto check_status: 0 paid, 1 under review, 2 refused; the red records count 0 under review, 1 paid, 2 refused.
            o.put("checkStatus", "1".equals(w.getString("check_status")) ? 0 : "0".equals(w.getString("check_status")) ? 1 : 2);
            o.put("createTime", w.getString("create_time"));
            o.put("content", "提现到" + w.getString("withdrawTypeStr"));
            out.add(0, o);
        }
        return paged(r, s, out);
    }

    private static Object walletInfo(Req r, Store s) {
        JSONObject u = r.user;
        JSONObject o = new JSONObject(true);
        o.putAll(s.object("walletSetting"));
        o.put("mi_currency", or(u.getString("mi_currency"), "0"));
        o.put("feeaccount", money(u.getString("feeaccount")).toPlainString());
        o.put("total_amount", money(u.getString("total_amount")).toPlainString());
        o.put("freeze_commission", money(u.getString("freeze_commission")).toPlainString());
        o.put("is_agent", or(u.getString("is_agent"), "0"));
        BigDecimal reviewing = BigDecimal.ZERO;
        BigDecimal done = BigDecimal.ZERO;
        BigDecimal earned = BigDecimal.ZERO;
        for (JSONObject w : mine(r, s, "withdrawals")) {
            if (!"agent".equals(w.getString("kind"))) continue;
            if ("1".equals(w.getString("check_status"))) reviewing = reviewing.add(money(w.getString("amount")));
            if ("0".equals(w.getString("check_status"))) done = done.add(money(w.getString("amount")));
        }
        for (JSONObject c : mine(r, s, "commissions")) earned = earned.add(money(c.getString("amount")));
        o.put("false_withdraw", reviewing.toPlainString());
        o.put("true_withdraw", done.toPlainString());
        o.put("commison", earned.toPlainString());
        o.put("type", walletType(u));
        for (String f : new String[]{"ali_account", "ali_realname", "wx_account", "wx_realname", "wx_openid", "bank_account", "bank_realname", "bank_name"}) {
            o.put(f, or(u.getString(f), ""));
        }
        return o;
    }

    private static Object income(Req r, Store s) {
        JSONObject o = new JSONObject(true);
        o.putAll(s.object("walletSetting"));
        o.put("service_money", money(r.user.getString("service_money")).toPlainString());
        o.put("shop_money", money(r.user.getString("shop_money")).toPlainString());
        o.put("type", walletType(r.user));
        // The fee rate the settlements charge (take), as a factor and as the text shown.
        BigDecimal ratio = money(s.object("walletSetting").getString("withdraw_ratio"));
        for (String k : new String[]{"service", "shop"}) {
            o.put(k + "_rate", ratio.movePointLeft(2).stripTrailingZeros().toPlainString());
            o.put(k + "_rate_desc", ratio.stripTrailingZeros().toPlainString() + "%");
        }
        for (String f : new String[]{"ali_account", "ali_realname", "wx_account", "wx_realname", "wx_openid", "bank_account", "bank_realname", "bank_name"}) {
            o.put(f, or(r.user.getString(f), ""));
        }
        return o;
    }

    /** The saved withdrawal type as the wallet screens read it: a bank card (sent as "3") is "0". */
    private static String walletType(JSONObject u) {
        String type = or(u.getString("type"), "1");
        return "3".equals(type) ? "0" : type;
    }

    private static Object supplyHome(Req r, Store s) {
        JSONObject o = (JSONObject) income(r, s);
        o.put("cashMoney", money(r.user.getString("supply_money")).toPlainString());
        o.put("money", money(r.user.getString("supply_money")).toPlainString());
        o.put("ratio", s.object("walletSetting").getString("withdraw_ratio"));
        return o;
    }

    /** Only a listed package can be bought, at its price. */
    private static Object recharge(Req r, Store s) {
        for (Object c : s.object("walletSetting").getJSONArray("listItems")) {
            JSONObject option = (JSONObject) c;
            if (option.getString("mi_currency").equals(r.param("mi_currency"))) {
                return payOrder(r, s, "rechargeOrders", option.getString("price"), r.param("pay_price"), "充值" + option.getString("mi_currency") + "币");
            }
        }
        throw new Reply.Fail("400", "充值套餐不存在");
    }

    private static Object credits(Req r, Store s) {
        List<JSONObject> mine = mine(r, s, "creditRecords");
        JSONObject p = (JSONObject) paged(r, s, mine);
        JSONObject o = new JSONObject(true);
        o.put("total_credit", money(r.user.getString("credit_num")).toPlainString());
        o.put("freeze_credit_num", money(r.user.getString("freeze_credit_num")).toPlainString());
        o.put("voucher_notice", s.object("taskCard").getString("voucherRule"));
        o.put("totalCount", p.getString("totalCount"));
        o.put("listItems", p.get("listItems"));
        return o;
    }

    private static Object taskCard(Req r, Store s) {
        JSONObject o = new JSONObject(true);
        o.putAll(s.object("taskCard"));
        o.put("voucher", money(r.user.getString("credit_num")).toPlainString());
        o.put("isSign", new SimpleDateFormat("yyyy-MM-dd").format(new Date()).equals(r.user.getString("sign_date")) ? 1 : 0);
        return o;
    }

    // ---- M ----

    /** check_status: -1 never applied, 0 under review, 1 agent, 2 refused (with check_reason). */
    private static Object agentInfo(Req r, Store s) {
        JSONObject o = new JSONObject(true);
        o.putAll(s.object("agentSetting"));
        o.put("check_status", "1".equals(r.user.getString("is_agent")) ? "1" : "-1");
        o.put("is_freeze", 0);
        o.put("current_agent_level", 0);
        o.put("mobile", r.user.getString("phone"));
        o.put("realname_check_state", or(r.user.getString("realname_check_state"), "0"));
        for (JSONObject a : mine(r, s, "agentApplies")) {
            o.put("check_status", a.getString("check_status"));
            o.put("check_reason", a.getString("check_reason"));
            o.put("current_agent_level", Integer.parseInt(a.getString("agent_level")));
            o.put("realname", a.getString("realname"));
            o.put("mobile", a.getString("username"));
            for (String f : new String[]{"province", "city", "district", "introducer"}) o.put(f, a.getString(f));
        }
        return o;
    }

    /** An application waits for review; one under review or passed cannot be sent again. */
    private static Object agentApply(Req r, Store s) {
        if ("1".equals(r.user.getString("is_agent"))) throw new Reply.Fail("400", "您已经是代理商");
        List<JSONObject> old = mine(r, s, "agentApplies");
        if (!old.isEmpty() && "0".equals(old.get(0).getString("check_status"))) throw new Reply.Fail("400", "申请审核中，请勿重复提交");
        boolean level = false;
        for (Object l : s.object("agentSetting").getJSONArray("agentLevels")) {
            level |= ((JSONObject) l).getString("agent_level").equals(r.param("agent_level"));
        }
        if (!level) throw new Reply.Fail("400", "请选择代理商");
        require(r, "realname", "请输入姓名");
        require(r, "username", "请输入手机号");
        require(r, "province", "请选择省市区");
        require(r, "city", "请选择省市区");
        require(r, "district", "请选择省市区");
        for (JSONObject a : old) s.remove("agentApplies", a);
        JSONObject a = new JSONObject(true);
        a.put(OWNER, r.user.getString("id"));
        for (String f : new String[]{"agent_level", "realname", "username", "province", "city", "district"}) a.put(f, r.param(f));
        a.put("introducer", or(r.param("introducer"), ""));
        a.put("check_status", "0");
        a.put("check_reason", "");
        a.put("createTime", now());
        return s.add("agentApplies", a);
    }

    private static Object commissions(Req r, Store s) {
        List<JSONObject> out = new ArrayList<>();
        String month = or(r.param("date"), "");
        for (JSONObject c : mine(r, s, "commissions")) if (c.getString("create_time").startsWith(month)) out.add(c);
        return paged(r, s, out);
    }

    private static Object inviteCode(Req r, Store s) {
        JSONObject o = new JSONObject(true);
        o.putAll(s.object("inviteSetting"));
        o.put("mm_no", r.user.getString("mm_no"));
        o.put("qrcode", o.getString("qrcode") + r.user.getString("mm_no"));
        o.put("qrcode_link", o.getString("qrcode_link") + r.user.getString("mm_no"));
        List<String> images = new ArrayList<>();
        for (JSONObject poster : s.all("invitePosters")) images.add(poster.getString("image_url"));
        o.put("images", images);
        return o;
    }

    /** Direct fans or shops of the agent; "username" finds those whose phone contains it. */
    private static Object team(Req r, Store s, String kind) {
        String key = or(r.param("username"), "");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : mine(r, s, "teamMembers")) {
            if (kind.equals(m.getString("kind")) && m.getString("username").contains(key)) out.add(m);
        }
        return paged(r, s, out);
    }

    private static Object invitation(Req r, Store s) {
        JSONObject o = new JSONObject(true);
        JSONObject act = s.object("invitationActivity");
        o.putAll(act);
        o.put("expired", now().compareTo(act.getString("endTime")) > 0);
        int invited = 0;
        int settled = 0;
        BigDecimal credit = BigDecimal.ZERO;
        BigDecimal red = BigDecimal.ZERO;
        for (JSONObject w : mine(r, s, "invitationRewards")) {
            if ("voucher".equals(w.getString("kind"))) {
                invited++;
                credit = credit.add(money(w.getString("money")));
            } else {
                settled++;
                red = red.add(money(w.getString("money")));
            }
        }
        o.put("invitationNum", String.valueOf(invited));
        o.put("settledNum", String.valueOf(settled));
        o.put("creditNum", credit.toPlainString());
        o.put("redEnvelopes", red.toPlainString());
        return o;
    }

    // ---- helpers ----

    private static List<JSONObject> mine(Req r, Store s, String coll) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rec : s.all(coll)) if (r.user.getString("id").equals(rec.getString(OWNER))) out.add(rec);
        return out;
    }

    private static JSONObject byId(Store s, String coll, String id) {
        for (JSONObject rec : s.all(coll)) if (rec.getString("id").equals(id)) return rec;
        return null;
    }

    private static int count(Store s, String coll, String key, String value) {
        int n = 0;
        for (JSONObject rec : s.all(coll)) if (String.valueOf(value).equals(rec.getString(key))) n++;
        return n;
    }

    /** A page of the given records in the shape of Routes.list. */
    private static Object paged(Req r, Store s, List<JSONObject> all) {
        int size = Math.max(1, s.object("sysInfo").getIntValue("sys_pagesize"));
        int page = Math.max(1, number(r.param("page")));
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

    private static List<String> ids(String text) {
        List<String> out = new ArrayList<>();
        if (empty(text)) return out;
        if (text.trim().startsWith("[")) {
            for (Object o : JSONArray.parseArray(text)) out.add(String.valueOf(o));
        } else {
            for (String id : text.split(",")) if (!id.trim().isEmpty()) out.add(id.trim());
        }
        return out;
    }

    private static void require(Req r, String name, String msg) {
        if (empty(r.param(name))) throw new Reply.Fail("400", msg);
    }

    private static JSONObject obj(String key, Object value) {
        JSONObject o = new JSONObject(true);
        o.put(key, value);
        return o;
    }

    private static int flag(JSONObject u, String field) {
        return "1".equals(u.getString(field)) ? 1 : 0;
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String or(String s, String fallback) {
        return empty(s) ? fallback : s;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private RoutesMine() {
    }
}
