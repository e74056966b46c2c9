// Stand-in server for the app's API: the routes of start, main screen, login and account security.
package com.ixravex.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.ixravex.server.Reply.Shape;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.ixravex.server.Routes.*;

final class RoutesMain {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void add(Map<String, Route> t) {
        // Home feed (its goods tabs, Product/likeList and special_list, are served by RoutesShop;
        // the recommendations of the mine and cart tabs, Product/selectedRecommend, by RoutesOrder)
        t.put("homePageSettings/getHomePageSettings", new Route(Shape.DATA, false, single("homePageSettings")));
        t.put("Shop/homePagebannerList.json", new Route(Shape.INFOR, false, (r, s) -> s.all("homeBanners")));
        t.put("common/button/getLocationCommon.json", new Route(Shape.TOP, false, (r, s) -> listOf(s.all("homeIcons"))));
        t.put("Product/consumer_recommend_list", new Route(Shape.INFOR, false,
                (r, s) -> page(r, s, goods(s, s.object("homeMarket").getJSONArray("couponGoodsIds")))));
        t.put("secondKillGoods/secKillHomePageList", new Route(Shape.DATA, false, RoutesMain::market));
        t.put("theme/acitivty/homeList.json", new Route(Shape.TOP, false, (r, s) -> listOf(s.all("homeActs"))));
        t.put("activity/getActivity", new Route(Shape.TOP, false, (r, s) -> listOf(s.all("homeTabs"))));
        t.put("suspendedBall/get", new Route(Shape.DATA, false, (r, s) -> {
            JSONObject ball = s.object("suspendBall");
            return ball.getString("position").equals(r.param("position")) ? ball : null;
        }));
        // Startup promotions
        t.put("appNewcomerActivity/getNewcomerActivity", new Route(Shape.DATA, false, RoutesMain::newcomer));
        t.put("appNewcomerActivityContent/getNewcomerActivityContent", new Route(Shape.DATA, false, RoutesMain::newcomer));
        t.put("cuHomeBouncedAdvert/list", new Route(Shape.TOP, false, (r, s) -> listOf(s.all("homeCustomActs"))));
        t.put("Client/getVoucher", new Route(Shape.DATA, false, RoutesMain::orderVoucher));
        t.put("Client/receiveVoucher", new Route(Shape.DATA, true, RoutesMain::receiveVoucher));
        t.put("Client/tipsRegisterSend.json", new Route(Shape.TOP, false, (r, s) -> {
            JSONObject o = new JSONObject(true);
            boolean show = r.user != null && "1".equals(r.user.getString("reg_gift_tips"));
            o.put("show", show);
            if (show) o.put("msg", s.object("registerGift").getString("tips"));
            return o;
        }));
        t.put("Client/tagRegSendTips.json", new Route(Shape.INFOR, true, (r, s) -> {
            r.user.put("reg_gift_tips", "0");
            return null;
        }));
        // Codes, register, login, password
        t.put("Code/send_register", new Route(Shape.INFOR, false, (r, s) -> sendCode(r, s, "register", false)));
        t.put("Code/send_forget", new Route(Shape.INFOR, false, (r, s) -> sendCode(r, s, "forget", true)));
        t.put("Code/send_login", new Route(Shape.INFOR, false, (r, s) -> sendCode(r, s, "login", true)));
        t.put("Code/send_bind", new Route(Shape.INFOR, false, (r, s) -> sendCode(r, s, "bind", false)));
        t.put("Code/wx_send_bind", new Route(Shape.INFOR, false, (r, s) -> sendCode(r, s, "wx_bind", null)));
        t.put("Code/verify_forget", new Route(Shape.INFOR, false, (r, s) -> {
            code(r, s, "forget", r.param("username"), false);
            return null;
        }));
        t.put("Client/register", new Route(Shape.INFOR, false, RoutesMain::register));
        t.put("Client/login", new Route(Shape.INFOR, false, RoutesMain::login));
        t.put("Client/reset_password", new Route(Shape.INFOR, false, (r, s) -> {
            JSONObject code = code(r, s, "forget", null, true);
            userByName(s, code.getString("username")).put("password", password(r.param("password")));
            return null;
        }));
        t.put("Client/new_modify_password", new Route(Shape.INFOR, true, (r, s) -> {
            code(r, s, "forget", r.user.getString("username"), true);
            r.user.put("password", password(r.param("new_password")));
            return null;
        }));
        t.put("Client/openMessage", new Route(Shape.INFOR, true, (r, s) -> {
            JSONObject o = new JSONObject(true);
            o.put("openMessage", r.user.getString("openMessage"));
            return o;
        }));
        t.put("Client/update", new Route(Shape.INFOR, true, RoutesMain::updateInfo));
        // Sys/agreement and Sys/privacy are served by RoutesBiz
        // WeChat sign-in is a service that cannot be reached here
        t.put("appWxLogin", new Route(Shape.DATA, false, RoutesMain::noWeChat));
        t.put("bindMobile", new Route(Shape.DATA, false, RoutesMain::noWeChat));
        t.put("appBindWX", new Route(Shape.DATA, true, RoutesMain::noWeChat));
        // Account security
        t.put("Client/check_code", new Route(Shape.INFOR, true, (r, s) -> {
            code(r, s, "login", r.user.getString("username"), true);
            return null;
        }));
        t.put("Client/modify_username", new Route(Shape.INFOR, true, (r, s) -> {
            String name = r.param("new_username");
            code(r, s, "bind", name, true);
            if (userByName(s, name) != null) throw new Reply.Fail("400", "该手机号已被绑定");
            r.user.put("username", name);
            r.user.put("phone", name);
            return null;
        }));
        t.put("Client/first_pay_password", new Route(Shape.INFOR, true, (r, s) -> {
            if ("1".equals(r.user.getString("is_pay_password"))) throw new Reply.Fail("400", "已设置支付密码");
            return setPayPassword(r);
        }));
        t.put("Client/second_pay_password", new Route(Shape.INFOR, true, (r, s) -> {
            code(r, s, "login", r.user.getString("username"), true);
            return setPayPassword(r);
        }));
        t.put("Client/logout", new Route(Shape.INFOR, true, (r, s) -> {
            s.remove("users", r.user);
            return null;
        }));
        t.put("Client/signOut", new Route(Shape.DATA, true, (r, s) -> {
            r.user.remove("token");
            return null;
        }));
    }

