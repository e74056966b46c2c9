/*
 * Exercises the cart screen: each test seeds the server's cart through Shopper.addToCart, or
 * relies on items already seeded, then builds CartActivity and waits for its server-loaded rows.
 * It covers selecting all and raising a quantity (the total and the settle count), the stock cap,
 * and listing and clearing invalid goods. Settling is checked through the intent it starts, whose
 * dto extra is decoded with fastjson.
 */
package com.ixravex.qiandian.order;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.consume.CartActivity;
import com.ixravex.qiandian.ui.consume.shop.ShopOrderAddActivity;
import com.ixravex.qiandian.ui.consume.shop.ShopOrderConfirmDto;
import com.ixravex.qiandian.view.CartCountCustomView;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The cart, opened as goods detail opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    private LocalServer server;
    /**
     * Set by open(); the items must be added before open() so that the screen's first read sees
     * them.
     */
    private CartActivity cart;

    @Before
    public void setUp() {
        server = Flow.server();
        Shopper.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open() {
        // setup() runs the whole create, start and resume sequence, which is what sends the cart
        // request.
        cart = Robolectric.buildActivity(CartActivity.class).setup().get();
    }

    @Test
    public void quantityChangesTheTotalAndSettleConfirms() {
        Shopper.addToCart("[\"201-211\"]", "[\"1\"]");
        Shopper.addToCart("[\"202\"]", "[\"1\"]");
        open();
        Shopper.await(cart, "手工粗陶马克杯");
        Shopper.await(cart, "云南小粒咖啡豆 500g");

        // box selects every row: one mug plus one bag of coffee totals 98.90.
        Shopper.tap(cart.findViewById(R.id.box));
        Shopper.await(cart, "合计:￥98.90");
        // The title's grandparent is the row view, which also holds the quantity counter.
        CartCountCustomView coffee = (CartCountCustomView) ((android.view.View) Shopper.find(cart.getWindow().getDecorView(), "云南小粒咖啡豆 500g")
                .getParent().getParent()).findViewById(R.id.v_cart_count2);
        Shopper.tap(coffee.vPlus);
        // 157.90 − 98.90 = 59.00 for the extra bag, and the item count rises from 2 to 3.
        Shopper.await(cart, "合计:￥157.90");
        Shopper.await(cart, "结算(3)");

        Shopper.tap(cart.findViewById(R.id.tv_settlement));
        Intent next = Flow.nextStarted();
        assertEquals(ShopOrderAddActivity.class.getName(), next.getComponent().getClassName());
        // cart "1" marks the order as coming from the cart.
        assertEquals("1", next.getStringExtra("cart"));
        ShopOrderConfirmDto dto = JSON.parseObject(next.getStringExtra("dto"), ShopOrderConfirmDto.class);
        assertEquals(3, dto.getBuy_num());
        // Both goods sit in the first result group, so its total equals the whole cart total.
        assertEquals("157.90", dto.getResults().get(0).getTotal_price());
        assertEquals("王小橙", dto.getAddress().getLinkman());
    }

    @Test
    public void quantityIsCutToTheStock() {
        // the dates have 3 left
        Shopper.addToCart("[\"203\"]", "[\"3\"]");
        open();
        View dates = Shopper.row(cart.getWindow().getDecorView(), "新疆若羌灰枣 1kg");
        Shopper.tap(((CartCountCustomView) dates.findViewById(R.id.v_cart_count2)).vPlus);
        Shopper.toast("库存不足，最多可购买3件");
        // After the plus tap the count stays at the stock of 3 instead of going to 4.
        assertEquals("3", ((CartCountCustomView) dates.findViewById(R.id.v_cart_count2)).etCount.getText().toString());
    }

    @Test
    public void invalidGoodsAreShownApartAndCleared() {
        // the seeded cart keeps a tote bag taken off sale and a roast that sold out
        open();
        Shopper.await(cart, "失效宝贝");
        Shopper.await(cart, "复古帆布托特包");
        Shopper.await(cart, "宝贝已下架");
        Shopper.await(cart, "商品库存不足");
        // Only invalid goods are present, so nothing is checked and settling is refused.
        Shopper.tap(cart.findViewById(R.id.tv_settlement));
        Shopper.toast("您还没有勾选商品哦");

        Shopper.tap(Shopper.find(cart.getWindow().getDecorView(), "清空失效宝贝"));
        View ask = Shopper.dialog();
        Shopper.tap(ask.findViewById(R.id.tv_submit));
        // Waits until the tote bag row is gone; only then does the empty-cart text appear.
        Flow.await(() -> Shopper.find(cart.getWindow().getDecorView(), "复古帆布托特包") == null);
        Shopper.await(cart, "购物车空空如也");
    }
}
