package com.ixravex.qiandian.shop;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.consume.shop.CuCouponActivity;
import com.ixravex.qiandian.ui.consume.shop.GoodsDetailActivity;
import com.ixravex.qiandian.ui.coupon.CouponCenterActivity;
import com.ixravex.qiandian.ui.coupon.CouponGoodsListActivity;
import com.ixravex.qiandian.ui.coupon.CouponHomeActivity;
import com.ixravex.qiandian.ui.dialog.GoodsSpecDialog;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs E6–E8: the coupon center and my coupons, the goods of a coupon, the consumer-coupon zone.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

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

    private static RecyclerView list(android.app.Activity a, int rows) {
        RecyclerView rv = a.findViewById(R.id.rv);
        Flow.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    private static TextView button(RecyclerView rv, int row) {
        return rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_bt);
    }

    /** E6: a coupon taken in the center is marked taken there and shows under My coupons, whose "use" opens its goods. */
    @Test
    public void takeCouponAndFindItInMine() {
        CouponCenterActivity center = Robolectric.buildActivity(CouponCenterActivity.class).setup().get();
        RecyclerView rv = list(center, 4);
        assertEquals("立即领取", button(rv, 0).getText().toString());
        Shopper.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_go));
        Flow.await(() -> "已领取".contentEquals(button(rv, 0).getText()));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());

        CouponHomeActivity mine = Robolectric.buildActivity(CouponHomeActivity.class).setup().get();
        RecyclerView unused = list(mine, 1);
        assertTrue(Flow.texts(mine).containsAll(Arrays.asList("未使用", "满99减15", "立即使用")));
        JSONObject taken = server.store().all("clientCoupons").get(1);
        Shopper.tap(unused.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_go));
        Intent next = Flow.nextStarted();
        assertEquals(CouponGoodsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
        assertEquals(taken.getString("id"), next.getStringExtra("couponId"));
    }

    /** The same coupon taken twice before the list refreshes: the server refuses the second. */
    @Test
    public void secondTakeIsRefused() {
        CouponCenterActivity center = Robolectric.buildActivity(CouponCenterActivity.class).setup().get();
        RecyclerView rv = list(center, 4);
        View take = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bt_go);
        take.performClick();
        Shopper.tap(take);
        Flow.await(() -> ShadowToast.showedToast("您已领取过该优惠券"));
        assertEquals(1, server.store().all("clientCoupons").stream().filter(c -> "2".equals(c.getString("templateId"))).count());
    }

    /** E7: the goods a coupon applies to; one without specs goes straight to the cart, one with specs through the sheet. */
    @Test
    public void shopCouponGoods() {
        CouponGoodsListActivity a = Robolectric.buildActivity(CouponGoodsListActivity.class,
                new Intent().putExtra("id", "1")).setup().get();
        RecyclerView rv = list(a, 4);
        Flow.await(() -> Flow.texts(a).contains("￥15 满99可用"));
        assertTrue(Flow.texts(a).containsAll(Arrays.asList("限时优惠", "距离失效还剩", "每日坚果 混合果仁 30袋装")));
        Shopper.tap(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.v_add_cart));
        Flow.await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", server.store().all("cart").get(0).getString("sku_id"));

        Shopper.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.v_add_cart));
        Flow.await(() -> ShadowDialog.getLatestDialog() instanceof GoodsSpecDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        Shopper.tap(GoodsDetailTest.chip(sheet, 0, 0));
        Shopper.tap(sheet.findViewById(R.id.tv_btn));
        Flow.await(() -> server.store().all("cart").size() == 2);
        assertEquals("1-101", server.store().all("cart").get(1).getString("sku_id"));

        Shopper.tap(rv.findViewHolderForAdapterPosition(0).itemView);
        Intent next = Flow.nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
    }

    /** E8: the consumer-coupon zone lists the goods that take consumer coupons. */
    @Test
    public void consumerCouponZone() {
        CuCouponActivity a = Robolectric.buildActivity(CuCouponActivity.class, new Intent().putExtra("title", "消费券专区")).setup().get();
        RecyclerView rv = list(a, 4);
        List<String> texts = Flow.texts(a);
        assertTrue(texts.containsAll(Arrays.asList("消费券专区", "每日坚果 混合果仁 30袋装", "手工黄油曲奇 礼盒装 454g")));
        assertTrue(!texts.contains("骨瓷餐具套装 28件"));
    }
}
