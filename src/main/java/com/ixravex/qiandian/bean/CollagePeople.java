/*
 * One waiting group: the leader's id, avatar and nickname, a num string, and an end time.
 */
package com.ixravex.qiandian.bean;

/**
 * A group waiting for members. endTime is in seconds and counts down on the client.
 */
public class CollagePeople {

    private String memberId;
    private String avatar;
    private String nickname;
    private String num;
    private long endTime;

    public String getMemberId() {
        return memberId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNum() {
        return num;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * setEndTime is the only setter. It lets the client overwrite endTime in place while it counts
     * down, for example replacing 120 with 119 after one second.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
