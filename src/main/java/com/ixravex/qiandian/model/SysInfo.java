/*
 * Holds system settings: a page size, Android and iOS update state, version, URL, title and
 * description strings, share texts, playback-finish strings, a sign toggle, a countdown and two
 * string lists. Most members only store and return values. getSysPageSize substitutes 20 for an
 * unset page size. androidUpdateState and mustUpdate trim android_update_state and compare it with
 * the constants "1" and "2". mustUpdate is true only for "2", and any value that makes it true
 * also makes androidUpdateState true.
 */
package com.ixravex.qiandian.model;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;

import java.util.ArrayList;

public class SysInfo {

    /**
     * share_title : string
     * share_content : string
     * share_link : string
     * share_image_url : string
     * android_update_state : string
     * android_check_version : string
     * android_update_url : string
     * android_update_desc : string
     * ios_update_state : string
     * ios_check_version : string
     * ios_update_url : string
     * ios_update_desc : string
     */

    // Falls back to 20 when no page size was delivered
    public int getSysPageSize() {
        int sys_pagesize = this.sys_pagesize;
        // Only exactly 0 is replaced: 0 gives 20, 30 gives 30, and a negative value such as -5 is
        // returned unchanged.
        return sys_pagesize == 0 ? 20 : sys_pagesize;
    }

    /**
     * Stays 0 until set, and getSysPageSize treats 0 as missing.
     */
    private int sys_pagesize;

    public void setSys_pagesize(int sys_pagesize) {
        this.sys_pagesize = sys_pagesize;
    }
    private String android_update_state;
    private String android_check_version;
    private String android_update_url;
    private String android_update_desc;


    private String ios_update_state;
    private String ios_check_version;
    private String ios_update_url;
    private String ios_update_desc;

    private String share_title;
    private String share_content;
    private String share_link;
    private String share_image_url;

    private String android_update_title;
    private String ios_update_title;

    /**
     * Kept as a raw string; no method in this class interprets it or is_finish_play.
     */
    private String finish_play_time;

    public String getFinish_play_time() {
        return finish_play_time;
    }

    public void setFinish_play_time(String finish_play_time) {
        this.finish_play_time = finish_play_time;
    }

    /**
     * Empty no-argument constructor; every non-final field starts at its Java default (0, false or
     * null).
     */
    public SysInfo() {

    }

    public String getAndroid_update_state() {
        return android_update_state;
    }

    /**
     * True for either update level. An empty state returns false before trim runs. Otherwise " 1 "
     * and "2 " both pass after trimming, while "0" or "3" fail.
     */
    public boolean androidUpdateState() {
        if(StringUtil.isEmpty(android_update_state)) {
            return false;

        }
        return android_update_state.trim().equals(statueUpdate) || android_update_state.trim().equals(statueUpdateMust);

    }

    /**
     * Narrower than androidUpdateState: only a trimmed "2" counts here. A state of "1" passes
     * androidUpdateState but returns false here.
     */
    public boolean mustUpdate()
    {
        if(StringUtil.isEmpty(android_update_state)) {
            return false;
        }
        return android_update_state.trim().equals(statueUpdateMust);
    }


    public void setAndroid_update_state(String android_update_state) {
        this.android_update_state = android_update_state;
    }

    public String getAndroid_update_title() {
        return android_update_title;
    }

    public void setAndroid_update_title(String android_update_title) {
        this.android_update_title = android_update_title;
    }

    public String getCountdown() {
        return countdown;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    /**
     * Stored as a string with no parsing or range check in this class.
     */
    private String countdown;

    public String getAndroid_check_version() {
        return android_check_version;
    }

    public void setAndroid_check_version(String android_check_version) {
        this.android_check_version = android_check_version;
    }

    public String getAndroid_update_url() {
        return android_update_url;
    }

    public void setAndroid_update_url(String android_update_url) {
        this.android_update_url = android_update_url;
    }

    public String getIos_update_desc() {
        return ios_update_desc;
    }

    public void setIos_update_desc(String ios_update_desc) {
        this.ios_update_desc = ios_update_desc;
    }

    public String getIos_check_version() {
        return ios_check_version;
    }

    public void setIos_check_version(String ios_check_version) {
        this.ios_check_version = ios_check_version;
    }



    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public String getIos_update_state() {
        return ios_update_state;
    }

    public void setIos_update_state(String ios_update_state) {
        this.ios_update_state = ios_update_state;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    /**
     * Primitive, so it stays false when never set.
     */
    private boolean enableSign;

    public String getIos_update_title() {
        return ios_update_title;
    }

    public void setIos_update_title(String ios_update_title) {
        this.ios_update_title = ios_update_title;
    }

    public boolean isEnableSign() {
        return enableSign;
    }

    public void setEnableSign(boolean enableSign) {
        this.enableSign = enableSign;
    }

    public String getAndroid_update_desc() {
        return android_update_desc;
    }

    public void setAndroid_update_desc(String android_update_desc) {
        this.android_update_desc = android_update_desc;
    }

    public String getIs_finish_play() {
        return is_finish_play;
    }

    public void setIs_finish_play(String is_finish_play) {
        this.is_finish_play = is_finish_play;
    }

    private String is_finish_play;

    public String getIos_update_url() {
        return ios_update_url;
    }

    public void setIos_update_url(String ios_update_url) {
        this.ios_update_url = ios_update_url;
    }

    public String getShare_image_url() {
        return share_image_url;
    }

    public void setShare_image_url(String share_image_url) {
        this.share_image_url = share_image_url;
    }

    /**
     * Instance constants that androidUpdateState and mustUpdate compare against the trimmed
     * android_update_state. The iOS state has no matching check in this class.
     */
    private final String statueUpdate = "1"; // 弹出
    private final String statueUpdateMust = "2"; // 强制更新

    private ArrayList<String> project_desc;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show through
     * this object. getProduct_desc behaves the same way.
     */
    public ArrayList<String> getProject_desc() {
        return project_desc;
    }

    public void setProject_desc(ArrayList<String> project_desc) {
        this.project_desc = project_desc;
    }

    public ArrayList<String> getProduct_desc() {
        return product_desc;
    }

    public void setProduct_desc(ArrayList<String> product_desc) {
        this.product_desc = product_desc;
    }

    private ArrayList<String> product_desc;
}
