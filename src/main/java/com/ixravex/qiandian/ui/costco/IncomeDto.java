/*
 * Holds account and fee details as strings: bank card fields, Alipay and WeChat account names and
 * ids, service and shop amounts and rates, a tax rate, a type, and two rate descriptions. It has
 * only getters and no setters or constructor, so its fields can be filled only by code that writes
 * them directly, such as reflective JSON parsing.
 */
package com.ixravex.qiandian.ui.costco;

/**
 * 获取支付宝/微信账户信息
 */
public class IncomeDto {
    private String bank_account;
    private String bank_realname;
    private String bank_name;
    private String service_money;
    private String service_rate;
    private String shop_money;
    private String shop_rate;
    private String tax_rate;
    private String ali_account;
    private String wx_account;
    private String ali_realname;
    private String wx_realname;
    private String wx_openid;

    /**
     * Every value is text, including amounts and rates, so callers must parse numbers themselves
     * and handle nulls for any field that is absent.
     */
    private String type;
    private String service_rate_desc;
    private String shop_rate_desc;

    public String getBank_account() {
        return bank_account;
    }

    public String getBank_realname() {
        return bank_realname;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getService_money() {
        return service_money;
    }

    public String getService_rate() {
        return service_rate;
    }

    public String getShop_money() {
        return shop_money;
    }

    public String getShop_rate() {
        return shop_rate;
    }

    public String getTax_rate() {
        return tax_rate;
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

    public String getService_rate_desc() {
        return service_rate_desc;
    }

    public String getShop_rate_desc() {
        return shop_rate_desc;
    }
}
