/*
 * Tests the order confirmation screen, opened with the same extras the cart's settle button
 * passes: a cart flag, a sku list and a dto from Shopper.confirm. The tests check the payable
 * total as it changes with a coupon, self pickup and a far address. They also check refusal
 * without an address, and submission by the OrderPayActivity intent it starts.
 */
package com.ixravex.qiandian.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.consume.shop.ShopOrderAddActivity;
import com.ixravex.qiandian.ui.consume.shop.ShopOrderConfirmDto;
import com.ixravex.qiandian.ui.order.OrderPayActivity;
import com.ixravex.qiandian.ui.personal.AddressDto;
import com.ixravex.qiandian.ui.personal.AddressListActivity;
import com.ixravex.qiandian.view.rv.RvLayout;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Confirming a shop order, opened as the cart's "settle" opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmTest {

    /**
     * Sent as skuList in every test, even when the dto covers only sku 202, as in
     * withoutAddressSubmitIsRefused.
     */
    private static final String SKUS = "[{\"num\":\"1\",\"skuId\":\"201-211\"},{\"num\":\"1\",\"skuId\":\"202\"}]";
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

    /**
     * The dto travels as a JSON string, as the cart sends it.
     */
    private ShopOrderAddActivity open(ShopOrderConfirmDto dto) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopOrderAddActivity.class)
                .putExtra("cart", "1").putExtra("skuList", SKUS).putExtra("dto", JSON.toJSONString(dto));
        return Robolectric.buildActivity(ShopOrderAddActivity.class, intent).setup().get();
    }

    @Test
    public void couponLowersTheTotalAndSubmitOpensPayment() {
        // Shopper.confirm asks the server to confirm one mug and one bag of coffee.
        ShopOrderAddActivity screen = open(Shopper.confirm("[\"201-211\",\"202\"]", "[\"1\",\"1\"]"));
        Shopper.await(screen, "王小橙");
        Shopper.await(screen, "仟店优选旗舰店");
        // goods 98.90, each line under the 99.00 free-freight line pays 8.00
        Shopper.await(screen, "需付款：￥114.90");

        Shopper.tap(screen.findViewById(R.id.v_coupon));
        View dialog = Shopper.dialog();
        Shopper.await(dialog, "满50.00减10.00");
        assertNull("the 200 threshold is not reached", Shopper.find(dialog, "满200.00减30.00"));
        // The first row is the 50-minus-10 coupon: 114.90 − 10.00 = 104.90.
        Shopper.tap(((RvLayout) dialog.findViewById(R.id.rv_layout)).rv.getChildAt(0));
        Shopper.tap(dialog.findViewById(R.id.btn_submit));
        Shopper.await(screen, "需付款：￥104.90");

        Shopper.tap(screen.findViewById(R.id.v_next));
        Intent pay = Flow.nextStarted();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("104.90", pay.getStringExtra("fee"));
        // type is read with a default of 0, so a missing extra would fail this check.
        assertEquals(1, pay.getIntExtra("type", 0));
    }

    @Test
    public void backFromSelfPickupPaysTheFreightAgain() {
        ShopOrderAddActivity screen = open(Shopper.confirm("[\"201-211\",\"202\"]", "[\"1\",\"1\"]"));
        Shopper.await(screen, "需付款：￥114.90");
        // Self pickup drops both freights: 114.90 − 2 × 8.00 = 98.90. Switching back to delivery
        // adds them again.
        Shopper.tap(screen.findViewById(R.id.rb_get));
        Shopper.await(screen, "需付款：￥98.90");
        Shopper.tap(screen.findViewById(R.id.rb_send));
        Shopper.await(screen, "需付款：￥114.90");
    }

    @Test
    public void withoutAddressSubmitIsRefused() {
        ShopOrderConfirmDto dto = Shopper.confirm("[\"202\"]", "[\"1\"]");
        // With no address the screen offers to add one, and submitting is refused.
        dto.setAddress(null);
        ShopOrderAddActivity screen = open(dto);
        Shopper.await(screen, "添加收货地址");
        Shopper.tap(screen.findViewById(R.id.v_next));
        Shopper.toast("请选择收货地址");
    }

    @Test
    public void farAddressPaysTheFarFreight() {
        ShopOrderAddActivity screen = open(Shopper.confirm("[\"201-211\",\"202\"]", "[\"1\",\"1\"]"));
        Shopper.await(screen, "运费:￥8.00");
        Shopper.tap(screen.findViewById(R.id.v_address_change));
        Intent pick = Flow.nextStarted();
        assertEquals(AddressListActivity.class.getName(), pick.getComponent().getClassName());
        AddressDto far = JSON.parseObject("{\"id\":\"201\",\"linkman\":\"王小橙\",\"phone\":\"13800000001\",\"province\":\"新疆维吾尔自治区\","
                + "\"city\":\"乌鲁木齐市\",\"district\":\"天山区\",\"sub_district\":\"\",\"address\":\"解放北路 1 号\"}", AddressDto.class);
        // receiveResult delivers the picked address as if the address list had returned it.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("address", far));
        Shopper.await(screen, "运费:￥20.00");
        // Each of the two lines now pays 20.00: 98.90 + 2 × 20.00 = 138.90.
        Shopper.await(screen, "需付款：￥138.90");
    }
}
