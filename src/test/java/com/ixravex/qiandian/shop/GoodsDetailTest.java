package com.ixravex.qiandian.shop;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.consume.OrderEvaluateListActivity;
import com.ixravex.qiandian.ui.consume.shop.GoodsDetailActivity;
import com.ixravex.qiandian.ui.consume.shop.ShopOrderAddActivity;
import com.ixravex.qiandian.ui.dialog.ShareDialog;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Goods detail, spec and cart, seckill detail, reviews.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
        Shopper.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private GoodsDetailActivity open(String id, String title) {
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        Flow.await(() -> Flow.texts(a).contains(title));
        return a;
    }

    /** The detail shows goods, services, coupons and reviews; a coupon is taken there; collecting is kept by the server; sharing needs WeChat. */
    @Test
    public void detailShowsGoodsAndCollects() {
        GoodsDetailActivity a = open("101", "每日坚果 混合果仁 30袋装");
        Flow.await(() -> a.findViewById(R.id.v_coupon).getVisibility() == View.VISIBLE && Flow.texts(a).contains("正品保障"));
        assertTrue(Flow.texts(a).containsAll(Arrays.asList("宝贝评价(3)", "周周", "请选择规格", "库存 200 件 / 已售 567 件")));
        Shopper.tap(a.findViewById(R.id.v_service));
        assertTrue(Flow.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("签收后7天内，商品完好可无理由退货"));
        Shopper.tap(a.findViewById(R.id.v_coupon));
        Dialog coupons = ShadowDialog.getLatestDialog();
        RecyclerView rv = coupons.findViewById(R.id.rv);
        Flow.await(() -> rv.getAdapter().getItemCount() >= 2);
        int row = Shopper.row(rv, "满99减15");
        Shopper.tap(rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.bt_go));
        Flow.await(() -> "可用商品".contentEquals(((TextView) rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_bt)).getText()));
        assertTrue(Shopper.own(server, "clientCoupons").stream().anyMatch(c -> "101".equals(c.getString("templateId"))));
        coupons.dismiss();
        Shopper.tap(a.findViewById(R.id.v_collect));
        Flow.await(() -> "已收藏".contentEquals(((TextView) a.findViewById(R.id.tv_collect)).getText()));
        assertEquals("101", Shopper.own(server, "goodsCollects").get(0).getString("goods_id"));
        Shopper.tap(a.findViewById(R.id.v_collect));
        Flow.await(() -> "收藏".contentEquals(((TextView) a.findViewById(R.id.tv_collect)).getText()));
        assertTrue(Shopper.own(server, "goodsCollects").isEmpty());
        Shopper.tap(a.findViewById(R.id.v_share));
        Flow.await(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        Shopper.tap(ShadowDialog.getLatestDialog().findViewById(R.id.v_wx));
        assertEquals(a.getString(R.string.check_wx), ShadowToast.getTextOfLatestToast());
    }

    /** The page built again by the system, as after a rotation, shows its goods again (plain and seckill). */
    @Test
    public void rebuiltDetailShowsTheGoods() {
        for (String[] goods : new String[][]{{"101", "每日坚果 混合果仁 30袋装"}, {"104", "挂耳咖啡 中度烘焙 10g×30包"}}) {
            ActivityController<GoodsDetailActivity> c = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("id", goods[0])).setup();
            Flow.await(() -> Flow.texts(c.get()).contains(goods[1]));
            c.recreate();
            Flow.await(() -> Flow.texts(c.get()).contains(goods[1]));
        }
    }

    /** A spec picked in the sheet goes into the user's cart. */
    @Test
    public void pickedSpecGoesIntoCart() {
        GoodsDetailActivity a = open("101", "每日坚果 混合果仁 30袋装");
        Dialog sheet = openSpecSheet(a);
        Shopper.tap(chip(sheet, 0, 1));
        assertTrue(Flow.texts(sheet.getWindow().getDecorView()).contains("库存剩余： 80"));
        Shopper.tap(sheet.findViewById(R.id.v_plus));
        Shopper.tap(sheet.findViewById(R.id.tv_btn));
        Flow.await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject line = Shopper.own(server, "cart").get(0);
        assertEquals("101-102", line.getString("sku_id"));
        assertEquals("2", line.getString("buy_num"));
        assertEquals("已选375g/15袋", ((TextView) a.findViewById(R.id.tv_spec)).getText().toString());
    }

    /** A spec sold out since the page loaded is refused with the server's message. */
    @Test
    public void soldOutSpecIsRefusedByServer() {
        GoodsDetailActivity a = open("108", "麦饭石不粘炒锅");
        Dialog sheet = openSpecSheet(a);
        Shopper.tap(chip(sheet, 0, 1));
        Shopper.record(server, "goods", "108").getJSONArray("skus").getJSONObject(1).put("stock_num", "0");
        Shopper.tap(sheet.findViewById(R.id.tv_btn));
        Flow.await(() -> "该商品已售罄".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Shopper.own(server, "cart").isEmpty());
    }

    /**
     * Goods in the running seckill session (104 is in every session) show the seckill price and
     * stock and are bought at it; goods in a session not running show the reminder of its next start.
     */
    @Test
    public void seckillGoodsShowSeckillPrice() {
        GoodsDetailActivity a = open("104", "挂耳咖啡 中度烘焙 10g×30包");
        List<String> texts = Flow.texts(a);
        assertTrue(texts.contains("39.90"));
        assertTrue(texts.contains("距结束还剩"));
        assertTrue(texts.stream().anyMatch(t -> t.startsWith("已购520件 剩余")));
        // bought now at that price: two, each checked against the seckill stock
        Shopper.tap(a.findViewById(R.id.tv_buy));
        Dialog sheet = ShadowDialog.getLatestDialog();
        Shopper.tap(sheet.findViewById(R.id.v_plus));
        Flow.await(() -> "2".contentEquals(((TextView) sheet.findViewById(R.id.tv_count)).getText()));
        Shopper.tap(sheet.findViewById(R.id.tv_btn));
        Intent order = Flow.nextStarted();
        assertEquals(ShopOrderAddActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra("dto").contains("\"total_price\":\"79.80\""));

        // Goods 105 moves to the session before the running one: it has ended today (or comes later
        // today when the day's first is running) and is still not running if the next one starts meanwhile.
        List<String> starts = server.store().all("secKillPeriods").stream().map(p -> p.getString("startTime")).collect(Collectors.toList());
        int running = 0;
        while (running + 1 < starts.size() && !LocalTime.parse(starts.get(running + 1)).isAfter(LocalTime.now())) running++;
        String before = starts.get((running + starts.size() - 1) % starts.size());
        server.store().all("secKillGoods").stream().filter(k -> "105".equals(k.getString("goodsId"))).forEach(k -> k.put("startTime", before));
        GoodsDetailActivity next = open("105", "玻尿酸保湿面霜 50g");
        assertTrue(Flow.texts(next).containsAll(Arrays.asList("￥129.00", before + " 秒杀价 ￥79.00")));
    }

    /** All reviews of the goods, the counts per kind, the bad ones alone, and a like kept by the server. */
    @Test
    public void reviewsFilterAndLike() {
        GoodsDetailActivity detail = open("101", "每日坚果 混合果仁 30袋装");
        Shopper.tap(detail.findViewById(R.id.v_reply_all));
        Intent next = Flow.nextStarted();
        assertEquals(OrderEvaluateListActivity.class.getName(), next.getComponent().getClassName());
        OrderEvaluateListActivity a = Robolectric.buildActivity(OrderEvaluateListActivity.class, next).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        Flow.await(() -> rv.getAdapter().getItemCount() == 3);
        assertTrue(Flow.texts(a).containsAll(Arrays.asList("图1", "好评2", "差评1", "坚果很新鲜，每天一袋刚刚好，回购第三次了。")));
        Shopper.tap(a.findViewById(R.id.tv_bad));
        Flow.await(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(Flow.texts(a).contains("收到有两袋漏气了，体验一般。"));
        Shopper.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.v_fabulous));
        Flow.await(() -> !Shopper.own(server, "commentLoves").isEmpty());
        assertEquals("103", Shopper.own(server, "commentLoves").get(0).getString("comment_id"));
        assertEquals("2", Shopper.record(server, "productComments", "103").getString("loveCount"));
    }

    private static Dialog openSpecSheet(GoodsDetailActivity a) {
        Flow.await(() -> {
            Shopper.tap(a.findViewById(R.id.tv_add_cart));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The option chip at index of the spec group at row. */
    static View chip(Dialog sheet, int row, int index) {
        RecyclerView specs = sheet.findViewById(R.id.specs);
        Flow.await(() -> specs.findViewHolderForAdapterPosition(row) != null);
        ViewGroup flow = specs.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.spec_spec);
        return flow.getChildAt(index).findViewById(R.id.v_spec);
    }
}
