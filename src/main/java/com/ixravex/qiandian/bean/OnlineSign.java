/*
 * Agreement reply: the shared status fields plus the content text, all read-only.
 */
package com.ixravex.qiandian.bean;

/**
 * Agreement text. Read directly by OkCallBack or inside a BaseModel.
 * code, error_code, success and msg are the reply status that OkCallBack reads.
 */
public class OnlineSign {

    private int code;
    private String error_code;
    private boolean success;
    private String msg;
    /**
     * Never assigned here, so it is null unless filled, whether the object is read alone or
     * nested.
     */
    private String content;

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

    public String getContent() {
        return content;
    }
}
