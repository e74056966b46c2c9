// Stand-in for the Aliyun player's ErrorInfo: only the getters this app calls.
package com.aliyun.player.bean;

public class ErrorInfo {

    private ErrorCode code;
    private String msg;

    public ErrorCode getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
