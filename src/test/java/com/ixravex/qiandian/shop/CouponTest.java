/*
 * Robolectric tests of the coupon screens, each run against a LocalServer that `setUp` starts
 * before signing in user 101. Each test builds an activity and waits with `Flow.await` until its
 * list has loaded. It then taps rows through `Shopper.tap` and checks the toasts, the shown texts,
 * the next started intent and the records in the server's store. `list`, `center` and `button`
 * only find the `R.id.rv` list and a row's `tv_bt` label, so they must be called after the screen
 * has loaded. Rows are found by their text, because other areas' rows share these lists.
 */
package com.ixravex.qiandian.shop;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.adapter.BaseRvAdapter;
import com.ixravex.qiandian.ui.consume.shop.CuCouponActivity;
import com.ixravex.qiandian.ui.consume.shop.GoodsDetailActivity;
import com.ixravex.qiandian.ui.consume.shop.ShopGoods;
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
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The coupon center and my coupons, the goods of a coupon, the consumer-coupon zone.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /**
     * Each test gets its own server from `setUp`, and `tearDown` stops it; the assertions read its
     * store to see what the app wrote.
     */
    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
        // Runs before any activity is built, so every screen starts as for a signed-in shopper.
        Shopper.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Waits until the activity's list has an adapter with exactly `rows` items, then returns it,
     * so callers can index positions 0 to `rows`-1.
     */
    private static RecyclerView list(android.app.Activity a, int rows) {
        RecyclerView rv = a.findViewById(R.id.rv);
        Flow.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    /** The coupon center's list, holding this area's 4 templates among the others'. */
    private static RecyclerView center() {
        CouponCenterActivity center = Robolectric.buildActivity(CouponCenterActivity.class).setup().get();
        RecyclerView rv = center.findViewById(R.id.rv);
        // Waits for at least 4 items, not an exact count, because other areas' templates share
        // this list.
        Flow.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 4);
        return rv;
    }

    /**
     * The row's `tv_bt` label, which is read for its state text; taps go to the row's separate
     * `bt_go` view. This throws `NullPointerException` when the row has no view holder, so rows
     * are located with `Shopper.row` first, which scrolls them into view.
     */
    private static TextView button(RecyclerView rv, int row) {
        return rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_bt);
    }

    /** A coupon taken in the center is marked taken there and shows under My coupons, whose "use" opens its goods. */
    @Test
    public void takeCouponAndFindItInMine() {
        RecyclerView rv = center();
        int row = Shopper.row(rv, "满99减15");
        // Before it is taken, the template's button shows the untaken label.
        assertEquals("立即领取", button(rv, row).getText().toString());
        Shopper.tap(rv.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.bt_go));
        // Waits for the label to switch to the taken text; `contentEquals` is used because
        // `getText` gives a `CharSequence`.
        Flow.await(() -> "已领取".contentEquals(button(rv, row).getText()));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());

        CouponHomeActivity mine = Robolectric.buildActivity(CouponHomeActivity.class).setup().get();
        // A single row is awaited: the coupon just taken is the only one the shopper owns.
        RecyclerView unused = list(mine, 1);
        assertTrue(Flow.texts(mine).containsAll(Arrays.asList("未使用", "满99减15", "立即使用")));
        // The server record of the coupon taken from template 101; its `id` must come back as the
        // `couponId` extra of the goods list.
        JSONObject taken = Shopper.own(server, "clientCoupons").stream().filter(c -> "101".equals(c.getString("templateId"))).findFirst().get();
        Shopper.tap(unused.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_go));
        Intent next = Flow.nextStarted();
        assertEquals(CouponGoodsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("id"));
        assertEquals(taken.getString("id"), next.getStringExtra("couponId"));
    }

    /** The same coupon taken twice before the list refreshes: the server refuses the second. */
    @Test
    public void secondTakeIsRefused() {
        RecyclerView rv = center();
        View take = rv.findViewHolderForAdapterPosition(Shopper.row(rv, "满199减30")).itemView.findViewById(R.id.bt_go);
        take.performClick();
        Shopper.tap(take);
        // The refusal toast, together with exactly one owned record of template 102, shows that
        // the server kept only the first take.
        Flow.await(() -> ShadowToast.showedToast("您已领取过该优惠券"));
        assertEquals(1, Shopper.own(server, "clientCoupons").stream().filter(c -> "102".equals(c.getString("templateId"))).count());
    }

    /** The goods a coupon applies to; one without specs goes straight to the cart, one with specs through the sheet. */
    @Test
    public void shopCouponGoods() {
        // The `id` extra names the coupon template whose goods are listed.
        CouponGoodsListActivity a = Robolectric.buildActivity(CouponGoodsListActivity.class,
                new Intent().putExtra("id", "101")).setup().get();
        RecyclerView rv = list(a, 4);
        // The coupon header text is awaited on its own, apart from the 4 rows.
        Flow.await(() -> Flow.texts(a).contains("￥15 满99可用"));
        assertTrue(Flow.texts(a).containsAll(Arrays.asList("限时优惠", "距离失效还剩", "每日坚果 混合果仁 30袋装")));
        // Row 1 is goods without specs, so its cart button adds straight away, and `sku_id` 102
        // becomes the first cart line.
        Shopper.tap(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.v_add_cart));
        Flow.await(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("102", Shopper.own(server, "cart").get(0).getString("sku_id"));

        // Row 0 has specs, so its cart button opens `GoodsSpecDialog` instead of adding at once.
        Shopper.tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.v_add_cart));
        Flow.await(() -> ShadowDialog.getLatestDialog() instanceof GoodsSpecDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Picks the first option of the first spec group, using the same `chip` helper the detail
        // tests use.
        Shopper.tap(GoodsDetailTest.chip(sheet, 0, 0));
        Shopper.tap(sheet.findViewById(R.id.tv_btn));
        Flow.await(() -> Shopper.own(server, "cart").size() == 2);
        // The spec picked in the sheet becomes the second cart line, with the sku id `101-101`.
        assertEquals("101-101", Shopper.own(server, "cart").get(1).getString("sku_id"));

        // Tapping the row itself, rather than its cart button, opens the detail of goods 101.
        Shopper.tap(rv.findViewHolderForAdapterPosition(0).itemView);
        Intent next = Flow.nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("id"));
    }

    /** The consumer-coupon zone lists the goods that take consumer coupons (of this area's goods: 101, 102, 104, 110). */
    @Test
    public void consumerCouponZone() {
        // The `title` extra becomes the page title that is asserted below.
        CuCouponActivity a = Robolectric.buildActivity(CuCouponActivity.class, new Intent().putExtra("title", "消费券专区")).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv);
        Flow.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 4);
        assertTrue(Flow.texts(a).contains("消费券专区"));
        // The ids come from the adapter's data rather than the screen, so rows not yet laid out
        // are counted too.
        List<String> ids = ((BaseRvAdapter<?>) rv.getAdapter()).getData().stream().map(g -> ((ShopGoods) g).getId()).collect(Collectors.toList());
        assertTrue(ids.toString(), ids.containsAll(Arrays.asList("101", "102", "104", "110")));
        // Goods 103 and 109 must be left out of the zone.
        assertFalse(ids.contains("103") || ids.contains("109"));
        // `Shopper.row` throws `AssertionError` when no row shows the text, so this line asserts
        // that the goods is displayed.
        Shopper.row(rv, "可折叠收纳箱");
    }
}
