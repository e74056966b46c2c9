/*
 * Tests the personal, settings, device, identity and card screens, each signed in as USER against
 * a fresh local server. Tests drive a screen through MineFlow. They then prove the change reached
 * the server, either by opening the screen anew or by calling login again to reload the user.
 * Image pickers and other screens that return a result are answered with receiveResult on the
 * activity's shadow, using a picked-image intent from Flow.picked. Private helpers add an address
 * through the edit screen, log in through the login screen and fetch a RecyclerView row by adapter
 * position.
 */
package com.ixravex.qiandian.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.ixravex.baseui.widget.wheel.WheelView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.personal.AddressEditActivity;
import com.ixravex.qiandian.ui.personal.CollectActivity;
import com.ixravex.qiandian.ui.personal.CardInfo;
import com.ixravex.qiandian.ui.personal.CardVipActivity;
import com.ixravex.qiandian.ui.personal.FeedbackActivity;
import com.ixravex.qiandian.ui.personal.SetAboutActivity;
import com.ixravex.qiandian.ui.personal.SetActivity;
import com.ixravex.qiandian.ui.personal.SetDeviceActivity;
import com.ixravex.qiandian.ui.personal.v104.IdentityActivity;
import com.ixravex.qiandian.ui.login.LoginActivity;
import com.ixravex.qiandian.ui.login.WebActivity;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.qiandian.ui.personal.v104.PersonWorkActivity;
import com.ixravex.qiandian.ui.personal.AddressListActivity;
import com.ixravex.qiandian.ui.personal.SelfInfoActivity;
import com.ixravex.qiandian.view.rv.RvLayout;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.atomic.AtomicReference;

