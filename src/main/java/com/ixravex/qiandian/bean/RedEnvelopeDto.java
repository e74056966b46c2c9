/*
 * Holds red-envelope and withdrawal settings in seven private fields, each with a plain getter and
 * setter. Two boolean helpers read the int flags as true or false. Unlike the other settings beans
 * here, it does not implement Serializable.
 */
package com.ixravex.qiandian.bean;

import java.util.List;

public class RedEnvelopeDto {

    /**
     * IsOpen() reads this flag, and only the exact value 1 counts as open.
     */
    private int buttonIsopen;
    private String freezeRedEnvelopes;
    private int isRealname;
    private String redEnvelope;
    private String redEnvelopeNotice;
    private String withdrawalNotice;
    /**
     * The setter keeps the reference it is given, null included, and the getter returns that same
     * list.
     */
    private List<String> withdrawalUnit;

    public int getButtonIsopen() {
        return buttonIsopen;
    }

    public void setButtonIsopen(int buttonIsopen) {
        this.buttonIsopen = buttonIsopen;
    }

    public String getFreezeRedEnvelopes() {
        return freezeRedEnvelopes;
    }

    public void setFreezeRedEnvelopes(String freezeRedEnvelopes) {
        this.freezeRedEnvelopes = freezeRedEnvelopes;
    }

    public int getIsRealname() {
        return isRealname;
    }

    /**
     * Compares with 1 rather than testing for non-zero, so a buttonIsopen of 2 or -1 gives false.
     */
    public boolean IsOpen(){
        return buttonIsopen==1;
    }

    /**
     * Follows the same rule as IsOpen(): the default 0 of a new object gives false, and only 1
     * gives true.
     */
    public boolean IsRealname(){
        return isRealname==1;
    }

    public void setIsRealname(int isRealname) {
        this.isRealname = isRealname;
    }

    public String getRedEnvelope() {
        return redEnvelope;
    }

    public void setRedEnvelope(String redEnvelope) {
        this.redEnvelope = redEnvelope;
    }

    public String getRedEnvelopeNotice() {
        return redEnvelopeNotice;
    }

    public void setRedEnvelopeNotice(String redEnvelopeNotice) {
        this.redEnvelopeNotice = redEnvelopeNotice;
    }

    public String getWithdrawalNotice() {
        return withdrawalNotice;
    }

    public void setWithdrawalNotice(String withdrawalNotice) {
        this.withdrawalNotice = withdrawalNotice;
    }

    public List<String> getWithdrawalUnit() {
        return withdrawalUnit;
    }

    public void setWithdrawalUnit(List<String> withdrawalUnit) {
        this.withdrawalUnit = withdrawalUnit;
    }
}
