/*
 * Keeps only the resultStatus entry of a raw Alipay result map; every other key is dropped.
 */
package com.ixravex.qiandian.alipay;

import java.util.Map;

/**
 * The result map of an Alipay payment. resultStatus "9000" means paid.
 */
public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // Null when the map has no resultStatus key; a null map throws NullPointerException.
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
