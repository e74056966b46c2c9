// Stand-in for the Aliyun player's InfoBean: only the getters this app calls.
package com.aliyun.player.bean;

public class InfoBean {

    private InfoCode code;
    private long extraValue;

    public InfoCode getCode() {
        return code;
    }

    public long getExtraValue() {
        return extraValue;
    }
}
