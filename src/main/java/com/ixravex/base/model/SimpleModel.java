/*
 * Minimal response envelope that Gson fills through its private fields. JsonCallback uses it when
 * the declared payload type is Void, then converts it to BaseModel.
 */
package com.ixravex.base.model;

public class SimpleModel {

    private boolean success;
    private String msg;
    private String error_code;
    private int code;


    public BaseModel toBaseModel() {
        BaseModel baseModel = new BaseModel();
        // Copies the raw success flag, not isSuccess(). A body with success false and code 1 is
        // therefore success here but false on the copy.
        baseModel.setSuccess(success);
        baseModel.setMsg(msg);
        baseModel.setCode(code);
        baseModel.setError_code(error_code);
        return baseModel;
    }

    public boolean isSuccess() {
        // Treats a positive code as success even when the flag is false. For example, code 1 gives
        // true, while code 0 or -5 falls back to the flag.
        return success||code>0;
    }

    public String getMsg() {
        return msg;
    }

    public String getError_code() {
        return error_code;
    }

    public int getCode() {
        return code;
    }
}