import static com.ixravex.qiandian.mine.MineFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Personal info, addresses, collections, works, settings, feedback,
 * devices, identity and the PLUS card.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
        // Every test starts with USER's session loaded into App.
        login(USER);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The sex shows as the app writes it; a new avatar, nickname and birthday are saved and read back; the avatar shows the uploaded picture. */
    @Test
    public void editsAvatarNicknameAndBirthday() {
        SelfInfoActivity info = open(SelfInfoActivity.class);
        // The seeded sex is shown as 女.
        assertEquals("女", ((TextView) info.findViewById(R.id.tv_sex)).getText().toString());
        // Granting the permissions first lets the avatar tap go to the picker instead of a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, "android.permission.MANAGE_EXTERNAL_STORAGE");
        tap(info, R.id.iv_avatar);
        // The picker is answered with the returned request's own intent, so the activity receives
        // the result it asked for.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, Flow.picked("content://media/external/images/media/31"));
        Flow.await(() -> Flow.loaded(info.findViewById(R.id.iv_avatar)));
        tap(info.findViewById(R.id.tv_nickname));
        // The nickname dialog's input is found by its hint.
        type(dialogView(), "请输入2-10个字符", "橙子酱");
        clickText(dialogView(), "确定");
        tap(info.findViewById(R.id.tv_birthday));
        View date = dialogView();
        ((WheelView) date.findViewById(R.id.loop_year)).setCurrentItem(1998);
        ((WheelView) date.findViewById(R.id.loop_month)).setCurrentItem(0);
        ((WheelView) date.findViewById(R.id.loop_day)).setCurrentItem(4);
        // The wheel positions are one below the saved numbers. Year item 1998, month item 0 and
        // day item 4 become "1999-01-05", as the birthday assert below shows.
        clickText(date, "确定");
        clickText(info, "保存");

        Flow.await(info::isFinishing);
        // login reloads the user from the server, so the nickname checked here is the stored one.
        assertEquals("橙子酱", login(USER).getNickname());
        assertEquals("1999-01-05", App.getInstance().getUser_2().getBirthday());
        SelfInfoActivity again = open(SelfInfoActivity.class);
        Flow.await(() -> Flow.loaded(again.findViewById(R.id.iv_avatar)));
        // The avatar URL names upload-1: the picture uploaded through this test's own server.
        assertEquals(server.root() + "public/v2/appUserApi/picture/upload-1", App.getInstance().getUser_2().getAvatar());
    }

    /** Two addresses, the second made default, the first deleted. */
    @Test
    public void managesAddresses() {
        AddressListActivity list = open(AddressListActivity.class);
        addAddress(list, "李华", "13900001111", "文三路90号");
        addAddress(list, "王芳", "13900002222", "北山路12号");
        RvLayout rv = (RvLayout) list.findViewById(R.id.rv_layout);
        awaitText(list, "王芳");
        // The second address is made default; its tv_default marker must become visible.
        tap(row(rv, 1).findViewById(R.id.v_default));
        Flow.await(() -> row(rv, 1).findViewById(R.id.tv_default).getVisibility() == View.VISIBLE);
        // Deleting row 0 asks for confirmation; tv_submit confirms it.
        tap(row(rv, 0).findViewById(R.id.v_delete));
        tap(dialogView().findViewById(R.id.tv_submit));
        Flow.await(() -> rv.rv.getAdapter().getItemCount() == 1);

        AddressListActivity again = open(AddressListActivity.class);
        awaitText(again, "王芳");
        // On a fresh screen the remaining address keeps the default marker and the deleted one is
        // gone.
        assertEquals(View.VISIBLE, row((RvLayout) again.findViewById(R.id.rv_layout), 0).findViewById(R.id.tv_default).getVisibility());
        assertNull(find(again.getWindow().getDecorView(), "李华"));
    }

    /** An address without a phone is not sent. */
    @Test
    public void addressWithoutPhoneShowsMessage() {
        AddressEditActivity edit = open(AddressEditActivity.class);
        type(edit, "收货人姓名", "李华");
        clickText(edit, "保存");
        // With no phone entered, the screen shows this toast instead of sending.
        awaitToast("请输入收货人手机号");
    }

    /** A collected goods is found under My collections and removed. */
    @Test
    public void removesCollectedGoods() {
        CollectActivity collect = open(CollectActivity.class);
        awaitText(collect, "丹东99草莓 2斤装");
        // tv_right enters selection so the first goods' box can be ticked.
        tap(collect, R.id.tv_right);
        // The goods list is the first fragment of the collections screen.
        View goods = collect.getSupportFragmentManager().getFragments().get(0).getView();
        tap(row((RvLayout) goods.findViewById(R.id.rv_layout), 0).findViewById(R.id.box));
        tap(goods.findViewById(R.id.v_delete));
        tap(dialogView().findViewById(R.id.next));
        awaitText(collect, "暂无收藏哦~");

        // A newly opened screen still shows the empty text, so the removal reached the server.
        awaitText(open(CollectActivity.class), "暂无收藏哦~");
    }

    /** My posts and the footprint of a viewed goods. */
    @Test
    public void showsPostsAndFootprint() {
        // type 2 lists the user's posts and type 3 the footprint, whose title must read 足迹.
        awaitText(open(PersonWorkActivity.class, new Intent().putExtra("type", 2)), "今天的晚霞好美，朱家尖海边散步");
        PersonWorkActivity foot = open(PersonWorkActivity.class, new Intent().putExtra("type", 3));
        awaitText(foot, "丹东99草莓 2斤装");
        assertEquals("足迹", ((TextView) foot.findViewById(R.id.tv_title)).getText().toString());
    }

    /** The push switch is turned off and stays off on the server. */
    @Test
    public void turnsPushSwitchOff() {
        // Stored off, so the switch turns on only when the server's answer (on) has arrived.
        SPUtils.getInstance().put("push_switch", false);
        SetActivity set = open(SetActivity.class);
        CompoundButton push = (CompoundButton) set.findViewById(R.id.switch_bar);
        Flow.await(push::isChecked);
        // Turning on re-sends "on" to the server; let that finish before turning off.
        Flow.await(() -> com.lzy.okgo.OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Tapping the label reaches the switch's clickable row and turns the switch off.
        clickText(set, "消息推送");
        Flow.await(() -> !SPUtils.getInstance().getBoolean("push_switch", true));

        // Stored on before reopening, so an unchecked switch can only come from the server's
        // answer.
        SPUtils.getInstance().put("push_switch", true);
        CompoundButton again = (CompoundButton) open(SetActivity.class).findViewById(R.id.switch_bar);
        Flow.await(() -> !again.isChecked());
    }

    /** An inviter's code is taken once; one's own code is refused. */
    @Test
    public void invitationCodeIsCheckedByServer() {
        SetActivity set = open(SetActivity.class);
        clickText(set, "邀请码");
        ((EditText) dialogView().findViewById(R.id.dialog_et)).setText("100501");
        // 100501 is the user's own code and must be refused.
        tap(dialogView().findViewById(R.id.dialog_next));
        awaitToast("不能填写自己的邀请码");
        clickText(set, "邀请码");
        ((EditText) dialogView().findViewById(R.id.dialog_et)).setText("100521");
        tap(dialogView().findViewById(R.id.dialog_next));
        // 100521 belongs to another user and is accepted.
        awaitText(set, "100521");

        // A reopened screen shows the inviter as the server now reports it, CU521.
        awaitText(open(SetActivity.class), "CU521");
    }

    /** About opens the about-us page the server names. */
    @Test
    public void opensAboutUs() {
        clickText(open(SetActivity.class), "关于我们");
        SetAboutActivity about = follow(SetAboutActivity.class);
        tap(about, R.id.v_about_us);
        Intent web = Flow.nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("关于我们", web.getStringExtra("title"));
        // Title and URL come from the server's about-us answer.
        assertEquals("https://www.example.com/about.html", web.getStringExtra("url"));
    }

    /** Feedback is sent and thanked for. */
    @Test
    public void sendsFeedback() {
        FeedbackActivity feedback = open(FeedbackActivity.class);
        type(feedback, "请输入您的意见和建议", "希望增加夜间模式");
        clickText(feedback, "提交");
        awaitToast("感谢您的反馈");
        // The screen closes after the thanks toast.
        Flow.await(feedback::isFinishing);
    }

    /** Logged in on this device and before on another, the list shows the other devices; one is removed. */
    @Test
    public void listsAndRemovesLoggedInDevices() {
        logInOnThisDevice();
        // The first login uses the default ANDROID_ID. Changing it makes the second login count as
        // another device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a7f3c2d9e1b04455");
        logInOnThisDevice();
        SetDeviceActivity devices = open(SetDeviceActivity.class);
        awaitText(devices, "iPad Air");
        RvLayout rv = (RvLayout) devices.findViewById(R.id.rv_layout);
        // After the two logins the list holds three rows. Row 1, iPad Air, is removed and two
        // remain.
        Flow.await(() -> rv.rv.getAdapter().getItemCount() == 3);
        tap(row(rv, 1));
        tap(dialogView().findViewById(R.id.tv_submit));
        Flow.await(() -> find(devices.getWindow().getDecorView(), "iPad Air") == null);
        assertEquals(2, rv.rv.getAdapter().getItemCount());
    }

    private static void logInOnThisDevice() {
        // The token from before is kept, so a new token shows that this login completed.
        String before = App.getInstance().getToken();
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000501");
        ((EditText) login.findViewById(R.id.et_password)).setText("qd123456");
        ((CompoundButton) login.findViewById(R.id.box)).setChecked(true);
        // The agreement box is ticked before tapping; the login button is pressed with it checked.
        tap(login, R.id.bt_login);
        // signed in once the screen has read the user with the new token and closed
        Flow.await(() -> !before.equals(App.getInstance().getToken()) && login.isFinishing());
    }

    /** The identity form checks its fields; with both card photos uploaded it goes for review. */
    @Test
    public void identityWithCardPhotosGoesForReview() {
        IdentityActivity identity = open(IdentityActivity.class);
        awaitText(identity, "提交审核");
        type(identity, "请输入姓名", "刘晓橙");
        // The checks run in order: name, then ID number, then the front card photo. Each toast
        // names the first missing field.
        clickText(identity, "提交审核");
        awaitToast("请输入身份证号");
        type(identity, "请输入身份证号", "330106199805120021");
        clickText(identity, "提交审核");
        awaitToast("请上传身份证正面");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, "android.permission.MANAGE_EXTERNAL_STORAGE");
        // Each side gets its own content URI, built from its view id, and waits until that image
        // view has loaded.
        for (int side : new int[]{R.id.iv_card_front, R.id.iv_card_back}) {
            tap(identity, side);
            ShadowActivity.IntentForResult pick = shadowOf(identity).getNextStartedActivityForResult();
            shadowOf(identity).receiveResult(pick.intent, Activity.RESULT_OK, Flow.picked("content://media/external/images/media/" + side));
            Flow.await(() -> Flow.loaded(identity.findViewById(side)));
        }
        tap(identity, R.id.tv_btn);
        // The submit button asks for confirmation first; next confirms it.
        tap(dialogView().findViewById(R.id.next));
        awaitToast("提交成功，请等待审核");
        // A reopened screen shows the pending 审核中 state from the server.
        awaitText(open(IdentityActivity.class), "审核中");
    }

    /** The PLUS card is ordered at the server's price and stays unpaid with the billing stand-in. */
    @Test
    public void plusCardStaysUnpaid() {
        AtomicReference<CardInfo> card = new AtomicReference<>();
        // The card info is fetched first, as the screen opening this activity passes it in.
        NetWorker.tag(this).cardInfo(new JsonCallback<BaseModel<CardInfo>>() {
            @Override
            public void onSuccess(Response<BaseModel<CardInfo>> response) {
                card.set(response.body().getInfor());
            }
        });
        Flow.await(() -> card.get() != null);
        CardVipActivity vip = open(CardVipActivity.class, new Intent().putExtra("info", card.get()));
        // press sends a real down and up at the button's centre, instead of calling performClick.
        press(vip, "立即开通");
        clickText(dialogView(), "确认");
        awaitToast(vip.getString(R.string.str_pay_fail));
        // After the failed payment the server still reports is_plus "0".
        assertEquals("0", login(USER).getIs_plus());
    }

    private static void addAddress(AddressListActivity list, String name, String phone, String street) {
        // The tap on tv_right records the edit intent; the same intent is later used to route the
        // result back.
        tap(list.findViewById(R.id.tv_right));
        Intent intent = Flow.nextStarted();
        AddressEditActivity edit = open(AddressEditActivity.class, intent);
        type(edit, "收货人姓名", name);
        type(edit, "收货人手机号", phone);
        type(edit, "详细地址", street);
        // The area data must have loaded before the area picker opens.
        Flow.await(() -> edit.typeModels1 != null);
        tap(edit.findViewById(R.id.tv_area));
        View area = dialogView();
        // Each level appears only after the previous one is chosen, so every level is awaited
        // before its click.
        for (String level : new String[]{"浙江省", "杭州市", "西湖区", "文新街道"}) {
            awaitText(area, level);
            clickText(area, level);
        }
        clickText(area, "确定");
        clickText(edit, "保存");
        Flow.await(edit::isFinishing);
        // The edit screen's result code and data are handed to the list by hand, so the list
        // reloads as it would on return.
        shadowOf(list).receiveResult(intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    private static View row(RvLayout rv, int position) {
        // Returns null for a position that is not laid out, which is reported as a missing row.
        RecyclerView.ViewHolder holder = rv.rv.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }
}
