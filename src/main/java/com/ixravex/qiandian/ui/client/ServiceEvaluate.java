/*
 * Holds one evaluation or reply. Every getter is read-only except three values that screens change
 * locally after an action: the top count and the focus and love flags.
 */
package com.ixravex.qiandian.ui.client;

/**
 * One evaluation of a service, or one reply to it. isFocus and isLove arrive as "1"/"0" strings;
 * the boolean accessors read them, so a local setIsFocus/setIsLove shows at once.
 */
public class ServiceEvaluate {
    private String id;
    private String clientId;
    private String nickname;
    private String avatar;
    private String level;
    private String content;
    private String image;
    private String videoId;
    private String cover;
    private String createTime;
    /**
     * The counts are strings. A screen that updates topCount must format the new number itself
     * before calling setTopCount.
     */
    private String topCount;
    private String commentCount;
    private String isFocus;
    private String isLove;
    /**
     * These int fields are returned as they are. Nothing here interprets their values.
     */
    private int hasDel;
    private int highQualityComment;
    private int isAdminAdd;
    private int openAnonymous;

    public String getId() {
        return id;
    }

    public String getClientId() {
        return clientId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLevel() {
        return level;
    }

    public String getContent() {
        return content;
    }

    /**
     * Picture URLs joined into one string; split with BaseUtil.Str2list.
     */
    public String getImage() {
        return image;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getCover() {
        return cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTopCount() {
        return topCount;
    }

    public void setTopCount(String topCount) {
        this.topCount = topCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public boolean isFocus() {
        // Anything but exactly "1" reads as false, including null, "0" and " 1".
        return "1".equals(isFocus);
    }

    /**
     * Pass "1" for true. Any other string, or null, makes isFocus return false.
     */
    public void setIsFocus(String isFocus) {
        this.isFocus = isFocus;
    }

    public boolean isLove() {
        return "1".equals(isLove);
    }

    public void setIsLove(String isLove) {
        this.isLove = isLove;
    }

    public int getHasDel() {
        return hasDel;
    }

    public int getHighQualityComment() {
        return highQualityComment;
    }

    public int getIsAdminAdd() {
        return isAdminAdd;
    }

    public int getOpenAnonymous() {
        return openAnonymous;
    }
}
