/*
 * Carries a single code_id string, which can be read but has no setter here.
 */
package com.ixravex.qiandian.model;

public class VerifyCode {

    private String code_id;

    public String getCode_id() {
        return code_id;
    }

}
