/*
 * Flat read-only row that serves several record lists at once; any field a given reply does not
 * carry stays null, so a screen reading a field that belongs to another list gets null. Values
 * come in by field name, and getters are the only way out.
 */
package com.ixravex.qiandian.bean;

/**
 * Record row shared by order, point, commission, withdrawal and service-data lists.
 */
public class RecordDto {

    /**
     * Every value, amounts and times included, is kept as a string, so callers parse or format it
     * themselves.
     */
    private String number;
    private String pay_price;
    private String create_time;
    private String content;
    private String credit_num;
    private String amount;
    private String account;
    private String check_status;
    private String pay_amount;
    /**
     * Keys mix snake_case and camelCase; each field binds only to a JSON key of exactly its own
     * spelling, so renaming one breaks that binding.
     */
    private String totalAmount;
    private String remark;
    private String statueStr;
    private String withdrawTypeStr;
    private String nickname;
    private String avatar;
    private String payTime;
    private String buyerRemark;

    public String getNumber() {
        return number;
    }

    public String getPay_price() {
        return pay_price;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }

    public String getCredit_num() {
        return credit_num;
    }

    public String getAmount() {
        return amount;
    }

    public String getAccount() {
        return account;
    }

    public String getCheck_status() {
        return check_status;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatueStr() {
        return statueStr;
    }

    public String getWithdrawTypeStr() {
        return withdrawTypeStr;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getBuyerRemark() {
        return buyerRemark;
    }

    /**
     * The service-data list reads the paid price under this name; it is the same pay_price.
     */
    public String getPayPrice() {
        return pay_price;
    }
}
