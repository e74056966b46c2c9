/*
 * Read-only holder of a friend's id, nickname and avatar, all strings; this class never sets them.
 */
package com.ixravex.qiandian.ui.personal;

public class FriendDto {
    private String id;
    private String nickname;
    private String avatar;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
