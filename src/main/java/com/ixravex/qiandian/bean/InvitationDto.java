/*
 * One red-packet record: nickname and avatar, money, content, amount, time, remark and review
 * state. Every field except checkStatus is a string.
 */
package com.ixravex.qiandian.bean;

/**
 * Red-packet record row. checkStatus: 0 in review, 1 paid, 2 refused (see remark).
 */
public class InvitationDto {

    private String nickname;
    private String avatar;
    private String money;
    private String content;
    private String amount;
    private String createTime;
    private String remark;
    /**
     * Reads 0 when absent, which counts as in review. Values other than 0 to 2 have no listed
     * meaning.
     */
    private int checkStatus;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMoney() {
        return money;
    }

    public String getContent() {
        return content;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }

    public int getCheckStatus() {
        return checkStatus;
    }
}
