/*
 * Exercises the refund flow against the local server. One test applies for a refund on the paid
 * seeded order through the reason sheet and a picked photo. Others cover the after-sales list row,
 * the photo on the detail screen and the withdrawal, the refusal of a second request for the same
 * order, and a service refund that can be withdrawn but whose edit button is hidden. The helper
 * applyWithPhoto posts the request through NetWorker the way the apply screen does, so the list
 * and detail tests each start from one pending refund without walking the form.
 */
package com.ixravex.qiandian.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.OrderRefund;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.dialog.OrderRefundDialog;
import com.ixravex.qiandian.ui.order.ApplyRefundActivity;
import com.ixravex.qiandian.ui.order.MyRefundNewActivity;
import com.ixravex.qiandian.ui.order.RefundDetailActivity;
import com.ixravex.qiandian.ui.order.shop.ShopOrderDetailActivity;
import com.ixravex.server.LocalServer;
import com.lzy.okgo.model.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Applying for a refund, the after-sales list, and the refund detail and withdrawal.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class RefundTest {

    /** Order 201 of the seed: paid, not shipped (87.80). */
    private static final String PAID_ORDER = "201";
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

    /** What ApplyRefundActivity sends after the photos are uploaded: the image urls as JSON. */
    private String applyWithPhoto() {
        // Set from the callback and polled by the wait below; on an error it stays null, so the
        // wait's condition never holds.
        AtomicReference<OrderRefund> got = new AtomicReference<>();
        // Order 201 with a reason, a description, the full 87.80 and one image url in a JSON
        // array; the returned refund id opens the detail screen.
        NetWorker.tag(this).shopOrderRefund(PAID_ORDER, "不想要了", "买重复了", "87.80", "[\"https://img.example.com/refund/1.jpg\"]",
                new JsonCallback<BaseModel<OrderRefund>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<OrderRefund>> response) {
                        got.set(response.body().getInfor());
                    }
                });
        Flow.await(() -> got.get() != null);
        return got.get().getRefund_id();
    }

    private RefundDetailActivity openDetail(String refundId) {
        // Type 1 is the kind used for this class's shop refunds; the service refund in the last
        // test is opened with type 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundDetailActivity.class).putExtra("id", refundId).putExtra("type", 1);
        return Robolectric.buildActivity(RefundDetailActivity.class, intent).setup().get();
    }

    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void refundIsAppliedFromTheOrderWithAReason() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopOrderDetailActivity.class).putExtra("id", PAID_ORDER);
        ShopOrderDetailActivity detail = Robolectric.buildActivity(ShopOrderDetailActivity.class, intent).setup().get();
        Shopper.await(detail, "待发货");
        Shopper.tap(detail.findViewById(R.id.v_refund));
        Intent next = Flow.nextStarted();
        assertEquals(ApplyRefundActivity.class.getName(), next.getComponent().getClassName());

        ApplyRefundActivity apply = Robolectric.buildActivity(ApplyRefundActivity.class, next).setup().get();
        Shopper.await(apply, "仅退款");
        // The cap of 87.80 already includes the 8.00 freight, so the whole paid amount is refunded
        // and the field can't be edited.
        Shopper.await(apply, "不可修改，最多￥87.80，含发货运费￥8.00");
        Shopper.tap(apply.findViewById(R.id.tv_submit));
        Shopper.toast("请选择退款原因");

        // a tap before the reasons arrive only fetches them
        Flow.await(() -> {
            // Taps only while the sheet is missing, so once the reasons have loaded a single tap
            // opens it and later polls don't stack more dialogs.
            if (!(ShadowDialog.getLatestDialog() instanceof OrderRefundDialog)) Shopper.tap(apply.findViewById(R.id.tv_reason));
            return ShadowDialog.getLatestDialog() instanceof OrderRefundDialog;
        });
        // Shopper.dialog passes over the progress spinner, so this is the reason sheet's own view.
        View sheet = Shopper.dialog();
        Shopper.await(sheet, "退款原因");
        Shopper.tap(Shopper.find(sheet, "商家未按时发货"));
        Shopper.tap(sheet.findViewById(R.id.dialog_bt_sure));
        Shopper.await(apply, "商家未按时发货");
        // Camera and storage are granted up front, so tapping the add cell goes straight to the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, "android.permission.MANAGE_EXTERNAL_STORAGE");
        RecyclerView photos = apply.findViewById(R.id.gv);
        Flow.await(() -> photos.getChildCount() > 0);
        // The grid's last cell starts the pick intent, which is read back and answered with one
        // image just below.
        Shopper.tap(photos.getChildAt(photos.getChildCount() - 1));
        Intent pick = Flow.nextStarted();
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, Flow.picked("content://media/external/images/media/21"));
        // One pick brings the grid to two items.
        Flow.await(() -> photos.getAdapter().getItemCount() == 2);
        // With a reason and a photo, the second submit goes through and opens the new refund's
        // detail.
        Shopper.tap(apply.findViewById(R.id.tv_submit));

        Intent shown = Flow.nextStarted();
        assertEquals(RefundDetailActivity.class.getName(), shown.getComponent().getClassName());
        RefundDetailActivity refund = Robolectric.buildActivity(RefundDetailActivity.class, shown).setup().get();
        Shopper.await(refund, "待审核");
        Shopper.await(refund, "商家未按时发货");
        // with the photo the server keeps
        Flow.await(() -> Flow.loaded(((LinearLayout) refund.findViewById(R.id.v_images)).getChildAt(0)));
        // the order now shows its refund
        Shopper.await(detail, "退款详情");
    }

    @Test
    public void afterSalesListShowsTheRequest() {
        // The request is posted directly; the list then shows it as pending, with the 87.80 amount
        // and the ordered goods.
        applyWithPhoto();
        // as the Mine screen's after-sales entry opens it
        MyRefundNewActivity list = Robolectric.buildActivity(MyRefundNewActivity.class).setup().get();
        Shopper.await(list, "待审核");
        Shopper.await(list, "退款:￥87.80");
        Shopper.await(list, "手工粗陶马克杯");
        // row climbs from the amount text to its RecyclerView row, so the tap lands on the whole
        // row.
        Shopper.tap(Shopper.row(list.getWindow().getDecorView(), "退款:￥87.80"));
        Intent next = Flow.nextStarted();
        assertEquals(RefundDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void detailShowsThePhotoAndTheRequestIsWithdrawn() {
        RefundDetailActivity refund = openDetail(applyWithPhoto());
        Shopper.await(refund, "买重复了");
        // One image url was sent, so exactly one image view is expected.
        Flow.await(() -> ((LinearLayout) refund.findViewById(R.id.v_images)).getChildCount() == 1);

        Shopper.tap(refund.findViewById(R.id.v_cancel));
        Shopper.toast("撤销成功");
        Shopper.await(refund, "已撤销");
        // After the withdrawal, the seeded order, looked up by its number across all states
        // ("-1"), reports is_refund "0" again.
        assertEquals("0", Shopper.orders("-1", "D202405201030150201").get(0).getIs_refund());
    }

    @Test
    public void secondRequestForTheSameOrderIsRefused() {
        applyWithPhoto();
        // The same order again, with no description and no images; the refusal arrives as a toast,
        // so onSuccess has nothing to do.
        NetWorker.tag(this).shopOrderRefund(PAID_ORDER, "不想要了", "", "87.80", "[]", new JsonCallback<BaseModel<OrderRefund>>() {
            @Override
            public void onSuccess(Response<BaseModel<OrderRefund>> response) {
            }
        });
        Shopper.toast("该订单已在售后中");
    }

    @Test
    public void serviceRefundIsWithdrawnButNotEdited() {
        // Type 2 with id "201" opens a service refund from the seed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundDetailActivity.class).putExtra("id", "201").putExtra("type", 2);
        RefundDetailActivity refund = Robolectric.buildActivity(RefundDetailActivity.class, intent).setup().get();
        Shopper.await(refund, "临时有事去不了");
        // A service refund can be withdrawn, but its edit entry is gone.
        assertEquals(View.GONE, refund.findViewById(R.id.v_edit).getVisibility());
        Shopper.tap(refund.findViewById(R.id.v_cancel));
        Shopper.await(refund, "已撤销");
    }
}
