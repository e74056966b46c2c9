/*
 * Read-only session data for a logged-in user: token, id, profile fields, WeChat openid, the
 * authStatus step and whether profile setup is still due. Only getters exist, so values are filled
 * from outside.
 */
package com.ixravex.base.model;

/**
 * Session returned by login, WeChat login and phone binding. BaseApplication keeps it as JSON.
 * authStatus 2 means a WeChat account still has to bind a phone; 3 means logged in.
 */
public class LoginInfo {

    private String token;
    private String id;
    private String password;
    private String avatar;
    private String nickName;
    private String openid;
    /**
     * 2 means a WeChat account still needs a phone bound, 3 means fully logged in; other values
     * are not handled here.
     */
    private int authStatus;
    private boolean needInitInfo;

    public String getToken() {
        return token;
    }

    public String getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenid() {
        return openid;
    }

    public int getAuthStatus() {
        return authStatus;
    }

    public boolean isNeedInitInfo() {
        return needInitInfo;
    }
}
