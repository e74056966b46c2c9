/*
 * Generic reply wrapper: a success flag, numeric and string error codes, a message, and one
 * payload of type T. Depending on the call the payload sits in infor, data or list, and the other
 * two stay null, so the caller must read the matching getter.
 */
package com.ixravex.base.model;

/**
 * Reply envelope. A reply carries its payload under infor, data or list, depending on the call.
 */
public class BaseModel<T> {

    private boolean success;
    private int code;
    private String error_code;
    private String msg;
    /**
     * The three payload fields have getters only; they are filled from outside, not through
     * setters.
     */
    private T infor;
    private T data;
    private T list;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getInfor() {
        return infor;
    }

    public T getData() {
        return data;
    }

    public T getList() {
        return list;
    }
}
