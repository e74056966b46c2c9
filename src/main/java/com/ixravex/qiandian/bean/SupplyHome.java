/*
 * Holds a summary of supply figures: money amounts kept as Strings, order counts kept as ints, a
 * ratio, a type, and payout account details under the ali_, bank_ and wx_ prefixes. Only getType
 * adds logic, turning a null or empty type into an empty string. Every other getter returns its
 * field as stored, so those String fields can still come back null. Setters store values without
 * checks, and amounts are never parsed or compared here.
 */
package com.ixravex.qiandian.bean;

import com.blankj.utilcode.util.StringUtils;

public class SupplyHome {

    /**
     * The snake_case field names carry over into the public getter and setter names, so renaming a
     * field means renaming the accessors that other code calls.
     */
    private String ali_account;
    private String ali_realname;
    /**
     * The counts are ints that default to 0 when never set, so a real 0 cannot be told apart from
     * a missing value.
     */
    private int applyRefundNum;
    private String bank_account;
    private String bank_name;
    private String bank_realname;
    /**
     * Amounts are Strings, so sums or comparisons need parsing by the caller; null or non-numeric
     * text passes through unchanged.
     */
    private String cashMoney;
    private int finishNum;
    private String frozenMoney;
    private String money;
    private String ratio;
    private int refundedNum;
    private int toDeliveredNum;
    private int toReceivedNum;
    private String totalMoney;
    private String type;
    private String wx_account;
    private String wx_openid;
    private String wx_realname;

    /**
     * StringUtils.isEmpty is true for null and for a zero-length string, and both cases return "",
     * so callers can compare or concatenate without a null check. A blank string such as " " is
     * not empty and is returned as is.
     */
    public String getType() {
        return StringUtils.isEmpty(type) ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAli_account() {
        return ali_account;
    }

    public void setAli_account(String ali_account) {
        this.ali_account = ali_account;
    }

    public String getAli_realname() {
        return ali_realname;
    }

    public void setAli_realname(String ali_realname) {
        this.ali_realname = ali_realname;
    }

    public int getApplyRefundNum() {
        return applyRefundNum;
    }

    public void setApplyRefundNum(int applyRefundNum) {
        this.applyRefundNum = applyRefundNum;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_realname() {
        return bank_realname;
    }

    public void setBank_realname(String bank_realname) {
        this.bank_realname = bank_realname;
    }

    public String getCashMoney() {
        return cashMoney;
    }

    public void setCashMoney(String cashMoney) {
        this.cashMoney = cashMoney;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public String getFrozenMoney() {
        return frozenMoney;
    }

    public void setFrozenMoney(String frozenMoney) {
        this.frozenMoney = frozenMoney;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public int getRefundedNum() {
        return refundedNum;
    }

    public void setRefundedNum(int refundedNum) {
        this.refundedNum = refundedNum;
    }

    public int getToDeliveredNum() {
        return toDeliveredNum;
    }

    public void setToDeliveredNum(int toDeliveredNum) {
        this.toDeliveredNum = toDeliveredNum;
    }

    public int getToReceivedNum() {
        return toReceivedNum;
    }

    public void setToReceivedNum(int toReceivedNum) {
        this.toReceivedNum = toReceivedNum;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getWx_account() {
        return wx_account;
    }

    public void setWx_account(String wx_account) {
        this.wx_account = wx_account;
    }

    public String getWx_openid() {
        return wx_openid;
    }

    public void setWx_openid(String wx_openid) {
        this.wx_openid = wx_openid;
    }

    public String getWx_realname() {
        return wx_realname;
    }

    public void setWx_realname(String wx_realname) {
        this.wx_realname = wx_realname;
    }

}
