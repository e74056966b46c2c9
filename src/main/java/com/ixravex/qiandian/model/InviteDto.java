/*
 * Read-only holder of one client_id string.
 */
package com.ixravex.qiandian.model;

public class InviteDto {

    private String client_id;

    public String getClient_id() {
        return client_id;
    }
}
