/*
 * Holds an expiration, an access key id, an access key secret and a security token as strings; it
 * has only getters, so nothing in this class assigns them.
 */
package com.ixravex.qiandian.model;

public class PlaySts {

    private String expiration;
    private String access_key_id;
    private String access_key_secret;
    private String security_token;

    public String getExpiration() {
        return expiration;
    }

    public String getAccess_key_id() {
        return access_key_id;
    }

    public String getAccess_key_secret() {
        return access_key_secret;
    }

    public String getSecurity_token() {
        return security_token;
    }
}
