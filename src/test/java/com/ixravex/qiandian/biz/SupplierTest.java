/*
 * Drives the supplier screens end to end under Robolectric against a local server obtained before
 * each test and stopped after it. Each test signs in as a seeded account (Biz.NEWCOMER, Biz.BUYER
 * or Biz.MERCHANT), walks the screens with the Biz click and type helpers, and checks both the UI
 * and the supplier record read back through Biz.supplier(). The supplier state string runs from
 * "-1" for an account that has not applied, to "0" under review, to "1" approved, and each test
 * starts from the state its seeded account already has. Asynchronous loads are polled with
 * Flow.await rather than asserted at once.
 */
package com.ixravex.qiandian.biz;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixravex.base.model.BaseModel;

import com.ixravex.base.net.JsonConvert;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.LocDto;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.costco.service.HelpManualActivity;
import com.ixravex.qiandian.ui.supplier.SupplierDto;
import com.ixravex.qiandian.ui.supplier.SupplierEditActivity;
import com.ixravex.qiandian.uniappmodule.TestModule;
import com.ixravex.qiandian.util.UniWgtUtil;
import com.ixravex.qiandian.ui.supplier.SupplierApplyActivity;
import com.ixravex.qiandian.ui.supplier.SupplierQuickEntryActivity;
import com.ixravex.qiandian.ui.supplier.SupplierReviewActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.server.LocalServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Apply as a supplier, the review status, edit the supplier information, the back office.
 */
@RunWith(RobolectricTestRunner.class)
public class SupplierTest {