    // ---- home feed ----

    /** {list: records}, the shape BList reads. */
    private static JSONObject listOf(List<JSONObject> records) {
        JSONObject o = new JSONObject(true);
        o.put("list", records);
        return o;
    }

    /** The seckill session running now, with the seconds it has left, and the group-buy goods. */
    private static Object market(Req r, Store s) {
        JSONObject m = s.object("homeMarket");
        JSONObject kill = new JSONObject(true);
        kill.put("img", m.getString("secKillImg"));
        kill.put("type", 1);
        List<JSONObject> killGoods = new ArrayList<>();
        for (JSONObject p : RoutesShop.periods(s)) {
            if (p.getIntValue("status") != 1) continue;
            kill.put("residueSecond", p.getLongValue("residueSecond"));
            for (JSONObject k : s.all("secKillGoods")) {
                if (!p.getString("startTime").equals(k.getString("startTime"))) continue;
                JSONObject g = goods(s, k.getString("goodsId"));
                JSONObject h = new JSONObject(true);
                h.put("goodsId", g.getString("id"));
                h.put("imgUrl", g.getString("image_url"));
                h.put("goodsPrice", k.getString("secKillPrice"));
                killGoods.add(h);
            }
        }
        kill.put("goodsListDTOList", killGoods);
        List<JSONObject> groupGoods = new ArrayList<>();
        for (Object id : m.getJSONArray("groupGoodsIds")) {
            JSONObject g = goods(s, String.valueOf(id));
            JSONObject h = new JSONObject(true);
            h.put("goodsId", g.getString("id"));
            h.put("cover", g.getString("image_url"));
            h.put("groupPrice", g.getString("group_price"));
            groupGoods.add(h);
        }
        JSONObject o = new JSONObject(true);
        o.put("secondKillGoodsHomeDTO", kill);
        o.put("groupGoodsListDTOS", groupGoods);
        return o;
    }

