/*
 * Covers a service shop from its owner's side, each test against a fresh local server and with its
 * own sign-in. A newcomer applies either through ServiceApplyActivity and
 * ServiceQuickEntryActivity or directly through JsonNetWorker, and the server's review is followed
 * by polling serviceGet. The merchant's approved shop 601 drives the review, papers, dashboard,
 * payment-code, transaction and help screens. serviceGet is the common way results are read back,
 * while Biz supplies sign-in, clicks, typing and waits.
 */
package com.ixravex.qiandian.biz;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.baseui.widget.wheel.WheelView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.LocDto;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.consume.service.Service;
import com.ixravex.qiandian.ui.costco.service.HelpManualActivity;
import com.ixravex.qiandian.ui.costco.service.MyServiceDataActivity;
import com.ixravex.qiandian.ui.costco.service.QrCodeActivity;
import com.ixravex.qiandian.ui.costco.service.ServiceApplyActivity;
import com.ixravex.qiandian.ui.costco.service.ServiceManageActivity;
import com.ixravex.qiandian.ui.costco.service.ServiceMessageEditActivity;
import com.ixravex.qiandian.ui.costco.service.ServiceQuickEntryActivity;
import com.ixravex.qiandian.ui.costco.service.ServiceReviewActivity;
import com.ixravex.qiandian.ui.login.WebActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.server.LocalServer;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Apply for a service shop, its review and papers, the dashboard, the
 * payment code, the transaction data and the help manual.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceShopTest {

    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static Service service(String id) {
        AtomicReference<Service> got = new AtomicReference<>();
        // Fetches as whoever is signed in; the tests sign in before calling it.
        NetWorker.tag(ServiceShopTest.class).serviceGet(id, new JsonCallback<BaseModel<Service>>() {
            @Override
            public void onSuccess(Response<BaseModel<Service>> response) {
                got.set(response.body().getInfor());
            }
        });
        Flow.await(() -> got.get() != null);
        return got.get();
    }

    /** The form with industry, place and agreement; the logo and a shop photo are uploaded and the shop is under review. */
    @Test
    public void applyForShopWithItsPictures() {
        Biz.signIn(Biz.NEWCOMER);
        Activity intro = Robolectric.buildActivity(ServiceApplyActivity.class).setup().get();
        Biz.click(intro, R.id.bt_apply);
        ServiceQuickEntryActivity form = Biz.next(ServiceQuickEntryActivity.class);
        Biz.type(form, R.id.shop_name_et, "小橙子花艺");
        // The owner's name appears without being typed, so the wait shows the form has loaded its
        // data before the test goes on.
        Flow.await(() -> "王小橙".equals(text(form, R.id.shop_p_name_et)));
        // The place arrives as a LOCATION_SELECTED event on the default EventBus instead of
        // through a picker screen; the form gets it only while it is subscribed.
        EventBus.getDefault().post(new EventModel(EventType.LOCATION_SELECTED, JsonConvert.fromJson(
                "{\"province\":\"浙江省\",\"city\":\"杭州市\",\"district\":\"拱墅区\",\"address\":\"湖墅南路8号\",\"lat\":\"30.28\",\"lng\":\"120.15\"}", LocDto.class)));
        Biz.click(form, R.id.shop_industry_et);
        Dialog industry = Biz.dialog(R.id.loop);
        ((WheelView) industry.findViewById(R.id.loop)).setCurrentItem(4);
        Biz.click(industry.findViewById(R.id.next));
        assertEquals("生活服务", ((TextView) form.findViewById(R.id.shop_industry_et)).getText().toString());
        Biz.click(form, R.id.bt1);

        // Submitting without a logo must be refused first, which proves the logo rule applies
        // before any picture is picked.
        Biz.click(form, R.id.v_next);
        assertEquals("请上传店铺logo", Biz.toast("请上传"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, "android.permission.MANAGE_EXTERNAL_STORAGE");
        Biz.click(form, R.id.iv_logo);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, Flow.picked("content://media/external/images/7"));
        Flow.await(() -> Flow.loaded(form.findViewById(R.id.iv_logo)));
        // The shop photo is picked through the add tile of gv_shop, and its loaded iv is awaited
        // just as the logo was.
        Biz.click(form.findViewById(R.id.gv_shop).findViewById(R.id.add));
        pick = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, Flow.picked("content://media/external/images/8"));
        Flow.await(() -> Flow.loaded(form.findViewById(R.id.gv_shop).findViewById(R.id.iv)));
        Biz.click(form, R.id.v_next);
        Biz.toast("提交成功");
        // signIn returns the reloaded user, whose service id now names the new shop, and that
        // shop's state must be 0.
        assertEquals(0, service(Biz.signIn(Biz.NEWCOMER).getService_id()).getState());
    }

    /** The replacement reviews a submitted shop: under review (Mine shows the review page), then open (status 1, Mine opens the management). */
    @Test
    public void shopApplicationIsReviewedThenOpened() {
        Biz.signIn(Biz.NEWCOMER);
        AtomicReference<Boolean> sent = new AtomicReference<>(false);
        // The application is sent directly; its answer carries no data, so a flag records that it
        // came.
        JsonNetWorker.tag(this).serviceSettled("小橙子花艺", "生活服务", "5", "小橙子花艺", "https://img.example.com/logo.jpg",
                new ArrayList<>(Arrays.asList("https://img.example.com/shop.jpg")), "浙江省", "杭州市", "拱墅区", "湖墅南路8号", "30.28", "120.15",
                "13900002003", new OkCallBack<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        sent.set(true);
                    }
                });
        Flow.await(sent::get);
        // Signing in again reloads the user, so the new service id is known.
        String id = Biz.signIn(Biz.NEWCOMER).getService_id();
        Service shop = service(id);
        assertEquals(0, shop.getState());
        assertEquals(0, shop.getStatus());
        // The status changes without any request from the test, so fresh serviceGet calls are
        // polled until it reads 1, after which the state is 1 as well.
        Flow.await(() -> service(id).getStatus() == 1);
        assertEquals(1, service(id).getState());
    }

    /** The approved shop shows its papers and the merchant changes its phone there. */
    @Test
    public void reviewStatusAndEditShopPapers() {
        Biz.signIn(Biz.MERCHANT);
        // The fetched Service is passed as the intent_data_service extra the screen reads.
        ServiceReviewActivity review = Robolectric.buildActivity(ServiceReviewActivity.class,
                new Intent().putExtra("intent_data_service", service("601"))).setup().get();
        Flow.await(() -> review.findViewById(R.id.v_success).getVisibility() == View.VISIBLE);
        assertTrue(Flow.texts(review).contains("陈记茶舍"));
        assertEquals(View.VISIBLE, review.findViewById(R.id.v_bottom).getVisibility());

        Biz.click(review, R.id.tv_success);
        ServiceMessageEditActivity edit = Biz.next(ServiceMessageEditActivity.class);
        Biz.type(edit, R.id.shop_p_mobile_et, "13900009999");
        // bt1 is clicked again before submitting, as in the application form.
        Biz.click(edit, R.id.bt1);
        Biz.click(edit, R.id.v_next);
        Biz.toast("提交成功");
        assertEquals("13900009999", service("601").getPhone());
    }

    /** The dashboard shows the figures the replacement computes from the shop's orders. */
    @Test
    public void dashboard() {
        Biz.signIn(Biz.MERCHANT);
        ServiceManageActivity manage = Robolectric.buildActivity(ServiceManageActivity.class,
                new Intent().putExtra("intent_data_service", service("601"))).setup().get();
        // Waiting for the first figure shows the dashboard has loaded; the second figure is then
        // read without waiting.
        Flow.await(() -> "530.00".equals(text(manage, R.id.tv1)));
        assertEquals("88.00", text(manage, R.id.tv2));
        Biz.click(manage, R.id.v_manager);
        // The class is compared by name.
        assertEquals("com.ixravex.qiandian.ui.costco.service.ProjectListActivity", Flow.nextStarted().getComponent().getClassName());
    }

    /** The payment code, then one for a set amount. */
    @Test
    public void paymentCodeWithAmount() {
        Biz.signIn(Biz.MERCHANT);
        QrCodeActivity qr = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
        Flow.await(() -> "陈记茶舍".equals(text(qr, R.id.tv_name)));
        Biz.click(qr, R.id.v_clear);
        Dialog money = Biz.dialog(R.id.et);
        ((TextView) money.findViewById(R.id.et)).setText("25.5");
        // The amount dialog is confirmed, and the price area then becomes visible.
        Biz.click(money.findViewById(R.id.next));
        Flow.await(() -> qr.findViewById(R.id.v_price).getVisibility() == View.VISIBLE);
        // The amount is shown back as typed, 25.5, with no padding to two decimals.
        assertEquals("25.5", text(qr, R.id.tv_price));
        // The same v_clear button now offers to clear the amount.
        assertEquals("清除金额", text(qr, R.id.v_clear));
        Biz.click(qr, R.id.v_record);
        assertEquals(MyServiceDataActivity.class.getName(), Flow.nextStarted().getComponent().getClassName());
    }

    /** The transaction records of the paid orders, latest first. */
    @Test
    public void transactionData() {
        Biz.signIn(Biz.MERCHANT);
        MyServiceDataActivity data = Robolectric.buildActivity(MyServiceDataActivity.class).setup().get();
        RecyclerView rv = data.findViewById(R.id.rv_layout).findViewById(R.id.rv);
        // The wait ends when exactly five records are listed.
        Flow.await(() -> rv.getAdapter().getItemCount() == 5);
        assertTrue(Flow.texts(data).contains("备注：靠窗的包间"));
    }

    /** The shop's help manual and one entry's text. */
    @Test
    public void helpManual() {
        Biz.signIn(Biz.MERCHANT);
        ServiceManageActivity manage = Robolectric.buildActivity(ServiceManageActivity.class,
                new Intent().putExtra("intent_data_service", service("601"))).setup().get();
        Biz.click(manage, R.id.v_help);
        HelpManualActivity help = Biz.next(HelpManualActivity.class);
        Flow.await(() -> Flow.texts(help).contains("如何使用收款码"));
        assertTrue(Flow.texts(help).contains("如何发布服务项目"));
        // The manual holds the service-shop entries but not the supplier ones.
        assertTrue(!Flow.texts(help).contains("供应商如何发货"));
        RecyclerView rv = help.findViewById(R.id.rv_layout).findViewById(R.id.rv);
        // Child 1 is the second attached row, the 如何使用收款码 entry that the detail intent is checked
        // against below.
        Biz.click(rv.getChildAt(1));
        Intent detail = Flow.nextStarted();
        assertEquals(WebActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("如何使用收款码", detail.getStringExtra("title"));
        assertTrue(detail.getStringExtra("content").contains("请顾客扫码付款"));
    }

    /**
     * Reads a TextView's text as a String; it fails if the id names another kind of view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