    /**
     * Assigned in setUp and stopped in tearDown, so each test talks to its own server and no
     * server state carries over.
     */
    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
    }

    @After
    public void tearDown() {
        // @After runs even when an assertion fails, so the server never outlives its test.
        server.stop();
    }

    /** The form is filled and both ID card pictures are uploaded; the application is under review. */
    @Test
    public void applyWithIdCardPictures() {
        // The newcomer account has no application yet, which is why its state is "-1" and the
        // apply screen is the way in.
        Biz.signIn(Biz.NEWCOMER);
        assertEquals("-1", Biz.supplier().getState());
        Activity apply = Robolectric.buildActivity(SupplierApplyActivity.class).setup().get();
        Biz.click(apply, R.id.bt_apply);
        SupplierQuickEntryActivity form = Biz.next(SupplierQuickEntryActivity.class);
        // The phone field is filled from the signed-in account, not typed by the test.
        assertEquals("13900002003", ((TextView) form.findViewById(R.id.et_phone)).getText().toString());
        Biz.type(form, R.id.et_name, "山野茶坊");
        Biz.type(form, R.id.et_company_name, "杭州山野茶业有限公司");
        // The contact field is filled asynchronously after the form opens, so the test polls until
        // it holds the expected value instead of reading it once.
        Flow.await(() -> "王小橙".equals(((TextView) form.findViewById(R.id.et_contact)).getText().toString()));
        // The form takes its address from a LOCATION_SELECTED event on the default EventBus
        // carrying a LocDto, so posting one fills province, city, district and address without
        // opening a picker.
        EventBus.getDefault().post(new EventModel(EventType.LOCATION_SELECTED, JsonConvert.fromJson(
                "{\"province\":\"浙江省\",\"city\":\"杭州市\",\"district\":\"西湖区\",\"address\":\"文三路90号\"}", LocDto.class)));
        // tv2 opens the application document in a dialog holding a web view; its text is checked
        // and the dialog is dismissed before the form is used again.
        Biz.click(form, R.id.tv2);
        assertTrue(Flow.texts(Biz.dialog(R.id.web).getWindow().getDecorView()).contains("示例店供应商申请书"));
        Biz.dialog(R.id.web).dismiss();
        Biz.click(form, R.id.bt1);
        Biz.click(form, R.id.bt_submit);
        // With every other field set, the submit is refused because the ID card pictures are
        // missing; Biz.toast is given a fragment to find the toast, and the assertion checks its
        // whole text.
        assertEquals("请上传身份证带国徽的一面", Biz.toast("身份证"));

        // Both permissions are granted before the picture slots are tapped; the loop then expects
        // a picker request to have been started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, "android.permission.MANAGE_EXTERNAL_STORAGE");
        // Each side in turn: the tap must start an ACTION_GET_CONTENT request, the result is fed
        // back with a content URI made distinct by the view id, and the loop waits until that view
        // has loaded its picture before the next side.
        for (int side : new int[]{R.id.iv_idcard_z, R.id.iv_idcard_f}) {
            Biz.click(form, side);
            ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, Flow.picked("content://media/external/images/" + side));
            Flow.await(() -> Flow.loaded(form.findViewById(side)));
        }
        // The second submit succeeds and the server record moves to "0".
        Biz.click(form, R.id.bt_submit);
        Biz.toast("提交成功");
        assertEquals("0", Biz.supplier().getState());
        // A fresh review screen opened with extra type 1 shows the under-review panel once its
        // status request returns.
        SupplierReviewActivity review = Robolectric.buildActivity(SupplierReviewActivity.class, new Intent().putExtra("type", 1)).setup().get();
        Flow.await(() -> review.findViewById(R.id.v_review).getVisibility() == View.VISIBLE);
    }

    /** A rejected application shows its reason; resubmitted with its pictures it is under review. */
    @Test
    public void reviewStatusAndResubmission() {
        // The buyer account is seeded with a rejected application, so the review screen shows the
        // fail panel with the reason and the earlier shop name.
        Biz.signIn(Biz.BUYER);
        SupplierReviewActivity review = Robolectric.buildActivity(SupplierReviewActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        Flow.await(() -> review.findViewById(R.id.v_fail).getVisibility() == View.VISIBLE);
        assertTrue(Flow.texts(review).contains("身份证照片不清晰，请重新上传"));
        assertTrue(Flow.texts(review).contains("芳芳果园"));

        // The fail link reopens the quick-entry form filled from the rejected application; the
        // visible remove button on the back ID picture shows the earlier picture was carried over,
        // so submitting needs no new upload.
        Biz.click(review, R.id.tv_fail);
        SupplierQuickEntryActivity form = Biz.next(SupplierQuickEntryActivity.class);
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_idcard_f_remove).getVisibility());
        Biz.type(form, R.id.et_company_name, "杭州芳芳农业有限公司");
        Biz.click(form, R.id.bt1);
        Biz.click(form, R.id.bt_submit);
        Biz.toast("提交成功");
        assertEquals("0", Biz.supplier().getState());
        // Only the company name was changed, and the server now stores the new one.
        assertEquals("杭州芳芳农业有限公司", Biz.supplier().getCompany_name());

        // Another review screen reads the new state: the under-review panel is shown and the fail
        // panel is gone.
        SupplierReviewActivity again = Robolectric.buildActivity(SupplierReviewActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        Flow.await(() -> again.findViewById(R.id.v_review).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, again.findViewById(R.id.v_fail).getVisibility());
    }

    /** An approved supplier completes the information the review page asks for. */
    @Test
    public void editSupplierInformation() {
        // The merchant account is approved but incomplete, so the review page shows the edit panel
        // whose v_go link opens the edit screen filled with the shop name.
        Biz.signIn(Biz.MERCHANT);
        SupplierReviewActivity review = Robolectric.buildActivity(SupplierReviewActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        Flow.await(() -> review.findViewById(R.id.v_edit).getVisibility() == View.VISIBLE);
        Biz.click(review, R.id.v_go);
        SupplierEditActivity edit = Biz.next(SupplierEditActivity.class);
        assertEquals("陈记茶业", ((TextView) edit.findViewById(R.id.et_name)).getText().toString());
        // Submitting before the business goods are entered is refused by a toast, so the
        // required-field rule is checked first.
        Biz.click(edit, R.id.bt_submit);
        assertEquals("请填写所营商品", Biz.toast("请填写"));
        Biz.type(edit, R.id.et_business_goods, "西湖龙井、九曲红梅");
        Biz.type(edit, R.id.et_content, "自有茶园，产地直供");
        Biz.click(edit, R.id.bt1);
        Biz.click(edit, R.id.bt_submit);
        Biz.toast("提交成功");
        // After the second submit the record reports IsPerfect while its state stays "1" and the
        // goods text is stored as typed.
        SupplierDto dto = Biz.supplier();
        assertTrue(dto.IsPerfect());
        assertEquals("1", dto.getState());
        assertEquals("西湖龙井、九曲红梅", dto.getBusiness_goods());
    }

    /** An approved supplier reaches the back office (the uni-app host opens nothing here); its jumps come back to the app. */
    @Test
    public void backOfficeAndItsJumps() {
        Biz.signIn(Biz.MERCHANT);
        assertEquals("1", Biz.supplier().getState());
        AppCompatActivity mine = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The uni-app host opens nothing in tests; the only trace of opening the back office is a
        // DCUniMPSDK log line naming the redirect page, so the test waits for the first entry
        // under that tag and checks its path.
        UniWgtUtil.newInstance(mine).upgradePack(UniWgtUtil.TYPE_UNI_SUPPLIER_MAIN);
        Flow.await(() -> !ShadowLog.getLogsForTag("DCUniMPSDK").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("DCUniMPSDK").get(0).msg.contains("pagesA/cang/cang?action=cu_app_redirect"));

        // The back office calls TestModule with an options object holding the token; the second
        // argument is null, so each jump is checked only by the intent it starts.
        JSONObject options = new JSONObject();
        options.put("token", Biz.MERCHANT);
        new TestModule().jumpToSupplierPerfect(options, null);
        // The edit intent carries a SupplierDto as the serializable extra dto, read here to check
        // it is the merchant's record.
        Intent edit = Flow.nextStarted();
        assertEquals(SupplierEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("陈记茶业", ((SupplierDto) edit.getSerializableExtra("dto")).getName());
        new TestModule().jumpToSupplierHelp(options, null);
        Intent help = Flow.nextStarted();
        assertEquals(HelpManualActivity.class.getName(), help.getComponent().getClassName());
        // The help screen gets type 1; the assertion's default of 0 would show the extra was
        // missing.
        assertEquals(1, help.getIntExtra("type", 0));
    }

    /** The replacement reviews a complete application: under review first, approved after the review time. */
    @Test
    public void applicationIsReviewedThenApproved() {
        Biz.signIn(Biz.NEWCOMER);
        // AtomicBoolean gives the network callback a flag it can set and the awaited lambda can
        // read, which a captured local boolean could not.
        AtomicBoolean sent = new AtomicBoolean();
        // Calls supplierSettled directly, skipping the form, with two picture URLs, and waits for
        // the success callback.
        JsonNetWorker.tag(this).supplierSettled("山野茶坊", "王小橙", "13900002003", "杭州山野茶业有限公司", "浙江省", "杭州市", "西湖区", "文三路90号",
                new String[]{"https://img.example.com/a.jpg", "https://img.example.com/b.jpg"}, new OkCallBack<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseModel<Void>> response) {
                        sent.set(true);
                    }
                });
        Flow.await(sent::get);
        // Right after the request the record is under review with both pictures stored; once the
        // server's review time passes the state turns to "1", which the last await polls for.
        SupplierDto dto = Biz.supplier();
        assertEquals("0", dto.getState());
        assertEquals(2, dto.getId_card().size());
        Flow.await(() -> "1".equals(Biz.supplier().getState()));
    }
}
