/*
 * A status envelope plus a single show flag. The fields are never assigned here, so an unfilled
 * instance has success false and show false, which keeps the gift hidden.
 */
package com.ixravex.qiandian.bean;

/**
 * Register-gift reply, read directly by OkCallBack; show says whether to show the gift.
 * code, error_code, success and msg are the reply status that OkCallBack reads.
 */
public class HomeCoupon {

    private int code;
    private String error_code;
    private boolean success;
    private String msg;
    private boolean show;

    public int getCode() {
        return code;
    }

    public String getError_code() {
        return error_code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isShow() {
        return show;
    }
}
