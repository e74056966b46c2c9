/*
 * Feeds canned HTTP replies straight into convertResponse of JsonCallback and OkCallBack, without
 * any network, and checks which JSON bodies come back as parsed models and which throw
 * ServerException. reply builds a 200 response for a chosen url, because the JsonCallback rules
 * depend on the request path, and failure runs the conversion expecting that exception.
 */
package com.ixravex.base.net;

import com.ixravex.base.model.BaseModel;
import com.ixravex.qiandian.model.SysInfo;
import com.lzy.okgo.model.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * How replies become results or ServerExceptions in the two callback families.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyRulesTest {

    static okhttp3.Response reply(String url, String json) {
        return new okhttp3.Response.Builder().request(new Request.Builder().url(url).build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), json)).build();
    }

    /**
     * Returns the ServerException thrown by the conversion; a normal return fails the test, and
     * any other exception propagates to JUnit.
     */
    static <T> ServerException failure(com.lzy.okgo.callback.AbsCallback<T> callback, okhttp3.Response response) throws Throwable {
        try {
            callback.convertResponse(response);
        } catch (ServerException e) {
            return e;
        }
        fail("no ServerException");
        // Not reached, as fail always throws; it satisfies the compiler.
        return null;
    }

    @Test
    public void formReplyFailureCarriesServerMessageAndCode() throws Throwable {
        // Anonymous subclasses are needed because onSuccess must be implemented; it is never
        // called here since only convertResponse runs.
        JsonCallback<BaseModel<SysInfo>> callback = new JsonCallback<BaseModel<SysInfo>>() {
            @Override
            public void onSuccess(Response<BaseModel<SysInfo>> response) {
            }
        };
        // error_code arrives as the string "7" and is read back as the int 7.
        ServerException e = failure(callback, reply("http://h/Sys/parameter", "{\"success\":false,\"error_code\":\"7\",\"msg\":\"参数错误\"}"));
        assertEquals("参数错误", e.getMessage());
        assertEquals(7, e.getError_code());
        // a missing error_code counts as 0
        assertEquals(0, failure(callback, reply("http://h/Sys/parameter", "{\"success\":false,\"msg\":\"x\"}")).getError_code());

        // A success reply is unwrapped into the typed infor object, here sys_pagesize 30.
        BaseModel<SysInfo> ok = callback.convertResponse(reply("http://h/Sys/parameter", "{\"success\":true,\"infor\":{\"sys_pagesize\":30}}"));
        assertEquals(30, ok.getInfor().getSysPageSize());
    }

    @Test
    public void voidReplyAndAgentCheckPath() throws Throwable {
        JsonCallback<BaseModel<Void>> callback = new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
            }
        };
        // Same failure rule on another path: error_code 102 with success false throws.
        assertEquals(102, failure(callback, reply("http://h/Client/gt_cid", "{\"success\":false,\"error_code\":\"102\",\"msg\":\"请先登录\"}")).getError_code());
        assertTrue(callback.convertResponse(reply("http://h/Client/gt_cid", "{\"success\":true}")).isSuccess());
        // the agent check answers success=false for "no agent", which is not an error
        assertEquals("无", callback.convertResponse(reply("http://h/clientTeam/isHaveAgent", "{\"success\":false,\"msg\":\"无\"}")).getMsg());
    }

    @Test
    public void jsonReplyNeedsPositiveCodeOrZeroErrorCodeWithSuccess() throws Throwable {
        // OkCallBack accepts a positive code on its own, or error_code 0 together with success
        // true.
        com.ixravex.qiandian.net.OkCallBack<BaseModel<SysInfo>> callback = new com.ixravex.qiandian.net.OkCallBack<BaseModel<SysInfo>>() {
            @Override
            public void onSuccess(Response<BaseModel<SysInfo>> response) {
            }
        };
        assertEquals(1, callback.convertResponse(reply("http://h/x", "{\"code\":1}")).getCode());
        assertTrue(callback.convertResponse(reply("http://h/x", "{\"error_code\":\"0\",\"success\":true}")).isSuccess());
        // code 0 with a non-zero error_code and success false throws, carrying msg as the message.
        ServerException e = failure(callback, reply("http://h/x", "{\"code\":0,\"error_code\":\"5\",\"success\":false,\"msg\":\"已下架\"}"));
        assertEquals("已下架", e.getMessage());
        // A 204 reply with no body converts to null instead of throwing.
        assertNull(new com.ixravex.qiandian.net.OkCallBack<BaseModel<SysInfo>>() {
            @Override
            public void onSuccess(Response<BaseModel<SysInfo>> response) {
            }
        }.convertResponse(new okhttp3.Response.Builder().request(new Request.Builder().url("http://h/x").build())
                .protocol(Protocol.HTTP_1_1).code(204).message("No Content").build()));
    }
}
