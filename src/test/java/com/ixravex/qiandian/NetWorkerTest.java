/*
 * Runs NetWorker calls against a fresh LocalServer per test: one checks that a reply reaches the
 * callback on the main looper with the seeded sys_pagesize, the other that a token the server does
 * not know ends the session and starts LoginActivity.
 */
package com.ixravex.qiandian;

import android.os.Looper;

import com.ixravex.base.model.BaseModel;
import com.ixravex.base.model.LoginInfo;
import com.ixravex.base.model.User;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.qiandian.model.SysInfo;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.login.LoginActivity;
import com.ixravex.server.LocalServer;
import com.lzy.okgo.model.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

/**
 * A signed form request reaches the server and its reply comes back on the main thread; an
 * expired session sends the user to login.
 */
@RunWith(RobolectricTestRunner.class)
public class NetWorkerTest {

    private LocalServer server;

    @Before
    public void setUp() {
        // Flow.server also resets EventBus and click debouncing before each test.
        server = Flow.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signedRequestAnswersOnMainThread() {
        AtomicReference<SysInfo> got = new AtomicReference<>();
        AtomicReference<Looper> looper = new AtomicReference<>();
        NetWorker.tag(this).init(new JsonCallback<BaseModel<SysInfo>>() {
            @Override
            public void onSuccess(Response<BaseModel<SysInfo>> response) {
                // The looper is recorded to prove the callback ran on the main thread, not
                // OkHttp's.
                looper.set(Looper.myLooper());
                got.set(response.body().getInfor());
            }
        });
        // await pumps the main looper, without which the posted reply would never run.
        Flow.await(() -> got.get() != null);
        assertSame(Looper.getMainLooper(), looper.get());
        assertEquals(20, got.get().getSysPageSize());
    }

    @Test
    public void unknownTokenLogsOutAndOpensLogin() {
        // A token the seed data does not know, so the server answers as for an expired session.
        App.getInstance().setLoginInfo(JsonConvert.fromJson("{\"token\":\"expired\"}", LoginInfo.class));
        NetWorker.tag(this).myInfoGet(new JsonCallback<BaseModel<User>>() {
            @Override
            public void onSuccess(Response<BaseModel<User>> response) {
            }
        });
        // nextStarted waits until the reply has been handled and LoginActivity requested.
        assertEquals(LoginActivity.class.getName(), Flow.nextStarted().getComponent().getClassName());
        assertFalse(App.getInstance().checkLogin());
    }
}
