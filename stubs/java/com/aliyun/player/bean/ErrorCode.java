// Stand-in for the Aliyun player's ErrorCode: only the codes this app compares against.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME, ERROR_SERVER_POP_UNKNOWN
}
