package com.ixravex.qiandian.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ixravex.baseui.widget.wheel.WheelView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.personal.AddressEditActivity;
import com.ixravex.qiandian.ui.personal.AddressListActivity;
import com.ixravex.qiandian.ui.personal.SelfInfoActivity;
import com.ixravex.qiandian.view.rv.RvLayout;
import com.ixravex.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixravex.qiandian.mine.MineFlow.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs K2-K8, K12, K13, K15: personal info, addresses, collections, works, settings, feedback,
 * devices, identity and the PLUS card.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalTest {

    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
        login(USER);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** K2: a new nickname and birthday are saved and read back. */
    @Test
    public void editsNicknameAndBirthday() {
        SelfInfoActivity info = open(SelfInfoActivity.class);
        tap(info.findViewById(R.id.tv_nickname));
        ((EditText) dialogView().findViewById(R.id.et)).setText("橙子酱");
        tap(dialogView().findViewById(R.id.next));
        tap(info.findViewById(R.id.tv_birthday));
        View date = dialogView();
        ((WheelView) date.findViewById(R.id.loop_year)).setCurrentItem(1998);
        ((WheelView) date.findViewById(R.id.loop_month)).setCurrentItem(0);
        ((WheelView) date.findViewById(R.id.loop_day)).setCurrentItem(4);
        tap(date.findViewById(R.id.next));
        tap(info.findViewById(R.id.bt_save));

        Flow.await(info::isFinishing);
        assertEquals("橙子酱", login(USER).getNickname());
        assertEquals("1999-01-05", App.getInstance().getUser_2().getBirthday());
    }

    /** K3: two addresses, the second made default, the first deleted. */
    @Test
    public void managesAddresses() {
        AddressListActivity list = open(AddressListActivity.class);
        addAddress(list, "李华", "13900001111", "文三路90号");
        addAddress(list, "王芳", "13900002222", "北山路12号");
        RvLayout rv = (RvLayout) list.findViewById(R.id.rv_layout);
        awaitText(list, "王芳");
        tap(row(rv, 1).findViewById(R.id.v_default));
        Flow.await(() -> row(rv, 1).findViewById(R.id.tv_default).getVisibility() == View.VISIBLE);
        tap(row(rv, 0).findViewById(R.id.v_delete));
        tap(dialogView().findViewById(R.id.tv_submit));
        Flow.await(() -> rv.rv.getAdapter().getItemCount() == 1);

        AddressListActivity again = open(AddressListActivity.class);
        awaitText(again, "王芳");
        assertEquals(View.VISIBLE, row((RvLayout) again.findViewById(R.id.rv_layout), 0).findViewById(R.id.tv_default).getVisibility());
        assertEquals(null, find(again.getWindow().getDecorView(), "李华"));
    }

    /** K3 rule: an address without a phone is not sent. */
    @Test
    public void addressWithoutPhoneShowsMessage() {
        AddressEditActivity edit = open(AddressEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_name)).setText("李华");
        tap(edit.findViewById(R.id.v_next));
        awaitToast("请输入收货人手机号");
    }

    private static void addAddress(AddressListActivity list, String name, String phone, String street) {
        tap(list.findViewById(R.id.tv_right));
        Intent intent = Flow.nextStarted();
        AddressEditActivity edit = open(AddressEditActivity.class, intent);
        ((EditText) edit.findViewById(R.id.et_name)).setText(name);
        ((EditText) edit.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) edit.findViewById(R.id.et_address)).setText(street);
        Flow.await(() -> edit.typeModels1 != null);
        tap(edit.findViewById(R.id.tv_area));
        View area = dialogView();
        for (String level : new String[]{"浙江省", "杭州市", "西湖区", "文新街道"}) {
            awaitText(area, level);
            clickText(area, level);
        }
        tap(area.findViewById(R.id.next));
        tap(edit.findViewById(R.id.v_next));
        Flow.await(edit::isFinishing);
        shadowOf(list).receiveResult(intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    private static View row(RvLayout rv, int position) {
        RecyclerView.ViewHolder holder = rv.rv.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }
}
