/*
 * Holds an API key, an API secret and an app id as plain Strings with matching getters and
 * setters. The fields keep upper-case names while the setter parameters are lower case.
 */
package com.ixravex.qiandian.bean;

public class XfConfig {
    private String APIKey;
    private String APISecret;
    private String APPID;

    public String getAPIKey() {
        return APIKey;
    }

    public void setAPIKey(String apiKey) {
        APIKey = apiKey;
    }

    public String getAPPID() {
        return APPID;
    }

    public void setAPPID(String appId) {
        APPID = appId;
    }

    public String getAPISecret() {
        return APISecret;
    }

    public void setAPISecret(String apiSecret) {
        APISecret = apiSecret;
    }
}