    private static List<JSONObject> goods(Store s, List<Object> ids) {
        List<JSONObject> out = new ArrayList<>();
        for (Object id : ids) out.add(goods(s, String.valueOf(id)));
        return out;
    }

    private static JSONObject goods(Store s, String id) {
        for (JSONObject g : s.all("goods")) {
            if (id.equals(g.getString("id"))) return g;
        }
        throw new Reply.Fail("404", "商品不存在");
    }

    /** A visitor, or a user who has not ordered yet, is a newcomer. */
    private static Object newcomer(Req r, Store s) {
        JSONObject o = new JSONObject(true);
        o.put("first", r.user == null || "1".equals(r.user.getString("is_new")));
        o.put("newcomerActivityContentListDTOList", s.all("newcomerContents"));
        return o;
    }

    // ---- order voucher and register gift ----

    private static JSONObject voucherOfOrder(Store s, String orderId) {
        for (JSONObject v : s.all("orderVouchers")) {
            if (v.getString("orderId").equals(orderId)) return v;
        }
        return null;
    }

    private static boolean received(Req r, Store s, JSONObject voucher) {
        if (r.user == null) return false;
        for (JSONObject rec : s.all("voucherReceipts")) {
            if (rec.getString("voucherId").equals(voucher.getString("id")) && rec.getString(OWNER).equals(r.user.getString("id"))) {
                return true;
            }
        }
        return false;
    }

    /** The voucher a shared order offers, showable while this user has not taken it. */
    private static Object orderVoucher(Req r, Store s) {
        JSONObject v = voucherOfOrder(s, r.param("id"));
        if (v == null) return null;
        JSONObject o = new JSONObject(true);
        o.put("id", v.getString("id"));
        o.put("type", v.getIntValue("type"));
        o.put("voucher", v.getString("voucher"));
        o.put("showEnable", !received(r, s, v));
        return o;
    }

    /** Takes the voucher once: its points go to the user's credit. */
    private static Object receiveVoucher(Req r, Store s) {
        JSONObject v = null;
        for (JSONObject rec : s.all("orderVouchers")) {
            if (rec.getString("id").equals(r.param("id"))) v = rec;
        }
        if (v == null) throw new Reply.Fail("404", "代金券不存在");
        if (received(r, s, v)) throw new Reply.Fail("400", "您已领取过该代金券");
        JSONObject rec = new JSONObject(true);
        rec.put("voucherId", v.getString("id"));
        rec.put(OWNER, r.user.getString("id"));
        rec.put("createTime", now());
        s.add("voucherReceipts", rec);
        addCredit(r.user, v.getIntValue("voucher"));
        return null;
    }

    private static void addCredit(JSONObject user, int points) {
        user.put("credit_num", String.valueOf(user.getIntValue("credit_num") + points));
    }

    // ---- codes, accounts ----

    /**
     * Issues a 6-digit code for the phone. registered: true needs an account, false needs none,
     * null either.
     */
    private static Object sendCode(Req r, Store s, String type, Boolean registered) {
        String phone = r.param("username");
        if (phone == null || !phone.matches("1\\d{10}")) throw new Reply.Fail("400", "请输入正确的手机号");
        boolean exists = userByName(s, phone) != null;
        if (registered != null && registered && !exists) throw new Reply.Fail("400", "该手机号未注册");
        if (registered != null && !registered && exists) throw new Reply.Fail("400", "该手机号已注册");
        JSONObject code = new JSONObject(true);
        code.put("username", phone);
        code.put("type", type);
        code.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
        code.put("used", "0");
        code.put("createTime", now());
        s.add("smsCodes", code);
        JSONObject o = new JSONObject(true);
        o.put("code_id", code.getString("id"));
        return o;
    }

    /** The unused code of this id and type matching the typed code (and phone, when given). */
    private static JSONObject code(Req r, Store s, String type, String phone, boolean use) {
        for (JSONObject c : s.all("smsCodes")) {
            if (c.getString("id").equals(r.param("code_id")) && c.getString("type").equals(type)
                    && "0".equals(c.getString("used")) && c.getString("code").equals(r.param("code"))
                    && (phone == null || phone.equals(c.getString("username")))) {
                if (use) c.put("used", "1");
                return c;
            }
        }
        throw new Reply.Fail("400", "验证码错误");
    }

