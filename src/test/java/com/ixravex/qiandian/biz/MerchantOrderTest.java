/*
 * Drives the merchant's order, refund and shop-edit screens as the seeded merchant against a local
 * server started for each test. Outcomes are then checked from the other side, either by signing
 * in as the buyer and fetching the order through NetWorker, or by reading the server's store under
 * its lock. Rows are found by their text with row. Screens reached from a system message are
 * opened through fromMessage, which scrolls the message list to the entry and follows the intent
 * its click starts. setUp signs in as the merchant, so a test that needs the buyer switches user
 * and back.
 */
package com.ixravex.qiandian.biz;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.OrderRefund;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.consume.shop.Shop;
import com.ixravex.qiandian.ui.costco.RefundManageActivity;
import com.ixravex.qiandian.ui.costco.RefundManageDetailActivity;
import com.ixravex.qiandian.ui.costco.service.ServiceManageOrderActivity;
import com.ixravex.qiandian.ui.costco.service.ServiceManageOrderDetailActivity;
import com.ixravex.qiandian.ui.costco.shop.ShopEditActivity;
import com.ixravex.qiandian.ui.costco.shop.ShopManageOrderDetailActivity;
import com.ixravex.qiandian.ui.order.service.ServiceOrder;
import com.ixravex.qiandian.ui.order.shop.ShopOrder;
import com.ixravex.qiandian.ui.adapter.MsgAdapter;
import com.ixravex.qiandian.ui.personal.MsgActivity;
import com.ixravex.qiandian.ui.personal.MsgDto;
import com.ixravex.qiandian.view.rv.RvLayout;
import com.ixravex.server.LocalServer;
import com.lzy.okgo.model.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop's service orders, refund requests and goods orders.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantOrderTest {

    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
        // Every test starts signed in as the merchant; switching to the buyer is done inside the
        // tests.
        Biz.signIn(Biz.MERCHANT);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The row of a list whose texts include the given text, once it shows. */
    static View row(ViewGroup list, String text) {
        // A one-element array lets the lambda hand the row out; if several rows match, the last
        // one scanned wins. Only attached children are scanned, so a row scrolled out of view is
        // not found.
        View[] found = new View[1];
        Flow.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Flow.texts(list.getChildAt(i)).contains(text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static ServiceOrder serviceOrder(String id) {
        // The fetch uses whoever is signed in, which is why callers switch to the buyer first.
        AtomicReference<ServiceOrder> got = new AtomicReference<>();
        NetWorker.tag(MerchantOrderTest.class).serviceOrderGet(id, new JsonCallback<BaseModel<ServiceOrder>>() {
            @Override
            public void onSuccess(Response<BaseModel<ServiceOrder>> response) {
                got.set(response.body().getInfor());
            }
        });
        Flow.await(() -> got.get() != null);
        return got.get();
    }

    /** Accept a paid order and complete it from the list; the buyer's order follows. */
    @Test
    public void acceptAndCompleteServiceOrder() {
        ServiceManageOrderActivity a = Robolectric.buildActivity(ServiceManageOrderActivity.class).setup().get();
        // Searching inside vp returns the first lv in the pager's view tree, the list the test
        // treats as holding all orders.
        ListView all = a.findViewById(R.id.vp).findViewById(R.id.lv);
        View order = row(all, "SO2024000001");
        assertTrue(Flow.texts(order).contains("合计:￥176.00"));
        // row is looked up again before each step because the list may rebind its rows after the
        // state changes; the same tv_right button moves order SO2024000001 first to 进行中 and then
        // to 已完成.
        Biz.click(order.findViewById(R.id.tv_right));
        Flow.await(() -> Flow.texts(row(all, "SO2024000001")).contains("进行中"));
        Biz.click(row(all, "SO2024000001").findViewById(R.id.tv_right));
        Flow.await(() -> Flow.texts(row(all, "SO2024000001")).contains("已完成"));

        Biz.signIn(Biz.BUYER);
        assertEquals("3", serviceOrder("601").getState());
    }

    /** The screen the shop owner's system message with that text opens from 消息. */
    private static <A extends Activity> A fromMessage(Class<A> type, String text) {
        MsgActivity messages = Robolectric.buildActivity(MsgActivity.class).setup().get();
        RecyclerView rv = ((RvLayout) messages.findViewById(R.id.rv_layout)).rv;
        // The index is stored inside the condition; indexOf gives -1 while no message with exactly
        // this content is loaded, which keeps the wait going.
        int[] at = {-1};
        Flow.await(() -> (at[0] = ((MsgAdapter) rv.getAdapter()).getData().stream().map(MsgDto::getContent).collect(Collectors.toList()).indexOf(text)) >= 0);
        // Scrolling first is needed because findViewHolderForAdapterPosition returns null for a
        // position that has no bound view.
        rv.scrollToPosition(at[0]);
        Flow.await(() -> rv.findViewHolderForAdapterPosition(at[0]) != null);
        Biz.click(rv.findViewHolderForAdapterPosition(at[0]).itemView);
        return Biz.next(type);
    }

    /** The paid order its system message (type 8) opens from 消息 is accepted, then completed; the buyer's order follows. */
    @Test
    public void serviceOrderDetailFromMessage() {
        Activity detail = fromMessage(ServiceManageOrderDetailActivity.class, "服务订单SO2024000001已付款，请及时接单");
        // The action label reading 接单 is the sign that the detail has loaded the order.
        Flow.await(() -> "接单".equals(((TextView) detail.findViewById(R.id.tv_action)).getText().toString()));
        assertTrue(Flow.texts(detail).contains("下单用户：刘女士"));
        Biz.click(detail, R.id.tv_action);
        Flow.await(() -> "进行中".equals(((TextView) detail.findViewById(R.id.tv_state)).getText().toString()));
        // The store is read while holding its monitor, as every direct store read in these tests
        // does, so the stream does not run while other code holding that lock changes it.
        synchronized (server.store()) {
            // findFirst().get() throws if no record has id 601, failing the test with that
            // exception.
            assertEquals("2", server.store().all("serviceOrders").stream().filter(x -> "601".equals(x.getString("id"))).findFirst().get().getString("state"));
        }
        Biz.click(detail, R.id.tv_action);
        Flow.await(() -> "已完成".equals(((TextView) detail.findViewById(R.id.tv_state)).getText().toString()));
        Biz.signIn(Biz.BUYER);
        assertEquals("3", serviceOrder("601").getState());
    }

    /** Refuse one service refund with a reason, approve another and refund it; the buyer's order closes. */
    @Test
    public void refuseAndApproveServiceRefunds() {
        RefundManageActivity a = Robolectric.buildActivity(RefundManageActivity.class, new Intent().putExtra("type", 2)).setup().get();
        // As with the service list, the first rv inside the pager is the list of all refunds.
        RecyclerView all = a.findViewById(R.id.vp).findViewById(R.id.rv);
        Biz.click(row(all, "SR2024000001").findViewById(R.id.tv_right));
        Dialog refuse = Biz.dialog(R.id.et_reason);
        // Submitting without a reason must be refused with a toast; the same dialog object is then
        // filled in and submitted again.
        Biz.click(refuse.findViewById(R.id.tv_submit));
        assertEquals("请输入拒绝原因", Biz.toast("拒绝原因"));
        ((TextView) refuse.findViewById(R.id.et_reason)).setText("预约时间已到，无法退款");
        Biz.click(refuse.findViewById(R.id.tv_submit));
        Flow.await(() -> Flow.texts(row(all, "SR2024000001")).contains("已取消"));

        // For the second request tv_left is pressed first and tv_right afterwards, taking it
        // through 处理中 to 已退款.
        Biz.click(row(all, "SR2024000002").findViewById(R.id.tv_left));
        Flow.await(() -> Flow.texts(row(all, "SR2024000002")).contains("处理中"));
        Biz.click(row(all, "SR2024000002").findViewById(R.id.tv_right));
        Flow.await(() -> Flow.texts(row(all, "SR2024000002")).contains("已退款"));

        // Both orders are fetched as the buyer, after the two refund requests have been handled.
        Biz.signIn(Biz.BUYER);
        assertEquals("4", serviceOrder("606").getState());
        assertEquals("1", serviceOrder("605").getState());
    }

    /** A goods refund the buyer asks for before shipping reaches the shop owner's 消息 (type 9), whose detail approves it: refunded at once. */
    @Test
    public void goodsRefundDetailFromMessage() {
        // The refund is requested as the buyer through NetWorker, and the merchant signs in again
        // before opening the messages, which are read for whoever is signed in.
        Biz.signIn(Biz.BUYER);
        AtomicReference<OrderRefund> asked = new AtomicReference<>();
        NetWorker.tag(MerchantOrderTest.class).shopOrderRefund("602", "不想要了", "", "112.00", "[]", new JsonCallback<BaseModel<OrderRefund>>() {
            @Override
            public void onSuccess(Response<BaseModel<OrderRefund>> response) {
                asked.set(response.body().getInfor());
            }
        });
        Flow.await(() -> asked.get() != null);
        Biz.signIn(Biz.MERCHANT);
        Activity detail = fromMessage(RefundManageDetailActivity.class, "订单GO2024000002申请退款112.00元，请及时处理");
        Flow.await(() -> "待审核".equals(((TextView) detail.findViewById(R.id.tv_state)).getText().toString()));
        assertTrue(Flow.texts(detail).contains("退款原因：不想要了"));
        // For a goods refund asked before shipping, a single approval takes the state straight
        // from 待审核 to 已退款.
        Biz.click(detail, R.id.tv_left);
        Flow.await(() -> "已退款".equals(((TextView) detail.findViewById(R.id.tv_state)).getText().toString()));
    }

    /** Ship a goods order its system message (type 7) opens from 消息 (carrier and number), accept a self-pick one; the buyer's orders follow. */
    @Test
    public void shipAndAcceptGoodsOrders() {
        Activity ship = fromMessage(ShopManageOrderDetailActivity.class, "订单GO2024000001已付款，请及时发货");
        Flow.await(() -> "发货".equals(((TextView) ship.findViewById(R.id.tv_action)).getText().toString()));
        Biz.click(ship, R.id.tv_action);
        // The shipping sheet is found by its carrier field, so a progress dialog shown first is
        // passed over.
        Dialog sheet = Biz.dialog(R.id.et_firm);
        ((TextView) sheet.findViewById(R.id.et_firm)).setText("顺丰速运");
        ((TextView) sheet.findViewById(R.id.et_number)).setText("SF1234567890");
        Biz.click(sheet.findViewById(R.id.next));
        Flow.await(() -> "待收货".equals(((TextView) ship.findViewById(R.id.tv_state)).getText().toString()));
        // The detail shows carrier and number joined by a space after the 物流： label.
        assertTrue(Flow.texts(ship).contains("物流：顺丰速运 SF1234567890"));

        // Order 602 is opened directly by its id extra instead of through a message.
        Activity pick = Robolectric.buildActivity(ShopManageOrderDetailActivity.class, new Intent().putExtra("id", "602")).setup().get();
        Flow.await(() -> "接单".equals(((TextView) pick.findViewById(R.id.tv_action)).getText().toString()));
        Biz.click(pick, R.id.tv_action);
        Flow.await(() -> "待收货".equals(((TextView) pick.findViewById(R.id.tv_state)).getText().toString()));

        Biz.signIn(Biz.BUYER);
        // Both the state and the delivery number typed into the sheet must reach the buyer's copy
        // of order 601.
        assertEquals("2", shopOrder("601").getState());
        assertEquals("SF1234567890", shopOrder("601").getDelivery_no());
    }

    /** The goods shop's edit form keeps its fields; with the licence uploaded again the new phone is saved. */
    @Test
    public void editGoodsShopWithItsLicence() {
        // The Shop is parsed from JSON, the form the edit screen receives as its extra.
        Shop shop = JsonConvert.fromJson("{\"id\":\"601\",\"name\":\"陈记茶叶铺\",\"province\":\"浙江省\",\"city\":\"杭州市\",\"district\":\"西湖区\","
                + "\"address\":\"龙井路18号\",\"phone\":\"13900002001\",\"logo\":\"https://img.example.com/shop/601/logo.jpg\","
                + "\"images\":[\"https://img.example.com/shop/601/front.jpg\"]}", Shop.class);
        Activity edit = Robolectric.buildActivity(ShopEditActivity.class, new Intent().putExtra("shop", shop)).setup().get();
        // The place line joins city and district and leaves out the province: 杭州市 and 西湖区 give
        // 杭州市西湖区.
        assertEquals("杭州市西湖区", ((TextView) edit.findViewById(R.id.tv_place)).getText().toString());
        // An empty phone is rejected before the licence is checked, so each toast here tests one
        // rule in that order.
        Biz.type(edit, R.id.et_phone, "");
        Biz.click(edit, R.id.v_next);
        assertEquals("请输入电话", Biz.toast("请输入"));
        Biz.type(edit, R.id.et_phone, "0571-88886666");
        Biz.click(edit, R.id.v_next);
        assertEquals("请上传营业执照", Biz.toast("营业执照"));
        // Permissions are granted before the click so the app can go on to start the picker, whose
        // intent is then answered with an image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, "android.permission.MANAGE_EXTERNAL_STORAGE");
        Biz.click(edit, R.id.iv_license);
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, Flow.picked("content://media/external/images/61"));
        // Saving only succeeds after the picked licence is loaded into iv_license, so the test
        // waits for that first.
        Flow.await(() -> Flow.loaded(edit.findViewById(R.id.iv_license)));
        Biz.click(edit, R.id.v_next);
        Biz.toast("更新成功");
        synchronized (server.store()) {
            // The new phone is read from the stored shop 601, not from the screen.
            assertEquals("0571-88886666", server.store().all("shops").stream().filter(x -> "601".equals(x.getString("id"))).findFirst().get().getString("phone"));
        }
    }

    /**
     * Same pattern as serviceOrder, for goods orders.
     */
    private static ShopOrder shopOrder(String id) {
        AtomicReference<ShopOrder> got = new AtomicReference<>();
        NetWorker.tag(MerchantOrderTest.class).shopOrderGet(id, new JsonCallback<BaseModel<ShopOrder>>() {
            @Override
            public void onSuccess(Response<BaseModel<ShopOrder>> response) {
                got.set(response.body().getInfor());
            }
        });
        Flow.await(() -> got.get() != null);
        return got.get();
    }
}
