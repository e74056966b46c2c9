/*
 * Plain holder for an order id, a group member id, a differNum count, a residueTime value and a
 * type code, with getters and setters only; unset numbers read 0 and unset strings read null.
 */
package com.ixravex.qiandian.bean;

public class CollagePaySuccess {
    private String orderId;
    private String groupMemberId;
    private int differNum;
    /**
     * A long, unlike the int fields, so values beyond the int range fit.
     */
    private long residueTime;
    private int type;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGroupMemberId() {
        return groupMemberId;
    }

    public void setGroupMemberId(String groupMemberId) {
        this.groupMemberId = groupMemberId;
    }

    public int getDifferNum() {
        return differNum;
    }

    public void setDifferNum(int differNum) {
        this.differNum = differNum;
    }

    public long getResidueTime() {
        return residueTime;
    }

    public void setResidueTime(long residueTime) {
        this.residueTime = residueTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