    private static JSONObject userByName(Store s, String username) {
        for (JSONObject u : s.all("users")) {
            if (u.getString("username").equals(username)) return u;
        }
        return null;
    }

    private static String password(String plain) {
        if (plain == null || plain.length() < 6 || plain.length() > 16) throw new Reply.Fail("400", "请输入6-16位密码");
        return Req.md5(plain);
    }

    /** A new account from the template, with the register gift sent and an inviter when a code is given. */
    private static Object register(Req r, Store s) {
        String phone = r.param("username");
        JSONObject code = code(r, s, "register", phone, false);
        if (userByName(s, phone) != null) throw new Reply.Fail("400", "该手机号已注册");
        String pwd = password(r.param("password"));
        JSONObject inviter = null;
        String invite = r.param("invitation_code");
        if (invite != null && !invite.isEmpty()) {
            for (JSONObject u : s.all("users")) {
                if (invite.equals(u.getString("mm_no"))) inviter = u;
            }
            if (inviter == null) throw new Reply.Fail("400", "邀请码不存在");
        }
        code.put("used", "1");
        JSONObject u = JSON.parseObject(s.object("userTemplate").toJSONString(), Feature.OrderedField);
        s.add("users", u);
        u.put("username", phone);
        u.put("phone", phone);
        u.put("mm_no", String.valueOf(100000 + u.getIntValue("id")));
        u.put("password", pwd);
        u.put("im_password", UUID.randomUUID().toString().substring(0, 8));
        u.put("inviter_id", inviter == null ? "" : inviter.getString("id"));
        u.put("createTime", now());
        JSONObject gift = s.object("registerGift");
        addCredit(u, gift.getIntValue("credit"));
        u.put("coupon_count", gift.getString("coupons"));
        u.put("reg_gift_tips", "1");
        return null;
    }

    /** Checks the password, issues a new token and notes the device. */
    private static Object login(Req r, Store s) {
        JSONObject u = userByName(s, r.param("username"));
        if (u == null) throw new Reply.Fail("400", "该账号未注册");
        if (!Req.md5(String.valueOf(r.param("password"))).equals(u.getString("password"))) {
            throw new Reply.Fail("400", "账号或密码错误");
        }
        u.put("token", UUID.randomUUID().toString().replace("-", ""));
        r.user = u;
        // Without a device key the login matches no other device's record: it adds its own.
        if (r.param("device_no") == null || r.param("device_no").isEmpty()) Routes.add("devices", OWNER + "=@user", "deviceNo=device_no", "deviceName=device_name", "brand").handle(r, s);
        else upsert("devices", new String[]{OWNER + "=@user", "deviceNo=device_no"}, "deviceName=device_name", "brand").handle(r, s);
        JSONObject info = new JSONObject(true);
        info.put("token", u.getString("token"));
        info.put("id", u.getString("id"));
        info.put("password", u.getString("im_password"));
        info.put("avatar", u.getString("avatar"));
        info.put("nickName", u.getString("nickname"));
        info.put("authStatus", 3);
        info.put("needInitInfo", u.getString("nickname") == null || u.getString("nickname").isEmpty());
        return info;
    }

    /** Sets the profile fields sent; the age follows the birthday. */
    private static Object updateInfo(Req r, Store s) {
        for (String f : new String[]{"avatar", "self_sign", "nickname", "sex", "birthday", "constellation", "city", "is_agree_sign"}) {
            if (r.param(f) != null) r.user.put(f, r.param(f));
        }
        String birthday = r.param("birthday");
        if (birthday != null && birthday.matches("\\d{4}-.*")) {
            int age = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4));
            r.user.put("age", String.valueOf(age));
        }
        r.user.put("updateTime", now());
        return null;
    }

    private static Object setPayPassword(Req r) {
        String pwd = r.param("pay_password");
        if (pwd == null || !pwd.matches("\\d{6}")) throw new Reply.Fail("400", "请输入6位数字支付密码");
        r.user.put("pay_password", Req.md5(pwd));
        r.user.put("is_pay_password", "1");
        return null;
    }

    private static Object noWeChat(Req r, Store s) {
        throw new Reply.Fail("503", "微信登录服务暂不可用");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private RoutesMain() {
    }
}
