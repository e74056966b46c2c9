// Stand-in server for the app's API: the routes of blog posts, short video, music, people, chat and messages.
package com.ixravex.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.ixravex.server.Reply.Shape;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.ixravex.server.Routes.*;

/**
 * Posts ("topics"), short videos, long videos ("medias") and their comments are decorated per
 * viewer: author name and avatar, counts, and the viewer's like/follow/collect flags. Lists hide
 * the posts and videos of users the viewer has blocked and are newest first.
 */
final class RoutesMedia {

    /** The comment and reply collections of one kind of item, and the request key of its id. */
    private static final class Talk {
        final String item;
        final String comments;
        final String replies;
        final String itemKey;
        final String likeKey;

        Talk(String item, String comments, String replies, String itemKey, String likeKey) {
            this.item = item;
            this.comments = comments;
            this.replies = replies;
            this.itemKey = itemKey;
            this.likeKey = likeKey;
        }
    }

    private static final Talk TOPIC = new Talk("topics", "topicComments", "topicReplies", "topic_id", "topic");
    private static final Talk SHORT = new Talk("shortVideos", "shortVideoComments", "shortVideoReplies", "short_video_id", "shortVideo");
    private static final Talk MEDIA = new Talk("medias", "mediaComments", "mediaReplies", "video_id", "media");

