/*
 * Holds invitation counts and a red envelope figure as strings, start and end times as strings,
 * and an expired flag, all with plain accessors.
 */
package com.ixravex.qiandian.bean;

public class Invitation {
    /**
     * Counts are strings and are never parsed here, so any numeric check belongs to the caller.
     */
    private String invitationNum;
    private String settledNum;
    private String creditNum;
    private String redEnvelopes;
    private String startTime;
    private String endTime;
    /**
     * Stored as set, not computed from startTime and endTime, so it changes only through
     * setExpired.
     */
    private boolean expired;

    public String getCreditNum() {
        return creditNum;
    }

    public void setCreditNum(String creditNum) {
        this.creditNum = creditNum;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public String getInvitationNum() {
        return invitationNum;
    }

    public void setInvitationNum(String invitationNum) {
        this.invitationNum = invitationNum;
    }

    public String getRedEnvelopes() {
        return redEnvelopes;
    }

    public void setRedEnvelopes(String redEnvelopes) {
        this.redEnvelopes = redEnvelopes;
    }

    public String getSettledNum() {
        return settledNum;
    }

    public void setSettledNum(String settledNum) {
        this.settledNum = settledNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
