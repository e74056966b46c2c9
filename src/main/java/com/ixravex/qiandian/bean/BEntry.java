/*
 * Generic envelope for a reply that carries one object: the shared status fields plus a payload of
 * type T. The class never assigns its fields, so an unfilled instance reports code 0, success
 * false, and null msg, error_code and data.
 */
package com.ixravex.qiandian.bean;

/**
 * Single-object reply, read directly by OkCallBack.
 * code, error_code, success and msg are the reply status that OkCallBack reads.
 */
public class BEntry<T> {

    private int code;
    private String error_code;
    private boolean success;
    private String msg;
    private T data;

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

    public T getData() {
        return data;
    }
}