    static void add(Map<String, Route> t) {
        // Blog posts (H)
        t.put("Topic/type", new Route(Shape.INFOR, false, (r, s) -> types(s, "topicTypes", rec -> same(rec, "type", r.param("type")))));
        t.put("Topic/recommendType", new Route(Shape.INFOR, false, (r, s) -> types(s, "topicTypes",
                rec -> same(rec, "type", r.param("type")) && "1".equals(rec.getString("recommend")))));
        t.put("Topic/list", new Route(Shape.INFOR, false, (r, s) -> page(r, s, topics(r, s, true))));
        t.put("Topic/topicList", new Route(Shape.INFOR, false, (r, s) -> page(r, s, topics(r, s, false))));
        t.put("Topic/otherlist", new Route(Shape.INFOR, false, (r, s) -> page(r, s, topics(r, s, false))));
        t.put("Topic/mylist", new Route(Shape.INFOR, true, (r, s) -> page(r, s, decorate(r, s, TOPIC, newest(mine(r, s, "topics"))))));
        t.put("Topic/detils", new Route(Shape.INFOR, false, (r, s) -> topic(r, s, find(s, "topics", r.param("id")))));
        t.put("Topic/add", new Route(Shape.INFOR, true, RoutesMedia::topicAdd));
        t.put("Topic/delete", new Route(Shape.INFOR, true, (r, s) -> removeOwn(r, s, TOPIC, ids(r, "ids"))));
        t.put("Topic/love", new Route(Shape.INFOR, true, (r, s) -> like(r, s, "topicLoves", "topic_id", find(s, "topics", r.param("id")).getString("id"))));
        t.put("Topic/loveRemove", new Route(Shape.INFOR, true, (r, s) -> unlike(r, s, "topicLoves", "topic_id", ids(r, "ids"))));
        t.put("Topic/collect", new Route(Shape.INFOR, true, (r, s) -> like(r, s, "topicCollects", "topic_id", find(s, "topics", r.param("id")).getString("id"))));
        t.put("Topic/cancelCollect", new Route(Shape.INFOR, true, (r, s) -> unlike(r, s, "topicCollects", "topic_id", ids(r, "ids"))));
        t.put("Topic/report", new Route(Shape.INFOR, true, report("topic", "topic_id", "topics")));
        t.put("Topic/clickMsg", new Route(Shape.INFOR, true, RoutesMedia::clickMsg));
        thread(t, "TopicComment", "TopicReply", TOPIC);
        t.put("Product/publishRecommend", new Route(Shape.TOP, true, (r, s) -> relations(r, s, 1)));
        t.put("Project/page", new Route(Shape.TOP, true, (r, s) -> relations(r, s, 2)));
        t.put("givingActivity/validateVouchers", new Route(Shape.DATA, true, (r, s) -> reward(r, s, r.param("type")) != null));
        t.put("AliUpload/image_auth", new Route(Shape.INFOR, true, RoutesMedia::imageAuth));
        t.put("AliUpload/video_auth", new Route(Shape.INFOR, true, RoutesMedia::videoAuth));
        t.put("AliUpload/file", new Route(Shape.PAGE, false, RoutesMedia::received));

        // Short video (I)
        t.put("ShortVideo/type", new Route(Shape.INFOR, false, (r, s) -> types(s, "shortVideoTypes", rec -> true)));
        t.put("ShortVideo/recommendType", new Route(Shape.INFOR, false, (r, s) -> types(s, "shortVideoTypes", rec -> "1".equals(rec.getString("recommend")))));
        t.put("ShortVideo/rec_list", new Route(Shape.INFOR, false, (r, s) -> page(r, s, videos(r, s, rec -> true))));
        // Type "0" is the featured channel: every video.
        t.put("ShortVideo/list", new Route(Shape.INFOR, false, (r, s) -> page(r, s, videos(r, s, rec -> ("0".equals(r.param("type_id")) || same(rec, "type_id", r.param("type_id")))
                && same(rec, "music_id", r.param("music_id")) && same(rec, "city", r.param("city")) && contains(rec, "introduction", r.param("keyword"))))));
        t.put("ShortVideo/otherlist", new Route(Shape.INFOR, false, (r, s) -> page(r, s, videos(r, s, rec -> same(rec, OWNER, r.param("client_id"))))));
        t.put("ShortVideo/mylist", new Route(Shape.INFOR, true, (r, s) -> page(r, s, decorate(r, s, SHORT, newest(mine(r, s, "shortVideos"))))));
        t.put("ShortVideo/love_list", new Route(Shape.INFOR, true, (r, s) -> page(r, s, videos(r, s, rec -> has(s, "shortVideoLoves", me(r), "short_video_id", rec.getString("id"))))));
        t.put("ShortVideo/getInfo", new Route(Shape.INFOR, false, (r, s) -> page(r, s, decorate(r, s, SHORT, Collections.singletonList(find(s, "shortVideos", r.param("id")))))));
        t.put("ShortVideo/love", new Route(Shape.INFOR, true, (r, s) -> like(r, s, "shortVideoLoves", "short_video_id", find(s, "shortVideos", r.param("id")).getString("id"))));
        t.put("ShortVideo/loveRemove", new Route(Shape.INFOR, true, (r, s) -> unlike(r, s, "shortVideoLoves", "short_video_id", ids(r, "ids"))));
        t.put("ShortVideo/share", new Route(Shape.INFOR, false, RoutesMedia::share));
        t.put("ShortVideo/sendGift", new Route(Shape.INFOR, true, RoutesMedia::sendGift));
        t.put("ShortVideo/add", new Route(Shape.INFOR, true, RoutesMedia::videoAdd));
        t.put("ShortVideo/delete", new Route(Shape.INFOR, true, (r, s) -> removeOwn(r, s, SHORT, ids(r, "ids"))));
        t.put("ShortVideo/report", new Route(Shape.INFOR, true, report("shortVideo", "short_video_id", "shortVideos")));
        thread(t, "ShortVideoComment", "ShortVideoReply", SHORT);
        t.put("Gift/list", new Route(Shape.INFOR, true, RoutesMedia::gifts));

        // Music
        t.put("Music/type", new Route(Shape.INFOR, false, list("musicTypes")));
        t.put("Music/list", new Route(Shape.INFOR, false, (r, s) -> page(r, s, music(r, s, rec -> same(rec, "type_id", r.param("type_id"))
                && same(rec, "is_hot", r.param("is_hot")) && (contains(rec, "name", r.param("keyword")) || contains(rec, "author", r.param("keyword")))))));
        t.put("Music/love_list", new Route(Shape.INFOR, true, (r, s) -> page(r, s, music(r, s, rec -> has(s, "musicLoves", me(r), "music_id", rec.getString("id"))))));
        t.put("Music/love", new Route(Shape.INFOR, true, (r, s) -> like(r, s, "musicLoves", "music_id", find(s, "music", r.param("id")).getString("id"))));
        t.put("Music/loveRemove", new Route(Shape.INFOR, true, (r, s) -> unlike(r, s, "musicLoves", "music_id", ids(r, "id"))));

        // Long videos: only those passed review (check_state 1) are listed.
        t.put("Video/type", new Route(Shape.INFOR, false, (r, s) -> types(s, "mediaTypes", rec -> true)));
        t.put("Video/list", new Route(Shape.INFOR, false, (r, s) -> page(r, s, medias(r, s, rec -> same(rec, "type_id", r.param("type_id"))
                && contains(rec, "title", r.param("keyword"))))));
        t.put("Video/rec_list", new Route(Shape.INFOR, false, (r, s) -> page(r, s, medias(r, s, rec -> "1".equals(rec.getString("recommend"))))));
        t.put("Video/love", new Route(Shape.INFOR, true, (r, s) -> like(r, s, "mediaLoves", "video_id", find(s, "medias", r.param("id")).getString("id"))));
        t.put("Video/loveRemove", new Route(Shape.INFOR, true, (r, s) -> unlike(r, s, "mediaLoves", "video_id", ids(r, "ids"))));
        t.put("Video/play_count", new Route(Shape.INFOR, false, (r, s) -> {
            JSONObject m = find(s, "medias", r.param("id"));
            m.put("play_count", String.valueOf(m.getIntValue("play_count") + 1));
            return null;
        }));
        t.put("Video/add", new Route(Shape.INFOR, true, RoutesMedia::mediaAdd));
        t.put("Video/report", new Route(Shape.INFOR, true, report("media", "video_id", "medias")));
        thread(t, "VideoComment", "VideoReply", MEDIA);

        // People and messages (J)
        t.put("Client/other", new Route(Shape.INFOR, false, RoutesMedia::client));
        t.put("Client/focus", new Route(Shape.INFOR, true, (r, s) -> focus(r, s, true)));
        t.put("Client/focusRemove", new Route(Shape.INFOR, true, (r, s) -> focus(r, s, false)));
        t.put("Client/blank", new Route(Shape.INFOR, true, (r, s) -> like(r, s, "clientBlanks", "blank_id", other(r, s).getString("id"))));
        t.put("Client/blankRemove", new Route(Shape.INFOR, true, (r, s) -> unlike(r, s, "clientBlanks", "blank_id", ids(r, "id"))));
        t.put("Client/report", new Route(Shape.INFOR, true, report("client", "client_id", "users")));
        t.put("Client/focus_list", new Route(Shape.INFOR, true, (r, s) -> page(r, s, people(r, s, "client_id", "focus_id"))));
        t.put("Client/fans_list", new Route(Shape.INFOR, true, (r, s) -> page(r, s, people(r, s, "focus_id", OWNER))));
        t.put("Client/friend_list", new Route(Shape.INFOR, true, (r, s) -> page(r, s, friends(r, s))));
        t.put("Client/top_list", new Route(Shape.INFOR, true, (r, s) -> page(r, s, tops(r, s))));
        t.put("Client/comment_list", new Route(Shape.INFOR, true, (r, s) -> page(r, s, repliesToMe(r, s))));
        t.put("Client/gift_list", new Route(Shape.INFOR, true, (r, s) -> page(r, s, giftRecords(r, s))));
        // The follows that Shop/focus and Service/focus record, named from the shops their info pages show.
        t.put("Shop/focus_list", new Route(Shape.INFOR, true, (r, s) -> page(r, s, places(r, s, "shopFocuses", "shop_id", "goodsShops"))));
        t.put("Service/focus_list", new Route(Shape.INFOR, true, (r, s) -> page(r, s, places(r, s, "serviceFocuses", "service_id", "services"))));
        t.put("ClientMessage/list", new Route(Shape.INFOR, true, (r, s) -> page(r, s, messages(r, s))));
    }

    // ---- posts ----

