/*
 * Serializable record of a user's wallet and withdrawal details: balances, payout accounts, ratios
 * and a list of Currency entries. Every field has a getter, and all fields except the two backing
 * getFreeze_commission and getCommission have a setter. WalletActivity shows either total_amount
 * or feeaccount, depending on its mode, and passes the whole object to the withdrawal screen as an
 * Intent extra.
 */
package com.ixravex.qiandian.ui.personal;

import com.ixravex.qiandian.model.Currency;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Being Serializable lets the object travel in an Intent extra under the key "wallet".
 */
public class WalletInfo implements Serializable {

    private String mi_currency;
    /**
     * Shown as the balance in wallet mode. total_amount is shown in commission mode.
     */
    private String feeaccount;
    private String ali_account;
    private String wx_account;
    private String ali_realname;
    private String wx_realname;
    private String wx_openid;
    private String type;
    /**
     * This is the only numeric field, so it defaults to 0.0 when unset. All other fields are
     * Strings, apart from the Currency list.
     */
    private double transfer_rato;
    private String total_amount;
    private String is_agent;
    private String withdraw_ratio;
    private String tatol_withdraw;
    private String true_withdraw;
    private String commison;
    private String false_withdraw;
    /**
     * When the object is serialized with a non-null list, every Currency element must itself be
     * serializable, or Java throws NotSerializableException.
     */
    private ArrayList<Currency> listItems;
    private String bank_account;
    private String bank_realname;
    private String bank_name;
    private String freeze_commission;

    public void setMi_currency(String mi_currency) {
        this.mi_currency = mi_currency;
    }

    public void setFeeaccount(String feeaccount) {
        this.feeaccount = feeaccount;
    }

    public void setAli_account(String ali_account) {
        this.ali_account = ali_account;
    }

    public void setWx_account(String wx_account) {
        this.wx_account = wx_account;
    }

    public void setAli_realname(String ali_realname) {
        this.ali_realname = ali_realname;
    }

    public void setWx_realname(String wx_realname) {
        this.wx_realname = wx_realname;
    }

    public void setWx_openid(String wx_openid) {
        this.wx_openid = wx_openid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTransfer_rato(double transfer_rato) {
        this.transfer_rato = transfer_rato;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public void setIs_agent(String is_agent) {
        this.is_agent = is_agent;
    }

    public void setWithdraw_ratio(String withdraw_ratio) {
        this.withdraw_ratio = withdraw_ratio;
    }

    public void setTatol_withdraw(String tatol_withdraw) {
        this.tatol_withdraw = tatol_withdraw;
    }

    public void setTrue_withdraw(String true_withdraw) {
        this.true_withdraw = true_withdraw;
    }
    /**
     * An ordinary field like the others, despite being declared among the accessors. It is read
     * and written through getContent and setContent.
     */
    private String content;

    /**
     * Returns the same field as getCommission below. The two names are interchangeable.
     */
    public String getCommison() {
        return commison;
    }

    public void setCommison(String commison) {
        this.commison = commison;
    }

    public void setFalse_withdraw(String false_withdraw) {
        this.false_withdraw = false_withdraw;
    }

    public void setListItems(ArrayList<Currency> listItems) {
        this.listItems = listItems;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public void setBank_realname(String bank_realname) {
        this.bank_realname = bank_realname;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getFreeze_commission() {
        return freeze_commission;
    }

    public void setFreeze_commission(String freeze_commission) {
        this.freeze_commission = freeze_commission;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBank_account() {
        return bank_account;
    }

    public String getBank_realname() {
        return bank_realname;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getMi_currency() {
        return mi_currency;
    }

    public String getFeeaccount() {
        return feeaccount;
    }

    public String getAli_account() {
        return ali_account;
    }

    public String getWx_account() {
        return wx_account;
    }

    public String getAli_realname() {
        return ali_realname;
    }

    public String getWx_realname() {
        return wx_realname;
    }

    public String getWx_openid() {
        return wx_openid;
    }

    public String getType() {
        return type;
    }

    public double getTransfer_rato() {
        return transfer_rato;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getIs_agent() {
        return is_agent;
    }

    public String getWithdraw_ratio() {
        return withdraw_ratio;
    }

    public ArrayList<Currency> getListItems() {
        return listItems;
    }

    public String getTatol_withdraw() {
        return tatol_withdraw;
    }

    public String getTrue_withdraw() {
        return true_withdraw;
    }

    /**
     * Same value as getCommison. It reads the field commison.
     */
    public String getCommission() {
        return commison;
    }

    public String getFalse_withdraw() {
        return false_withdraw;
    }
}
