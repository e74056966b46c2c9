// Stand-in for the Aliyun player's StsInfo: only the setters this app calls.
package com.aliyun.player.source;

public class StsInfo {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }
}