    /** Posts matching type (a channel lists its categories' posts; the "all" channel every post), keyword, author and city. */
    private static List<JSONObject> topics(Req r, Store s, boolean byCity) {
        String type = r.param("type_id");
        JSONObject channel = type == null || type.isEmpty() ? null : byId(s, "topicTypes", type);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rec : visible(r, s, "topics")) {
            JSONObject category = byId(s, "topicTypes", rec.getString("type_id"));
            boolean typeOk = channel == null || "1".equals(channel.getString("all")) || type.equals(rec.getString("type_id"))
                    || category != null && type.equals(category.getString("channel_id"));
            if (typeOk && contains(rec, "content", r.param("keyword")) && same(rec, OWNER, r.param("client_id"))
                    && (!byCity || same(rec, "city", r.param("city")))) {
                out.add(rec);
            }
        }
        return decorate(r, s, TOPIC, newest(out));
    }

    private static JSONObject topic(Req r, Store s, JSONObject rec) {
        JSONObject o = author(s, rec);
        String id = rec.getString("id");
        JSONObject type = byId(s, "topicTypes", rec.getString("type_id"));
        o.put("type_name", type == null ? "" : type.getString("name"));
        o.put("love_count", String.valueOf(count(s, "topicLoves", "topic_id", id)));
        o.put("is_love", flag(has(s, "topicLoves", me(r), "topic_id", id)));
        o.put("is_collect", flag(has(s, "topicCollects", me(r), "topic_id", id)));
        o.put("is_focus", flag(has(s, "clientFocuses", me(r), "focus_id", rec.getString(OWNER))));
        o.put("reply_count", String.valueOf(talk(s, TOPIC, id)));
        linked(s, o, "product", rec.getString("product_sku_id"));
        linked(s, o, "project", rec.getString("project_sku_id"));
        return o;
    }

    /** The linked goods (product) or service (project) of a post, from the publish recommendations. */
    private static void linked(Store s, JSONObject o, String kind, String id) {
        JSONObject g = id == null || id.isEmpty() ? null : byId(s, "publishRecommend", id);
        o.put(kind + "_title", g == null ? "" : g.getString("name"));
        o.put(kind + "_sku_img", g == null ? "" : g.getString("img"));
        o.put(kind + "_sku_is_love", "0");
    }

    /** A new post: a known category and some text are needed; the first post while a post reward runs earns its vouchers. */
    private static Object topicAdd(Req r, Store s) {
        JSONObject type = byId(s, "topicTypes", r.param("type_id"));
        if (type == null || !"2".equals(type.getString("type"))) throw new Reply.Fail("400", "请选择分类标签");
        if (blank(r.param("content"))) throw new Reply.Fail("400", "请输入动态内容");
        JSONObject rec = new JSONObject(true);
        rec.put(OWNER, me(r));
        rec.put("type_id", type.getString("id"));
        rec.put("content", r.param("content"));
        for (String k : Arrays.asList("province", "city", "address", "lng", "lat", "ali_video_id", "video_cover", "product_sku_id", "project_sku_id")) {
            rec.put(k, orEmpty(r.param(k)));
        }
        rec.put("district", orEmpty(r.param("distinct")));
        rec.put("cover", orEmpty(r.param("video_cover")));
        rec.put("share_count", "0");
        List<JSONObject> images = new ArrayList<>();
        for (String url : ids(r, "image_urls")) {
            JSONObject img = new JSONObject(true);
            img.put("img_url", url);
            images.add(img);
        }
        rec.put("imageItems", images);
        rec.put("create_at", now());
        s.add("topics", rec);
        JSONObject o = new JSONObject(true);
        o.put("id", rec.getString("id"));
        o.put("vouchers", earn(r, s, "1"));
        return o;
    }

    // ---- short and long videos ----

    private static List<JSONObject> videos(Req r, Store s, Predicate<JSONObject> filter) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rec : visible(r, s, "shortVideos")) {
            // Friends-only (2) and private (3) videos are shown to their author alone; no visible_type is public.
            boolean open = blank(rec.getString("visible_type")) || "1".equals(rec.getString("visible_type")) || me(r).equals(rec.getString(OWNER));
            if (open && filter.test(rec)) out.add(rec);
        }
        return decorate(r, s, SHORT, newest(out));
    }

    private static JSONObject video(Req r, Store s, JSONObject rec) {
        JSONObject o = author(s, rec);
        String id = rec.getString("id");
        JSONObject owner = user(s, rec.getString(OWNER));
        o.put("love_count", String.valueOf(count(s, "shortVideoLoves", "short_video_id", id)));
        o.put("is_love", flag(has(s, "shortVideoLoves", me(r), "short_video_id", id)));
        o.put("is_focus", flag(has(s, "clientFocuses", me(r), "focus_id", rec.getString(OWNER))));
        o.put("reply_count", String.valueOf(count(s, SHORT.comments, SHORT.itemKey, id)));
        int gifts = 0;
        for (JSONObject g : s.all("giftRecords")) if (id.equals(g.getString("short_video_id"))) gifts += g.getIntValue("send_count");
        o.put("gift_count", String.valueOf(gifts));
        o.put("is_shop", owner.getString("is_open_shop"));
        o.put("is_service", owner.getString("is_open_service"));
        o.put("shop_id", owner.getString("shop_id"));
        o.put("service_id", owner.getString("service_id"));
        o.put("is_live", "0");
        o.put("ali_play_auth", "");
        o.put("ali_region", "cn-shanghai");
        JSONObject m = byId(s, "music", rec.getString("music_id"));
        o.put("music_name", m == null ? "" : m.getString("name"));
        o.put("music_url", m == null ? "" : m.getString("play_url"));
        o.put("music_cover", m == null ? "" : m.getString("cover"));
        o.put("music_use_count", m == null ? "0" : String.valueOf(count(s, "shortVideos", "music_id", m.getString("id"))));
        // the goods (sku_type 1) or service project (2) the video links: its goods card
        JSONObject sku = "1".equals(rec.getString("sku_type")) ? byId(s, "goods", rec.getString("sku_id"))
                : "2".equals(rec.getString("sku_type")) ? byId(s, "projects", rec.getString("sku_id")) : null;
        if (sku != null) {
            JSONObject card = new JSONObject(true);
            card.put("id", sku.getString("id"));
            card.put("image", sku.getString("image_url"));
            card.put("price", sku.getBigDecimal("price"));
            card.put("title", sku.getString("title"));
            card.put("type", rec.getIntValue("sku_type"));
            o.put("skuDTO", card);
        }
        return o;
    }

    private static List<JSONObject> medias(Req r, Store s, Predicate<JSONObject> filter) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rec : visible(r, s, "medias")) {
            if ("1".equals(rec.getString("check_state")) && filter.test(rec)) out.add(rec);
        }
        return decorate(r, s, MEDIA, newest(out));
    }

    private static JSONObject media(Req r, Store s, JSONObject rec) {
        JSONObject o = author(s, rec);
        String id = rec.getString("id");
        String owner = rec.getString(OWNER);
        o.put("love_count", String.valueOf(count(s, "mediaLoves", "video_id", id)));
        o.put("is_love", flag(has(s, "mediaLoves", me(r), "video_id", id)));
        o.put("top_count", o.getString("love_count"));
        o.put("is_top", o.getString("is_love"));
        o.put("is_focus", flag(has(s, "clientFocuses", me(r), "focus_id", owner)));
        o.put("fans_count", String.valueOf(count(s, "clientFocuses", "focus_id", owner)));
        o.put("video_count", String.valueOf(count(s, "medias", OWNER, owner)));
        o.put("reply_count", String.valueOf(count(s, MEDIA.comments, MEDIA.itemKey, id)));
        o.put("ali_play_auth", "");
        o.put("ali_region", "cn-shanghai");
        return o;
    }

    /** A new short video: a known channel and an uploaded video are needed; the first one while a video reward runs earns its vouchers. */
    private static Object videoAdd(Req r, Store s) {
        if (byId(s, "shortVideoTypes", r.param("type_id")) == null) throw new Reply.Fail("400", "请选择频道");
        if (!issued(r, s, r.param("ali_video_id"))) throw new Reply.Fail("400", "视频未上传");
        JSONObject rec = new JSONObject(true);
        rec.put(OWNER, me(r));
        for (String k : Arrays.asList("type_id", "introduction", "cover", "ali_video_id", "music_id", "province", "city", "district",
                "address", "lng", "lat", "duration", "sku_id", "sku_type", "at_client_id")) {
            rec.put(k, orEmpty(r.param(k)));
        }
        rec.put("visible_type", blank(r.param("visible_type")) ? "1" : r.param("visible_type"));
        rec.put("share_count", "0");
        rec.put("create_at", now());
        s.add("shortVideos", rec);
        JSONObject o = new JSONObject(true);
        o.put("id", rec.getString("id"));
        o.put("vouchers", earn(r, s, "5"));
        return o;
    }

    /** A new long video waits for review (check_state 0) before it is listed. */
    private static Object mediaAdd(Req r, Store s) {
        if (byId(s, "mediaTypes", r.param("type_id")) == null) throw new Reply.Fail("400", "请选择频道");
        if (!issued(r, s, r.param("ali_video_id"))) throw new Reply.Fail("400", "视频未上传");
        JSONObject rec = new JSONObject(true);
        rec.put(OWNER, me(r));
        for (String k : Arrays.asList("type_id", "music_id", "title", "cover", "ali_video_id", "duration")) rec.put(k, orEmpty(r.param(k)));
        rec.put("play_count", "0");
        rec.put("share_count", "0");
        rec.put("check_state", "0");
        rec.put("recommend", "0");
        rec.put("create_at", now());
        s.add("medias", rec);
        return null;
    }

    private static Object share(Req r, Store s) {
        JSONObject v = find(s, "shortVideos", r.param("id"));
        v.put("share_count", String.valueOf(v.getIntValue("share_count") + 1));
        JSONObject sys = s.object("sysInfo");
        JSONObject o = new JSONObject(true);
        o.put("share_title", v.getString("introduction"));
        o.put("share_content", sys.getString("share_content"));
        o.put("share_image_url", v.getString("cover"));
        o.put("share_link", sys.getString("share_link") + "?video=" + v.getString("id"));
        o.put("file_url", "");
        return o;
    }

    // ---- gifts ----

    private static Object gifts(Req r, Store s) {
        JSONObject o = new JSONObject(true);
        o.put("mi_currency", orZero(r.user.getString("mi_currency")));
        for (String kind : Arrays.asList("hot", "rich", "noble")) {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject g : s.all("gifts")) {
                if (!kind.equals(g.getString("kind"))) continue;
                JSONObject c = copy(g);
                c.put("send_count", "1");
                c.put("receive_mi_currency", g.getString("price"));
                list.add(c);
            }
            o.put(kind + "s", list);
        }
        return o;
    }

    /** Costs price × count coins from the sender, who must have them; the author receives them. */
    private static Object sendGift(Req r, Store s) {
        JSONObject video = find(s, "shortVideos", r.param("short_video_id"));
        JSONObject gift = find(s, "gifts", r.param("gift_id"));
        int n = Math.max(1, number(r.param("send_count")));
        BigDecimal cost = new BigDecimal(gift.getString("price")).multiply(BigDecimal.valueOf(n));
        BigDecimal coins = new BigDecimal(orZero(r.user.getString("mi_currency")));
        if (coins.compareTo(cost) < 0) throw new Reply.Fail("400", "米币余额不足，请先充值");
        r.user.put("mi_currency", coins.subtract(cost).toPlainString());
        JSONObject author = user(s, video.getString(OWNER));
        author.put("mi_currency", new BigDecimal(orZero(author.getString("mi_currency"))).add(cost).toPlainString());
        JSONObject rec = new JSONObject(true);
        rec.put(OWNER, video.getString(OWNER));
        rec.put("from_client_id", me(r));
        rec.put("gift_id", gift.getString("id"));
        rec.put("send_count", String.valueOf(n));
        rec.put("short_video_id", video.getString("id"));
        rec.put("create_at", now());
        s.add("giftRecords", rec);
        JSONObject o = new JSONObject(true);
        o.put("is_award", "0");
        o.put("multiple", "0");
        o.put("mi_currency", r.user.getString("mi_currency"));
        o.put("receive_mi_currency", cost.toPlainString());
        return o;
    }

    private static List<JSONObject> giftRecords(Req r, Store s) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : newest(mine(r, s, "giftRecords"))) {
            JSONObject gift = byId(s, "gifts", g.getString("gift_id"));
            JSONObject from = user(s, g.getString("from_client_id"));
            JSONObject o = copy(g);
            o.put("gift_name", gift == null ? "" : gift.getString("name"));
            o.put("gift_icon", gift == null ? "" : gift.getString("icon"));
            o.put("from_client_nickname", from.getString("nickname"));
            o.put("from_client_avatar", from.getString("avatar"));
            out.add(o);
        }
        return out;
    }

    // ---- music ----

    private static List<JSONObject> music(Req r, Store s, Predicate<JSONObject> filter) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : s.all("music")) {
            if (!filter.test(m)) continue;
            JSONObject o = copy(m);
            o.put("is_love", flag(has(s, "musicLoves", me(r), "music_id", m.getString("id"))));
            o.put("use_count", String.valueOf(count(s, "shortVideos", "music_id", m.getString("id"))));
            out.add(o);
        }
        return out;
    }

    // ---- comments and replies ----

    /** Comment/{add, list, top, topRemove, delete} and Reply/{add, list, top, topRemove, delete} of one kind of item. */
    private static void thread(Map<String, Route> t, String comment, String reply, Talk th) {
        t.put(comment + "/list", new Route(Shape.INFOR, false, (r, s) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : newest(s.all(th.comments))) {
                if (same(c, th.itemKey, r.param(th.itemKey)) && !blocked(r, s, c.getString(OWNER))) out.add(comment(r, s, th, c));
            }
            return page(r, s, out);
        }));
        t.put(comment + "/add", new Route(Shape.INFOR, true, (r, s) -> {
            JSONObject item = find(s, th.item, r.param(th.itemKey));
            if (blank(r.param("content"))) throw new Reply.Fail("400", "请输入评论内容");
            JSONObject c = new JSONObject(true);
            c.put(th.itemKey, item.getString("id"));
            c.put(OWNER, me(r));
            c.put("content", r.param("content"));
            c.put("create_at", now());
            s.add(th.comments, c);
            return total(s, th, item.getString("id"));
        }));
        t.put(comment + "/top", new Route(Shape.INFOR, true, (r, s) -> like(r, s, th.likeKey + "CommentTops", "comment_id", find(s, th.comments, r.param("comment_id")).getString("id"))));
        t.put(comment + "/topRemove", new Route(Shape.INFOR, true, (r, s) -> unlike(r, s, th.likeKey + "CommentTops", "comment_id", ids(r, "comment_id"))));
        t.put(comment + "/delete", new Route(Shape.INFOR, true, (r, s) -> {
            JSONObject c = ownRecord(r, find(s, th.comments, r.param("comment_id")));
            for (JSONObject rep : s.all(th.replies)) if (same(rep, "comment_id", c.getString("id"))) s.remove(th.replies, rep);
            s.remove(th.comments, c);
            return total(s, th, c.getString(th.itemKey));
        }));
        t.put(reply + "/list", new Route(Shape.INFOR, false, (r, s) -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject rep : s.all(th.replies)) {
                if (same(rep, "comment_id", r.param("comment_id")) && !blocked(r, s, rep.getString(OWNER))) out.add(reply(r, s, th, rep));
            }
            return page(r, s, out);
        }));
        t.put(reply + "/add", new Route(Shape.INFOR, true, (r, s) -> {
            JSONObject c = find(s, th.comments, r.param("comment_id"));
            if (blank(r.param("content"))) throw new Reply.Fail("400", "请输入回复内容");
            JSONObject rep = new JSONObject(true);
            rep.put("comment_id", c.getString("id"));
            rep.put(OWNER, me(r));
            rep.put("content", r.param("content"));
            rep.put("at_client_id", blank(r.param("at_client_id")) ? c.getString(OWNER) : r.param("at_client_id"));
            rep.put("reply_id", orEmpty(r.param("reply_id")));
            rep.put("create_at", now());
            s.add(th.replies, rep);
            return total(s, th, c.getString(th.itemKey));
        }));
        t.put(reply + "/top", new Route(Shape.INFOR, true, (r, s) -> like(r, s, th.likeKey + "ReplyTops", "reply_id", find(s, th.replies, r.param("reply_id")).getString("id"))));
        t.put(reply + "/topRemove", new Route(Shape.INFOR, true, (r, s) -> unlike(r, s, th.likeKey + "ReplyTops", "reply_id", ids(r, "reply_id"))));
        t.put(reply + "/delete", new Route(Shape.INFOR, true, (r, s) -> {
            JSONObject rep = ownRecord(r, find(s, th.replies, r.param("reply_id")));
            s.remove(th.replies, rep);
            JSONObject c = byId(s, th.comments, rep.getString("comment_id"));
            return c == null ? null : total(s, th, c.getString(th.itemKey));
        }));
    }

    private static JSONObject comment(Req r, Store s, Talk th, JSONObject c) {
        JSONObject o = author(s, c);
        String id = c.getString("id");
        o.put("top_count", String.valueOf(count(s, th.likeKey + "CommentTops", "comment_id", id)));
        o.put("is_top", flag(has(s, th.likeKey + "CommentTops", me(r), "comment_id", id)));
        o.put("reply_count", String.valueOf(count(s, th.replies, "comment_id", id)));
        o.put("is_owner", flag(me(r).equals(c.getString(OWNER))));
        return o;
    }

    private static JSONObject reply(Req r, Store s, Talk th, JSONObject rep) {
        JSONObject o = author(s, rep);
        String id = rep.getString("id");
        o.put("top_count", String.valueOf(count(s, th.likeKey + "ReplyTops", "reply_id", id)));
        o.put("is_top", flag(has(s, th.likeKey + "ReplyTops", me(r), "reply_id", id)));
        o.put("is_owner", flag(me(r).equals(rep.getString(OWNER))));
        o.put("at_nickname", user(s, rep.getString("at_client_id")).getString("nickname"));
        JSONObject to = byId(s, th.replies, rep.getString("reply_id"));
        o.put("at_content", to == null ? "" : to.getString("content"));
        return o;
    }

    /** What the item's comment count reads after a change: {reply_count} of comments and replies together. */
    private static JSONObject total(Store s, Talk th, String itemId) {
        JSONObject o = new JSONObject(true);
        o.put("reply_count", String.valueOf(talk(s, th, itemId)));
        return o;
    }

    private static int talk(Store s, Talk th, String itemId) {
        int n = 0;
        for (JSONObject c : s.all(th.comments)) {
            if (same(c, th.itemKey, itemId)) n += 1 + count(s, th.replies, "comment_id", c.getString("id"));
        }
        return n;
    }

    // ---- people ----

    private static Object client(Req r, Store s) {
        JSONObject u = other(r, s);
        String id = u.getString("id");
        JSONObject o = new JSONObject(true);
        for (String k : Arrays.asList("id", "nickname", "avatar", "sex", "age", "province", "city", "district", "constellation",
                "is_open_shop", "is_open_service", "self_sign", "shop_id", "service_id", "mm_no")) {
            o.put(k, orEmpty(u.getString(k)));
        }
        o.put("is_focus", flag(has(s, "clientFocuses", me(r), "focus_id", id)));
        o.put("is_blank", flag(has(s, "clientBlanks", me(r), "blank_id", id)));
        o.put("focus_count", String.valueOf(count(s, "clientFocuses", OWNER, id)));
        o.put("fans_count", String.valueOf(count(s, "clientFocuses", "focus_id", id)));
        o.put("short_video_count", String.valueOf(count(s, "shortVideos", OWNER, id)));
        o.put("topic_count", String.valueOf(count(s, "topics", OWNER, id)));
        int tops = 0;
        for (JSONObject t : s.all("topics")) if (id.equals(t.getString(OWNER))) tops += count(s, "topicLoves", "topic_id", t.getString("id"));
        for (JSONObject v : s.all("shortVideos")) if (id.equals(v.getString(OWNER))) tops += count(s, "shortVideoLoves", "short_video_id", v.getString("id"));
        o.put("top_count", String.valueOf(tops));
        int gifts = 0;
        for (JSONObject g : s.all("giftRecords")) if (id.equals(g.getString(OWNER))) gifts += g.getIntValue("send_count");
        o.put("gift_count", String.valueOf(gifts));
        o.put("shopName", "");
        return o;
    }

    /** Following oneself is refused; following twice keeps one record. */
    private static Object focus(Req r, Store s, boolean on) {
        String id = other(r, s).getString("id");
        if (id.equals(me(r))) throw new Reply.Fail("400", "不能关注自己");
        return on ? like(r, s, "clientFocuses", "focus_id", id) : unlike(r, s, "clientFocuses", "focus_id", Collections.singletonList(id));
    }

    /** Follows (mine = client_id, theirs = focus_id) or fans (the reverse), with is_focus and is_double (followed both ways). */
    private static List<JSONObject> people(Req r, Store s, String mineKey, String theirKey) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : newest(s.all("clientFocuses"))) {
            if (!me(r).equals(f.getString(mineKey))) continue;
            JSONObject u = user(s, f.getString(theirKey));
            JSONObject o = new JSONObject(true);
            o.put("id", u.getString("id"));
            o.put("nickname", u.getString("nickname"));
            o.put("avatar", u.getString("avatar"));
            o.put("is_focus", flag(has(s, "clientFocuses", me(r), "focus_id", u.getString("id"))));
            o.put("is_double", flag(has(s, "clientFocuses", me(r), "focus_id", u.getString("id"))
                    && has(s, "clientFocuses", u.getString("id"), "focus_id", me(r))));
            out.add(o);
        }
        return out;
    }

    private static List<JSONObject> friends(Req r, Store s) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : people(r, s, OWNER, "focus_id")) {
            if ("1".equals(o.getString("is_double"))) out.add(o);
        }
        return out;
    }

    /** Followed shops or service shops: their name and logo from the shop records. */
    private static List<JSONObject> places(Req r, Store s, String coll, String key, String shops) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : newest(mine(r, s, coll))) {
            JSONObject shop = byId(s, shops, f.getString(key));
            JSONObject o = new JSONObject(true);
            o.put("id", f.getString(key));
            o.put("name", shop == null ? "" : shop.getString("name"));
            o.put("logo", shop == null ? "" : shop.getString("logo"));
            o.put("is_focus", "1");
            out.add(o);
        }
        return out;
    }

    /** Likes on my posts and videos (key types 1-3) and on my comments (4-6), newest first. */
    private static List<JSONObject> tops(Req r, Store s) {
        List<JSONObject> out = new ArrayList<>();
        Talk[] kinds = {SHORT, MEDIA, TOPIC};
        String[] loves = {"shortVideoLoves", "mediaLoves", "topicLoves"};
        String[] keys = {"short_video_id", "video_id", "topic_id"};
        for (int k = 0; k < 3; k++) {
            for (JSONObject like : s.all(loves[k])) {
                JSONObject item = byId(s, kinds[k].item, like.getString(keys[k]));
                if (item != null && me(r).equals(item.getString(OWNER))) out.add(notice(r, s, kinds[k], k + 1, like, item, null));
            }
            for (JSONObject like : s.all(kinds[k].likeKey + "CommentTops")) {
                JSONObject c = byId(s, kinds[k].comments, like.getString("comment_id"));
                if (c == null || !me(r).equals(c.getString(OWNER))) continue;
                JSONObject item = byId(s, kinds[k].item, c.getString(kinds[k].itemKey));
                if (item != null) out.add(notice(r, s, kinds[k], k + 4, like, item, c));
            }
        }
        return byTime(out);
    }

    /** Comments on my posts and videos (key types 4-6) and replies to my comments (7-9). */
    private static List<JSONObject> repliesToMe(Req r, Store s) {
        List<JSONObject> out = new ArrayList<>();
        Talk[] kinds = {SHORT, MEDIA, TOPIC};
        for (int k = 0; k < 3; k++) {
            for (JSONObject c : s.all(kinds[k].comments)) {
                JSONObject item = byId(s, kinds[k].item, c.getString(kinds[k].itemKey));
                if (item != null && me(r).equals(item.getString(OWNER)) && !me(r).equals(c.getString(OWNER))) {
                    out.add(notice(r, s, kinds[k], k + 4, c, item, c));
                }
            }
            for (JSONObject rep : s.all(kinds[k].replies)) {
                JSONObject c = byId(s, kinds[k].comments, rep.getString("comment_id"));
                if (c == null || !me(r).equals(rep.getString("at_client_id")) || me(r).equals(rep.getString(OWNER))) continue;
                JSONObject item = byId(s, kinds[k].item, c.getString(kinds[k].itemKey));
                if (item != null) out.add(notice(r, s, kinds[k], k + 7, rep, item, rep));
            }
        }
        return byTime(out);
    }

    /** One notice row: who did it (from), when, what (key_type, key_id, content) and the item as ext_data. */
    private static JSONObject notice(Req r, Store s, Talk th, int keyType, JSONObject act, JSONObject item, JSONObject text) {
        JSONObject from = user(s, act.getString(OWNER));
        JSONObject ext = th == TOPIC ? topic(r, s, item) : th == SHORT ? video(r, s, item) : media(r, s, item);
        JSONObject o = new JSONObject(true);
        o.put("id", th.likeKey + keyType + "-" + act.getString("id"));
        o.put("create_at", orEmpty(act.getString("create_at")).isEmpty() ? orEmpty(act.getString("createTime")) : act.getString("create_at"));
        o.put("key_type", String.valueOf(keyType));
        o.put("key_id", item.getString("id"));
        o.put("comment_id", text == null ? "" : orEmpty(text.getString("comment_id")));
        o.put("content", text == null ? "" : text.getString("content"));
        String image = th == TOPIC && !item.getJSONArray("imageItems").isEmpty()
                ? item.getJSONArray("imageItems").getJSONObject(0).getString("img_url") : orEmpty(item.getString("cover"));
        o.put("image_url", image);
        o.put("from_client_id", from.getString("id"));
        o.put("from_client_avatar", from.getString("avatar"));
        o.put("from_client_nickname", from.getString("nickname"));
        o.put("ext_data", ext);
        return o;
    }

    /** System messages; a video (1) or long-video (2) message carries its item as ext_data. */
    private static List<JSONObject> messages(Req r, Store s) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : newest(mine(r, s, "clientMessages"))) {
            JSONObject o = copy(m);
            JSONObject item = "1".equals(m.getString("key_type")) ? byId(s, "shortVideos", m.getString("key_id"))
                    : "2".equals(m.getString("key_type")) ? byId(s, "medias", m.getString("key_id")) : null;
            if (item != null) o.put("ext_data", "1".equals(m.getString("key_type")) ? video(r, s, item) : media(r, s, item));
            out.add(o);
        }
        return out;
    }

    private static Object clickMsg(Req r, Store s) {
        for (JSONObject n : mine(r, s, "topicNews")) n.put("is_read", "1");
        JSONObject o = new JSONObject(true);
        o.put("haveNews", 0);
        return o;
    }

    // ---- reports, rewards, goods links, uploads ----

    /** A report names an existing item and a reason. */
    private static Handler report(String kind, String key, String coll) {
        return (r, s) -> {
            JSONObject target = find(s, coll, r.param(key));
            if (blank(r.param("reason"))) throw new Reply.Fail("400", "请选择举报原因");
            JSONObject rec = new JSONObject(true);
            rec.put(OWNER, me(r));
            rec.put("kind", kind);
            rec.put("target_id", target.getString("id"));
            rec.put("reason", r.param("reason"));
            rec.put("create_at", now());
            s.add("reports", rec);
            return null;
        };
    }

    /** The running reward of a kind (1 post, 5 short video) that the user has not had yet, or null. */
    private static JSONObject reward(Req r, Store s, String type) {
        for (JSONObject a : s.all("givingActivities")) {
            if (same(a, "type", type) && type != null && "1".equals(a.getString("state"))
                    && !has(s, "voucherRewards", me(r), "activity_id", a.getString("id"))) {
                return a;
            }
        }
        return null;
    }

    private static String earn(Req r, Store s, String type) {
        JSONObject a = reward(r, s, type);
        if (a == null) return "";
        like(r, s, "voucherRewards", "activity_id", a.getString("id"));
        return a.getString("vouchers");
    }

    private static Object relations(Req r, Store s, int goodsType) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : s.all("publishRecommend")) {
            if (g.getIntValue("goodsType") == goodsType && contains(g, "name", r.param("goodsName"))) out.add(copy(g));
        }
        return page(r, s, out);
    }

    /** Upload credentials: the upload SDK sends the file to the address (this server) with the auth. */
    private static Object imageAuth(Req r, Store s) {
        if (blank(r.param("file_name"))) throw new Reply.Fail("400", "参数错误");
        JSONObject u = upload(r, s, "image", r.param("file_name"));
        JSONObject o = new JSONObject(true);
        o.put("image_url", "http://" + r.host + LocalServer.PREFIX + "picture/upload-" + u.getString("id"));
        o.put("upload_address", u.getString("address"));
        o.put("upload_auth", u.getString("auth"));
        return o;
    }

    private static Object videoAuth(Req r, Store s) {
        if (blank(r.param("file_name"))) throw new Reply.Fail("400", "参数错误");
        JSONObject u = upload(r, s, "video", r.param("file_name"));
        JSONObject o = new JSONObject(true);
        o.put("ali_video_id", "vod-up-" + u.getString("id"));
        o.put("upload_address", u.getString("address"));
        o.put("upload_auth", u.getString("auth"));
        return o;
    }

    /** A video id that video_auth issued to this user and whose file has arrived. */
    private static boolean issued(Req r, Store s, String videoId) {
        for (JSONObject u : mine(r, s, "uploads")) {
            if ("video".equals(u.getString("kind")) && ("vod-up-" + u.getString("id")).equals(videoId)) return "1".equals(u.getString("arrived"));
        }
        return false;
    }

    private static JSONObject upload(Req r, Store s, String kind, String file) {
        JSONObject u = new JSONObject(true);
        u.put(OWNER, me(r));
        u.put("kind", kind);
        u.put("file_name", file);
        u.put("create_at", now());
        s.add("uploads", u);
        String url = "http://" + r.host + LocalServer.PREFIX + "AliUpload/file/" + u.getString("id");
        u.put("address", java.util.Base64.getEncoder().encodeToString(url.getBytes()));
        u.put("auth", Req.md5(me(r) + ":" + u.getString("id")));
        return u;
    }

    /** AliUpload/file/ID: the file of an issued upload, sent with its auth; a picture is kept and served at its image_url. */
    private static Object received(Req r, Store s) {
        JSONObject u = byId(s, "uploads", r.param("name"));
        if (u == null || !u.getString("auth").equals(r.auth)) throw new Reply.Fail("403", "上传凭证无效");
        u.put("size", String.valueOf(r.body.length));
        u.put("arrived", "1");
        if ("image".equals(u.getString("kind"))) {
            String type = null;
            try {
                type = java.net.URLConnection.guessContentTypeFromStream(new java.io.ByteArrayInputStream(r.body));
            } catch (java.io.IOException ignored) {
            }
            JSONObject pic = new JSONObject(true);
            pic.put("name", "upload-" + u.getString("id"));
            pic.put("type", type == null ? "application/octet-stream" : type);
            pic.put("base64", java.util.Base64.getEncoder().encodeToString(r.body));
            s.add("pictures", pic);
        }
        return new Reply.Page("application/json; charset=utf-8", "{}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    // ---- helpers ----

    private static List<JSONObject> types(Store s, String coll, Predicate<JSONObject> filter) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rec : s.all(coll)) if (filter.test(rec)) out.add(copy(rec));
        return out;
    }

    private static List<JSONObject> decorate(Req r, Store s, Talk th, List<JSONObject> recs) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rec : recs) out.add(th == TOPIC ? topic(r, s, rec) : th == SHORT ? video(r, s, rec) : media(r, s, rec));
        return out;
    }

    /** The records of a collection whose authors the viewer has not blocked. */
    private static List<JSONObject> visible(Req r, Store s, String coll) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rec : s.all(coll)) if (!blocked(r, s, rec.getString(OWNER))) out.add(rec);
        return out;
    }

    private static boolean blocked(Req r, Store s, String clientId) {
        return has(s, "clientBlanks", me(r), "blank_id", clientId);
    }

    private static List<JSONObject> mine(Req r, Store s, String coll) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject rec : s.all(coll)) if (me(r).equals(rec.getString(OWNER))) out.add(rec);
        return out;
    }

    /** Removes the user's own items among the ids (with their comments); someone else's item is refused. */
    private static Object removeOwn(Req r, Store s, Talk th, List<String> ids) {
        if (ids.isEmpty()) throw new Reply.Fail("400", "参数错误");
        for (String id : ids) {
            JSONObject item = ownRecord(r, find(s, th.item, id));
            for (JSONObject c : s.all(th.comments)) if (same(c, th.itemKey, id)) s.remove(th.comments, c);
            s.remove(th.item, item);
        }
        return null;
    }

    /** Adds the user's record {client_id, key: target} unless it exists. */
    private static Object like(Req r, Store s, String coll, String key, String target) {
        if (!has(s, coll, me(r), key, target)) {
            JSONObject rec = new JSONObject(true);
            rec.put(OWNER, me(r));
            rec.put(key, target);
            rec.put("create_at", now());
            s.add(coll, rec);
        }
        return null;
    }

    private static Object unlike(Req r, Store s, String coll, String key, List<String> targets) {
        for (JSONObject rec : s.all(coll)) {
            if (me(r).equals(rec.getString(OWNER)) && targets.contains(rec.getString(key))) s.remove(coll, rec);
        }
        return null;
    }

    private static boolean has(Store s, String coll, String clientId, String key, String target) {
        for (JSONObject rec : s.all(coll)) {
            if (clientId.equals(rec.getString(OWNER)) && target != null && target.equals(rec.getString(key))) return true;
        }
        return false;
    }

    private static int count(Store s, String coll, String key, String value) {
        int n = 0;
        for (JSONObject rec : s.all(coll)) if (value != null && value.equals(rec.getString(key))) n++;
        return n;
    }

    /** A copy of the record with its author's nickname and avatar. */
    private static JSONObject author(Store s, JSONObject rec) {
        JSONObject o = copy(rec);
        JSONObject u = user(s, rec.getString(OWNER));
        o.put("nickname", u.getString("nickname"));
        o.put("avatar", orEmpty(u.getString("avatar")));
        return o;
    }

    private static JSONObject user(Store s, String id) {
        JSONObject u = byId(s, "users", id);
        if (u != null) return u;
        JSONObject none = new JSONObject(true);
        none.put("id", orEmpty(id));
        none.put("nickname", "");
        none.put("avatar", "");
        return none;
    }

    /** The user named by the "id" param (another user's profile). */
    private static JSONObject other(Req r, Store s) {
        return find(s, "users", r.param("id"));
    }

    private static JSONObject ownRecord(Req r, JSONObject rec) {
        if (!me(r).equals(rec.getString(OWNER))) throw new Reply.Fail("403", "无权操作");
        return rec;
    }

    private static JSONObject find(Store s, String coll, String id) {
        if (blank(id)) throw new Reply.Fail("400", "参数错误");
        JSONObject rec = byId(s, coll, id);
        if (rec == null) throw new Reply.Fail("404", "数据不存在");
        return rec;
    }

    private static JSONObject byId(Store s, String coll, String id) {
        if (id == null) return null;
        for (JSONObject rec : s.all(coll)) if (id.equals(rec.getString("id"))) return rec;
        return null;
    }

    /** A page of the given records: {list, listItems, total, totalPage, totalCount}. */
    private static JSONObject page(Req r, Store s, List<JSONObject> all) {
        int size = Math.max(1, s.object("sysInfo").getIntValue("sys_pagesize"));
        int p = Math.max(1, number(r.param("page")));
        List<JSONObject> items = new ArrayList<>(all.subList(Math.min(all.size(), (p - 1) * size), Math.min(all.size(), p * size)));
        JSONObject o = new JSONObject(true);
        o.put("list", items);
        o.put("listItems", items);
        o.put("total", all.size());
        o.put("totalPage", (all.size() + size - 1) / size);
        o.put("totalCount", String.valueOf(all.size()));
        return o;
    }

    /** Latest create_at first, then the highest id (the newest record). */
    private static List<JSONObject> newest(List<JSONObject> recs) {
        List<JSONObject> out = new ArrayList<>(recs);
        out.sort((a, b) -> {
            int byTime = orEmpty(b.getString("create_at")).compareTo(orEmpty(a.getString("create_at")));
            return byTime != 0 ? byTime : Integer.compare(number(b.getString("id")), number(a.getString("id")));
        });
        return out;
    }

    private static List<JSONObject> byTime(List<JSONObject> recs) {
        recs.sort((a, b) -> b.getString("create_at").compareTo(a.getString("create_at")));
        return recs;
    }

    /** Ids sent as a JSON array (["3","7"]) or as text ("3,7" or "3"). */
    private static List<String> ids(Req r, String name) {
        String text = r.param(name);
        List<String> out = new ArrayList<>();
        if (blank(text)) return out;
        if (text.trim().startsWith("[")) {
            for (Object o : JSON.parseArray(text)) out.add(String.valueOf(o));
        } else {
            for (String id : text.split(",")) if (!id.trim().isEmpty()) out.add(id.trim());
        }
        return out;
    }

    private static JSONObject copy(JSONObject rec) {
        return JSON.parseObject(JSON.toJSONString(rec), Feature.OrderedField);
    }

    /** An empty or absent param is no filter. */
    private static boolean same(JSONObject rec, String field, String want) {
        return blank(want) || want.equals(rec.getString(field));
    }

    private static boolean contains(JSONObject rec, String field, String part) {
        return blank(part) || orEmpty(rec.getString(field)).contains(part);
    }

    private static String me(Req r) {
        return r.user == null ? "" : r.user.getString("id");
    }

    private static String flag(boolean b) {
        return b ? "1" : "0";
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static String orZero(String s) {
        return blank(s) ? "0" : s;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private RoutesMedia() {
    }
}
