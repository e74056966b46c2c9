package com.ixravex.qiandian.biz;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.Flow;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.costco.service.ServiceManageOrderActivity;
import com.ixravex.qiandian.ui.costco.service.ServiceManageOrderDetailActivity;
import com.ixravex.qiandian.ui.order.service.ServiceOrder;
import com.ixravex.server.LocalServer;
import com.lzy.okgo.model.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Jobs O9–O11: the shop's service orders, refund requests and goods orders.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantOrderTest {

    private LocalServer server;

    @Before
    public void setUp() {
        server = Flow.server();
        Biz.signIn(Biz.MERCHANT);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The row of a list whose texts include the given text, once it shows. */
    static View row(ViewGroup list, String text) {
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

    /** O9: accept a paid order and complete it from the list; the buyer's order follows. */
    @Test
    public void acceptAndCompleteServiceOrder() {
        ServiceManageOrderActivity a = Robolectric.buildActivity(ServiceManageOrderActivity.class).setup().get();
        ListView all = a.findViewById(R.id.vp).findViewById(R.id.lv);
        View order = row(all, "SO2024000001");
        assertTrue(Flow.texts(order).contains("合计:￥176.00"));
        Biz.click(order.findViewById(R.id.tv_right));
        Flow.await(() -> Flow.texts(row(all, "SO2024000001")).contains("进行中"));
        Biz.click(row(all, "SO2024000001").findViewById(R.id.tv_right));
        Flow.await(() -> Flow.texts(row(all, "SO2024000001")).contains("已完成"));

        Biz.signIn(Biz.BUYER);
        assertEquals("3", serviceOrder("1").getState());
    }

    /** O9: the order detail a system message (type 8) opens completes an order in progress. */
    @Test
    public void serviceOrderDetailFromMessage() {
        Activity detail = Robolectric.buildActivity(ServiceManageOrderDetailActivity.class,
                new Intent().putExtra("id", "2")).setup().get();
        Flow.await(() -> "确认完成".equals(((TextView) detail.findViewById(R.id.tv_action)).getText().toString()));
        assertTrue(Flow.texts(detail).contains("下单用户：刘女士"));
        Biz.click(detail, R.id.tv_action);
        Flow.await(() -> "已完成".equals(((TextView) detail.findViewById(R.id.tv_state)).getText().toString()));
        assertEquals("3", serviceOrder("2").getState());
    }
}
